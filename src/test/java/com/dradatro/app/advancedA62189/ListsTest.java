/*
 * Drives each list module through the shell's module menu against the stub backend. open() lets
 * UpDateActivity load the configuration, starts SlidingActivity on the news module, and clicks the
 * chosen module in LeftFragment's static list. It then waits for a new ListModuleFragment whose
 * first tab has content. Tab contents are read from the fragment's private field contains, and the
 * pull widget from a list's private field mPull, so renaming either breaks these tests. style()
 * rewrites a module's class and list style numbers in server.data before open(), and the shell
 * field always holds the shell opened last, which center() and clickFirst() read.
 */
package com.dradatro.app.advancedA62189;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dradatro.app.advancedA62189.bean.MemberListBean;
import com.dradatro.app.advancedA62189.bean.NewsContentBean;
import com.dradatro.app.advancedA62189.bean.ProducListBean;
import com.dradatro.app.advancedA62189.define.view.XListViewPull;
import com.dradatro.app.advancedA62189.fragment.ImageFragment;
import com.dradatro.app.advancedA62189.fragment.ListModuleFragment;
import com.dradatro.app.advancedA62189.fragment.MemBerFragment;
import com.dradatro.app.advancedA62189.fragment.MemBerListFragment;
import com.dradatro.app.advancedA62189.fragment.NewsFragment;
import com.dradatro.app.advancedA62189.fragment.ProductFragment;
import com.dradatro.app.advancedA62189.libs.PbXListView;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.shopping.MainActivityGroupActivity;
import com.dradatro.shopping.ShoppingFragment;
import com.dradatro.shopping.Shopping_Buy_Car;

