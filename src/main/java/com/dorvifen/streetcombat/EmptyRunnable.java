/*
 * A Runnable whose run does nothing with the activity it keeps.
 */
package com.dorvifen.streetcombat;

class EmptyRunnable implements Runnable {
	final MainActivity activity;

	EmptyRunnable(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
	}
}
