/*
 * Exercises the home page inside SlidingActivity. Each test lets UpDateActivity load the
 * configuration from the stub server, builds the shell from the intent UpDateActivity starts, and
 * waits until APP_INDEX has filled main_layout. It then lays the window out at 480×800 so that
 * views exist and have sizes before they are clicked. Tests edit server.data first, mostly the
 * StyleNO of the first module, to pick one of the twenty home styles, and then check which
 * activity or fragment a click brings up.
 */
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
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.fragment.NewsFragment;
import com.dradatro.app.advancedA62189.view.PagerContainer;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.Shopping_Buy_Car;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
		// UpDateActivity has finished loading once it has started something. Its intent keeps its
		// extras, and its target is set to SlidingActivity.
		UpDateActivity update = Robolectric.setupActivity(UpDateActivity.class);
		await(() -> shadowOf(update).peekNextStartedActivity() != null);
		Intent intent = shadowOf(update).getNextStartedActivity().setClass(update, SlidingActivity.class);
		return Robolectric.buildActivity(SlidingActivity.class, intent).setup().get();
	}

	/** The home page once APP_INDEX has answered and the style is laid out. */
	private static LinearLayout home(SlidingActivity shell) {
		// The wait needs main_layout to exist and hold a child, and that happens only after
		// APP_INDEX has answered. The explicit measure and layout give every view a size, so grids
		// have created their children before they are clicked.
		await(() -> shell.findViewById(R.id.main_layout) != null
				&& ((ViewGroup) shell.findViewById(R.id.main_layout)).getChildCount() > 0);
		View decor = shell.getWindow().getDecorView();
		decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
		return (LinearLayout) shell.findViewById(R.id.main_layout);
	}

	/**
	 * Takes the shell's next started activity off the queue, so consecutive calls each see a new
	 * start. Throws if nothing was started.
	 */
	private static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Counts the views in the subtree, the root included, whose tag is an Integer. Styles that tag
	 * their entry views this way should yield one tagged view per entry.
	 */
	private static int tagged(View view) {
		int count = view.getTag() instanceof Integer ? 1 : 0;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			count += tagged(((ViewGroup) view).getChildAt(i));
		}
		return count;
	}

	@Test
	public void homePageShowsTheEntriesAndAnEntrySwitchesTheShell() {
		// The sample data has 13 entries; entry 0 switches the centre to the news fragment.
		SlidingActivity shell = shell();
		AdapterView<?> grid = (AdapterView<?>) home(shell).findViewById(R.id.main_gridview);

		assertEquals(13, grid.getAdapter().getCount());
		assertEquals("新闻资讯", ((MianViewstlyBean) grid.getAdapter().getItem(0)).getName());
		grid.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.center_frame) instanceof NewsFragment);
		// back on the home page, its style is shown once
		shell.onBackPressed();
		// After returning, main_layout must hold exactly one child, so the style is not added a
		// second time.
		assertEquals(1, home(shell).getChildCount());
	}

	@Test
	public void theHomePageRestoredWithTheShellNamesItsModule() {
		// the home page second in the module menu
		server.data.getJSONArray("ModuleList").add(0, server.data.getJSONArray("ModuleList").getJSONObject(1).clone());
		// Only the configuration load is wanted from UpDateActivity. The shell is built directly
		// with position 1, the copied home module.
		UpDateActivity update = Robolectric.setupActivity(UpDateActivity.class);
		await(() -> shadowOf(update).peekNextStartedActivity() != null);
		ActivityController<SlidingActivity> c = Robolectric.buildActivity(SlidingActivity.class,
				new Intent().putExtra("position", 1)).setup();
		((AdapterView<?>) home(c.get()).findViewById(R.id.main_gridview)).performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// the system recreates the shell (rotation); back brings the restored home page
		c.recreate();
		c.get().onBackPressed();
		View home = c.get().getSupportFragmentManager().findFragmentById(R.id.center_frame).getView();
		// The title is the home module's name, so the restored fragment must still know which
		// module it shows.
		assertEquals("首页", ((TextView) home.findViewById(R.id.conn_tv_title)).getText().toString());
	}

	@Test
	public void theBannerStopsTurningOnceTheHomePageIsLeft() throws Exception {
		// Index03 is a style with a banner pager, which the test watches after leaving the page.
		server.data.getJSONArray("ModuleList").getJSONObject(0).put("StyleNO", "Index03");
		SlidingActivity shell = shell();
		LinearLayout home = home(shell);
		ViewPager pager = ((PagerContainer) home.findViewById(R.id.pager_container)).getViewPager();
		((AdapterView<?>) home.findViewById(R.id.main_gridview)).performItemClick(null, 0, 0);
		// Once the grid click has replaced the home page, the pager is detached. The sleep and
		// idle flush posts still pending before the four-second watch starts.
		await(() -> !pager.isAttachedToWindow());
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertStaysOnItsPage(pager);
	}

	@Test
	public void menuEntriesOpenTheirScreensAndMissingModulesOrDataAreSaid() {
		SlidingActivity shell = shell();
		AdapterView<?> grid = (AdapterView<?>) home(shell).findViewById(R.id.main_gridview);
		Class<?>[] screens = { Shopping_Buy_Car.class, MsgActivity.class, CollectActivity.class,
				MyCommentActivity.class, MyOrdersActivity.class };
		for (int i = 0; i < screens.length; i++) {
			// Entries 7 to 11 open the five screens in this order. Entry 12 names a module the app
			// lacks, so only a toast appears.
			grid.performItemClick(null, 7 + i, 7 + i);
			assertEquals(screens[i].getName(), next(shell));
		}
		grid.performItemClick(null, 12, 12);
		assertEquals("暂无此模块！", ShadowToast.getTextOfLatestToast());

		// Each call to shell() starts a new UpDateActivity and shell that read the edited data.
		// With no banners set, the banner style still shows all 13 entries.
		server.data.put("HomeBanners", new JSONArray()); // a style with banners, and none set
		server.data.getJSONArray("ModuleList").getJSONObject(0).put("StyleNO", "Index03");
		assertEquals(13, ((AdapterView<?>) home(shell()).findViewById(R.id.main_gridview)).getAdapter().getCount());
		// With no entries at all, the shell shows a toast instead of a grid.
		server.data.put("HomeEntries", new JSONArray());
		shell();
		await(() -> "暂无数据！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void everyStyleLaysOutItsEntriesAndReactsToAClick() {
		// The first entry is pointed at the cart, so its click starts Shopping_Buy_Car in every
		// style except Index16, where it opens NewsDetailActivity.
		server.data.getJSONArray("HomeEntries").getJSONObject(0).put("MenuId", "Cart");
		for (int n = 1; n <= 20; n++) {
			server.data.getJSONArray("ModuleList").getJSONObject(0).put("StyleNO", String.format("Index%02d", n));
			SlidingActivity shell = shell();
			LinearLayout home = home(shell);
			// A 0 in FIRST means the entry view is found by its tag. findViewWithTag(0) boxes 0 to
			// an Integer and matches with equals.
			View first = FIRST[n] == 0 ? home.findViewWithTag(0) : home.findViewById(FIRST[n]);
			View ad = home.findViewById(R.id.main_ad_viewpager);
			// A visible banner must hold the sample's 2 banners.
			if (ad != null && ad.getVisibility() == View.VISIBLE) {
				assertEquals("Index" + n, 2, ((PagerContainer) ad.findViewById(R.id.pager_container))
						.getViewPager().getAdapter().getCount());
			}
			if (first instanceof AdapterView) {
				assertEquals(13, ((AdapterView<?>) first).getAdapter().getCount());
				((AdapterView<?>) first).performItemClick(null, 0, 0);
			} else {
				if (FIRST[n] == 0) {
					// Tag-based styles tag one view per entry, 13 in all, but Index16 tags only 2.
					assertEquals("Index" + n, n == 16 ? 2 : 13, tagged(home));
				}
				first.performClick();
			}
			assertEquals("Index" + n, (n == 16 ? NewsDetailActivity.class : Shopping_Buy_Car.class).getName(), next(shell));
		}
	}

	@Test
	public void aShortMenuShowsItsEntryWhoseOrderIdMayCarrySpacesAndStyle19NeedsNoBackground() {
		// Index19 is laid out once with an empty background list, before the entries are cut down.
		server.data.put("HomeBackground", new JSONArray());
		server.data.getJSONArray("ModuleList").getJSONObject(0).put("StyleNO", "Index19");
		home(shell());
		JSONArray entries = server.data.getJSONArray("HomeEntries");
		// Only the first entry is kept. The spaces around its OrderId must still let it be placed
		// on the first tile.
		entries.subList(1, entries.size()).clear();
		entries.getJSONObject(0).put("OrderId", " 1 ");
		// style, its first tile (0: the entry tagged 0) and a tile without an entry
		int[][] styles = { { 2, R.id.main_img_1, R.id.main_img_2 }, { 4, R.id.main_img_1, R.id.main_img_2 },
				{ 5, R.id.style5_image1, R.id.style5_image2 }, { 6, R.id.style6_image1, R.id.style6_image2 }, { 7, 0, 0 },
				{ 18, R.id.style18_image01, R.id.style18_image02 }, { 19, R.id.style19_pager_image01, R.id.style19_pager_image02 },
				{ 20, R.id.style20_image01, R.id.style20_image02 } };
		for (int[] s : styles) {
			server.data.getJSONArray("ModuleList").getJSONObject(0).put("StyleNO", String.format("Index%02d", s[0]));
			SlidingActivity shell = shell();
			LinearLayout home = home(shell);
			// The empty tile is clicked first. The first tile must then still switch the centre to
			// the news fragment.
			if (s[2] != 0) {
				home.findViewById(s[2]).performClick();
			}
			(s[1] == 0 ? home.findViewWithTag(0) : home.findViewById(s[1])).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue("Index" + s[0], shell.getSupportFragmentManager().findFragmentById(R.id.center_frame) instanceof NewsFragment);
		}
	}
}
