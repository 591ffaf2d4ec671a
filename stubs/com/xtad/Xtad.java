// Stand-in for the xtad ad SDK's object, read by AdsStatusListener; it has no ads to count.
package com.xtad;

public class Xtad {
	public int getads() {
		return 0;
	}
}
