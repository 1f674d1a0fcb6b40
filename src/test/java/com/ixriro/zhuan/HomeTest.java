/*
 * Drives the app from its launcher into the main screen under Robolectric, against the shared
 * server. launch() runs the splash screen and builds MainActivity from the intent the splash
 * screen starts. gameList() waits until the Home tab's list holds a given number of games. The
 * tests switch tabs, tap the carousel, list and header buttons, run and cancel the version-2
 * update download, and press Back twice. Each test keeps its MainActivity in main so destroyMain()
 * can tear it down, and destroyMain() also puts the static server back to version 1 for the tests
 * after it.
 */
package com.ixriro.zhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallefen.antgame.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixriro.zhuan.activity.CraFightActivity;
import com.ixriro.zhuan.activity.CusGoodActivity;
import com.ixriro.zhuan.activity.GameDetailsActivity;
import com.ixriro.zhuan.activity.GameWebViewActivity;
import com.ixriro.zhuan.activity.HotActivity;
import com.ixriro.zhuan.activity.MainActivity;
import com.ixriro.zhuan.activity.ProductActivity;
import com.ixriro.zhuan.activity.RecommendActivity;
import com.ixriro.zhuan.activity.SmartGameActivity;
import com.ixriro.zhuan.activity.SplashActivity;
import com.ixriro.zhuan.activity.YesHotActivity;
import com.ixriro.zhuan.fragment.DuihuanFragment;
import com.ixriro.zhuan.fragment.HomeFragment;
import com.ixriro.zhuan.fragment.RankFragment;
import com.ixriro.zhuan.fragment.UserFragment;
import com.ixriro.zhuan.utils.SharePerUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Starting the app: launcher, main screen and its tabs, the Home tab, the update. */
public class HomeTest extends ServerTest {
	/**
	 * Set by each test that opens the main screen; it stays null otherwise, which destroyMain()
	 * checks before tearing down.
	 */
	private ActivityController<MainActivity> main;

	/** Runs the launcher and opens the main screen it starts, as the app does. */
	static ActivityController<MainActivity> launch() {
		// setupActivity takes the splash screen through create, start and resume, but the main
		// screen may be started later, so the next line polls for it instead of reading it at
		// once.
		Activity splash = Robolectric.setupActivity(SplashActivity.class);
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Building MainActivity from the splash screen's own intent keeps any extras put on it, as
		// a real start would.
		return Robolectric.buildActivity(MainActivity.class, next).setup();
	}

