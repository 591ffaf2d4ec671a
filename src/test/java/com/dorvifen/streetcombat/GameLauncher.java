/*
 * Runs MainActivity once under Robolectric, then feeds it each tag listed in the tags system
 * property (default 0) through ToolJni.revJniMessage. It prints every log line, plus the text of
 * any toast a tag raised. The package's signature is set before the activity is built, since tag
 * 23 answers with its MD5.
 */
package com.dorvifen.streetcombat;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import com.xiaohu.tool.jni.ToolJni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game with Robolectric as its Android host and sends it the native game's messages:
 * mvn -q test -Dtest=GameLauncher -Dtags=0,2,5,9,18,22,23,99
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		// The installer's part: sign the app's package.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.dorvifen.streetcombat").signatures =
				new Signature[] {new Signature("308201a2a0030201020204")};
		// The activity is resumed before any tag is sent, because revJniMessage calls the listener
		// given to setListen, which is null until the activity sets it.
		Robolectric.buildActivity(MainActivity.class).create().start().resume();
		for (String tag : System.getProperty("tags", "0").split(",")) {
			System.out.println("> tag " + tag);
			// Counting toasts first means only a toast raised by this tag is printed, not one left
			// from an earlier tag.
			int toasts = ShadowToast.shownToastCount();
			// The value is trimmed, so "-Dtags=0, 2" works; a tag that is not a number throws
			// NumberFormatException and ends the run.
			ToolJni.revJniMessage("tag " + tag, Integer.parseInt(tag.trim()));
			if (ShadowToast.shownToastCount() > toasts) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
	}
}
