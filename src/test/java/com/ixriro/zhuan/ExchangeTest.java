/*
 * Drives the points-exchange flow against the server reached through ServerTest. It checks that
 * the exchange tab lists past records and opens ExchangeActivity with a label and flag for each
 * kind, including the four kinds reached through QzhuanActivity. It also checks that one exchange
 * takes points from the screen, the stored preference and the server, and that each refusal on the
 * screen sends no request. The server's accept and reject rules are then checked directly over
 * HTTP. The helpers seed a logged-in device with points, open screens through Robolectric and
 * count logged requests.
 */
package com.ixriro.zhuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dallefen.antgame.R;
import com.ixriro.zhuan.activity.ExchangeActivity;
import com.ixriro.zhuan.activity.QzhuanActivity;
import com.ixriro.zhuan.bean.ExchangeRecord;
import com.ixriro.zhuan.bean.ListAll;
import com.ixriro.zhuan.bean.Regist;
import com.ixriro.zhuan.bean.Rich;
import com.ixriro.zhuan.constants.Url;
import com.ixriro.zhuan.fragment.DuihuanFragment;
import com.ixriro.zhuan.utils.SharePerUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

/** The 兑换 tab, the Q钻 screen and exchanging points in ExchangeActivity. */
public class ExchangeTest extends ServerTest {

	/** Asks the stand-in for url (through the proxy setting) and reads the answer as a cls. */
	private static int exchange(String name, String imsi, int exWay, String money, int points) throws IOException {
		// The query is joined without URL encoding, so arguments must not hold '&', '=' or spaces,
		// and account is fixed at 1. Only the status field of the Regist reply is returned: the
		// tests below expect 1 for an accepted exchange and 0 for a refused one.
		return get(Url.EXCHANGE + "name=" + name + "&imsi=" + imsi + "&ex_way=" + exWay + "&money=" + money
				+ "&points=" + points + "&account=1", Regist.class).getStatus();
	}

	/** A logged-in user of this device with points, usable points stored as UserFragment does. */
	private static String logIn(String tel, int points) {
		String imei = logIn(tel);
		// The points are granted on the server so that its surplus matches the balance the screen
		// is given.
		server.addPoints(tel, points, "签到");
		// ExchangeActivity shows this "useRich" value as the usable balance and checks it before
		// sending, as the assertions on ed_useEb and the 49-point refusal below show.
		SharePerUtils.putLong(RuntimeEnvironment.getApplication(), "useRich", (long) points);
		return imei;
	}

	private static FragmentActivity showTab() {
		return show(new DuihuanFragment()).get();
	}

	private static int exchangeRequests() {
		// The count is taken while holding the request list's monitor, so it does not run while an
		// entry is being added under that monitor. Only exact "/user/exchange" paths are counted.
		synchronized (server.requests) {
			return (int) server.requests.stream().filter("/user/exchange"::equals).count();
		}
	}

	private static void assertOpens(Activity from, View root, int id, String type, int flag) {
		click(root, id);
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(ExchangeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(type, next.getStringExtra("type"));
		// The -1 default makes an absent flag fail instead of matching flag 0 (话费充值).
		assertEquals(flag, next.getIntExtra("flag", -1));
	}

	@Test
	public void tabListsRecordsAndOpensKinds() throws IOException {
		String imei = logIn("13811000001", 200);
		// Exchanges of way 1 (100, 95 points) and way 6 (3, 28 points) are made directly, using
		// 123 of the 200 points.
		exchange("13811000001", imei, 1, "100", 95);
		exchange("13811000001", imei, 6, "3", 28);
		FragmentActivity tab = showTab();
		ListView list = (ListView) tab.findViewById(R.id.jilu_listview);
		// Records arrive asynchronously, so the test waits until both rows are present before
		// reading them.
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Row 0 is the later exchange, so records show newest first, and way 6 shows as QQ红钻 with
		// a 3个月 amount, while way 1 in row 1 shows 100元.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("QQ红钻", text(row, R.id.exchange_type));
		assertEquals("3个月", text(row, R.id.exchange_money));
		assertEquals(LocalDate.now().toString(), text(row, R.id.exchange_time));
		assertEquals("处理中", text(row, R.id.exchange_status));
		assertEquals("100元", text(list.getAdapter().getView(1, null, list), R.id.exchange_money));

		View root = tab.getWindow().getDecorView();
		assertOpens(tab, root, R.id.huafei, "话费充值", 0);
		assertOpens(tab, root, R.id.zhifubao, "支付宝提现", 1);
		assertOpens(tab, root, R.id.qb, "Q币充值", 2);
		assertOpens(tab, root, R.id.duihuan_huiyuan, "会员充值", 4);
		// The Q钻 button opens a separate chooser instead of ExchangeActivity; its four diamond
		// kinds carry flags 5 to 8.
		click(root, R.id.duihuan_qzhuan);
		Intent next = shadowOf(tab).getNextStartedActivity();
		assertEquals(QzhuanActivity.class.getName(), next.getComponent().getClassName());
		// Robolectric records started intents without launching them, so the captured intent is
		// replayed into a newly built QzhuanActivity.
		Activity qzhuan = Robolectric.buildActivity(QzhuanActivity.class, next).setup().get();
		View qroot = qzhuan.getWindow().getDecorView();
		assertOpens(qzhuan, qroot, R.id.y_zhuan, "黄钻充值", 5);
		assertOpens(qzhuan, qroot, R.id.h_zhuan, "红钻充值", 6);
		assertOpens(qzhuan, qroot, R.id.g_zhuan, "绿钻充值", 7);
		assertOpens(qzhuan, qroot, R.id.f_zhuan, "粉钻充值", 8);
	}

	private static ExchangeActivity open(String type, int flag) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("flag", flag);
		return Robolectric.buildActivity(ExchangeActivity.class, intent).setup().get();
	}

