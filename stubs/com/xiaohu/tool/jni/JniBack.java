// Stand-in for the JNI bridge's listener: receives the native game's messages.
package com.xiaohu.tool.jni;

public interface JniBack {
	void JniRevMessage(String str, int tag);
}
