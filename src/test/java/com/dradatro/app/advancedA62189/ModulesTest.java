package com.dradatro.app.advancedA62189;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.ModulesClasses;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dradatro.app.advancedA62189.bean.NewsContentBean;
import com.dradatro.app.advancedA62189.fragment.MiddleFragment;
import com.dradatro.app.advancedA62189.view.PagerContainer;
import com.dradatro.education.EduAboutactivity;
import com.example.ordering.activity.MoreShopActivity;
import com.example.ordering.activity.OrderingMenuActivity;

import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ModulesTest extends AppTestBase {
	// places of the modules in app.json's ModuleList (the module menu)
	private static final int SUPPLY = 3, SINGLE = 5, APPOINTMENT = 8, ORDERING = 10, EDUCATION = 11,
			LOTTERY = 12, SITE = 14, ABOUT = 15, RSS = 16;
	private SlidingActivity shell;
	/**
	 * Kept so that a test can recreate the shell the way a rotation would.
	 */
	private ActivityController<SlidingActivity> controller;

	/** The shell on about us, then the module chosen in its module menu. */
	private MiddleFragment open(int module) {
		// the configuration, loaded as UpDateActivity loads it before it opens the shell
		UpDateActivity update = Robolectric.setupActivity(UpDateActivity.class);
		// UpDateActivity starts the next screen only once the configuration has loaded, so that
		// start is the signal to go on.
		await(() -> shadowOf(update).peekNextStartedActivity() != null);
		controller = Robolectric.buildActivity(SlidingActivity.class, new Intent().putExtra("position", ABOUT)).setup();
		shell = controller.get();
		// A filled-in company phone shows the about page has its server data.
		await(() -> text(R.id.company_mobile) != null && !text(R.id.company_mobile).isEmpty());
		if (module != ABOUT) {
			Fragment before = center();
			LeftFragment.left_lv.performItemClick(null, module, module);
			// Identity comparison: the wait ends once the centre frame holds a different fragment
			// object.
			await(() -> center() != before);
		}
		// Every module reached through here must put a MiddleFragment in the centre frame, or this
		// cast fails.
		return (MiddleFragment) center();
	}

	private Fragment center() {
		return shell.getSupportFragmentManager().findFragmentById(R.id.center_frame);
	}

	private String text(int id) {
		View v = shell.findViewById(id);
		// Gives null while the view is not yet inflated, so waits can poll it before it exists.
		return v == null ? null : ((TextView) v).getText().toString();
	}

	private <T extends View> T find(Class<T> type, Predicate<T> rule) {
		return find(shell.getWindow().getDecorView(), type, rule);
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T find(View v, Class<T> type, Predicate<T> rule) {
		// Depth first, parent before children; the first match in that order wins.
		if (type.isInstance(v) && rule.test((T) v))
			return (T) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = find(((ViewGroup) v).getChildAt(i), type, rule);
				if (found != null)
					return found;
			}
		return null;
	}

	/** A finger pulling the list down from its top and letting go. */
	private static void pull(View list) {
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < actions.length; i++) {
			// y goes 100, 250, 400, 400. i is capped at 2, so the finger lifts where the last move
			// ended, 300 px below the start.
			MotionEvent ev = MotionEvent.obtain(t, t + i * 20, actions[i], 50, 100 + Math.min(i, 2) * 150, 0);
			list.dispatchTouchEvent(ev);
			ev.recycle();
		}
	}

	@Test
	public void supplyListsByClassOpensAnItemAndSendsANewOne() {
		// i runs from 3 to 22, adding 20 items to the 2 already on the server.
		for (int i = 3; i < 23; i++) // 22 items: pages of 10, 10 and 2
			server.data.getJSONArray("Supplies").add(JSONObject.parseObject("{\"SupplyId\":\"" + i
					+ "\",\"ModuleId\":\"103\",\"ClassId\":\"31\",\"Title\":\"供应" + i + "\",\"TitleImage\":\"0\"}"));
		MiddleFragment f = open(SUPPLY);
		await(() -> "求购".equals(f.mPager.getAdapter().getPageTitle(2)));
		ListView list = (ListView) shell.findViewById(R.id.listview);
		// More than 2 rows means at least one item besides the header and footer.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		assertEquals("供应有机茶叶", ((TextView) find(TextView.class, t -> t.getId() == R.id.tv_extitle)).getText().toString());
		// Position 0 is the header, so position 1 is the first item.
		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(shell).getNextStartedActivity();
		assertEquals(OpportunityDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("http://localhost:8443/Wap/Supply.php?id=1", detail.getStringExtra("opportunityItem"));
		// the footer loads the next page; after a pull to refresh it starts again at page 2
		View more = list.findViewById(R.id.xlistview_footer_hint);
		more.performClick();
		// 22 rows are two pages of 10 plus the header and footer.
		await(() -> list.getAdapter().getCount() == 22); // with the header and the footer
		pull(list);
		// After the refresh only the first page is left: 10 rows plus header and footer.
		await(() -> list.getAdapter().getCount() == 12);
		more.performClick();
		await(() -> list.getAdapter().getCount() == 22);

		// the last tab sends a new item; an empty field is refused
		f.mPager.setCurrentItem(3);
		await(() -> shell.findViewById(R.id.send_bt) != null);
		shell.findViewById(R.id.send_bt).performClick();
		assertEquals("发布企业不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) shell.findViewById(R.id.send_et_company)).setText("赵先生");
		((EditText) shell.findViewById(R.id.send_et_phone)).setText("13900000009");
		((EditText) shell.findViewById(R.id.send_et_title)).setText("求购咖啡机");
		((EditText) shell.findViewById(R.id.send_et_content)).setText("两台，商用");
		shell.findViewById(R.id.send_bt).performClick();
		await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
		// The sent item is read from the front of the server's list.
		JSONObject sent = server.data.getJSONArray("Supplies").getJSONObject(0);
		assertEquals("求购咖啡机", sent.getString("Title"));
		open(SUPPLY);
		await(() -> find(TextView.class, t -> "求购咖啡机".equals(t.getText().toString())) != null);
	}

	@Test
	public void singlePageAndLotteryLoadTheirPagesFromTheServer() {
		open(SINGLE);
		WebView web = (WebView) shell.findViewById(R.id.lottery_web);
		assertEquals("https://localhost:8443/Wap/Page.php?Mid=105", shadowOf(web).getLastLoadedUrl());

		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// The device id goes into the lottery URL as mid until a member is logged in.
		shadowOf(phone).setDeviceId("860000000000001");
		open(LOTTERY);
		assertEquals("https://localhost:8443/Wap/Ext/Lottery.php?rid=62189&mid=860000000000001",
				shadowOf((WebView) shell.findViewById(R.id.lottery_web)).getLastLoadedUrl());
		login();
		open(LOTTERY);
		// Once logged in, mid carries the member's id instead of the device id.
		assertEquals("https://localhost:8443/Wap/Ext/Lottery.php?rid=62189&mid=1",
				shadowOf((WebView) shell.findViewById(R.id.lottery_web)).getLastLoadedUrl());
		// the system recreates the shell (rotation) and restores the lottery
		controller.recreate();
	}

	@Test
	public void appointmentFormIsFilledAndStored() {
		// a field of a type the form cannot show is left out
		server.list("AppointmentForm").add(1, JSONObject.parseObject("{\"ModuleId\":\"108\",\"Field\":\"附件\",\"Type\":\"File\"}"));
		login();
		open(APPOINTMENT);
		await(() -> find(EditText.class, e -> true) != null);
		shell.findViewById(R.id.order_bt).performClick();
		assertEquals("亲！请填写完整!", ShadowToast.getTextOfLatestToast());
		// Each lookup takes the first empty field, so these two lines fill the first and then the
		// second empty field.
		find(EditText.class, e -> e.getText().length() == 0).setText("张三");
		find(EditText.class, e -> e.getText().length() == 0).setText("2026-12-20");
		shell.findViewById(R.id.order_bt).performClick();
		await(() -> "信息已经提交,不能重复提交".equals(ShadowToast.getTextOfLatestToast()));
		JSONArray form = server.data.getJSONArray("Appointments").getJSONObject(0).getJSONArray("Form");
		assertEquals("张三", form.getJSONObject(0).getString("value"));
		assertEquals("2026-12-20", form.getJSONObject(1).getString("value"));
		assertEquals("咨询", form.getJSONObject(2).getString("value"));
	}

	@Test
	public void restaurantAndEducationHomesOpenTheirScreens() throws Exception {
		open(ORDERING);
		await(() -> shell.findViewById(R.id.ord_ordering_Circle_tx1).getVisibility() == View.VISIBLE);
		shell.findViewById(R.id.ord_ordering_Circle_img1).performClick();
		// a slot without a shop (three shops) opens nothing
		shell.findViewById(R.id.ord_ordering_Circle_img4).performClick();
		assertEquals(OrderingMenuActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
		shell.findViewById(R.id.ord_ordering_Circle_img6).performClick();
		assertEquals(MoreShopActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());

		open(EDUCATION);
		await(() -> shell.findViewById(R.id.edu_imageView1) != null);
		shell.findViewById(R.id.edu_imageView1).performClick();
		assertEquals(EduAboutactivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
		// the school's pictures stop turning once another module is shown
		ViewPager pager = ((PagerContainer) shell.findViewById(R.id.edu_imagepager).findViewById(R.id.pager_container)).getViewPager();
		await(() -> pager.getAdapter() != null);
		LeftFragment.left_lv.performItemClick(null, ABOUT, ABOUT);
		// Waits until the pictures' pager has left the window before checking that it no longer
		// turns.
		await(() -> !pager.isAttachedToWindow());
		assertStaysOnItsPage(pager);
	}

	@Test
	public void siteSearchListsTheModulesItemsHoldingTheKeyword() {
		// an item added to the news module is found, and opens its page
		JSONObject added = JSONObject.parseObject("{\"NewsId\":\"16\",\"ModuleId\":\"101\",\"ClassId\":\"11\",\"Title\":\"鲸歌独家：渔季开启\","
				+ "\"Content\":\"渔季\",\"TitleImage\":\"http://app.example\",\"Url\":\"http://localhost:8443/news?id=16\"}");
		server.list("ListNews").add(added);
		server.list("ListNews").add(JSONObject.parseObject("{\"NewsId\":\"17\",\"ModuleId\":\"101\",\"ClassId\":\"11\",\"Title\":\"鲸歌专访\","
				+ "\"Content\":\"专访\",\"TitleImage\":\"http://localhost:8443/upload/a1.jpg\",\"Url\":\"http://localhost:8443/news?id=17\"}"));
		open(SITE);
		await(() -> find(TextView.class, t -> "公司动态第1期".equals(t.getText().toString())) != null);
		((EditText) shell.findViewById(R.id.main_et)).setText("鲸歌");
		shell.findViewById(R.id.main_sh).performClick();
		await(() -> find(TextView.class, t -> "公司动态第1期".equals(t.getText().toString())) == null);
		ListView found = find(ListView.class, l -> l.getId() == R.id.content_listview);
		// the row of the item without a picture, reused for the one with a picture, shows it
		View row = found.getAdapter().getView(1, null, found);
		assertEquals(View.VISIBLE, found.getAdapter().getView(2, row, found).findViewById(R.id.img).getVisibility());
		found.performItemClick(null, 1, 1);
		NewsContentBean news = (NewsContentBean) shadowOf(shell).getNextStartedActivity().getSerializableExtra("ImgUrl");
		assertEquals("鲸歌独家：渔季开启", news.getTitle());
		assertEquals("http://localhost:8443/news?id=16", news.getUrl());
		((EditText) shell.findViewById(R.id.main_et)).setText("没有的词");
		shell.findViewById(R.id.main_sh).performClick();
		await(() -> "本站内暂无此类型数据！".equals(ShadowToast.getTextOfLatestToast()));
		// the companies' tab finds a company, which opens its own detail; a failed answer leaves it to be asked again
		server.handle("SITE_CLASS", (s, request) -> {
			ModulesClasses.register(s);
			return "{\"Ret\":\"0\"}";
		});
		ViewPager pager = (ViewPager) shell.findViewById(R.id.site_search_pager);
		pager.setCurrentItem(1);
		// The failed answer must close its dialog before the tab is left and opened again to
		// repeat the request.
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		pager.setCurrentItem(0);
		pager.setCurrentItem(1);
		await(() -> find(TextView.class, t -> "江南五金制造厂".equals(t.getText().toString())) != null);
		((EditText) shell.findViewById(R.id.main_et)).setText("达拉图机械");
		shell.findViewById(R.id.main_sh).performClick();
		await(() -> find(TextView.class, t -> "江南五金制造厂".equals(t.getText().toString())) == null);
		// The nested search picks out the list that holds the company, not merely any ListView.
		find(ListView.class, l -> find(l, TextView.class, t -> "达拉图机械有限公司".equals(t.getText().toString())) != null)
				.performItemClick(null, 1, 1);
		// The started intent is run to check that the detail shows the chosen company.
		MemBerGroupActivity group = Robolectric.buildActivity(MemBerGroupActivity.class, shadowOf(shell).getNextStartedActivity()).setup().get();
		assertEquals("达拉图机械有限公司", DetailsTest.text(DetailsTest.companyTab(group), R.id.name));
	}

	@Test
	public void aboutUsAndRssShowTheServersText() {
		open(ABOUT);
		assertEquals("达拉图科技有限公司", text(R.id.name));
		assertEquals("浙江-杭州", text(R.id.suozaidi));
		open(RSS);
		await(() -> "每周新闻订阅：公司动态与行业资讯".equals(text(R.id.name)));
	}
}
