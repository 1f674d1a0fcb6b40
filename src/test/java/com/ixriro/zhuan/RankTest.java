/*
 * Checks the 排行 tab and the pager with the rich list and game list against the shared server. The
 * tests add accounts, plays and points to the server, show a fragment in a plain FragmentActivity,
 * wait for the lists to fill, and read rows built by the adapters. pullDown() starts a refresh
 * with real touch events. Three tests cut the network: one points the HTTP proxy at a closed port
 * and two set server.down, and each restores the network in finally so later tests still reach the
 * server.
 */
package com.ixriro.zhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dallefen.antgame.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixriro.zhuan.activity.GameDetailsActivity;
import com.ixriro.zhuan.activity.YRankActivity;
import com.ixriro.zhuan.fragment.EDGameFragment;
import com.ixriro.zhuan.fragment.GRankFragment;
import com.ixriro.zhuan.fragment.RankFragment;
import com.ixriro.zhuan.fragment.WDGameFragment;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.squareup.okhttp.ConnectionPool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.LocalDate;

/** The 排行 tab (game 15's ranking and the user's place) and the rich list / game list pager. */
public class RankTest extends ServerTest {
	/**
	 * The text colour of the selected page's button and of the top three point totals; tests
	 * compare against it with int equality.
	 */
	private static final int RED = 0xfffd4648;

	/** Row i of a list, as its adapter makes it. */
	private static View row(ListView list, int i) {
		// A null convertView makes the adapter build a fresh row, so its views hold item i's data
		// even if the list has not laid that row out.
		return list.getAdapter().getView(i, null, list);
	}

	/** Whether both pages are made and show at least rows rich users and some games. */
	private static boolean loaded(FragmentActivity activity, int rows) {
		ListView rich = (ListView) activity.findViewById(R.id.edgame_lv);
		ListView games = (ListView) activity.findViewById(R.id.wdgame_lv);
		// The page lists are looked up on the activity and are null until the pager has made their
		// fragments, so the null checks come first.
		return rich != null && games != null && rich.getAdapter().getCount() >= rows && games.getAdapter().getCount() > 0;
	}

	/** Drags the list down from its top and lets go. */
	private static void pullDown(View view) {
		// All events share the timestamp t. The finger goes down at y 10, moves in steps of 20
		// from 30 to 990 (49 moves) and lifts at 1000.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 30; y <= 1000; y += 20) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
	}

