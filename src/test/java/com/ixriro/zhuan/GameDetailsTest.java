/*
 * Covers a game's details screen and the server rules behind it. Each test seeds plays, accounts
 * or ratings on the server, then opens GameDetailsActivity with the same extras the game lists
 * pass. It checks today's ranking and personal place, the start of play and the reporting of play
 * time, and the popup menu's collect, rate and share rows. It also checks yesterday's ranking,
 * reached from the list header or from the rank tab. A closing test calls the rating and ranking
 * endpoints directly to pin down their status codes and how scores are kept.
 */
package com.ixriro.zhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dallefen.antgame.R;
import com.ixriro.zhuan.activity.GameDetailsActivity;
import com.ixriro.zhuan.activity.GameWWebViewActivity;
import com.ixriro.zhuan.activity.GameWebViewActivity;
import com.ixriro.zhuan.activity.YRankActivity;
import com.ixriro.zhuan.bean.GameRank;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.Regist;
import com.ixriro.zhuan.bean.Total;
import com.ixriro.zhuan.fragment.RankFragment;
import com.ixriro.zhuan.constants.Url;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;

/** A game's details screen: ranking, playing, the menu (收藏, 评分, 分享) and yesterday's ranking. */
public class GameDetailsTest extends ServerTest {
	/**
	 * Captured once so every seeded play and date assertion in a run uses the same day.
	 */
	private static final LocalDate TODAY = LocalDate.now();

