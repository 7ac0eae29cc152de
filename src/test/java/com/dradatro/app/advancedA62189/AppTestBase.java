package com.dradatro.app.advancedA62189;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import backend.StubServer;

import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.parser.LeftParser;
import com.dradatro.app.advancedA62189.tool.Info;

import java.net.BindException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the backend replacement with the sample data on main_url's port for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		String url = RuntimeEnvironment.getApplication().getString(R.string.main_url);
		// Takes the text between the first ':' and the first '/', so main_url must begin
		// host:port/ with no scheme; "host:8443/path" gives 8443.
		int port = Integer.parseInt(url.substring(url.indexOf(':') + 1, url.indexOf('/')));
		// wait while another test run holds the port
		for (long end = System.currentTimeMillis() + 300000; server == null; Thread.sleep(200)) {
			try {
				server = new StubServer(port, StubServer.sampleData());
			} catch (BindException e) {
				if (System.currentTimeMillis() > end) {
					throw e;
				}
			}
		}
		// a device on Wi-Fi, as the network checks expect
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// Set by reflection so getTypeName() reports "WIFI".
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(wifi);
	}

	@After
	public void stopServer() throws Exception {
		// a request still running would answer in the next test and close its dialog there, after the reset
		ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Must come before server.stop(): await fails the test after 20 s if requests are still
		// running.
		await(() -> requests.getActiveCount() == 0 && requests.getQueue().isEmpty());
		server.stop();
	}

	/** The configuration as UpDateActivity loads it: APP_BASE through LeftParser. */
	protected void configure() {
		LeftParser parser = new LeftParser(RuntimeEnvironment.getApplication().getString(R.string.app_id));
		// The same request and parsing as the app, filled from the stub's answer; the result is
		// the static Info.mLeftAppInfoList.
		Info.mLeftAppInfoList = (LeftAppInfoList) parser.jsonParser(server.answer(parser.getSendJson()));
	}

	/** User "1" logged in, as LoginActivity leaves it. */
	protected static void login() {
		Info.islogin = true;
		// commit() writes at once, so the values are there before the test goes on.
		RuntimeEnvironment.getApplication().getSharedPreferences("person_info", 0).edit().putBoolean("isLogin", true)
				.putString("userId", "1").putString("groupId", "1").putString("mobile", "13800000001")
				.putString("group", "普通会员").putString("profile_image_url", "").commit();
	}

	/** Idles the main looper until the condition holds (requests run on real threads). */
	protected static void await(BooleanSupplier condition) {
		// 20 s limit. The condition is checked once more after the loop, so one that turns true at
		// the deadline still passes.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Watches the picture pager for four seconds: shown, it would turn every 3 s. */
	protected static void assertStaysOnItsPage(ViewPager pager) throws InterruptedException {
		// Four checks 1 s apart cover 4 s, more than one 3 s turn, so a running timer would move
		// the page.
		int shown = pager.getCurrentItem();
		for (int i = 0; i < 4; i++) {
			Thread.sleep(1000);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(shown, pager.getCurrentItem());
		}
	}
}
