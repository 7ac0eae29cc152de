package com.dradatro.app.advancedA62189;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.alibaba.fastjson.JSONObject;
import com.dradatro.app.advancedA62189.bean.CollectEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.db.CollectDBDao;
import com.dradatro.app.advancedA62189.parser.LeftParser;
import com.dradatro.app.advancedA62189.tool.Info;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class UserTest extends AppTestBase {

	@Before
	public void configuration() {
		LeftParser parser = new LeftParser(RuntimeEnvironment.getApplication().getString(R.string.app_id));
		Info.mLeftAppInfoList = (LeftAppInfoList) parser.jsonParser(server.answer(parser.getSendJson()));
		Info.islogin = false;
	}

	private static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private JSONObject user(String mobile) {
		return server.find(server.list("Users"), "mobile", mobile);
	}

	@Test
	public void registerAddsTheUserAndRefusesATakenName() {
		RegisterAcitivity register = start(RegisterAcitivity.class);
		register.findViewById(R.id.bt_register).performClick();
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		type(register, R.id.et_resiger_name, "13900000002");
		type(register, R.id.et_register_password, "abcdef");
		register.findViewById(R.id.bt_register).performClick();
		await(register::isFinishing);
		assertEquals("abcdef", user("13900000002").getString("password"));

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
		Info.UserName = "13800000001";
		ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
		forget.findViewById(R.id.bt_sendPwd).performClick();
		String code = SMSSDK.message("13800000001").replaceAll("[^0-9]", "");
		type(forget, R.id.et_reset_password, "newpass");
		type(forget, R.id.et_identifying_code, code.equals("1000") ? "1001" : "1000");
		forget.findViewById(R.id.bt_retPwd).performClick();
		await(() -> "输入验证码有误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("123456", user("13800000001").getString("password"));

		type(forget, R.id.et_identifying_code, code);
		forget.findViewById(R.id.bt_retPwd).performClick();
		await(forget::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("newpass", user("13800000001").getString("password"));
	}

	@Test
	public void favoritesShowOpenAndDelete() {
		CollectDBDao dao = new CollectDBDao(RuntimeEnvironment.getApplication());
		dao.save("公司新闻一", "1", "http://localhost/news/1");
		CollectActivity collect = start(CollectActivity.class);
		ListView list = (ListView) collect.findViewById(R.id.lv_collect);
		assertEquals(1, list.getAdapter().getCount());

		list.performItemClick(null, 0, 0);
		Intent detail = shadowOf(collect).getNextStartedActivity();
		CollectDetailActivity shown = Robolectric.buildActivity(CollectDetailActivity.class, detail).setup().get();
		assertEquals("公司新闻一", ((TextView) shown.findViewById(R.id.conn_tv_title_push)).getText().toString());
		assertEquals("http://localhost/news/1", shadowOf((android.webkit.WebView) shown.findViewById(R.id.collect_detail_web)).getLastLoadedUrl());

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
	public void myCommentsListsTheUsersComments() {
		Info.islogin = true;
		RuntimeEnvironment.getApplication().getSharedPreferences("person_info", 0).edit().putString("userId", "1").commit();
		MyCommentActivity comments = start(MyCommentActivity.class);
		ListView list = (ListView) comments.findViewById(R.id.comment_list_view);
		await(() -> list.getAdapter() != null);
		assertEquals(server.where(server.list("Comments"), "MemberId", "1").size(), list.getAdapter().getCount());
		assertEquals("写得很好", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.comm_content)).getText().toString());
	}
}