	/** Opens the game's details with the extras the game lists give. */
	private static GameDetailsActivity details(int id) {
		Total game = server.game(id);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class);
		intent.putExtra("game_name", game.getGamename());
		intent.putExtra("game_des", game.getGamedec());
		// A fixed "?zkg=" query is appended; later checks expect the game screens and the share
		// target to receive this address unchanged.
		intent.putExtra("game_address", game.getGameurl() + "?zkg=a2V5");
		intent.putExtra("game_icon", game.getGameimg());
		intent.putExtra("game_bg", game.getGamebakimg());
		intent.putExtra("game_id", game.getId());
		intent.putExtra("award", game.getGoldnum());
		return Robolectric.buildActivity(GameDetailsActivity.class, intent).setup().get();
	}

	/** The ranking rows of a list as "place name score", after the header views. */
	private static String rows(ListView lv, int count) {
		// Header and footer views are excluded because the ranking list carries a header row. The
		// wait requires exactly count rows, so a list that ends up longer times out.
		waitFor(() -> lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == count);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < count; i++) {
			// Adapter positions include the headers, so row i is read at the header count plus i.
			// Each row is written as "place name score;", for example "1 13900000002 30;".
			View row = lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
			rows.append(text(row, R.id.game_r)).append(' ').append(text(row, R.id.game_nick)).append(' ')
					.append(text(row, R.id.game_fen)).append(';');
		}
		return rows.toString();
	}

	/** Taps the details screen's menu, then one of its rows. */
	private static void menu(Activity details, int row) {
		click(details.getWindow().getDecorView(), R.id.game_shares);
		// The menu is a PopupWindow, so its rows are reached through the application's latest
		// popup, not the activity's views.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		click(popup.getContentView(), row);
	}

	@Test
	public void showsDetailsAndRanking() {
		logIn("13900000001");
		server.addAccount("13900000002", "pw", "d2");
		server.addAccount("13900000003", "pw", "d3");
		server.addPlay("13900000001", 2, 10, TODAY);
		server.addPlay("13900000002", 2, 30, TODAY);
		server.addPlay("13900000003", 2, 20, TODAY);
		GameDetailsActivity details = details(2);
		View root = details.getWindow().getDecorView();
		ListView lv = (ListView) details.findViewById(R.id.lv_gameranks);
		// Scores 10, 30 and 20 rank as 30, 20, 10, which puts the logged-in player third.
		assertEquals("1 13900000002 30;2 13900000003 20;3 13900000001 10;", rows(lv, 3));
		waitFor(() -> text(root, R.id.my_rank1).equals("个人排名：3"));
		assertEquals(server.game(2).getGamename(), text(root, R.id.detail_names));
		assertEquals(server.game(2).getGamedec(), text(root, R.id.detail_dess));
		assertEquals(String.valueOf(server.game(2).getGoldnum()), text(root, R.id.detail_eb));
		assertEquals(TODAY.toString(), text(root, R.id.detail_time));

		logIn("13900000004");
		View other = details(2).getWindow().getDecorView();
		// A user with no play in this game sees 暂无 instead of a place.
		waitFor(() -> text(other, R.id.my_rank1).equals("个人排名：暂无"));
	}

	@Test
	public void playsAndReportsWholeMinutes() throws Exception {
		logIn("13900000011");
		GameDetailsActivity details = details(5);
		click(details.getWindow().getDecorView(), R.id.startgame);
		Intent play = shadowOf(details).getNextStartedActivity();
		assertEquals(GameWebViewActivity.class.getName(), play.getComponent().getClassName());
		click(details.getWindow().getDecorView(), R.id.startgame);
		// A second tap right after the first starts no further activity.
		assertNull(shadowOf(details).getNextStartedActivity());

		ActivityController<GameWebViewActivity> game = Robolectric.buildActivity(GameWebViewActivity.class, play).setup();
		FrameLayout frame = (FrameLayout) game.get().findViewById(R.id.game_fl);
		assertEquals(server.game(5).getGameurl() + "?zkg=a2V5", shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl());
		Field startTime = GameWebViewActivity.class.getDeclaredField("startTime");
		startTime.setAccessible(true);
		// startTime is private and is moved 150 seconds back by reflection, so a session of that
		// length can be simulated without waiting.
		startTime.setLong(game.get(), System.currentTimeMillis() - 150 * 1000);
		// After one full background-and-return cycle and a second stop, the server must hold a
		// single play entry for game 5.
		game.pause().stop().restart().resume();
		game.pause().stop();
		waitFor(() -> {
			try {
				return get(Url.HOST + "game/obtainGame?id=5&type=0", ListAll.class).getGame().size() == 1;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		// The 150 seconds show as a score of 2, so play time is counted in whole minutes with the
		// remainder dropped.
		assertEquals("1 13900000011 2;", rows((ListView) details(5).findViewById(R.id.lv_gameranks), 1));

		// GameWWebViewActivity takes the same intent and must load the same address into its web
		// view.
		ActivityController<GameWWebViewActivity> other = Robolectric.buildActivity(GameWWebViewActivity.class, play).setup();
		frame = (FrameLayout) other.get().findViewById(R.id.game_fl);
		assertEquals(server.game(5).getGameurl() + "?zkg=a2V5", shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl());
	}

	@Test
	public void collects() {
		GameDetailsActivity details = details(6);
		menu(details, R.id.popu_game_collect);
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		menu(details, R.id.popu_game_collect);
		// Collecting the same game again is refused with its own message.
		assertEquals("此游戏已收藏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rates() {
		logIn("13900000021");
		int sum = server.game(7).getScore_sum();
		int count = server.game(7).getCount_comment();
		GameDetailsActivity details = details(7);
		menu(details, R.id.popu_game_comment);
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		click(dialog, R.id.dl_ll_three);
		// Tapping the third star must light stars one to three and leave four and five unlit.
		int[] stars = { R.id.dl_star_one, R.id.dl_star_two, R.id.dl_star_three, R.id.dl_star_four, R.id.dl_star_five };
		for (int i = 0; i < stars.length; i++) {
			assertEquals(i < 3 ? R.drawable.comment_star_y : R.drawable.comment_star_n,
					shadowOf(dialog.findViewById(stars[i]).getBackground()).getCreatedFromResId());
		}
		click(dialog, R.id.button1);
		waitForToast("评分成功");
		// Submitting adds the chosen 3 to the game's score sum and 1 to its comment count.
		assertEquals(sum + 3, server.game(7).getScore_sum());
		assertEquals(count + 1, server.game(7).getCount_comment());

		menu(details, R.id.popu_game_comment);
		dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// A second rating from the same user is refused even with a different star count.
		click(dialog, R.id.dl_ll_five);
		click(dialog, R.id.button1);
		waitForToast("请勿重复评分");
	}

	@Test
	public void shares() {
		GameDetailsActivity details = details(8);
		menu(details, R.id.popu_game_share);
		PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		click(panel.getContentView(), R.id.popu_weixin);
		ShareAction shared = ShareAction.last();
		assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
		// The WeChat share uses the game's description as its title and the full game address as
		// its target.
		assertEquals(server.game(8).getGamedec(), shared.getTitle());
		assertEquals(server.game(8).getGameurl() + "?zkg=a2V5", shared.getTargetUrl());
	}

	@Test
	public void opensYesterdaysRanking() {
		server.addPlay("13900000031", 3, 5, TODAY.minusDays(1));
		server.addPlay("13900000032", 3, 8, TODAY.minusDays(1));
		// Today's 50-point play must not appear among yesterday's results.
		server.addPlay("13900000033", 3, 50, TODAY);
		GameDetailsActivity details = details(3);
		// The yesterday button sits in the header view at adapter position 0, not in a ranking
		// row.
		View head = ((ListView) details.findViewById(R.id.lv_gameranks)).getAdapter().getView(0, null, null);
		head.findViewById(R.id.ryxrank).performClick();
		Intent intent = shadowOf(details).getNextStartedActivity();
		assertEquals(YRankActivity.class.getName(), intent.getComponent().getClassName());
		YRankActivity rank = Robolectric.buildActivity(YRankActivity.class, intent).setup().get();
		assertEquals("1 13900000032 8;2 13900000031 5;", rows((ListView) rank.findViewById(R.id.zr_gamelv), 2));

		server.addPlay("13900000034", 15, 7, TODAY.minusDays(1));
		FragmentActivity main = Robolectric.setupActivity(FragmentActivity.class);
		RankFragment tab = new RankFragment();
		// commitNow attaches the fragment at once, so its view exists for the click below.
		main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
		click(tab.getView(), R.id.titlebar_tv_right);
		intent = shadowOf(main).getNextStartedActivity();
		rank = Robolectric.buildActivity(YRankActivity.class, intent).setup().get();
		// Opened from the rank tab, the ranking must list only the play seeded for game 15.
		assertEquals("1 13900000034 7;", rows((ListView) rank.findViewById(R.id.zr_gamelv), 1));
	}

	@Test
	public void ratingAndRankingRules() throws Exception {
		server.addAccount("13900000041", "pw", "d41");
		int sum = server.game(9).getScore_sum();
		// Rating status 0 is success and 1 is a repeat by the same name. A name with no account is
		// still accepted, so the sum grows by 5 + 1 = 6.
		assertEquals(0, get(Url.HOST + "myGameController/add_game_comment?gid=9&name=13900000041&score=5", Regist.class).getStatus());
		assertEquals(1, get(Url.HOST + "myGameController/add_game_comment?gid=9&name=13900000041&score=4", Regist.class).getStatus());
		assertEquals(0, get(Url.HOST + "myGameController/add_game_comment?gid=9&name=13900000042&score=1", Regist.class).getStatus());
		assertEquals(sum + 6, server.game(9).getScore_sum());
		int count = server.game(10).getCount_comment();
		// An unknown game or a score outside 1 to 5 returns 2 and leaves the comment count
		// unchanged.
		assertEquals(2, get(Url.HOST + "myGameController/add_game_comment?gid=999&name=13900000041&score=3", Regist.class).getStatus());
		assertEquals(2, get(Url.HOST + "myGameController/add_game_comment?gid=10&name=13900000041&score=0", Regist.class).getStatus());
		assertEquals(2, get(Url.HOST + "myGameController/add_game_comment?gid=10&name=13900000041&score=6", Regist.class).getStatus());
		assertEquals(count, server.game(10).getCount_comment());

		server.addPlay("13900000041", 10, 3, TODAY);
		server.addPlay("13900000041", 10, 4, TODAY.minusDays(1));
		get(Url.HOST + "game/getGametime?name=13900000042&gid=10&gname=x&time=6", Regist.class);
		get(Url.HOST + "game/getGametime?name=13900000041&gid=10&gname=x&time=2", Regist.class);
		// After the reported times, game 10 still holds one ranking entry, scored 9, and only
		// 13900000041 has a place (1), while the other name gets 0.
		ListAll all = get(Url.HOST + "game/obtainGame?id=10&type=0", ListAll.class);
		assertEquals(1, all.getGame().size());
		assertEquals(9, all.getGame().get(0).getScord());
		assertEquals(1, get(Url.HOST + "game/getpaiming?name=13900000041&id=10", GameRank.class).getMingci());
		assertEquals(0, get(Url.HOST + "game/getpaiming?name=13900000042&id=10", GameRank.class).getMingci());
		// Yesterday's score of 4 is kept apart from today's entry.
		assertEquals(4, get(Url.HOST + "game/yestdayobtaingame?id=10", ListAll.class).getYesterdaygame().get(0).getScord());
	}
}
