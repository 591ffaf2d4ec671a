// Stand-in for the ad SDK's result callback, as MainActivity implements it.
package com.imediatech.imdsdk.control;

public interface TJInterface {
	void onSuccess(int result);

	void onFail();
}
