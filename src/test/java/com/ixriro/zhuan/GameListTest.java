/*
 * Checks the game list screens and the category page against expected results built from the seed
 * file. For each list screen the test checks which endpoint is called, the first page of up to 10
 * games, and a second page after a pull. It also checks the star icons on the comment-ranked list
 * and the intent that opens a game's details. A second test switches the server off and expects
 * each screen's connection-failure toast, and a third checks ClassFragment's tiles, their loaded
 * pictures and the screens they open.
 */
package com.ixriro.zhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dallefen.antgame.R;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixriro.zhuan.activity.ClassifyClearupActivity;
import com.ixriro.zhuan.activity.ClassifyFlyActivity;
import com.ixriro.zhuan.activity.ClassifyRunningActivity;
import com.ixriro.zhuan.activity.ClassifySmartActivity;
import com.ixriro.zhuan.activity.CraFightActivity;
import com.ixriro.zhuan.activity.CusGoodActivity;
import com.ixriro.zhuan.activity.GameDetailsActivity;
import com.ixriro.zhuan.activity.HotActivity;
import com.ixriro.zhuan.activity.ProductActivity;
import com.ixriro.zhuan.activity.RecommendActivity;
import com.ixriro.zhuan.activity.SmartGameActivity;
import com.ixriro.zhuan.activity.WebViewActivity;
import com.ixriro.zhuan.activity.YesHotActivity;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.Total;
import com.ixriro.zhuan.bean.VpImg;
import com.ixriro.zhuan.fragment.ClassFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The game list screens and the category page (ClassFragment). */
public class GameListTest extends ServerTest {

	private static ListAll seed() throws IOException {
		// The expected lists come from this file, so these tests assume the server's game and
		// category data is this seed. The path is relative to the working directory.
		try (Reader in = Files.newBufferedReader(Paths.get("stubs/seed.json"))) {
			return new Gson().fromJson(in, ListAll.class);
		}
	}

	private static double average(Total game) {
		// With no comments this divides by zero, so only games with count_comment above 0 are
		// passed in.
		return (double) game.getScore_sum() / game.getCount_comment();
	}

	/** The seed games an endpoint gives: those that pass the test, in the given order. */
	private static List<Total> games(Predicate<Total> test, Comparator<Total> order) throws IOException {
		// Stream sorting is stable, so an all-equal comparator keeps file order and reversed
		// comparators keep ties in file order.
		return seed().getDate().stream().filter(test).sorted(order).collect(Collectors.toList());
	}

