package com.dradatro.app.advancedA62189;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.fragment.NewsFragment;
import com.dradatro.app.advancedA62189.view.PagerContainer;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.Shopping_Buy_Car;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {
	/** The view showing a style's first entry; 0: the entry view tagged with its position. */
	private static final int[] FIRST = { 0, R.id.main_gridview, R.id.main_img_1, R.id.main_gridview,
			R.id.main_img_1, R.id.style5_image1, R.id.style6_image1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			R.id.style18_image01, R.id.style19_pager_image01, R.id.style20_image01 };

	/**
	 * SlidingActivity as UpDateActivity starts it, once it has loaded the configuration (APP_BASE);
	 * the styles Index13 and Index16, which UpDateActivity gives the bottom shells, are shown in it too.
	 */
	private static SlidingActivity shell() {
		UpDateActivity update = Robolectric.setupActivity(UpDateActivity.class);
		await(() -> shadowOf(update).peekNextStartedActivity() != null);
		Intent intent = shadowOf(update).getNextStartedActivity().setClass(update, SlidingActivity.class);
		return Robolectric.buildActivity(SlidingActivity.class, intent).setup().get();
	}

	/** The home page once APP_INDEX has answered and the style is laid out. */
	private static LinearLayout home(SlidingActivity shell) {
		await(() -> shell.findViewById(R.id.main_layout) != null
				&& ((ViewGroup) shell.findViewById(R.id.main_layout)).getChildCount() > 0);
		View decor = shell.getWindow().getDecorView();
		decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
		return (LinearLayout) shell.findViewById(R.id.main_layout);
	}

	private static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private static int tagged(View view) {
		int count = view.getTag() instanceof Integer ? 1 : 0;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			count += tagged(((ViewGroup) view).getChildAt(i));
		}
		return count;
	}

	@Test
	public void homePageShowsTheEntriesAndAnEntrySwitchesTheShell() {
		SlidingActivity shell = shell();
		AdapterView<?> grid = (AdapterView<?>) home(shell).findViewById(R.id.main_gridview);

		assertEquals(13, grid.getAdapter().getCount());
		assertEquals("新闻资讯", ((MianViewstlyBean) grid.getAdapter().getItem(0)).getName());
		grid.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.center_frame) instanceof NewsFragment);
	}

	@Test
	public void theBannerStopsTurningOnceTheHomePageIsLeft() throws Exception {
		server.data.getJSONArray("ModuleList").getJSONObject(0).put("StyleNO", "Index03");
		SlidingActivity shell = shell();
		LinearLayout home = home(shell);
		ViewPager pager = ((PagerContainer) home.findViewById(R.id.pager_container)).getViewPager();
		((AdapterView<?>) home.findViewById(R.id.main_gridview)).performItemClick(null, 0, 0);
		await(() -> !pager.isAttachedToWindow());
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		int shown = pager.getCurrentItem();
		for (int i = 0; i < 4; i++) { // shown, it turns every 3 s
			Thread.sleep(1000);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(shown, pager.getCurrentItem());
		}
	}

	@Test
	public void menuEntriesOpenTheirScreensAndMissingModulesOrDataAreSaid() {
		SlidingActivity shell = shell();
		AdapterView<?> grid = (AdapterView<?>) home(shell).findViewById(R.id.main_gridview);
		Class<?>[] screens = { Shopping_Buy_Car.class, MsgActivity.class, CollectActivity.class,
				MyCommentActivity.class, MyOrdersActivity.class };
		for (int i = 0; i < screens.length; i++) {
			grid.performItemClick(null, 7 + i, 7 + i);
			assertEquals(screens[i].getName(), next(shell));
		}
		grid.performItemClick(null, 12, 12);
		assertEquals("暂无此模块！", ShadowToast.getTextOfLatestToast());

		server.data.put("HomeBanners", new JSONArray()); // a style with banners, and none set
		server.data.getJSONArray("ModuleList").getJSONObject(0).put("StyleNO", "Index03");
		assertEquals(13, ((AdapterView<?>) home(shell()).findViewById(R.id.main_gridview)).getAdapter().getCount());
		server.data.put("HomeEntries", new JSONArray());
		shell();
		await(() -> "暂无数据！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void everyStyleLaysOutItsEntriesAndReactsToAClick() {
		server.data.getJSONArray("HomeEntries").getJSONObject(0).put("MenuId", "Cart");
		for (int n = 1; n <= 20; n++) {
			server.data.getJSONArray("ModuleList").getJSONObject(0).put("StyleNO", String.format("Index%02d", n));
			SlidingActivity shell = shell();
			LinearLayout home = home(shell);
			View first = FIRST[n] == 0 ? home.findViewWithTag(0) : home.findViewById(FIRST[n]);
			View ad = home.findViewById(R.id.main_ad_viewpager);
			if (ad != null && ad.getVisibility() == View.VISIBLE) {
				assertEquals("Index" + n, 2, ((PagerContainer) ad.findViewById(R.id.pager_container))
						.getViewPager().getAdapter().getCount());
			}
			if (first instanceof AdapterView) {
				assertEquals(13, ((AdapterView<?>) first).getAdapter().getCount());
				((AdapterView<?>) first).performItemClick(null, 0, 0);
			} else {
				if (FIRST[n] == 0) {
					assertEquals("Index" + n, n == 16 ? 2 : 13, tagged(home));
				}
				first.performClick();
			}
			assertEquals("Index" + n, (n == 16 ? NewsDetailActivity.class : Shopping_Buy_Car.class).getName(), next(shell));
		}
	}
}
