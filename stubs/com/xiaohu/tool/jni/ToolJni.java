// Stand-in for the JNI bridge to the native game, which is not to be had here. Messages to the
// game are written to the log (tag ToolJni); revJniMessage is the native side's way in.
package com.xiaohu.tool.jni;

import android.util.Log;

public class ToolJni {
	private static JniBack listener;

	public static void setListen(JniBack back) {
		listener = back;
	}

	public static void sendJniMessage(String str, int tag) {
		Log.d("ToolJni", "tag:" + tag + " " + str);
	}

	/** Hands a message from the game to the listener set with setListen. */
	public static void revJniMessage(String str, int tag) {
		listener.JniRevMessage(str, tag);
	}
}