	@Test
	public void rankTab() {
		// Both players play game 15 today, scoring 30 and 20. Player two's 90 in game 14 does not
		// enter this ranking, which is why the list shows two rows and player two is second.
		server.addAccount("13700000001", "pw", "dev1");
		server.addAccount("13700000002", "pw", "dev2");
		server.addPlay("13700000001", 15, 30, LocalDate.now());
		server.addPlay("13700000002", 15, 20, LocalDate.now());
		server.addPlay("13700000002", 14, 90, LocalDate.now());
		FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
		// Storing userName and isReg marks 13700000002 as logged in, so the tab asks for that
		// user's place.
		SharePerUtils.putString(activity, "userName", "13700000002");
		SharePerUtils.putInt(activity, "isReg", 1);
		RankFragment rank = new RankFragment();
		// commitNow adds the fragment synchronously, so getView is ready on the next line.
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank).commitNow();
		View root = rank.getView();
		PullToRefreshListView ptr = (PullToRefreshListView) root.findViewById(R.id.lv_message);
		ListView list = ptr.getRefreshableView();
		// The wait needs both the user's place and at least one data row beyond the header and
		// footer rows.
		waitFor(() -> text(root, R.id.rank_rank).equals("个人排名：2") && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		View first = row(list, list.getHeaderViewsCount());
		assertEquals("13700000001", text(first, R.id.game_nick));
		assertEquals("30", text(first, R.id.game_fen));

		// A second play of 50 for player two; after the pull the ranking shows 70, i.e. 20 + 50
		// for the day, above player one's 30.
		server.addPlay("13700000002", 15, 50, LocalDate.now());
		pullDown(ptr);
		waitFor(() -> text(root, R.id.rank_rank).equals("个人排名：1"));
		waitFor(() -> text(row(list, list.getHeaderViewsCount()), R.id.game_nick).equals("13700000002"));
		assertEquals("70", text(row(list, list.getHeaderViewsCount()), R.id.game_fen));

		// titlebar_tv_right opens YRankActivity.
		click(root, R.id.titlebar_tv_right);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(YRankActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void rankTabServerAway() throws Exception {
		// The old proxy port is kept to be put back in finally.
		String port = System.getProperty("http.proxyPort");
		// A ServerSocket on port 0 takes a free port, and closing it leaves that port with no
		// listener, so connections through the proxy are refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		// Evicting OkHttp's pooled connections stops a kept-alive connection to the server from
		// being reused after the port change.
		ConnectionPool.getDefault().evictAll();
		try {
			ShadowToast.reset();
			View root = show(new RankFragment()).get().findViewById(android.R.id.content);
			waitForToast("连接服务器失败！");
			// With no answer, the place shows the 暂无 text after the 连接服务器失败！ toast.
			assertEquals("个人排名：暂无", text(root, R.id.rank_rank));
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	/** A pull while the network is down ends the refresh. */
	@Test
	public void rankTabPullNetworkDown() {
		server.down = true;
		try {
			ShadowToast.reset();
			View root = show(new RankFragment()).get().findViewById(android.R.id.content);
			// The first load yields two toasts; the pull then keeps the list refreshing until two
			// more toasts arrive, after which the refresh has ended.
			waitFor(() -> ShadowToast.shownToastCount() == 2);
			PullToRefreshListView ptr = (PullToRefreshListView) root.findViewById(R.id.lv_message);
			pullDown(ptr);
			assertTrue(ptr.isRefreshing());
			waitFor(() -> ShadowToast.shownToastCount() == 4);
			assertFalse(ptr.isRefreshing());
		} finally {
			server.down = false;
		}
	}

	/** A failed load that arrives after the rich list or game list page has gone does not crash. */
	@Test
	public void pagesGoneBeforeFailure() throws Exception {
		server.down = true;
		try {
			// Each page is shown and removed at once, so its load, which fails while server.down
			// is set, finishes after the fragment has gone.
			for (Fragment page : new Fragment[] { new EDGameFragment(), new WDGameFragment() }) {
				show(page).get().getSupportFragmentManager().beginTransaction().remove(page).commitNow();
				// mHandler is read by reflection to see when the failure message, what 2, has been
				// posted.
				Field field = page.getClass().getDeclaredField("mHandler");
				field.setAccessible(true);
				Handler handler = (Handler) field.get(page);
				// Polls up to 500 times with 20 ms sleeps, 10 seconds in all, without running the
				// looper, so the message stays queued.
				for (int i = 0; i < 500 && !handler.hasMessages(2); i++) {
					Thread.sleep(20);
				}
				assertTrue(handler.hasMessages(2));
				// Running the looper delivers message 2 to the removed fragment; the test passes
				// if this throws nothing.
				shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			server.down = false;
		}
	}

	@Test
	public void pager() {
		for (int i = 1; i <= 4; i++) {
			// Four accounts with 1000, 2000, 3000 and 4000 points.
			server.addAccount("1370000010" + i, "pw", "rich" + i);
			server.addPoints("1370000010" + i, 1000 * i, "游戏");
		}
		FragmentActivity activity = show(new GRankFragment()).get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.game_viewPager1);
		RadioButton ed = (RadioButton) activity.findViewById(R.id.game_ed1);
		RadioButton wd = (RadioButton) activity.findViewById(R.id.game_wd1);
		// The first button starts out selected and red.
		assertEquals(RED, ed.getCurrentTextColor());
		waitFor(() -> loaded(activity, 4));
		ListView rich = (ListView) activity.findViewById(R.id.edgame_lv);
		ListView games = (ListView) activity.findViewById(R.id.wdgame_lv);
		int[] badges = { R.drawable.rank_one, R.drawable.rank_two, R.drawable.rank_three, R.drawable.rank_four };
		for (int i = 0; i < 4; i++) {
			View row = row(rich, i);
			// Rows 0 to 3 get the four badge drawables in order, and only the first three show
			// their points in red.
			assertEquals(badges[i], shadowOf(row.findViewById(R.id.list_rank).getBackground()).getCreatedFromResId());
			assertEquals(i < 3, ((TextView) row.findViewById(R.id.tv_more_game3)).getCurrentTextColor() == RED);
		}

		// Clicking the second button turns the pager to page 1, moves the red to that button and
		// shows right_view1.
		wd.performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(RED, wd.getCurrentTextColor());
		assertNotEquals(RED, ed.getCurrentTextColor());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.right_view1).getVisibility());
		// Row 14 of the game list is game 15, 一笔画, paying 500; its click sends id 15 and award 500
		// to GameDetailsActivity.
		View row = row(games, 14);
		assertEquals("一笔画", text(row, R.id.game_name));
		assertEquals("500", text(row, R.id.game_eb));
		games.performItemClick(row, 14, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(15, next.getIntExtra("game_id", 0));
		assertEquals(500, next.getIntExtra("award", -1));

		// Turning the pager back in code checks the first button and hides right_view1, so page
		// changes update the buttons as well as the other way round.
		pager.setCurrentItem(0);
		assertTrue(ed.isChecked());
		assertEquals(View.GONE, activity.findViewById(R.id.right_view1).getVisibility());
	}

	/** The rich list holds the ten users with the most points in all, most first; the game list every game. */
	@Test
	public void richAndGameListRules() {
		// Eleven accounts, 13700000210 to 13700000220, get 1000000 + i points for i from 0 to 10.
		// The extra 20 签到 points put 13700000210 first at 1000020, and 13700000220 follows at
		// 1000010. Row 9 is 13700000212 at 1000002, so 13700000211 at 1000001 falls outside the
		// ten.
		for (int i = 0; i <= 10; i++) {
			server.addAccount("137000002" + (10 + i), "pw", "r" + i);
			server.addPoints("137000002" + (10 + i), 1000000 + i, "游戏");
		}
		server.addPoints("13700000210", 20, "签到");
		FragmentActivity activity = show(new GRankFragment()).get();
		waitFor(() -> loaded(activity, 1));
		ListView rich = (ListView) activity.findViewById(R.id.edgame_lv);
		ListView games = (ListView) activity.findViewById(R.id.wdgame_lv);
		assertEquals(10, rich.getAdapter().getCount());
		assertEquals("13700000210", text(row(rich, 0), R.id.list_nicheng));
		assertEquals("1000020", text(row(rich, 0), R.id.tv_more_game3));
		assertEquals("13700000220", text(row(rich, 1), R.id.list_nicheng));
		assertEquals("13700000212", text(row(rich, 9), R.id.list_nicheng));

		// The game list holds all 24 games; the first row's click passes 切西瓜's name, address,
		// background and icon.
		assertEquals(24, games.getAdapter().getCount());
		games.performItemClick(row(games, 0), 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("切西瓜", next.getStringExtra("game_name"));
		assertTrue(next.getStringExtra("game_address").startsWith("http://www.games.example/game/qiexigua/index.html?zkg="));
		assertEquals("http://www.games.example/gamebg/qiexigua.jpg", next.getStringExtra("game_bg"));
		assertEquals("http://www.games.example/gameicon/qiexigua.png", next.getStringExtra("game_icon"));
	}
}
