/*
 * Drives CommonAction as the game would, through handleCppMsg and uiCallBack, under Robolectric,
 * and judges it by what the stubbed libraries log or start. Messages go through send, which drains
 * the main looper afterward so work posted to the UI thread finishes before the asserts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.valneMex.worldCupRun.wxapi.WXEntryActivity;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommonActionTest {
	private AppActivity activity;

	@Before
	public void start() {
		// setup() runs create, start and resume, so initData has run before any test body.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private static void send(String... messages) throws Exception {
		for (String message : messages) {
			CommonAction.handleCppMsg(message);
		}
		// Idling only after the whole batch lets several messages be sent before the main looper
		// runs any posted work.
		ShadowLooper.idleMainLooper();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private View banner() {
		// The banner is expected as the first view added to the content frame.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void appActivityStartsFromTheLauncherWithTheHiddenBanner() {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.valneMex.worldCupRun");
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(banner() instanceof AdView);
		assertEquals(View.GONE, banner().getVisibility());
	}

	@Test
	public void callbackReachesTheNativeSide() {
		CommonAction.uiCallBack("{\"cbId\":3}");
		assertEquals(List.of("{\"cbId\":3}"), logs("nativeCallback"));
	}

	@Test
	public void adsShowTheBannerAndTheFullScreenAdOnceLoaded() throws Exception {
		// Showing the full-screen ad before any load must log nothing, because the stub reports it
		// as not loaded.
		send("{'type':1003}");
		send("{'type':1001}");
		assertEquals(View.VISIBLE, banner().getVisibility());
		// The second 1003 finds the ad used up by the first show, so only one show is logged.
		send("{'type':1002}", "{'type':1003}", "{'type':1003}");
		assertEquals(List.of("banner request", "interstitial request", "interstitial show"), logs("AdMob"));
	}

	@Test
	public void analyticsRecordsEachValueAndNothingWithoutItsKey() throws Exception {
		send("{'type':1004,'startLevel':'L1'}");
		send("{'type':1005,'finishLevel':'L1'}");
		send("{'type':1006,'pageStart':'shop'}");
		send("{'type':1007,'pageEnd':'shop'}");
		send("{'type':1008,'event':'goal'}");
		// A 1008 message without an event key must record nothing, which the list of five entries
		// confirms.
		send("{'type':1008}");
		assertEquals(List.of("startLevel L1", "finishLevel L1", "onPageStart shop", "onPageEnd shop", "onEvent goal"),
				logs("Umeng"));
	}

	@Test
	public void shareOpensTheChooserOnlyWithTextAndImage() throws Exception {
		File image = new File(activity.getCacheDir(), "goal.png");
		send("{'type':1009,'content':'Goal!'}");
		assertNull(shadowOf(activity).getNextStartedActivity());
		send("{'type':1009,'content':'Goal!','imgPath':'" + image + "'}");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The chooser wraps the send intent in EXTRA_INTENT; the image need not exist, since
		// Uri.fromFile only builds a path.
		Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Goal!", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(image), sent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void weChatReturnsToTheGame() {
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
	}

	@Test
	public void queuedMessagesKeepTheirOwnData() throws Exception {
		send("{'type':1005,'finishLevel':'L1'}", "{'type':1004,'startLevel':'L2'}");
		assertEquals(List.of("finishLevel L1", "startLevel L2"), logs("Umeng"));
	}

	@Test
	public void queuedCallbacksKeepTheirOwnValues() throws Exception {
		// Calling from a worker thread, joined before idling, checks that callbacks posted to the
		// main thread keep their order and values.
		Thread game = new Thread(() -> {
			CommonAction.uiCallBack("first");
			CommonAction.uiCallBack("second");
		});
		game.start();
		game.join();
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("first", "second"), logs("nativeCallback"));
	}
}
