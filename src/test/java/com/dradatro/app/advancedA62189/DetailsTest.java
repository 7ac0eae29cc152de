/*
 * Drives the detail screens (product, picture album, company group, supply page) against the stub
 * backend, and checks the texts, web content and started intents they produce. Each test loads the
 * configuration, starts an activity with an intent carrying the id the screen looks up, and then
 * uses await to idle the main looper until the background request has filled a view. The static
 * helpers start, text, picture, companyTab and find are also called from ListsTest, so changes to
 * them reach beyond this class.
 */
package com.dradatro.app.advancedA62189;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.bean.MemberListBean;
import com.dradatro.app.advancedA62189.bean.ProducListBean;
import com.dradatro.app.advancedA62189.tool.Info;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class DetailsTest extends AppTestBase {

	@Before
	public void loadConfiguration() {
		configure();
	}

	/**
	 * setClass writes the component into the caller's intent, so callers can pass a bare Intent
	 * that carries only extras. setup() then creates, starts and resumes the activity before
	 * returning it.
	 */
	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/**
	 * Returns an empty string until a request has filled the view, which is what the awaits in the
	 * tests poll for. Throws if the id is missing or is not a TextView.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The picture at that place of a PdImagViewPager, as its pager shows it. */
	static ImageView picture(View root, int position) {
		// Selecting the page and idling the looper makes the pager add that page. The helper takes
		// the child at index position to be that page, which holds while pages are added in order
		// from 0.
		ViewPager pager = find(root, ViewPager.class);
		pager.setCurrentItem(position);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return (ImageView) pager.getChildAt(position);
	}

	/** The group's first tab, the company's detail, inside the group as its tab starts it (Robolectric starts no tab activities). */
	static Activity companyTab(MemBerGroupActivity group) {
		// The tab's intent comes from the group's private field tab1. The parent is set before
		// setup() so that the detail finds the group as its parent, as it would inside the
		// TabHost.
		ActivityController<MenBerDetailActivity> tab = Robolectric.buildActivity(MenBerDetailActivity.class,
				ReflectionHelpers.<Intent>getField(group, "tab1"));
		shadowOf(tab.get()).setParent(group);
		Activity detail = tab.setup().get();
		await(() -> text(detail, R.id.name).length() > 0);
		return detail;
	}

	/**
	 * Depth-first and parent before children: a root that matches is returned as it is, otherwise
	 * the first match in child order wins. Returns null when the subtree has no view of that type.
	 */
	static <V extends View> V find(View view, Class<V> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				V found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void productDetailShowsTheProductAndOpensItsPictures() {
		ProducListBean item = new ProducListBean();
		item.setProductId("1");
		ProductInfoActivity activity = start(ProductInfoActivity.class, new Intent().putExtra("productDetail", item));
		await(() -> text(activity, R.id.name).length() > 0);

		assertEquals("节能空调", text(activity, R.id.name));
		assertEquals("￥2999\t$2999", text(activity, R.id.price));
		assertEquals("￥2699", text(activity, R.id.price_lower));
		assertEquals("家用电器", text(activity, R.id.fenlei));
		assertEquals("达拉图机械有限公司", text(activity, R.id.company));
		assertEquals("0571-88000001", text(activity, R.id.tel));
		assertEquals("http://localhost:8443/buy/1", text(activity, R.id.tv_buy_url_));
		assertEquals("1/3", text(activity, R.id.tv_page));
		assertEquals("节能空调的介绍。", shadowOf((WebView) activity.findViewById(R.id.intro)).getLastLoadDataWithBaseURL().data);

		// Clicking picture 1 opens ProductImageDetail with all 3 pictures. Its counter shows the
		// page plus one, so page 2 reads "3".
		picture(activity.findViewById(R.id.my_viewpager), 1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductImageDetail.class.getName(), intent.getComponent().getClassName());
		ProductImageDetail images = start(ProductImageDetail.class, intent);
		assertEquals("3", text(images, R.id.lastnum));
		ViewPager pager = (ViewPager) images.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		assertEquals("3", text(images, R.id.firstnum));
	}

	@Test
	public void productPicturesStopTurningOnceTheDetailCloses() throws Exception {
		ProducListBean item = new ProducListBean();
		item.setProductId("1");
		ActivityController<ProductInfoActivity> c = Robolectric.buildActivity(ProductInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class).putExtra("productDetail", item)).setup();
		ViewPager pager = find(c.get().findViewById(R.id.my_viewpager), ViewPager.class);
		await(() -> pager.getAdapter() != null);
		c.pause().stop().destroy();
		assertStaysOnItsPage(pager);
	}

	@Test
	public void productAbroadWithoutLowerPriceOrShop() {
		ProducListBean item = new ProducListBean();
		item.setProductId("2");
		ProductInfoActivity activity = start(ProductInfoActivity.class, new Intent().putExtra("productDetail", item));
		await(() -> text(activity, R.id.name).length() > 0);

		assertEquals("$269.00", text(activity, R.id.price));
		assertEquals(View.GONE, activity.findViewById(R.id.re_price_lower).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.buy_url).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.my_viewpager).getVisibility());
	}

	@Test
	public void imageAlbumPagesThroughTheClassPictures() throws Exception {
		// The PNG is read from the app's resources by a path relative to the working directory, so
		// the test must run from the module root. Serving it for a1 to a3 lets each album page
		// receive a picture.
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/cater_more.png"));
		for (String name : new String[] { "a1", "a2", "a3" }) {
			server.page("/upload/" + name + ".jpg", (s, query) -> png);
		}
		// Position 1 opens the album on its second picture, so the counter reads "2" and lastnum
		// shows the album's size, 3.
		ImageInfoActivity activity = start(ImageInfoActivity.class,
				new Intent().putExtra("moduleid", "116").putExtra("classId", "601").putExtra("position", 1));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		await(() -> pager.getAdapter() != null);

		assertEquals("3", text(activity, R.id.lastnum));
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2", text(activity, R.id.firstnum));
		pager.setCurrentItem(2);
		assertEquals("3", text(activity, R.id.firstnum));
		// Idling lets the pager add the page for position 2, which is then its last child, so its
		// caption can be read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("智能手表表带", ((TextView) pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tv_content)).getText().toString());
		// each page stops its own loading animation once its picture has come
		await(() -> {
			// The wait ends only when no page's loading drawable is still running. The cast
			// assumes that ImageView holds an AnimationDrawable.
			for (int i = 0; i < pager.getChildCount(); i++) {
				if (((AnimationDrawable) ((ImageView) pager.getChildAt(i).findViewById(R.id.photo_detail_loading)).getDrawable()).isRunning()) {
					return false;
				}
			}
			return true;
		});
	}

	@Test
	public void companyDetailShowsTheCompanyAndOpensItsPictures() throws Exception {
		MemberListBean company = new MemberListBean();
		company.setCompanyId("1");
		// The group opens on tab1, the company's detail, which companyTab then starts by hand
		// inside it.
		MemBerGroupActivity group = start(MemBerGroupActivity.class, new Intent().putExtra("memberbean", company));
		assertEquals("tab1", group.getTabHost().getCurrentTabTag());
		Activity detail = companyTab(group);

		assertEquals("达拉图机械有限公司", text(detail, R.id.name));
		assertEquals("浙江-杭州", text(detail, R.id.suozaidi));
		assertEquals("杭州市中山路1号", text(detail, R.id.address));
		assertEquals("138-0000-0001", text(detail, R.id.company_mobile));
		assertEquals("http://www.dalatu.example", text(detail, R.id.company_internet));
		assertEquals("达拉图机械有限公司的简介。", shadowOf((WebView) detail.findViewById(R.id.intro)).getLastLoadDataWithBaseURL().data);
		// the map tab shows this company
		assertEquals("30.274", Info.memberDetailLat);
		assertEquals("达拉图机械有限公司", Info.companyName);

		// The dial intent is started through the group, the tab's parent, and its tel: URI carries
		// the mobile number without the dashes the text view shows.
		detail.findViewById(R.id.ll_company_mobile).performClick();
		assertEquals("tel:13800000001", shadowOf(group).getNextStartedActivity().getDataString());
		picture(detail.findViewById(R.id.my_viewpager), 1).performClick();
		Intent intent = shadowOf(group).getNextStartedActivity();
		assertEquals(MemBerImageDetailActivity.class.getName(), intent.getComponent().getClassName());
		// the pictures can be had now: each page shows its own once loaded
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/cater_more.png"));
		// The pictures are served only after the click, so it is the image screen's own requests
		// that fetch them.
		server.page("/upload/company1.jpg", (s, query) -> png);
		server.page("/upload/company2.jpg", (s, query) -> png);
		MemBerImageDetailActivity images = start(MemBerImageDetailActivity.class, intent);
		assertEquals("2", text(images, R.id.lastnum));
		ViewPager pager = (ViewPager) images.findViewById(R.id.pager);
		// The image screen opens on the picture that was clicked, page 1 of 2, and then waits
		// until both pages show a loaded image.
		assertEquals(1, pager.getCurrentItem());
		await(() -> pager.getChildCount() == 2 && pager.getChildAt(0).findViewById(R.id.sale_img).getVisibility() == View.VISIBLE
				&& pager.getChildAt(1).findViewById(R.id.sale_img).getVisibility() == View.VISIBLE);
	}

	@Test
	public void supplyDetailShowsTheItemPassedIn() {
		// The URL is passed as the extra and must reach the web view unchanged.
		String url = "http://localhost:8443/supply?id=1";
		OpportunityDetailActivity activity = start(OpportunityDetailActivity.class, new Intent().putExtra("opportunityItem", url));

		assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.content)).getLastLoadedUrl());
		// The bottom bar stays hidden for a supply item.
		assertEquals(View.GONE, activity.findViewById(R.id.bottom).getVisibility());
		// the volume keys are left to the system
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}
}