import backend.ShopClasses;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ListsTest extends AppTestBase {
	// places of the modules in app.json's ModuleList (the module menu)
	private static final int NEWS = 1, COMPANIES = 2, PRODUCTS = 4, IMAGES = 6, SHOP = 7, GROUPON = 9;
	private SlidingActivity shell;

	/** Configures a module's class and list styles in the backend's data. */
	private void style(int module, String cstyle, String lstyle) {
		// Indexes ModuleList by position, as the constants above do. The change is seen by the
		// next open(), which fetches the configuration again.
		JSONObject m = server.data.getJSONArray("ModuleList").getJSONObject(module);
		m.put("CStyleNO", cstyle);
		m.put("LStyleNO", lstyle);
	}

	/** The shell on the news module, then the module chosen in its module menu, once loaded. */
	private ListModuleFragment open(int module) {
		// Info's screen size is static, so it is set on every open() rather than left at whatever
		// an earlier test set.
		Info.widthPixels = 480;
		Info.heightPixels = 800;
		// the configuration, loaded as UpDateActivity loads it before it opens the shell
		UpDateActivity update = Robolectric.setupActivity(UpDateActivity.class);
		// UpDateActivity has loaded the configuration once it has started something. Its started
		// intent is not used, and the shell is built directly.
		await(() -> shadowOf(update).peekNextStartedActivity() != null);
		shell = Robolectric.buildActivity(SlidingActivity.class, new Intent().putExtra("position", NEWS)).setup().get();
		// loaded(null) accepts any list module whose first tab has children, since no fragment
		// equals null.
		await(() -> center() instanceof NewsFragment && loaded(null));
		if (module != NEWS) {
			Fragment news = center();
			// The click position is the module's place in ModuleList. loaded(news) waits for a
			// different fragment, so the news tab still on screen is not mistaken for the new
			// module.
			LeftFragment.left_lv.performItemClick(null, module, module);
			await(() -> loaded(news));
		}
		return (ListModuleFragment) center();
	}

	private Fragment center() {
		return shell.getSupportFragmentManager().findFragmentById(R.id.center_frame);
	}

	/** Whether a list module other than the given fragment is in the centre with its first tab shown. */
	private boolean loaded(Fragment before) {
		Fragment f = center();
		// Compares by identity, so a fragment that replaces the old one counts even if it is of
		// the same class.
		return f != before && f instanceof ListModuleFragment && tab((ListModuleFragment) f, 0).getChildCount() > 0;
	}

	private static LinearLayout tab(ListModuleFragment f, int i) {
		List<LinearLayout> contains = ReflectionHelpers.getField(f, "contains");
		// A tab not yet created yields a new, empty LinearLayout. Polls then read 0 children
		// instead of failing on the index.
		return contains.size() > i ? contains.get(i) : new LinearLayout(RuntimeEnvironment.getApplication());
	}

	/** The items a list view shows, without its header and footer rows. */
	private static int count(View v) {
		// A PbXListView's adapter holds only the items. A ListView's adapter also counts headers
		// and footers: 10 items with one header and one footer gives 12, minus 2, which is 10.
		if (v instanceof PbXListView)
			return ((PbXListView) v).getAdapter().getCount();
		ListView l = (ListView) v;
		return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	private static void loadMore(View list) {
		// Clicking the footer's hint is the tap that asks for the next page.
		XListViewPull pull = ReflectionHelpers.getField(list, "mPull");
		pull.footer.findViewById(R.id.xlistview_footer_hint).performClick();
	}

	/** A pull down from the list's top, as a finger makes it. */
	private static void pullDown(View list) {
		// Down at y 0, a move to y 400 and up at x 10: a 400-pixel pull from the top.
		// MotionEvent.obtain takes down time, event time, action, x, y and meta state.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } })
			list.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
	}

	/** Whether the list's refresh header and load-more footer are back at rest. */
	private static boolean pullIdle(View list) {
		XListViewPull pull = ReflectionHelpers.getField(list, "mPull");
		// At rest, the refresh header has height 0 and the footer hint shows its default text
		// again. Both must hold, so a failed refresh and a failed load are each checked.
		return pull.header.getLayoutParams().height == 0 && "查看更多".equals(
				((TextView) pull.footer.findViewById(R.id.xlistview_footer_hint)).getText().toString());
	}

	/** Row i of a list, made from the recycled row when one is given. */
	private static View row(View list, int i, View recycled) {
		ListView l = (ListView) list;
		// Adapter positions include the header rows, hence the offset. Passing a recycled row
		// tests that getView resets every field it reuses.
		return l.getAdapter().getView(l.getHeaderViewsCount() + i, recycled, l);
	}

	private Intent clickFirst(View list) {
		// Clicks the first item after the headers and returns the shell's next started activity,
		// which is null if the click started nothing.
		if (list instanceof PbXListView)
			((PbXListView) list).performItemClick(null, ((PbXListView) list).getHeaderViewsCount(), 0);
		else
			((ListView) list).performItemClick(null, ((ListView) list).getHeaderViewsCount(), 0);
		return shadowOf(shell).getNextStartedActivity();
	}

	private ListModuleFragment selectTab(ListModuleFragment f, int i) {
		f.mPager.setCurrentItem(i);
		// The new tab is built once it is chosen; the wait ends when it has content.
		await(() -> tab(f, i).getChildCount() > 0);
		return f;
	}

	// ---- each module through the shell's module menu ----

	@Test
	public void newsTabsListPagingAndDetail() {
		ListModuleFragment f = open(NEWS);
		// The sample news module has 3 tabs, and the first tab shows one page of 10 items.
		assertEquals(3, f.mPager.getAdapter().getCount());
		assertEquals("全部", f.mPager.getAdapter().getPageTitle(0));
		assertEquals("行业动态", f.mPager.getAdapter().getPageTitle(2));
		View list = tab(f, 0).findViewById(R.id.content_listview);
		assertEquals(10, count(list));
		// One load adds 5, the rest, giving 15. A second load finds nothing, so a toast appears
		// and the count stays at 15.
		loadMore(list);
		await(() -> count(list) == 15);
		loadMore(list);
		await(() -> "没有更多了！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(15, count(list));
		// the banner stands above the items
		ListView l = (ListView) list;
		l.performItemClick(null, l.getHeaderViewsCount(), 0);
		Intent detail = shadowOf(shell).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The started detail carries the news bean under the key "ImgUrl".
		NewsContentBean item = (NewsContentBean) detail.getSerializableExtra("ImgUrl");
		assertEquals("公司动态第1期 http://localhost:8443/news?id=1", item.getTitle() + " " + item.getUrl());
		// a comment sent from the news item names the module
		login();
		// The sample Comments list holds one comment, so the sent one is at index 1. It must carry
		// the news module's menu and module ids.
		NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
		news.findViewById(R.id.comment_edit).requestFocus();
		((EditText) news.findViewById(R.id.comment_edit)).setText("期待");
		news.findViewById(R.id.send_comm).performClick();
		await(() -> server.data.getJSONArray("Comments").size() == 2);
		JSONObject comment = server.data.getJSONArray("Comments").getJSONObject(1);
		assertEquals("MD001 101", comment.getString("MenuId") + " " + comment.getString("ModuleId"));
		// a class without subclasses lists its own items, also when the next tab is chosen before they arrive
		f.mPager.setCurrentItem(1);
		// Tab 1 is selected and then left for tab 2 at once, and its items must still arrive.
		selectTab(f, 2);
		await(() -> tab(f, 1).getChildCount() > 0);
		assertEquals(10, count(tab(f, 1).findViewById(R.id.content_listview)));
	}

	@Test
	public void companiesListAndTheirProducts() {
		// TitleImage "0" stands for a product without a picture, which the row check below relies
		// on.
		server.list("ListCompanies").getJSONObject(0).put("TitleImage", "http://localhost:8443/upload/a1.jpg");
		server.list("ListProducts").getJSONObject(0).put("TitleImage", "0");
		server.list("ListProducts").getJSONObject(1).put("TitleImage", "http://localhost:8443/upload/a2.jpg");
		ListModuleFragment f = open(COMPANIES);
		assertTrue(f instanceof MemBerFragment);
		View list = tab(f, 0).findViewById(R.id.content_listview);
		assertEquals(3, count(list));
		assertEquals(View.VISIBLE, row(list, 0, null).findViewById(R.id.img).getVisibility());
		Intent group = clickFirst(list);
		assertEquals(MemBerGroupActivity.class.getName(), group.getComponent().getClassName());
		MemberListBean company = (MemberListBean) group.getSerializableExtra("memberbean");
		assertEquals("达拉图机械有限公司", company.getTitle());
		// The group receives the module's place in the menu, here 2.
		assertEquals(COMPANIES, group.getIntExtra("moudId", -1));
		// the company's detail in the group's first tab, its products in the third (Robolectric starts no tab activities)
		MemBerGroupActivity parent = Robolectric.buildActivity(MemBerGroupActivity.class, group).setup().get();
		assertEquals("达拉图机械有限公司", DetailsTest.text(DetailsTest.companyTab(parent), R.id.name));
		// Clicking the third tab switches the host. Its activity is then started by hand with the
		// group as its parent, in the same way as companyTab.
		parent.findViewById(R.id.Tab3).performClick();
		assertEquals("tab3", parent.getTabHost().getCurrentTabTag());
		ActivityController<MenBerProductListActivity> c = Robolectric.buildActivity(MenBerProductListActivity.class,
				ReflectionHelpers.<Intent>getField(parent, "tab3"));
		shadowOf(c.get()).setParent(parent);
		MenBerProductListActivity products = c.setup().get();
		MemBerListFragment p = (MemBerListFragment) products.getSupportFragmentManager().findFragmentById(R.id.center_frame);
		await(() -> tab(p, 0).getChildCount() > 0);
		View productList = tab(p, 0).findViewById(R.id.content_listview);
		assertEquals(3, count(productList));
		// the row of a product without a picture, reused for one with a picture, shows it
		View row = row(productList, 0, null);
		// The row is first made for the product without a picture and then reused for one with a
		// picture, whose image must become visible again.
		assertEquals(View.GONE, row.findViewById(R.id.img).getVisibility());
		assertEquals(View.VISIBLE, row(productList, 1, row).findViewById(R.id.img).getVisibility());
		((ListView) productList).performItemClick(null, ((ListView) productList).getHeaderViewsCount(), 0);
		// The product row starts the detail through the application, so the intent is read from
		// the application's shadow, not the shell's.
		Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ProductInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("节能空调", ((ProducListBean) info.getSerializableExtra("productDetail")).getTitle());
	}

	@Test
	public void productsListAndWaterfall() {
		server.list("ListProducts").getJSONObject(0).put("TitleImage", "http://localhost:8443/upload/a1.jpg");
		ListModuleFragment f = open(PRODUCTS);
		assertTrue(f instanceof ProductFragment);
		// The first product was given a picture URL, so its row shows the image.
		assertEquals(View.VISIBLE, row(tab(f, 0).findViewById(R.id.content_listview), 0, null).findViewById(R.id.img).getVisibility());
		Intent info = clickFirst(tab(f, 0).findViewById(R.id.content_listview));
		assertEquals(ProductInfoActivity.class.getName(), info.getComponent().getClassName());
		ProductInfoActivity product = DetailsTest.start(ProductInfoActivity.class, info);
		await(() -> DetailsTest.text(product, R.id.name).length() > 0);
		assertEquals("节能空调 ￥2999\t$2999", DetailsTest.text(product, R.id.name) + " " + DetailsTest.text(product, R.id.price));
		// List style List03 puts the products in the R.id.list view, which shows 5 items.
		style(PRODUCTS, "Class01", "List03");
		f = open(PRODUCTS);
		assertEquals(5, count(tab(f, 0).findViewById(R.id.list)));
	}

	@Test
	public void imagesAlbumOpensTheImages() {
		ListModuleFragment f = open(IMAGES);
		assertTrue(f instanceof ImageFragment);
		View albums = tab(f, 0).findViewById(R.id.list);
		assertEquals(3, count(albums));
		Intent images = clickFirst(albums);
		assertEquals(ImageInfoActivity.class.getName(), images.getComponent().getClassName());
		assertEquals("106", images.getStringExtra("moduleid"));
		assertEquals("63", images.getStringExtra("classId"));
	}

	@Test
	public void shopGoodsSwitchAndGroupBuy() {
		// In the plain shop module the static isGroupon flag is false. Opening GROUPON later sets
		// it to true.
		ListModuleFragment f = open(SHOP);
		assertTrue(f instanceof ShoppingFragment);
		assertTrue(!ShoppingFragment.isGroupon);
		View list = tab(f, 0).findViewById(R.id.main_lv_number);
		assertEquals(6, count(list));
		Intent goods = clickFirst(list);
		assertEquals(MainActivityGroupActivity.class.getName(), goods.getComponent().getClassName());
		// Clicking the first goods opens its group activity and stores its id in Info.
		assertEquals("1", Info.goodsid);
		// the cart buttons of two rows put both goods in the cart, each once
		ListView rows = (ListView) list;
		// Rows 0, 1 and 0 again: the third tap finds the goods already in the cart, so a toast
		// appears and no second copy is added.
		for (int i : new int[] { 0, 1, 0 })
			rows.getAdapter().getView(rows.getHeaderViewsCount() + i, null, rows).findViewById(R.id.main_item_img_shop).performClick();
		assertEquals("购物车已存在", ShadowToast.getTextOfLatestToast());
		// getChildCount counts the rows laid out, not the adapter's items, hence visible(). The
		// total 179.00 is the sum of the two goods added.
		Shopping_Buy_Car car = Robolectric.buildActivity(Shopping_Buy_Car.class).setup().visible().get();
		await(() -> ((ListView) car.findViewById(R.id.lv_buy_car)).getChildCount() == 2);
		assertEquals("￥179.00", ((TextView) car.findViewById(R.id.all_money)).getText().toString());
		// the switch turns the list into the grid
		tab(f, 0).findViewById(R.id.shopping_content_1_btn_change_view).performClick();
		// The switch hides the list and shows the grid in its place.
		View grid = tab(f, 0).findViewById(R.id.main_lv_number_pb);
		await(() -> grid.getVisibility() == View.VISIBLE && list.getVisibility() == View.GONE);
		f = open(GROUPON);
		assertTrue(ShoppingFragment.isGroupon);
		// The group-buy module lists 2 goods; the first has id 101.
		assertEquals(2, count(tab(f, 0).findViewById(R.id.main_lv_number)));
		clickFirst(tab(f, 0).findViewById(R.id.main_lv_number));
		assertEquals("101", Info.goodsid);
	}

	@Test
	public void shopListPagesAgainAfterARefreshAndAFailedOrEmptyAnswerEndsTheLoading() {
		// Six copies with GoodsId 11 to 16 make 12 goods, so the first page shows 10 and a load
		// adds the other 2.
		JSONArray goods = server.list("ShopGoods");
		for (int i = 0; i < 6; i++) { // 12 goods: a page holds 10
			JSONObject copy = (JSONObject) goods.getJSONObject(i).clone();
			goods.add(copy.fluentPut("GoodsId", String.valueOf(11 + i)));
		}
		for (String lstyle : new String[] { "List01", "List03" }) {
			style(SHOP, "Class01", lstyle);
			// Registered again for each style and after the overrides below, so every round starts
			// from normal goods answers.
			ShopClasses.register(server);
			View list = tab(open(SHOP), 0).findViewById(R.id.main_lv_number);
			assertEquals(10, count(list));
			loadMore(list);
			await(() -> count(list) == 12);
			// A pull-down refresh goes back to the first 10, and the next load must page from
			// there again, giving 12.
			pullDown(list);
			await(() -> count(list) == 10);
			loadMore(list);
			await(() -> count(list) == 12);
			// With an unreadable answer, both a load and a refresh must still bring the header and
			// footer back to rest.
			server.handle("GOODS_LIST", (s, request) -> "error");
			loadMore(list);
			pullDown(list);
			await(() -> pullIdle(list));
			// an answer without a goods list, then the next page
			server.handle("GOODS_LIST", (s, request) -> new JSONObject());
			pullDown(list);
			await(() -> "没有符合条件的物品".equals(ShadowToast.getTextOfLatestToast()));
			ShopClasses.register(server);
			loadMore(list);
			await(() -> pullIdle(list));
		}
	}

	@Test
	public void shopRowShowsThePricesOfTheGoodsItIsReusedFor() {
		// the first goods is sold overseas and has no market price
		JSONObject first = server.data.getJSONArray("ShopGoods").getJSONObject(0);
		// The first goods is sold overseas and lacks a market price, which hides its price view
		// with INVISIBLE.
		first.put("Oversea", "1");
		first.remove("MarketPrice");
		ListView rows = (ListView) tab(open(SHOP), 0).findViewById(R.id.main_lv_number);
		int h = rows.getHeaderViewsCount();
		View row = rows.getAdapter().getView(h, null, rows);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.main_shop_item_tv_price).getVisibility());
		// The same row object comes back when it is reused for the second goods, and that goods
		// must make both price views visible again.
		assertEquals(row, rows.getAdapter().getView(h + 1, row, rows));
		assertEquals(View.VISIBLE, row.findViewById(R.id.main_shop_item_tv_price).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.main_shop_item_tv_maket_price).getVisibility());
	}

	// ---- the class styles: a class with subclasses shows them in the module's class style ----

	@Test
	public void classStylesOpenTheSubclass() {
		// The three class styles show the subclasses in different views, R.id.listview or
		// R.id.list, as given in ids.
		String[] styles = { "Class01", "Class02", "Class03" };
		int[] ids = { R.id.listview, R.id.listview, R.id.list };
		for (int i = 0; i < styles.length; i++) {
			style(NEWS, styles[i], "List01");
			// Tab 2 is the class that has subclasses, 2 of them. Clicking the first opens a new
			// list module with its 2 news.
			ListModuleFragment f = selectTab(open(NEWS), 2);
			View classes = tab(f, 2).findViewById(ids[i]);
			assertEquals(styles[i], 2, count(classes));
			clickFirst(classes);
			await(() -> loaded(f));
			// the subclass "国内动态" and its two news
			assertEquals(2, count(tab((ListModuleFragment) center(), 0).findViewById(R.id.content_listview)));
		}
	}

	@Test
	public void galleryAndSlidingClassStyles() {
		// Class05 shows the images module's second class as a pager of 2 pages.
		style(IMAGES, "Class05", "List01");
		ListModuleFragment images = selectTab(open(IMAGES), 1);
		assertEquals(2, ((ViewPager) tab(images, 1).findViewById(R.id.pager)).getAdapter().getCount());
		// Class06 lists the shop's classes in R.id.listview. This list has no header, so position
		// 0 is its first class, which has no subclasses.
		style(SHOP, "Class06", "List01");
		ListModuleFragment shop = selectTab(open(SHOP), 2);
		ListView classes = (ListView) tab(shop, 2).findViewById(R.id.listview);
		assertEquals(2, count(classes));
		// "零食" has no subclasses: its goods open
		classes.performItemClick(null, 0, 0);
		// A new list module replaces the shop and shows the 1 goods of that class.
		await(() -> loaded(shop));
		assertEquals(1, count(tab((ListModuleFragment) center(), 0).findViewById(R.id.main_lv_number)));
	}

	// ---- the list styles each module has ----

	@Test
	public void listStylesShowTheItems() {
		// Each case gives module, list style, list view id and expected item count. Class01 keeps
		// the first tab on the item list.
		Object[][] cases = { { NEWS, "List02", R.id.content_listview, 10 }, { NEWS, "List03", R.id.list, 10 },
				{ COMPANIES, "List02", R.id.content_listview, 3 }, { COMPANIES, "List03", R.id.list, 3 },
				{ IMAGES, "List01", R.id.content_listview, 3 }, { SHOP, "List03", R.id.main_lv_number, 6 } };
		for (Object[] c : cases) {
			style((Integer) c[0], "Class01", (String) c[1]);
			ListModuleFragment f = open((Integer) c[0]);
			assertEquals(c[0] + " " + c[1], c[3], count(tab(f, 0).findViewById((Integer) c[2])));
		}
	}
}
