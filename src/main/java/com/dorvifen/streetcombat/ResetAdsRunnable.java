/*
 * Triggers the in-app popup twice, then zeroes pausecount so PauseTickRunnable restarts its cycle
 * at the message tick.
 */
package com.dorvifen.streetcombat;

class ResetAdsRunnable implements Runnable {
	final MainActivity activity;

	ResetAdsRunnable(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		this.activity.displayInterstitial();
		this.activity.initialads();
		this.activity.pausecount = 0;
	}
}
