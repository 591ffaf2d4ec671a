/*
 * When run, shows a short toast on sInstance and then calls the activity's addbanner method, which
 * has an empty body.
 */
package com.dorvifen.streetcombat;

import android.widget.Toast;

class AddBannerRunnable implements Runnable {
	final MainActivity activity;

	AddBannerRunnable(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Toast.makeText(this.activity.sInstance, "addbutton!",
				Toast.LENGTH_SHORT).show();
		this.activity.addbanner();
	}
}
