/*
 * Calls the activity's showxtadapp method; showxtadappUI posts this task to the UI thread.
 */
package com.dorvifen.streetcombat;

class XtadRunnable implements Runnable {
	final MainActivity activity;

	XtadRunnable(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		this.activity.showxtadapp();
	}
}
