/*
 * Drives the account, favorites, messages and user-menu screens against the backend replacement
 * and sample data that AppTestBase provides. Each test builds the activity it needs with
 * Robolectric, types into its fields and clicks. It then uses await to wait for the asynchronous
 * answer to appear as a toast, a finishing activity or a filled list adapter. Tests share static
 * state: Info.islogin, cleared before each test, and RightFragment's static views, which login and
 * userMenuOpensItsScreens set or read. What the screens sent is checked on the server side through
 * server.list, find and where.
 */
package com.dradatro.app.advancedA62189;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.alibaba.fastjson.JSONObject;
import com.dradatro.app.advancedA62189.bean.MsgListBean;
import com.dradatro.app.advancedA62189.db.CollectDBDao;
import com.dradatro.app.advancedA62189.tool.Info;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class UserTest extends AppTestBase {

	/**
	 * Runs configure, then clears Info.islogin so that a login left over from an earlier test
	 * cannot make a screen act as signed in.
	 */
	@Before
	public void configuration() {
		configure();
		Info.islogin = false;
	}

	/**
	 * Builds the activity from an explicit intent for its own class and runs it through create,
	 * start and resume, bypassing the launcher path that Start follows.
	 */
	private static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Logs in on LoginActivity; the user menu's name view is there, as the shell made it. */
	private static LoginActivity login(String name, String password) {
		// RightFragment.mine_tv_ph is given a new TextView before the login because a successful
		// login writes the user name into it, as the registration test reads back. The click
		// returns before the server answers, so callers await isFinishing or Info.islogin for
		// success, or a toast for a refusal.
		RightFragment.mine_tv_ph = new TextView(RuntimeEnvironment.getApplication());
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.et_login_name, name);
		type(login, R.id.et_login_password, password);
		login.findViewById(R.id.bt_login).performClick();
		return login;
	}

	/**
	 * Finds the stored user whose mobile field equals the given number in the server's Users list.
	 */
	private JSONObject user(String mobile) {
		return server.find(server.list("Users"), "mobile", mobile);
	}

	@Test
	public void registerAddsTheUserAndRefusesATakenName() {
		RegisterAcitivity register = start(RegisterAcitivity.class);
		// Clicking with both fields empty gives the empty-name toast at once, without await, so
		// this check happens before any request.
		register.findViewById(R.id.bt_register).performClick();
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		type(register, R.id.et_resiger_name, "13900000002");
		type(register, R.id.et_register_password, "abcdef");
		register.findViewById(R.id.bt_register).performClick();
		// Registration finishes the activity on success; waiting for that makes sure the user
		// exists on the server before the login.
		await(register::isFinishing);
		LoginActivity login = login("13900000002", "abcdef");
		await(login::isFinishing);
		// After the login, the person_info preferences hold the server's id for the user and the
		// mobile, and the menu view shows the name with its prefix.
		SharedPreferences sp = login.getSharedPreferences("person_info", 0);
		assertTrue(Info.islogin);
		assertEquals(user("13900000002").getString("id"), sp.getString("userId", ""));
		assertEquals("13900000002", sp.getString("mobile", ""));
		assertEquals("用户名:13900000002", RightFragment.mine_tv_ph.getText().toString());

		// A second registration with the same name keeps the screen open and enables the button
		// again, so the user can retry.
		RegisterAcitivity again = start(RegisterAcitivity.class);
		type(again, R.id.et_resiger_name, "13900000002");
		type(again, R.id.et_register_password, "123456");
		again.findViewById(R.id.bt_register).performClick();
		await(() -> "该用户名已被注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());
		assertTrue(again.findViewById(R.id.bt_register).isEnabled());
	}

	@Test
	public void forgetPasswordSetsTheNewPasswordOnlyWithTheSmsCode() {
		// Empty credentials only open LoginActivity; the name typed afterwards is what the forget
		// link passes on, and the forget screen shows it prefilled.
		LoginActivity login = login("", "");
		type(login, R.id.et_login_name, "13800000001");
		login.findViewById(R.id.tv_forget_password).performClick();
		Intent started = shadowOf(login).getNextStartedActivity();
		ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, started).setup().get();
		assertEquals("13800000001", ((TextView) forget.findViewById(R.id.et_userName)).getText().toString());
		forget.findViewById(R.id.bt_sendPwd).performClick();
		// The code is the digits of SMSSDK.message for the number; the wrong code is chosen to
		// differ from it, 1001 when the code is 1000 and 1000 otherwise.
		String code = SMSSDK.message("13800000001").replaceAll("[^0-9]", "");
		type(forget, R.id.et_reset_password, "newpass");
		type(forget, R.id.et_identifying_code, code.equals("1000") ? "1001" : "1000");
		forget.findViewById(R.id.bt_retPwd).performClick();
		await(() -> "输入验证码有误".equals(ShadowToast.getTextOfLatestToast()));
		// After the refused code, the stored password is still the sample value 123456.
		assertEquals("123456", user("13800000001").getString("password"));

		// With the right code, the screen finishes and the new password is accepted by a fresh
		// login.
		type(forget, R.id.et_identifying_code, code);
		forget.findViewById(R.id.bt_retPwd).performClick();
		await(forget::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		LoginActivity again = login("13800000001", "newpass");
		await(again::isFinishing);
		assertTrue(Info.islogin);
	}

	@Test
	public void loginRefusesAWrongPasswordAndAnEmptyName() {
		LoginActivity login = login("", "123456");
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_login_name, "13800000001");
		type(login, R.id.et_login_password, "654321");
		login.findViewById(R.id.bt_login).performClick();
		// A wrong password is refused only after the server answers, so the toast is awaited; the
		// user stays logged out and the screen stays open.
		await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(Info.islogin);
		assertFalse(login.isFinishing());
	}

	@Test
	public void favoritesShowOpenAndDelete() {
		// The favorite is saved straight through CollectDBDao before CollectActivity starts, so
		// the list loads exactly that one row.
		CollectDBDao dao = new CollectDBDao(RuntimeEnvironment.getApplication());
		dao.save("公司新闻一", "1", "http://localhost/news/1");
		CollectActivity collect = start(CollectActivity.class);
		ListView list = (ListView) collect.findViewById(R.id.lv_collect);
		assertEquals(1, list.getAdapter().getCount());

		// A click at position 0 with a null view is enough for the list's listener. The intent it
		// starts carries the title and URL that CollectDetailActivity shows and loads.
		list.performItemClick(null, 0, 0);
		Intent detail = shadowOf(collect).getNextStartedActivity();
		CollectDetailActivity shown = Robolectric.buildActivity(CollectDetailActivity.class, detail).setup().get();
		assertEquals("公司新闻一", ((TextView) shown.findViewById(R.id.conn_tv_title_push)).getText().toString());
		assertEquals("http://localhost/news/1", shadowOf((android.webkit.WebView) shown.findViewById(R.id.collect_detail_web)).getLastLoadedUrl());

		// onContextItemSelected is called directly with a menu item whose menu info points at
		// position 0, as a long press would supply; the deletion removes the row from both the
		// adapter and the database.
		collect.onContextItemSelected(new RoboMenuItem(R.id.item_delete) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(null, 0, 0);
			}
		});
		assertEquals(0, list.getAdapter().getCount());
		assertFalse(dao.find("http://localhost/news/1"));
	}

	@Test
	public void messagesListTheAppsAndTheUsersMessages() {
		login("13800000001", "123456");
		await(() -> Info.islogin);
		// The message screen opens only after the login has completed.
		MsgActivity msg = start(MsgActivity.class);
		ListView list = (ListView) msg.findViewById(R.id.comment_list_view);
		await(() -> list.getAdapter() != null);
		// The first tab lists two messages; my_comment_tx2 switches to the user's own list, which
		// has one message.
		assertEquals(2, list.getAdapter().getCount());
		msg.findViewById(R.id.my_comment_tx2).performClick();
		await(() -> list.getAdapter().getCount() == 1);
		assertEquals("您的订单已发货", ((MsgListBean) list.getAdapter().getItem(0)).getContent());

		// an answer without the list shows none
		server.handle("GROUPMSG_LIST", (s, request) -> backend.StubServer.ret("0"));
		// The first tab is reloaded and its two items awaited first, so that the later count of 0
		// comes from a new tx2 request under the replaced handler and not from the earlier
		// one-item list.
		msg.findViewById(R.id.my_comment_tx1).performClick();
		await(() -> list.getAdapter().getCount() == 2);
		msg.findViewById(R.id.my_comment_tx2).performClick();
		await(() -> list.getAdapter().getCount() == 0);
	}

	@Test
	public void myCommentsListsTheUsersComments() {
		login("13800000001", "123456");
		await(() -> Info.islogin);
		MyCommentActivity comments = start(MyCommentActivity.class);
		ListView list = (ListView) comments.findViewById(R.id.comment_list_view);
		await(() -> list.getAdapter() != null);
		// The expected count is the number of server comments whose MemberId is 1, the sample user
		// who is logged in here.
		assertEquals(server.where(server.list("Comments"), "MemberId", "1").size(), list.getAdapter().getCount());
		assertEquals("写得很好", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.comm_content)).getText().toString());
	}

	@Test
	public void userMenuOpensItsScreens() {
		// RightFragment is attached to a bare FragmentActivity. executePendingTransactions creates
		// its views before getAdapter fills right_lv from the right entries of
		// Info.mLeftAppInfoList.
		Info.app_id = Info.mLeftAppInfoList.getList().get(0).getAppId(); // as UpDateActivity sets it
		FragmentActivity shell = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		RightFragment menu = new RightFragment();
		shell.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commit();
		shell.getSupportFragmentManager().executePendingTransactions();
		menu.getAdapter(Info.mLeftAppInfoList);
		assertEquals(Info.mLeftAppInfoList.getRight().size(), menu.right_lv.getAdapter().getCount());
		// The first menu row opens CollectActivity, and the static mine_img_top view opens
		// LoginActivity.
		menu.right_lv.performItemClick(null, 0, 0);
		assertEquals(CollectActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
		RightFragment.mine_img_top.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
	}
}
