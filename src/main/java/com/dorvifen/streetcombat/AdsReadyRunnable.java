/*
 * Once the activity's sjpadsready flag is set, each run posts a what=0 message to mHandler; before
 * that, a run does nothing.
 */
package com.dorvifen.streetcombat;

class AdsReadyRunnable implements Runnable {
	final MainActivity activity;

	AdsReadyRunnable(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (this.activity.sjpadsready) {
			this.activity.message = this.activity.mHandler.obtainMessage();
			this.activity.message.what = 0;
			this.activity.message.sendToTarget();
		}
	}
}
