/*
 * Tests the 我的 tab and the screens it leads to against the shared server, with native graphics so
 * that bitmaps hold real pixels. started() consumes the next started intent, tap() and cell() wait
 * for a list or grid to lay out children before touching them, and drag() sends a touch gesture.
 * newAvatar() walks the picker's camera or gallery result and then the crop result. Logged-in
 * tests call logIn() first, which stores the account as the app does. The grid tests pause
 * ShadowChoreographer and step frames with frames(), because a cell in delete mode animates
 * without end.
 */
package com.ixriro.zhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.dallefen.antgame.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixriro.zhuan.activity.CollectionActivity;
import com.ixriro.zhuan.activity.GameDetailsActivity;
import com.ixriro.zhuan.activity.LoginActivity;
import com.ixriro.zhuan.activity.MainActivity;
import com.ixriro.zhuan.activity.ScoreActivity;
import com.ixriro.zhuan.activity.UpdateInfoActivity;
import com.ixriro.zhuan.activity.UserInfoActivity;
import com.ixriro.zhuan.bean.ScoreJiLu;
import com.ixriro.zhuan.bean.VpImg;
import com.ixriro.zhuan.fragment.HomeFragment;
import com.ixriro.zhuan.fragment.MyCollectionFragment;
import com.ixriro.zhuan.fragment.UserFragment;
import com.ixriro.zhuan.utils.DbUtils;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.Utils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** The 我的 tab and the screens it opens: profile, avatar, points history, saved games. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserTest extends ServerTest {

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The class of the next activity that activity started. */
	private static String started(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so consecutive calls read
		// consecutive starts.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private static void tap(AdapterView<?> list, int position) {
		// performItemClick needs the child view, which exists only after layout, so the wait comes
		// first.
		waitFor(() -> list.getChildCount() > position);
		list.performItemClick(list.getChildAt(position), position, 0);
	}

	/** Touches view at y, moves the finger through the next ys and lifts it. */
	private static void drag(View view, int... ys) {
		// Sends ys.length + 1 events: down at ys[0], a move for each later y, and up at the last
		// y, with event i timed at i * 1000 ms. For drag(v, 100, 120, 130, 700) that is down at
		// 100, moves to 120, 130 and 700, and up at 700.
		for (int i = 0; i <= ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i < ys.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			view.dispatchTouchEvent(MotionEvent.obtain(0, i * 1000, action, 100, ys[Math.min(i, ys.length - 1)], 0));
		}
	}

	@Test
	public void userTabAsGuest() {
		ActivityController<FragmentActivity> host = show(new UserFragment());
		View root = host.get().getWindow().getDecorView();
		// A guest sees no ll_userinfo block, and no_login leads to LoginActivity.
		assertEquals(View.GONE, root.findViewById(R.id.ll_userinfo).getVisibility());
		click(root, R.id.no_login);
		assertEquals(LoginActivity.class.getName(), started(host.get()));
	}

	@Test
	public void userTabLoggedIn() {
		logIn("13900000001");
		// 30 points from a play make both totals 30.
		server.addPoints("13900000001", 30, "游戏");
		SharePerUtils.putString(app(), "nickName", "旧昵称");
		// An empty carousel list is stored because MainActivity is built directly here, not
		// through the splash screen.
		SharePerUtils.putListSP(app(), "VPS", "vpimg", new ArrayList<VpImg>());
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		View root = main.get().getWindow().getDecorView();
		click(root, R.id.rb_user);
		// The tab fills from the server, so the wait needs both the total and tv_subhead, which
		// shows the phone number even though nickName holds another value.
		waitFor(() -> text(root, R.id.tv_allrich).equals("30") && text(root, R.id.tv_subhead).equals("13900000001"));
		assertEquals("30", text(root, R.id.tv_userich));
		// The fetched amount and phone are also written to preferences.
		assertEquals(30L, SharePerUtils.getLong(app(), "useRich", 0));
		assertEquals("13900000001", SharePerUtils.getString(app(), "phone", ""));

		ListView items = (ListView) root.findViewById(R.id.lv_user_items);
		// Item 0 switches to the rb_search tab instead of starting an activity, while items 1 to 3
		// each start one.
		tap(items, 0);
		assertTrue(((RadioButton) root.findViewById(R.id.rb_search)).isChecked());
		tap(items, 1);
		assertEquals(CollectionActivity.class.getName(), started(main.get()));
		tap(items, 2);
		assertEquals(UserInfoActivity.class.getName(), started(main.get()));
		tap(items, 3);
		assertEquals(ScoreActivity.class.getName(), started(main.get()));

		click(root, R.id.login_out);
		assertEquals(LoginActivity.class.getName(), started(main.get()));
		// Logging out stores isReg as 0; the default of 1 makes sure a value was actually written.
		assertEquals(0, SharePerUtils.getInt(app(), "isReg", 1));
		main.pause().stop().destroy();
	}

	@Test
	public void userInfo() {
		logIn("13900000002");
		SharePerUtils.putString(app(), "nickName", "小明");
		SharePerUtils.putString(app(), "qq", "12345");
		SharePerUtils.putLong(app(), "allRich", 30L);
		SharePerUtils.putLong(app(), "useRich", 20L);
		Activity info = Robolectric.setupActivity(UserInfoActivity.class);
		View root = info.getWindow().getDecorView();
		// The screen reads the nickname, qq and both amounts from preferences and puts its own
		// labels before the amounts.
		assertEquals("小明", text(root, R.id.info_nice));
		assertEquals("12345", text(root, R.id.info_qq));
		assertEquals("总资产：30", text(root, R.id.info_allrich));
		assertEquals("可用：20", text(root, R.id.info_userich));
		click(root, R.id.titlebar_iv_right);
		assertEquals(UpdateInfoActivity.class.getName(), started(info));

		// With isReg 0 the edit icon opens a dialog instead, whose button1 leads to LoginActivity.
		SharePerUtils.putInt(app(), "isReg", 0);
		Activity guest = Robolectric.setupActivity(UserInfoActivity.class);
		click(guest.getWindow().getDecorView(), R.id.titlebar_iv_right);
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		assertEquals(LoginActivity.class.getName(), started(guest));
	}

	/** A guest logs in from 个人信息 while the first main screen is still open: the new one gets its own tabs. */
	@Test
	public void logInFromUserInfo() {
		// The account is bound to this device's IMEI, the id the log-in below sends.
		server.addAccount("13900000009", "pw9", Utils.getImei(app()));
		SharePerUtils.putListSP(app(), "VPS", "vpimg", new ArrayList<VpImg>());
		ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
		click(first.get().getWindow().getDecorView(), R.id.rb_user);
		tap((ListView) first.get().findViewById(R.id.lv_user_items), 2);
		// Each screen is built from the intent the previous one started, chaining them as real
		// navigation would.
		Activity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(first.get()).getNextStartedActivity()).setup().get();
		click(info.getWindow().getDecorView(), R.id.titlebar_iv_right);
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		Activity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
		type(login.getWindow().getDecorView(), R.id.et_name, "13900000009");
		type(login.getWindow().getDecorView(), R.id.et_pwd, "pw9");
		click(login.getWindow().getDecorView(), R.id.login);
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

		// This is the main screen started after log-in, while the first MainActivity is still
		// alive. Its first fragment must be a visible HomeFragment whose view sits in this
		// activity's own fl_content.
		MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		Fragment home = again.getSupportFragmentManager().getFragments().get(0);
		assertTrue(home instanceof HomeFragment && home.isVisible());
		assertSame(again.findViewById(R.id.fl_content), home.getView().getParent());
		View root = again.getWindow().getDecorView();
		click(root, R.id.rb_user);
		// The new screen's user tab loads the new account's phone.
		waitFor(() -> text(root, R.id.tv_subhead).equals("13900000009"));
	}

	@Test
	public void updateProfile() {
		logIn("13900000003");
		ActivityController<FragmentActivity> host = show(new UserFragment());
		// ll_userinfo opens UpdateInfoActivity, which the test builds from that intent.
		click(host.get().getWindow().getDecorView(), R.id.ll_userinfo);
		Activity update = Robolectric.buildActivity(UpdateInfoActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup().get();
		View root = update.getWindow().getDecorView();
		type(root, R.id.update_nice, "小红");
		type(root, R.id.update_qq, "888");
		// Saving shows a toast, finishes the screen and stores the new qq locally.
		click(root, R.id.titlebar_iv_right);
		waitForToast("修改成功");
		assertTrue(update.isFinishing());
		assertEquals("888", SharePerUtils.getString(app(), "qq", ""));

		// Restarting the host runs onStart and onResume again, after which the fragment shows the
		// new nickname.
		host.pause().stop().restart().start().resume();
		assertEquals("小红", text(host.get().getWindow().getDecorView(), R.id.tv_subhead));
		// With qq cleared locally, a fresh UserFragment fetches it again from the server, which
		// shows the save reached the server.
		SharePerUtils.putString(app(), "qq", "");
		show(new UserFragment());
		waitFor(() -> SharePerUtils.getString(app(), "qq", "").equals("888"));
	}

	/** Picks a picture from the camera, or from the gallery when one is given, and answers the crop. */
	private static void newAvatar(Activity update, Uri gallery, Bitmap cropped) {
		// External storage is reported as mounted before the picker opens.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(update.getWindow().getDecorView(), R.id.update_tx);
		// pz is the camera entry and confirmButton the gallery entry of the popup.
		shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(gallery == null ? R.id.pz : R.id.confirmButton).performClick();
		Intent pick = shadowOf(update).getNextStartedActivity();
		// The camera answers with a bitmap in the data extra and the gallery with a URI; either
		// way the screen then starts a crop request.
		Intent picked = gallery == null ? new Intent().putExtra("data", picture(Color.BLUE)) : new Intent().setData(gallery);
		shadowOf(update).receiveResult(pick, Activity.RESULT_OK, picked);
		Intent crop = shadowOf(update).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// Toasts are cleared so the caller's waitForToast sees only the upload result.
		ShadowToast.reset();
		// The crop result carries the bitmap to upload.
		shadowOf(update).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
	}

	private static Bitmap picture(int color) {
		// A 150 by 150 bitmap filled with one colour.
		Bitmap bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	@Test
	public void avatar() throws Exception {
		logIn("13900000004");
		Activity update = Robolectric.setupActivity(UpdateInfoActivity.class);
		Bitmap cropped = picture(Color.RED);
		newAvatar(update, null, cropped);
		waitForToast("头像上传成功");
		// The exact cropped bitmap object is shown as the avatar, and tximg stores an address
		// ending in .jpg.
		assertSame(cropped, ((BitmapDrawable) ((ImageView) update.findViewById(R.id.pphoto)).getDrawable()).getBitmap());
		String first = SharePerUtils.getString(app(), "tximg", "");
		assertTrue(first.endsWith(".jpg"));

		File file = new File(app().getCacheDir(), "gallery.jpg");
		// The gallery file is a real JPEG, written at quality 80, so it can be read back through
		// its URI.
		FileOutputStream out = new FileOutputStream(file);
		picture(Color.GREEN).compress(Bitmap.CompressFormat.JPEG, 80, out);
		out.close();
		newAvatar(update, Uri.fromFile(file), picture(Color.YELLOW));
		waitForToast("头像上传成功");
		// A second upload stores a different address.
		assertNotEquals(first, SharePerUtils.getString(app(), "tximg", ""));
	}

	@Test
	public void profileRules() throws Exception {
		// Only userName is set, with no account on the server, so both the avatar upload and the
		// save fail with their toasts.
		SharePerUtils.putString(app(), "userName", "13900000099");
		Activity stranger = Robolectric.setupActivity(UpdateInfoActivity.class);
		newAvatar(stranger, null, picture(Color.RED));
		waitForToast("头像上传失败");
		click(stranger.getWindow().getDecorView(), R.id.titlebar_iv_right);
		waitForToast("修改信息失败");

		logIn("13900000006");
		Activity update = Robolectric.setupActivity(UpdateInfoActivity.class);
		newAvatar(update, null, picture(Color.RED));
		waitForToast("头像上传成功");
		String avatar = SharePerUtils.getString(app(), "tximg", "");
		click(update.getWindow().getDecorView(), R.id.titlebar_iv_right);
		waitForToast("修改成功");
		// Clearing tximg and showing a new UserFragment shows that the server returns the same
		// avatar address.
		SharePerUtils.putString(app(), "tximg", "");
		show(new UserFragment());
		waitFor(() -> avatar.equals(SharePerUtils.getString(app(), "tximg", "")));
		// A plain OkHttpClient downloads the stored address, so the byte check reads what the
		// server kept for the upload.
		OkHttpClient http = new OkHttpClient();
		assertEquals((byte) 0xd8, http.newCall(new Request.Builder().url(avatar).build()).execute().body().bytes()[1]);

		// A direct upload whose img field is not picture data gets a response with stutas 0.
		FormEncodingBuilder notPicture = new FormEncodingBuilder().add("name", "13900000006").add("img", "bm8gcGljdHVyZQ==");
		Request upload = new Request.Builder().url("http://www.api-host.example/game_2048/updImg").post(notPicture.build()).build();
		assertTrue(http.newCall(upload).execute().body().string().contains("\"stutas\":\"0\""));
	}

	@Test
	public void pointsHistory() {
		logIn("13900000005");
		// Twelve entries of 1 to 12 points, added in that order, so the newest holds 12.
		for (int i = 1; i <= 12; i++) {
			server.addPoints("13900000005", i, "游戏");
		}
		Activity score = Robolectric.setupActivity(ScoreActivity.class);
		PullToRefreshListView pull = (PullToRefreshListView) score.findViewById(R.id.score_lv);
		ListView list = pull.getRefreshableView();
		int first = list.getHeaderViewsCount();
		// The first page shows 10 entries, newest first.
		waitFor(() -> list.getCount() - first - list.getFooterViewsCount() == 10);
		assertEquals(12, ((ScoreJiLu) list.getItemAtPosition(first)).getPoints());

		server.addPoints("13900000005", 99, "签到");
		// Moving from 100 down to 700 pulls the list down and reloads it, which brings the new 99
		// entry to the top.
		drag(pull, 100, 120, 130, 700);
		waitFor(() -> ((ScoreJiLu) list.getItemAtPosition(first)).getPoints() == 99);

		// Moving up from 150 to 50 loads the next page: 13 entries in all, the 12 plays plus the
		// 99, with the oldest, 1 point, last.
		drag(pull, 150, 100, 50);
		waitFor(() -> list.getCount() - first - list.getFooterViewsCount() == 13);
		assertEquals(1, ((ScoreJiLu) list.getItemAtPosition(list.getCount() - list.getFooterViewsCount() - 1)).getPoints());
	}

	/**
	 * Lets the main looper run 100 ms of frames. A cell in delete mode shakes without end, so the
	 * tests that show it pace the frames (ShadowChoreographer paused) and move the clock on.
	 */
	private static boolean frames() {
		// Returns true so it can sit before the real check inside a waitFor condition, as in
		// frames() && ...
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return true;
	}

	private static View cell(AdapterView<?> grid, int position) {
		// Each poll advances 100 ms of frames, then checks that the grid has laid out the cell.
		waitFor(() -> frames() && grid.getChildCount() > position);
		return grid.getChildAt(position);
	}

	/** A long press on the cell at position, as the grid reports it. */
	private static void longPress(AdapterView<?> grid, int position) {
		// Calls the grid's long-click listener directly with the cell view.
		grid.getOnItemLongClickListener().onItemLongClick(grid, cell(grid, position), position, 0);
	}

	private static boolean deleting(AdapterView<?> grid) {
		// Delete mode is read from the first cell's gv_game_dele button.
		return cell(grid, 0).findViewById(R.id.gv_game_dele).getVisibility() == View.VISIBLE;
	}

	private static void save(int id, String name) {
		// Adds a saved game to the local database with the given id and name, and with addresses
		// built from the id.
		new DbUtils(app()).add(id, name, "好玩", "http://www.games.example/" + id + ".png", "http://www.games.example/" + id + "bg.png", "http://www.games.example/" + id + "/");
	}

	@Test
	public void collection() {
		Robolectric.setupActivity(CollectionActivity.class);
		// With nothing saved, the screen only shows this toast.
		waitForToast("您还没有收藏任何游戏哦，赶快去收藏自己喜欢的游戏吧！");
		save(1, "游戏一");
		save(2, "游戏二");
		Activity saved = Robolectric.setupActivity(CollectionActivity.class);
		// Frames are paused from here on, so the endless shake in delete mode is stepped only by
		// frames().
		ShadowChoreographer.setPaused(true);
		GridView grid = (GridView) saved.findViewById(R.id.collection_gv);
		// Cells follow the order the games were saved, so cell 0 is id 1.
		grid.performItemClick(cell(grid, 0), 0, 0);
		Intent details = shadowOf(saved).getNextStartedActivity();
		assertEquals(GameDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(1, details.getIntExtra("game_id", 0));

		// A long press shows the delete buttons, and a click on collection_ll hides them.
		longPress(grid, 0);
		assertTrue(deleting(grid));
		click(saved.getWindow().getDecorView(), R.id.collection_ll);
		assertFalse(deleting(grid));
		click(saved.getWindow().getDecorView(), R.id.collection_ll);
		// Tapping the first cell's delete button removes id 1: the grid keeps one cell and the
		// database's first entry is id 2.
		click(cell(grid, 0), R.id.gv_game_dele);
		waitFor(() -> frames() && "移除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, grid.getCount());
		assertEquals(2, new DbUtils(app()).findAll().get(0).getId());
		// After the removal, collection_ll leaves delete mode again.
		click(saved.getWindow().getDecorView(), R.id.collection_ll);
		assertFalse(deleting(grid));
	}

	@Test
	public void collectionTab() {
		save(3, "游戏三");
		save(4, "游戏四");
		ActivityController<FragmentActivity> host = show(new MyCollectionFragment());
		ShadowChoreographer.setPaused(true);
		GridView grid = (GridView) host.get().findViewById(R.id.collection_gv);
		grid.performItemClick(cell(grid, 0), 0, 0);
		// The fragment version of the saved-games grid behaves the same way: cell 0 is id 3, and
		// deleting it leaves id 4.
		assertEquals(3, shadowOf(host.get()).getNextStartedActivity().getIntExtra("game_id", 0));
		longPress(grid, 0);
		click(cell(grid, 0), R.id.gv_game_dele);
		waitFor(() -> frames() && "移除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, grid.getCount());
		assertEquals(4, new DbUtils(app()).findAll().get(0).getId());
		// A long press on the one remaining cell does not bring delete mode back.
		longPress(grid, 0);
		assertFalse(deleting(grid));
	}
}
