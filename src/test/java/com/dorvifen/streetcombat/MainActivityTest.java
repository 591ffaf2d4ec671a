/*
 * Checks how MainActivity answers the native game's tags, using the stubbed ad SDK and JNI bridge.
 * Each test starts from a signed, resumed activity and sends tags through ToolJni.revJniMessage.
 * It reads the results from the log lines the stubs write (ToolJni for answers, ControlAllAds for
 * ad calls), from toasts, or from the parentLayout_xtad view.
 */
package com.dorvifen.streetcombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.xiaohu.tool.jni.ToolJni;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * A fixed signature, so tag 23's expected MD5 can be computed from the same value.
	 */
	private static final Signature SIGNATURE = new Signature("3082a0b1c2d3");
	private MainActivity activity;
	private List<String> launchAds;

	@Before
	public void startGame() {
		// The signatures must be in place before the activity is built.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.dorvifen.streetcombat").signatures =
				new Signature[] {SIGNATURE};
		activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
		// Launch-time ad calls are kept before the log is cleared, so each test's log holds only
		// lines its own messages produced.
		launchAds = logs("ControlAllAds");
		ShadowLog.clear();
	}

	private static List<String> logs(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void launchShowsGameViewAndSetsUpAds() {
		View content = activity.findViewById(android.R.id.content);
		assertTrue(((ViewGroup) content).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(launchAds.contains("setLayoutBanner BOTTOM"));
		assertTrue(launchAds.contains("startServiceAds"));
	}

	@Test
	public void tags9To20AnswerUnderTheSameTag() {
		for (int tag = 9; tag <= 20; tag++) {
			ToolJni.revJniMessage("ask", tag);
			// Tags 9 to 20 all answer true except 18, which answers false; the answer goes out
			// under the tag it came in on, e.g. "tag:18 false".
			String answer = tag == 18 ? "false" : "true";
			assertEquals(List.of("tag:" + tag + " " + answer), logs("ToolJni"));
			// Cleared each round so the next assertion sees exactly one line.
			ShadowLog.clear();
		}
	}

	@Test
	public void tag23AnswersTheSignatureMd5() {
		ToolJni.revJniMessage("phone", 23);
		assertEquals(List.of("tag:23 " + MainActivity.stringToMD5(SIGNATURE.toCharsString())),
				logs("ToolJni"));
	}

	@Test
	public void tag22ShowsCoinToast() {
		ToolJni.revJniMessage("coins", 22);
		assertEquals("Coins not enough!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tags5And8AskForPopupAndTags2And8HideXtadLayout() {
		ToolJni.revJniMessage("hide", 2);
		// With no xtad layout yet, tag 2 changes nothing and logs nothing under djjd.
		assertNull(activity.parentLayout_xtad);
		assertTrue(logs("djjd").isEmpty());
		// The layout is set by hand because launch leaves it null.
		activity.parentLayout_xtad = new RelativeLayout(activity);
		ToolJni.revJniMessage("popup", 5);
		assertEquals(View.VISIBLE, activity.parentLayout_xtad.getVisibility());
		ToolJni.revJniMessage("hide", 2);
		assertEquals(View.INVISIBLE, activity.parentLayout_xtad.getVisibility());
		activity.parentLayout_xtad.setVisibility(View.VISIBLE);
		// Tag 8 does the work of both 5 and 2: it asks for a popup and hides the layout. Tags 5
		// and 8 together give the two showPopupInApp lines.
		ToolJni.revJniMessage("both", 8);
		assertEquals(View.INVISIBLE, activity.parentLayout_xtad.getVisibility());
		assertEquals(List.of("showPopupInApp", "showPopupInApp"), logs("ControlAllAds"));
	}

	@Test
	public void unknownTagSendsNothingAndLogsNothing() {
		// 99 is not a tag the activity handles, so it neither answers nor logs.
		ToolJni.revJniMessage("what", 99);
		assertTrue(logs("ToolJni").isEmpty());
		assertTrue(logs("gamelog").isEmpty());
	}

	@Test
	public void stringToMd5PadsBytesBelow0x10() {
		// MD5("a") = 0cc175b9c0f1b6a831c399e269772661: its first byte is 0x0c
		assertEquals("0cc175b9c0f1b6a831c399e269772661", MainActivity.stringToMD5("a"));
	}
}
