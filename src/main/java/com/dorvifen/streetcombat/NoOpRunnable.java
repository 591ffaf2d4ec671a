package com.dorvifen.streetcombat;

class NoOpRunnable implements Runnable {
	final MainActivity activity;

	NoOpRunnable(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Running this has no effect; the activity field is never read.
	 */
	public void run() {
	}
}