	private static void choose(ExchangeActivity activity, int position) {
		ListView options = (ListView) activity.findViewById(R.id.exchange_lv);
		// A freshly inflated row with id equal to its position is passed so the list's item
		// listener fires as it would for a tap.
		options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
	}

	@Test
	public void exchangeTakesPointsAndShowsRecord() throws IOException {
		String imei = logIn("13811000002", 100);
		ExchangeActivity activity = open("支付宝提现", 1);
		View root = activity.getWindow().getDecorView();
		assertEquals("100", text(root, R.id.ed_useEb));
		ListAdapter options = ((ListView) activity.findViewById(R.id.exchange_lv)).getAdapter();
		// The Alipay kind offers five options; the last, 200元, costs 188 points.
		assertEquals(5, options.getCount());
		View last = options.getView(4, null, null);
		assertEquals("支付宝充值200元", text(last, R.id.tv_item));
		assertEquals("188", text(last, R.id.tv_shu_item));

		// Option 3 is 100元; the balance drops from 100 to 5, so it costs 95 points.
		choose(activity, 3);
		assertEquals("支付宝充值100元", text(root, R.id.ed_type));
		type(root, R.id.ed_number, "a@b.cn");
		type(root, R.id.ed_surenumber, "a@b.cn");
		click(root, R.id.ed_submit);
		// The request completes asynchronously, so the test waits for the success toast before
		// reading any balance.
		waitForToast("兑换成功，请等待处理");
		assertEquals("5", text(root, R.id.ed_useEb));
		assertEquals(5L, SharePerUtils.getLong(activity, "useRich", 0L));
		// The same 5 points must appear on screen, in the preference and in the server's surplus.
		assertEquals(5L, get(Url.RICH + "imsi=" + imei, Rich.class).getPoints_surplus());

		ListView list = (ListView) showTab().findViewById(R.id.jilu_listview);
		waitFor(() -> list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("支付宝", text(row, R.id.exchange_type));
		assertEquals("100元", text(row, R.id.exchange_money));
	}

	@Test
	public void refusalsSendNothing() {
		logIn("13811000003", 50);
		ExchangeActivity activity = open("Q币充值", 2);
		View root = activity.getWindow().getDecorView();
		int sent = exchangeRequests();
		click(root, R.id.ed_submit);
		// These refusals are decided on the screen before any request, so the latest toast can be
		// read at once without waiting.
		assertEquals("请选择兑换项目", ShadowToast.getTextOfLatestToast());

		choose(activity, 3);
		click(root, R.id.ed_submit);
		assertEquals("请输入兑换账号", ShadowToast.getTextOfLatestToast());

		type(root, R.id.ed_number, "10001");
		type(root, R.id.ed_surenumber, "10002");
		click(root, R.id.ed_submit);
		assertEquals("两次输入的账号不一致", ShadowToast.getTextOfLatestToast());

		// The balance is read when the screen opens, so a new activity is built after lowering it
		// to 49. With both account fields matching, lack of points is the only refusal left, so Q币
		// option 3 costs more than 49.
		SharePerUtils.putLong(activity, "useRich", 49L);
		activity = open("Q币充值", 2);
		root = activity.getWindow().getDecorView();
		choose(activity, 3);
		type(root, R.id.ed_number, "10001");
		type(root, R.id.ed_surenumber, "10001");
		click(root, R.id.ed_submit);
		assertEquals("可用积分不足", ShadowToast.getTextOfLatestToast());
		// None of the four refusals reached /user/exchange.
		assertEquals(sent, exchangeRequests());
	}

	@Test
	public void exchangeAndRecordRules() throws IOException {
		server.addAccount("13811000004", "pw", "dev4");
		server.addPoints("13811000004", 60, "签到");
		// Asking for 61 points with 60 available is refused, as is a name with no account; neither
		// changes the surplus nor adds a record.
		assertEquals(0, exchange("13811000004", "dev4", 2, "50", 61));
		assertEquals(0, exchange("13899999999", "dev4", 2, "5", 5));
		assertEquals(60L, get(Url.RICH + "imsi=dev4", Rich.class).getPoints_surplus());
		assertEquals(0, get(Url.EXCHANGE_RECORED + "imsi=dev4", ListAll.class).getRecord().size());

		// 10 plus 50 points uses exactly the 60 available, so both pass, the surplus reaches 0 and
		// the total stays 60.
		assertEquals(1, exchange("13811000004", "dev4", 2, "10", 10));
		assertEquals(1, exchange("13811000004", "dev4", 0, "50", 50));
		Rich rich = get(Url.RICH + "imsi=dev4", Rich.class);
		assertEquals(60L, rich.getPoints_total());
		assertEquals(0L, rich.getPoints_surplus());
		List<ExchangeRecord> records = get(Url.EXCHANGE_RECORED + "imsi=dev4", ListAll.class).getRecord();
		assertEquals(2, records.size());
		// The later way-0 exchange is listed first, with status "1" and today's date in the data
		// field.
		assertEquals("0", records.get(0).getEx_way());
		assertEquals("50", records.get(0).getMoney());
		assertEquals("1", records.get(0).getStatus());
		assertEquals(LocalDate.now().toString(), records.get(0).getData());
		assertEquals("2", records.get(1).getEx_way());

		// A device with no account gets an empty record list and zero balances instead of an
		// error.
		assertEquals(0, get(Url.EXCHANGE_RECORED + "imsi=nobody", ListAll.class).getRecord().size());
		rich = get(Url.RICH + "imsi=nobody", Rich.class);
		assertEquals(0L, rich.getPoints_total());
		assertEquals(0L, rich.getPoints_surplus());
	}
}