	/** The Home tab's list of games, once the first batch has come. */
	static ListView gameList(Activity activity, int rows) {
		// getRefreshableView unwraps the pull-to-refresh wrapper to the ListView whose adapter
		// counts header and footer rows together with games, so gameList(activity, 10) waits for a
		// count of 13.
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_game_list)).getRefreshableView();
		// two header rows (the pull-to-refresh frame and the buttons) and the footer frame
		waitFor(() -> list.getAdapter().getCount() == rows + 3);
		return list;
	}

	@After
	public void destroyMain() {
		// main stays null in tests that never launch, so there is nothing to destroy.
		if (main != null) {
			main.pause().stop().destroy();
		}
		// update() and cancelUpdate() raise the version to 2, and the static server outlives each
		// test, so later launches in this class would otherwise still see version 2.
		server.setVersion(1);
	}

	private Fragment shown() {
		// The single fragment that is not hidden is taken as the tab on screen; a second one fails
		// the assertion, and null comes back if every fragment is hidden.
		Fragment visible = null;
		for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
			if (!f.isHidden()) {
				assertNull("one tab at a time", visible);
				visible = f;
			}
		}
		return visible;
	}

	@Test
	public void startAndSwitchTabs() {
		main = launch();
		// launch() leaves three carousel entries stored under VPS and vpimg.
		assertEquals(3, SharePerUtils.getListSP(main.get(), "VPS", "vpimg", null).size());
		// The default passed here is true, so the check passes only if false was actually stored:
		// at server version 1 no update is pending.
		assertFalse(SharePerUtils.getBoolean(main.get(), "isUpdate", true));
		assertTrue(shown() instanceof HomeFragment);
		// click idles the main looper, so the fragment swap is done by the time shown() looks;
		// shown() also fails if the previous tab was left visible.
		click(main.get().getWindow().getDecorView(), R.id.rb_meassage);
		assertTrue(shown() instanceof RankFragment);
		click(main.get().getWindow().getDecorView(), R.id.rb_search);
		assertTrue(shown() instanceof DuihuanFragment);
		click(main.get().getWindow().getDecorView(), R.id.rb_user);
		assertTrue(shown() instanceof UserFragment);
		click(main.get().getWindow().getDecorView(), R.id.rb_home);
		assertTrue(shown() instanceof HomeFragment);
	}

	@Test
	public void homeTab() {
		main = launch();
		MainActivity activity = main.get();

		// the carousel: the stored pictures, fetched from the server; a tap plays that page
		ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
		assertEquals(3, pager.getAdapter().getCount());
		// The pictures load on other threads, and server.requests records each path the server was
		// asked for, so the wait ends once the first picture has been requested.
		waitFor(() -> server.requests.contains("/lunbo/1.jpg"));
		// A click on the first page starts GameWebViewActivity, and only the part of its address
		// before the zkg value is compared.
		pager.getChildAt(0).performClick();
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameWebViewActivity.class.getName(), play.getComponent().getClassName());
		assertTrue(play.getStringExtra("game_addresss").startsWith("http://www.games.example/game/g2048/index.html?zkg="));

		// today's hot games, highest first; a pull-up adds the next 10
		ListView list = gameList(activity, 10);
		// Position 2 is the first game, after the two header rows; getView with a null convertView
		// builds that row afresh from the item the server ranks highest.
		TextView first = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.item_game_name);
		assertEquals("地铁跑酷", first.getText().toString());
		// pull() runs the list's refresh listener directly, as a release would; the next gameList
		// call then waits for 20 games plus the three extra rows, a count of 23.
		pull((PullToRefreshListView) activity.findViewById(R.id.lv_game_list));
		gameList(activity, 20);

		// a tap on a game, after the two header rows
		list.performItemClick(null, 2, 0);
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("地铁跑酷", details.getStringExtra("game_name"));
		assertEquals(24, details.getIntExtra("game_id", 0));

		// the header's buttons
		Object[][] buttons = { { R.id.home_hot, HotActivity.class }, { R.id.home_product, ProductActivity.class },
				{ R.id.home_recommend, RecommendActivity.class }, { R.id.home_yes_hot, YesHotActivity.class },
				{ R.id.home_cus_good, CusGoodActivity.class }, { R.id.home_samrt_game, SmartGameActivity.class },
				{ R.id.home_cra_fight, CraFightActivity.class } };
		// Each click is followed at once by getNextStartedActivity, which removes that intent, so
		// every check sees only its own button's start.
		for (Object[] button : buttons) {
			activity.findViewById((Integer) button[0]).performClick();
			assertEquals(((Class<?>) button[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		// home_weal starts nothing and only shows a toast.
		activity.findViewById(R.id.home_weal).performClick();
		assertEquals("后续版本将开通此功能", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void update() {
		// External storage is reported as mounted before the launch, since the downloaded file
		// lives under the external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// With the server at version 2, the launch stores isUpdate as true and shows the update
		// dialog with its progress bar.
		server.setVersion(2);
		main = launch();
		assertTrue(SharePerUtils.getBoolean(main.get(), "isUpdate", false));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ProgressBar progress = (ProgressBar) dialog.findViewById(R.id.update_progress);
		// The download runs on other threads: the first wait sees the bar move, and the second
		// waits for the install screen started when the download ends.
		waitFor(() -> progress.getProgress() > 0);
		waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
		Intent install = shadowOf(main.get()).getNextStartedActivity();
		// By then the bar has reached at least 99, and the intent asks to view the file as an
		// Android package.
		assertTrue(progress.getProgress() >= 99);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(Environment.getExternalStorageDirectory(), "download/haowan");
		assertEquals(apk.getPath(), install.getData().getPath());
		// The file holds at least 32 * 1024 = 32768 bytes; cancelUpdate checks that a cancelled
		// download stays below that.
		assertTrue(apk.length() >= 32 * 1024);
	}

	@Test
	public void cancelUpdate() throws InterruptedException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		server.setVersion(2);
		main = launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Cancelling hides the dialog straight away.
		dialog.findViewById(R.id.updater_cancel).performClick();
		assertFalse(dialog.isShowing());
		// The 1.5 s sleep gives any download thread time to post work, and idling the main looper
		// then runs it, so a late install start would show up in the next check.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(main.get()).getNextStartedActivity());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "download/haowan").length() < 32 * 1024);
	}

	@Test
	public void shareAndBack() {
		main = launch();
		MainActivity activity = main.get();
		// The id home_serach is used as it stands; its click starts a send intent addressed to
		// another app's package, with shareType 1.
		activity.findViewById(R.id.home_serach).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.zk.kakahan", share.getComponent().getPackageName());
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(1, share.getIntExtra("shareType", 0));

		// onKeyDown is called directly; the first Back only shows the toast and leaves the
		// activity running.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// A second Back straight after the first finishes the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
