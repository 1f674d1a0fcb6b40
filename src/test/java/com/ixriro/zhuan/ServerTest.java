package com.ixriro.zhuan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixriro.zhuan.server.ApiServer;
import com.ixriro.zhuan.utils.SharePerUtils;
import com.ixriro.zhuan.utils.Utils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's screens under Robolectric against the API server's stand-in, started once per
 * test class on a free port of this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
	protected static ApiServer server;

	@BeforeClass
	public static void startServer() throws IOException {
		server = ApiServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds (the server answers on other threads). */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits for a toast with this text. */
	protected static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Opens an account on the stand-in for this device and stores it as the app does on log-in; returns the device id. */
	protected static String logIn(String tel) {
		String imsi = Utils.getImei(RuntimeEnvironment.getApplication());
		server.addAccount(tel, "pw", imsi);
		SharePerUtils.putString(RuntimeEnvironment.getApplication(), "userName", tel);
		SharePerUtils.putInt(RuntimeEnvironment.getApplication(), "isReg", 1);
		return imsi;
	}

	/** Asks the stand-in directly (through the proxy setting) and reads the JSON answer. */
	protected static <T> T get(String url, Class<T> type) throws IOException {
		try (InputStreamReader in = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
			return new Gson().fromJson(in, type);
		}
	}

	/** A fragment shown by a plain FragmentActivity. */
	protected static ActivityController<FragmentActivity> show(Fragment fragment) {
		ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
		host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return host;
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static void type(View root, int id, String text) {
		((TextView) root.findViewById(id)).setText(text);
	}

	/** A pull on a pull-to-refresh list as a user's release ends it: its refresh listener runs. */
	@SuppressWarnings("unchecked")
	protected static void pull(PullToRefreshBase<?> list) {
		try {
			Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
			listener.setAccessible(true);
			((PullToRefreshBase.OnRefreshListener<View>) listener.get(list)).onRefresh((PullToRefreshBase<View>) list);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static void click(View root, int id) {
		root.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
