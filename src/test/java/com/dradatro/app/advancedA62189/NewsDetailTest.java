/*
 * Opens NewsDetailActivity on one news item before each test and checks the web page, the comment
 * list, sending comments, the back key, favorites and sharing against the stub server's data.
 * openNews clears the login flag and builds a NewsContentBean whose URL points at the local stub.
 * Tests that need a user call login() first. comments() waits until every row of the list has a
 * view, so text() can read a row by position. Comments are checked in server.data, whose Comments
 * array starts with one entry.
 */
package com.dradatro.app.advancedA62189;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dradatro.app.advancedA62189.bean.CollectEntity;
import com.dradatro.app.advancedA62189.bean.NewsContentBean;
import com.dradatro.app.advancedA62189.db.CollectDBDao;
import com.dradatro.app.advancedA62189.tool.Info;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The news detail: page, comments, favorites, share. NewsDetailActivity opens LoginActivity, which
 * needs RightFragment: until they compile this file waits here, out of the test sources; it moves to
 * src/test/java/com/dradatro/app/advancedA62189/ when NewsDetailActivity leaves the pom's exclude list.
 */
public class NewsDetailTest extends AppTestBase {
	/**
	 * Served by the stub server. It is also the expected loaded URL, the stored favorite link and
	 * the shared link.
	 */
	private static final String URL = "http://localhost:8443/news?id=1";
	private NewsDetailActivity activity;

	@Before
	public void openNews() {
		configure();
		// The login flag is static and outlives each test, so it is reset here before the activity
		// starts.
		Info.islogin = false;
		NewsContentBean news = new NewsContentBean();
		news.setNewsId("1");
		news.setTitle("公司动态第1期");
		news.setUrl(URL);
		// The bean travels in the "ImgUrl" extra.
		activity = DetailsTest.start(NewsDetailActivity.class, new Intent().putExtra("ImgUrl", news));
	}

	private ListView comments() {
		ListView list = (ListView) activity.findViewById(R.id.list_view);
		// getChildAt only reaches rows that have views, so the wait needs a child for every
		// adapter item, not just an adapter.
		await(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getCount());
		return list;
	}

	private static String text(ListView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	/** Types the comment and sends it, as the send button shows once the field has focus. */
	private void send(String comment) {
		EditText edit = (EditText) activity.findViewById(R.id.comment_edit);
		// The field gets focus before the text is set and the send button is clicked.
		edit.requestFocus();
		edit.setText(comment);
		activity.findViewById(R.id.send_comm).performClick();
	}

	@Test
	public void showsTheNewsPageAndItsComments() throws Exception {
		assertEquals(URL, shadowOf((WebView) activity.findViewById(R.id.content)).getLastLoadedUrl());
		// Fetches the page directly to check that the stub builds it from the news title.
		try (InputStream in = new URL(URL).openStream()) {
			String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(page, page.contains("<h1>公司动态第1期</h1><p>2026-12-01 10:00:00</p><img src=\"http://app.example\"/>公司动态第1期的详细内容。"));
		}

		activity.findViewById(R.id.comment).performClick();
		ListView list = comments();
		// Opening the comments replaces the header title.
		assertEquals("评论详情", ((TextView) activity.findViewById(R.id.titlestr)).getText().toString());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("13800000001", text(list, 0, R.id.comm_title));
		assertEquals("写得很好", text(list, 0, R.id.comm_content));

		// the top back button returns to the page alone
		activity.findViewById(R.id.news_detail_back).performClick();
		// The list is hidden, not emptied, and the web view shows again.
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.content).getVisibility());

		// a later answer without the list shows none
		server.handle("COMMENT_LIST", (s, request) -> backend.StubServer.ret("0"));
		activity.findViewById(R.id.comment).performClick();
		await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 0);
	}

	@Test
	public void onlyTheBackKeyIsTaken() {
		// dispatchKeyEvent returns false for keys other than back, and the activity keeps running.
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(activity.isFinishing());
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void commentSentWhileLoggedInIsStoredAndListed() {
		login();
		send("期待上市");
		ListView list = comments();

		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		// Two rows: the one already stored plus the one just sent.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("期待上市", text(list, 1, R.id.comm_content));
		JSONObject stored = server.data.getJSONArray("Comments").getJSONObject(1);
		// The stored comment takes ContentId from the news id, MemberId "1" from the logged-in
		// user, and the news title.
		assertEquals(Arrays.asList("1", "1", "公司动态第1期"), Arrays.asList(stored.getString("ContentId"), stored.getString("MemberId"), stored.getString("Title")));
	}

	@Test
	public void commentWhileLoggedOutAsksForLogin() {
		send("期待上市");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("您还没有登录，请先登录", shadowOf(dialog).getMessage().toString());

		// The positive button leads to login. Idling lets the click's work run before the started
		// activity is read.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Nothing is stored while logged out: the array still has its single entry.
		assertEquals(1, server.data.getJSONArray("Comments").size());
	}

	@Test
	public void emptyCommentIsRefused() {
		login();
		// Text of spaces only counts as empty, so it is refused and the server still holds one
		// comment.
		send("   ");
		assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.data.getJSONArray("Comments").size());
	}

	@Test
	public void savedToFavoritesOnce() {
		activity.findViewById(R.id.collection).performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		List<CollectEntity> saved = new CollectDBDao(activity).findAll();
		assertEquals(1, saved.size());
		assertEquals("公司动态第1期", saved.get(0).getTitle());
		assertEquals("1", saved.get(0).getId());
		assertEquals(URL, saved.get(0).getContent_url());

		// A second click finds the entry already saved and stores no copy.
		activity.findViewById(R.id.collection).performClick();
		assertEquals("已经收藏", ShadowToast.getTextOfLatestToast());
		assertEquals(1, new CollectDBDao(activity).findAll().size());
	}

	@Test
	public void shareOffersTitleTextAndLink() {
		activity.findViewById(R.id.share).performClick();
		UMSocialService share = UMServiceFactory.getUMSocialService("com.umeng.share");

		// The shared text is the title followed directly by the URL, with no separator.
		assertEquals("公司动态第1期" + URL, share.getOpenedText());
		assertFalse(share.getOpenedPlatforms().contains(SHARE_MEDIA.WEIXIN));
		// Eight platforms are offered, and WEIXIN is not among them.
		assertEquals(8, share.getOpenedPlatforms().size());
		assertEquals("QQ分享", share.getOpenedMedia(SHARE_MEDIA.QQ).getTitle());
		assertEquals(URL, share.getOpenedMedia(SHARE_MEDIA.QQ).getTargetUrl());
		assertEquals("公司动态第1期", share.getOpenedMedia(SHARE_MEDIA.EMAIL).getTitle());
		assertEquals("公司动态第1期" + URL, share.getOpenedMedia(SHARE_MEDIA.SMS).getShareContent());
	}
}