	/** The rows of a list, without the pull-to-refresh list's own header and footer rows. */
	private static List<View> rows(PullToRefreshListView listView) {
		ListView list = listView.getRefreshableView();
		List<View> rows = new ArrayList<View>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			rows.add(list.getAdapter().getView(i, null, list));
		}
		return rows;
	}

	private static List<String> names(List<Total> games) {
		return games.stream().map(Total::getGamename).collect(Collectors.toList());
	}

	private static List<String> shown(List<View> rows) {
		return rows.stream().map(row -> ((TextView) row.findViewById(R.id.item_game_name)).getText().toString()).collect(Collectors.toList());
	}

	private static String lastListRequest() {
		synchronized (server.requests) {
			// reduce keeps the last matching path; get() throws if no list request was logged.
			return server.requests.stream().filter(path -> path.startsWith("/myGameController/")).reduce((a, b) -> b).get();
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void listScreens() throws IOException {
		// Always 0, so stable sorting leaves the seed order unchanged.
		Comparator<Total> seedOrder = (a, b) -> 0;
		// Each entry holds the screen, the endpoint it must call and its expected games. Three
		// screens share find_recommend, and the four classify screens differ only in gametype 1 to
		// 4.
		Object[][] screens = {
				{HotActivity.class, "find_hot", games(g -> true, Comparator.comparingInt(Total::getHot).reversed())},
				{YesHotActivity.class, "find_yest_hot", games(g -> true, Comparator.comparingInt(Total::getYest_hot).reversed())},
				{ProductActivity.class, "find_fine", games(g -> g.getFine() == 1, seedOrder)},
				{RecommendActivity.class, "find_recommend", games(g -> g.getRecommend() == 1, seedOrder)},
				{SmartGameActivity.class, "find_recommend", games(g -> g.getRecommend() == 1, seedOrder)},
				{CraFightActivity.class, "find_recommend", games(g -> g.getRecommend() == 1, seedOrder)},
				{CusGoodActivity.class, "find_comment", games(g -> g.getCount_comment() > 0, Comparator.comparingDouble(GameListTest::average).reversed())},
				{ClassifySmartActivity.class, "find_gametype", games(g -> g.getGametype() == 1, seedOrder)},
				{ClassifyRunningActivity.class, "find_gametype", games(g -> g.getGametype() == 2, seedOrder)},
				{ClassifyFlyActivity.class, "find_gametype", games(g -> g.getGametype() == 3, seedOrder)},
				{ClassifyClearupActivity.class, "find_gametype", games(g -> g.getGametype() == 4, seedOrder)},
		};
		int[] stars = {R.drawable.ont_star, R.drawable.two_star, R.drawable.three_star, R.drawable.four_star, R.drawable.five_star};
		for (Object[] screen : screens) {
			List<Total> games = (List<Total>) screen[2];
			Activity activity = Robolectric.setupActivity((Class<? extends Activity>) screen[0]);
			PullToRefreshListView listView = (PullToRefreshListView) activity.findViewById(R.id.lv_beInCommonUse);
			waitFor(() -> !listView.getRefreshableView().getAdapter().isEmpty());
			assertEquals(screen[0] + " asks", "/myGameController/" + screen[1], lastListRequest());
			// The first load shows at most 10 games.
			assertEquals(names(games.subList(0, Math.min(10, games.size()))), shown(rows(listView)));

			listView.setRefreshing(false);
			// The list must report refreshing before the pull, so the wait below is for this
			// refresh to end.
			assertTrue(listView.isRefreshing());
			pull(listView);
			waitFor(() -> !listView.isRefreshing());
			List<View> rows = rows(listView);
			// After the pull the list holds the first 20, or all of them if fewer.
			assertEquals(names(games.subList(0, Math.min(20, games.size()))), shown(rows));
			if (screen[0] == CusGoodActivity.class) {
				for (int i = 0; i < rows.size(); i++) {
					// The icon index is the average rounded up, minus one: an average of 3.2 uses
					// four_star, while exactly 3.0 uses three_star. Averages are expected to lie
					// above 0 and at most 5.
					int star = stars[(int) Math.ceil(average(games.get(i))) - 1];
					assertEquals(star, shadowOf(rows.get(i).findViewById(R.id.item_game_award).getBackground()).getCreatedFromResId());
				}
			}

			int last = rows.size() - 1;
			Total game = games.get(last);
			// The position counts the list's header views, as item clicks do in a ListView.
			listView.getRefreshableView().performItemClick(rows.get(last), listView.getRefreshableView().getHeaderViewsCount() + last, 0);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(GameDetailsActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(game.getGamename(), intent.getStringExtra("game_name"));
			assertEquals(game.getGamedec(), intent.getStringExtra("game_des"));
			// Only the prefix is checked, since the value after zkg= is not fixed by this test.
			assertTrue(intent.getStringExtra("game_address").startsWith(game.getGameurl() + "?zkg="));
			assertEquals(game.getGameimg(), intent.getStringExtra("game_icon"));
			assertEquals(game.getGamebakimg(), intent.getStringExtra("game_bg"));
			assertEquals(game.getId(), intent.getIntExtra("game_id", -1));
			assertEquals(game.getGoldnum(), intent.getIntExtra("award", -1));
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void listScreensOffline() {
		Class<?>[] screens = {HotActivity.class, ProductActivity.class, RecommendActivity.class, CraFightActivity.class, CusGoodActivity.class,
				SmartGameActivity.class, ClassifySmartActivity.class, ClassifyRunningActivity.class, ClassifyFlyActivity.class, ClassifyClearupActivity.class};
		// down makes the server fail requests; the finally block clears it so later tests see a
		// working server.
		server.down = true;
		try {
			for (Class<?> screen : screens) {
				// Clearing toasts first means the wait below can only match this screen's own
				// failure toast.
				ShadowToast.reset();
				Activity activity = Robolectric.setupActivity((Class<? extends Activity>) screen);
				PullToRefreshListView listView = (PullToRefreshListView) activity.findViewById(R.id.lv_beInCommonUse);
				listView.setRefreshing(false);
				pull(listView);
				waitFor(() -> !listView.isRefreshing());
				waitForToast("连接服务器失败！");
			}
		} finally {
			server.down = false;
		}
	}

	@Test
	public void classFragment() throws IOException {
		FragmentActivity activity = show(new ClassFragment()).get();
		View root = activity.findViewById(android.R.id.content);
		List<VpImg> tiles = seed().getFenlei();
		int[] names = {R.id.class_news, R.id.class_car, R.id.class_education, R.id.class_house};
		int[] pictures = {R.id.class_iv_news, R.id.class_iv_car, R.id.class_iv_education, R.id.class_iv_house};
		// Tiles load asynchronously, so the test waits until the fourth name is shown before
		// checking all four.
		waitFor(() -> tiles.get(3).getVpname().equals(((TextView) root.findViewById(R.id.class_house)).getText().toString()));
		for (int i = 0; i < 4; i++) {
			VpImg tile = tiles.get(i);
			assertEquals(tile.getVpname(), ((TextView) root.findViewById(names[i])).getText().toString());
			// The part of each picture URL from "/fenlei/" on must appear among the server's
			// logged requests, showing the image was fetched.
			String picture = tile.getVpimg().substring(tile.getVpimg().indexOf("/fenlei/"));
			waitFor(() -> server.requests.contains(picture));
			click(root, pictures[i]);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(tile.getVpurl(), intent.getStringExtra("url"));
			assertEquals(tile.getVpname(), intent.getStringExtra("name"));
			// Only the first tile's web screen is built, to check its title and loaded URL.
			if (i == 0) {
				Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
				assertEquals(tile.getVpname(), ((TextView) web.findViewById(R.id.titlebar_tv)).getText().toString());
				assertEquals(tile.getVpurl(), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
			}
		}

		int[] buttons = {R.id.classify_smart, R.id.classify_running, R.id.classify_fly, R.id.classify_clearup};
		Class<?>[] screens = {ClassifySmartActivity.class, ClassifyRunningActivity.class, ClassifyFlyActivity.class, ClassifyClearupActivity.class};
		// The four category buttons open the classify screens in gametype order.
		for (int i = 0; i < 4; i++) {
			click(root, buttons[i]);
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
