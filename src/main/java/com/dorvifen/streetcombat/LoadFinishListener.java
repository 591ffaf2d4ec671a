/*
 * The first loadFinsh call posts a what=0 message and sets sjpadsready; later calls build a
 * message but never send it.
 */
package com.dorvifen.streetcombat;

class LoadFinishListener {
	final MainActivity activity;

	LoadFinishListener(MainActivity activity) {
		this.activity = activity;
	}

	public void loadFinsh() {
		this.activity.message = this.activity.mHandler.obtainMessage();
		this.activity.message.what = 0;
		if (!this.activity.sjpadsready) {
			this.activity.message.sendToTarget();
			this.activity.sjpadsready = true;
		}
	}
}
