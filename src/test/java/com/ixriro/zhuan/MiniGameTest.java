/*
 * Plays the two mini games through their screens and checks the account's points on the server
 * afterwards. points() reads the total through the checkPoint call, and drawable() tells which
 * drawable resource a view's background was made from. cquan() sends a play request itself, with a
 * zkg value made by MD5 over the imsi, an optional salt and the time. guess and cquanRules log in
 * first so that plays are booked to an account, and cquanRules resets the stored gameTime to 0 to
 * get past the toast that allows one play an hour.
 */
package com.ixriro.zhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.dallefen.antgame.R;
import com.ixriro.zhuan.activity.GameCircleActivity;
import com.ixriro.zhuan.activity.GameQuanActivity;
import com.ixriro.zhuan.bean.GuessQuan;
import com.ixriro.zhuan.bean.Rich;
import com.ixriro.zhuan.constants.Url;
import com.ixriro.zhuan.utils.MD5;
import com.ixriro.zhuan.utils.SharePerUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/** 猜拳 and 大转盘, through their screens, and the stand-in's rules for 猜拳. */
public class MiniGameTest extends ServerTest {

	/** Logs tel in on this device; returns the device id. */
	private static long points(String imsi) {
		// Returns points_total from the checkPoint answer for this imsi; an IOException becomes an
		// AssertionError so the method can be called inside waitFor's lambda, which cannot throw
		// checked exceptions.
		try {
			return get(Url.HOST + "user/checkPoint?imsi=" + imsi, Rich.class).getPoints_total();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	private static int drawable(View root, int id) {
		// getCreatedFromResId gives the drawable resource the background came from, which is how
		// the tests read the pictures the game shows.
		return shadowOf(root.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void guess() {
		String imsi = logIn("13700000001");
		View root = Robolectric.setupActivity(GameQuanActivity.class).getWindow().getDecorView();
		// click idles the main looper, so both pictures are on screen when the next lines read
		// them.
		click(root, R.id.img_game_shitou);
		assertEquals(R.drawable.game_shitou, drawable(root, R.id.img_gamewode));
		int computer = drawable(root, R.id.img_game_diannao);
		// The three branches cover each picture the computer can show. With quantou2 the 100 toast
		// is shown at once while the points arrive later; jiandao2 books 200 and bu2 books
		// nothing.
		if (computer == R.drawable.quantou2) {
			assertEquals("恭喜您获得100e币鼓励奖", ShadowToast.getTextOfLatestToast());
			waitFor(() -> points(imsi) == 100);
		} else if (computer == R.drawable.jiandao2) {
			waitForToast("恭喜您获得200e币");
			assertEquals(200, points(imsi));
		} else {
			assertEquals(R.drawable.bu2, computer);
			waitForToast("很遗憾，您输了");
			assertEquals(0, points(imsi));
		}
		// Clearing old toasts makes the next check see only the toast from this second click.
		ShadowToast.reset();
		click(root, R.id.img_game_bu);
		// A second play within the hour is refused, and the player's picture stays as the first
		// play left it.
		assertEquals("一个小时内只能玩一次哦", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.game_shitou, drawable(root, R.id.img_gamewode));
	}

	/** Plays as GameQuanActivity would, signed right or not; returns the status. */
	private static int cquan(String tel, String imsi, int state, boolean signed) throws IOException {
		// lo is the current time in milliseconds and goes both into the hash and into the request,
		// so the server sees the same lo that was hashed.
		long lo = System.currentTimeMillis();
		// With signed false the salt is left out of the hash, and the server answers status 1.
		String zkg = MD5.getMD5(imsi + (signed ? "SIGN_SALT_PLACEHOLDER" : "") + lo);
		return get(Url.HOST + "game/cquan?name=" + tel + "&imsi=" + imsi + "&state=" + state + "&zkg=" + zkg + "&lo=" + lo,
				GuessQuan.class).getStatus();
	}

	@Test
	public void cquanRules() throws IOException {
		String tel = "13700000002";
		String imsi = logIn(tel);
		// The server's answers: an unsigned play gets status 1 and books nothing. State 0 books
		// 200, state 1 books nothing and state 2 books 100, so five plays of states 0, 1, 2, 1, 0
		// come to 200 + 0 + 100 + 0 + 200 = 500. A sixth play on the same day gets status 1.
		assertEquals(1, cquan(tel, imsi, 0, false));
		assertEquals(0, points(imsi));
		assertEquals(0, cquan(tel, imsi, 0, true));
		assertEquals(200, points(imsi));
		assertEquals(0, cquan(tel, imsi, 1, true));
		assertEquals(200, points(imsi));
		assertEquals(0, cquan(tel, imsi, 2, true));
		assertEquals(300, points(imsi));
		assertEquals(0, cquan(tel, imsi, 1, true));
		assertEquals(0, cquan(tel, imsi, 0, true));
		assertEquals(500, points(imsi));
		assertEquals(1, cquan(tel, imsi, 0, true));
		assertEquals(500, points(imsi));

		// the sixth play today, through the screen: a win or a loss says the plays are spent
		View root = Robolectric.setupActivity(GameQuanActivity.class).getWindow().getDecorView();
		do {
			// Each round resets gameTime to 0 so the hourly limit does not block the click, and
			// the round reruns while the computer shows jiandao2, so the check below sees only the
			// other outcomes.
			SharePerUtils.putLong(root.getContext(), "gameTime", 0);
			ShadowToast.reset();
			click(root, R.id.img_game_jiandao);
		} while (drawable(root, R.id.img_game_diannao) == R.drawable.jiandao2);
		// The refusal arrives later through the main looper, hence the wait.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您的次数已用光"));
		// The refused sixth play books nothing.
		assertEquals(500, points(imsi));
	}

	@Test
	public void wheel() {
		Activity circle = Robolectric.setupActivity(GameCircleActivity.class);
		View root = circle.getWindow().getDecorView();
		// The wheel is the first child of the Lottery frame, and its rotation is what a spin
		// changes.
		View wheel = ((FrameLayout) root.findViewById(R.id.Lottery)).getChildAt(0);
		click(root, R.id.begin_btn);
		// Six seconds of main-looper time let the spin's animation run to its end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		float turned = wheel.getRotation();
		assertTrue(turned >= 5 * 360);
		// The wheel turns at least five full circles and stops 30 degrees past a multiple of 60,
		// e.g. 2190 = 36 * 60 + 30.
		assertEquals(30, turned % 60, 0.01);
		click(root, R.id.begin_btn);
		// A second spin within the hour is refused, and after another six seconds the wheel has
		// not moved.
		assertEquals("一个小时内只能玩一次哦", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(turned, wheel.getRotation(), 0);
	}
}
