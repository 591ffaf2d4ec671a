// Stand-in for the ad SDK: shows no ads; each call writes one log line (tag ControlAllAds) so that
// what the game asked of its ads can be seen.
package com.imediatech.imdsdk.control;

import android.content.Context;
import android.util.Log;

public class ControlAllAds {
	private static final String TAG = "ControlAllAds";

	public ControlAllAds(Context context, TJInterface callback) {
		Log.d(TAG, "init");
	}

	public static void setLayoutBanner(String position) {
		Log.d(TAG, "setLayoutBanner " + position);
	}

	public static void showShortCut() {
		Log.d(TAG, "showShortCut");
	}

	public static void startServiceAds(Context context) {
		Log.d(TAG, "startServiceAds");
	}

	public static void showBanner() {
		Log.d(TAG, "showBanner");
	}

	public static void showPopupInApp() {
		Log.d(TAG, "showPopupInApp");
	}
}
