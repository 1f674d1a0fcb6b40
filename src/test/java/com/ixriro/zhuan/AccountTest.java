/*
 * Drives the sign-up, login and password-reset screens under Robolectric against the server field
 * inherited from ServerTest. It checks results through toasts, finishing activities, started
 * intents and saved preferences. Helpers fill in fields by view id and click buttons, and
 * asynchronous replies are awaited with waitFor and waitForToast. Each test uses its own phone
 * numbers, so accounts one test creates don't clash with another's.
 */
package com.ixriro.zhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dallefen.antgame.R;
import com.ixriro.zhuan.activity.ForgetPswActivity;
import com.ixriro.zhuan.activity.LoginActivity;
import com.ixriro.zhuan.activity.MainActivity;
import com.ixriro.zhuan.activity.RegistActivity;
import com.ixriro.zhuan.utils.SharePerUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Signing up, logging in and resetting a password, through the screens. */
public class AccountTest extends ServerTest {

	/** Signs up tel through RegistActivity with the code the stand-in "sent". */
	private static Activity signUp(String tel, String password) {
		Activity regist = Robolectric.setupActivity(RegistActivity.class);
		type(regist.getWindow().getDecorView(), R.id.et_reg_name, tel);
		click(regist.getWindow().getDecorView(), R.id.reg_send_code);
		// Waits for the send toast so the code request has completed before smsCode is asked for
		// the code.
		waitForToast("验证码已发送");
		type(regist.getWindow().getDecorView(), R.id.et_reg_sure, server.smsCode(tel));
		type(regist.getWindow().getDecorView(), R.id.et_reg_pwd, password);
		type(regist.getWindow().getDecorView(), R.id.et_reg_againpwd, password);
		click(regist.getWindow().getDecorView(), R.id.reg_regist);
		// Accepts either the success toast or any toast mentioning 注册, so the helper also returns
		// when sign-up is refused, as with an already registered number.
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("恭喜您") || ShadowToast.getTextOfLatestToast().contains("注册"));
		return regist;
	}

	private static Activity logIn(String tel, String password) {
		Activity login = Robolectric.setupActivity(LoginActivity.class);
		type(login.getWindow().getDecorView(), R.id.et_name, tel);
		type(login.getWindow().getDecorView(), R.id.et_pwd, password);
		click(login.getWindow().getDecorView(), R.id.login);
		return login;
	}

	@Test
	public void signUp() {
		Activity regist = signUp("13800000001", "secret1");
		assertEquals("恭喜您,注册成功", ShadowToast.getTextOfLatestToast());
		assertTrue(regist.isFinishing());
	}

	@Test
	public void signUpRefusals() {
		Activity regist = Robolectric.setupActivity(RegistActivity.class);
		android.view.View root = regist.getWindow().getDecorView();
		type(root, R.id.et_reg_name, "13800000");
		click(root, R.id.reg_send_code);
		assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

		// Clicking register while the code and password fields are still empty gives the
		// incomplete-form toast.
		click(root, R.id.reg_regist);
		assertEquals("请将注册信息完善后在提交", ShadowToast.getTextOfLatestToast());

		type(root, R.id.et_reg_name, "13800000002");
		click(root, R.id.reg_send_code);
		waitForToast("验证码已发送");
		String code = server.smsCode("13800000002");
		// Picks a six-digit code sure to differ from the real one: 111111 if the real code is
		// 000000, otherwise 000000.
		type(root, R.id.et_reg_sure, code.equals("000000") ? "111111" : "000000");
		type(root, R.id.et_reg_pwd, "a1");
		// Asserted with no wait, so the password mismatch is caught on the screen before any
		// request is made.
		type(root, R.id.et_reg_againpwd, "a2");
		click(root, R.id.reg_regist);
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

		// The passwords now match, so only the wrong code is left to make the server refuse the
		// sign-up.
		type(root, R.id.et_reg_againpwd, "a1");
		click(root, R.id.reg_regist);
		waitForToast("注册失败");
		assertFalse(regist.isFinishing());

		signUp("13800000003", "pw");
		Activity again = signUp("13800000003", "pw");
		assertEquals("该手机号已经注册过", ShadowToast.getTextOfLatestToast());
		assertFalse(again.isFinishing());
	}

	/** A password with characters a query string reserves signs up and logs in. */
	@Test
	public void logIn() {
		// & and # would split or cut a query string if sent unencoded; logging in with the same
		// password checks that it reached the server intact both times.
		signUp("13800000004", "secret&4#");
		Activity login = logIn("13800000004", "secret&4#");
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13800000004", SharePerUtils.getString(login, "userName", ""));
		// A successful login stores the phone number under userName and 1 under isReg in the
		// config preferences.
		assertEquals(1, SharePerUtils.getInt(login, "isReg", 0));
	}

	@Test
	public void wrongPasswordStoresNothing() {
		signUp("13800000005", "secret5");
		Activity login = logIn("13800000005", "nope");
		waitForToast("请输入正确帐号和密码");
		// getNextStartedActivity returns null when no activity was started, so this shows a failed
		// login stays on the login screen.
		assertNull(shadowOf(login).getNextStartedActivity());
		assertEquals("", SharePerUtils.getString(login, "userName", ""));
		assertEquals(0, SharePerUtils.getInt(login, "isReg", 0));
	}

	/** Asks ForgetPswActivity for a code and submits the new password with it. */
	private static Activity reset(String tel, boolean wrongCode, String password, String again) {
		Activity forget = Robolectric.setupActivity(ForgetPswActivity.class);
		android.view.View root = forget.getWindow().getDecorView();
		type(root, R.id.et_fp_name, tel);
		click(root, R.id.fp_getCode);
		waitForToast("验证码已发送");
		String code = server.smsCode(tel);
		// With wrongCode set, it submits a code that differs from the real one, using the same
		// 000000/111111 choice as signUpRefusals.
		type(root, R.id.et_fp_sure, !wrongCode ? code : code.equals("000000") ? "111111" : "000000");
		type(root, R.id.et_fp_pwd, password);
		type(root, R.id.et_fp_againpwd, again);
		// Clearing toasts here means a later wait or assert sees only the reply to the submit, not
		// the earlier send toast.
		ShadowToast.reset();
		click(root, R.id.fp_submit);
		return forget;
	}

	@Test
	public void resetPassword() {
		signUp("13800000006", "old6");
		Activity forget = reset("13800000006", false, "new6", "new6");
		waitForToast("恭喜您,修改成功");
		assertTrue(forget.isFinishing());
		Activity login = logIn("13800000006", "new6");
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(1, SharePerUtils.getInt(login, "isReg", 0));
	}

	@Test
	public void resetRefusals() {
		reset("13900000000", false, "p", "p");
		waitForToast("手机号码不存在");

		signUp("13800000007", "old7");
		reset("13800000007", true, "p", "p");
		waitForToast("验证码错误");

		reset("13800000007", false, "p1", "p2");
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

		reset("13800000007", false, "", "");
		assertEquals("请将注册信息完善后在提交", ShadowToast.getTextOfLatestToast());

		Activity forget = Robolectric.setupActivity(ForgetPswActivity.class);
		type(forget.getWindow().getDecorView(), R.id.et_fp_name, "1380000");
		click(forget.getWindow().getDecorView(), R.id.fp_getCode);
		assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
	}
}
