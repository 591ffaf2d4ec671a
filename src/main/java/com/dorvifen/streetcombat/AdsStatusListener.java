/*
 * When loadFinshads is called, it copies the value from the activity's xtad.getads() into
 * adsproperty.
 */
package com.dorvifen.streetcombat;

class AdsStatusListener {
	final MainActivity activity;

	AdsStatusListener(MainActivity activity) {
		this.activity = activity;
	}

	public void loadFinshads() {
		this.activity.adsproperty = this.activity.xtad.getads();
	}
}
