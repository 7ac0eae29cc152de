/*
 * Drives the shop screens end to end with user "1" logged in: the goods detail, spec choice and
 * price, the cart screen, checkout through the account screens to order creation, and
 * picture-pager cleanup. Screens are chained by taking the intent each one starts, through next(),
 * and building the following activity from it, so the calls have to run in launch order. open()
 * sets the static goods id and group-buy flag before the main shell starts, because the shell
 * launches the detail from them. Results are checked on three sides: the views, the cart DAO for
 * user "1", and the orders the backend keeps in server.data.
 */
package com.dradatro.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dradatro.app.advancedA62189.AppTestBase;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.shopping.bean.ShoppingCarGood;
import com.dradatro.shopping.db.ShoppingCarDBDao2;
import com.dradatro.shopping.view.MyImagViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The screens that open LoginActivity: move this file to src/test/java/com/dradatro/shopping/ and drop
 * their lines from the pom's exclude list once [user] has LoginActivity in the build.
 */
public class ShopScreensTest extends AppTestBase {
	/**
	 * Cart DAO for the lines the screens store; tests read it back with findAll2("1") to see what
	 * user "1" holds.
	 */
	private ShoppingCarDBDao2 cart;

	/** The configuration as the shell loads it, and user "1" logged in as LoginActivity leaves it. */
	@Before
	public void loggedIn() {
		configure();
		login();
		// The group-buy flag is static and outlives a test, so it is reset before each one; open()
		// and the group-buy test set it again.
		ShoppingFragment.isGroupon = false;
		cart = MyApp.getDao2(RuntimeEnvironment.getApplication());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static Intent next() {
		// Peeking lets the wait leave the queue untouched; the get below then pops the intent, so
		// successive calls return the started activities one by one in launch order.
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static void awaitToast(String text) {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Both statics are read when the shell starts, so they must be set before setupActivity; the
	 * detail screen is then built from the intent the shell started.
	 */
	private ShopProductDetailActivity open(String goodsid, boolean groupon) {
		ShoppingFragment.isGroupon = groupon;
		Info.goodsid = goodsid;
		Robolectric.setupActivity(MainActivityGroupActivity.class);
		Intent intent = next();
		return Robolectric.buildActivity(ShopProductDetailActivity.class, intent).setup().get();
	}

	/**
	 * Clicking the spinner opens its drop-down list, and the row is then clicked with its position
	 * also used as its id.
	 */
	private static void choose(ShopProductDetailActivity a, int spinner, int list, int position) {
		a.findViewById(spinner).performClick();
		ListView lv = a.findViewById(list);
		lv.performItemClick(null, position, position);
	}

	@Test
	public void goodsDetailShowsTheGoodsAndTheChosenSpecsPrice() {
		ShopProductDetailActivity a = open("1", false);
		assertEquals("纯棉T恤", text(a, R.id.shop_product_detail_tv_name));
		assertEquals("￥59.00\t", text(a, R.id.shop_product_detail_tv_price));
		assertEquals(2, Info.img_url.size());
		assertEquals(View.GONE, a.findViewById(R.id.dd_deal_buy_info).getVisibility());
		choose(a, R.id.shop_product_style, R.id.shop_product_style_list, 1);
		// The colour is chosen only after the style choice has set bean2; choosing it earlier
		// would find no colour data to act on.
		await(() -> ReflectionHelpers.getField(a, "bean2") != null);
		choose(a, R.id.shop_product_color, R.id.shop_product_color_list, 1);
		// The shown price moves from the goods' 59.00 to the chosen spec's 69.00 only once that
		// spec's price has come in, hence the wait.
		await(() -> text(a, R.id.shop_product_detail_tv_price).equals("￥69.00\t"));
		assertEquals("L", text(a, R.id.shop_product_style));
		assertEquals("黑色", text(a, R.id.shop_product_color));
		assertEquals("3件", text(a, R.id.shop_product_detail_tv_num));
	}

	@Test
	public void cartHoldsGoodsWithAndWithoutSpecsChangesAQuantityAndDeletes() {
		ShopProductDetailActivity plain = open("2", false);
		((TextView) plain.findViewById(R.id.shop_product_detail_et_num)).setText("6");
		// Six units is more than the goods' stock of 5, so the screen refuses with a toast and
		// saves nothing.
		plain.findViewById(R.id.shop_product_detail_btn_addcar).performClick();
		assertEquals("亲,库存中没有这么多", ShadowToast.getTextOfLatestToast());
		((TextView) plain.findViewById(R.id.shop_product_detail_et_num)).setText("2");
		plain.findViewById(R.id.shop_product_detail_btn_addcar).performClick();
		assertEquals("成功加入购物车", ShadowToast.getTextOfLatestToast());
		ShopProductDetailActivity spec = open("1", false);
		choose(spec, R.id.shop_product_style, R.id.shop_product_style_list, 1);
		await(() -> ReflectionHelpers.getField(spec, "bean2") != null);
		choose(spec, R.id.shop_product_color, R.id.shop_product_color_list, 1);
		await(() -> ReflectionHelpers.getField(spec, "bean3") != null);
		spec.findViewById(R.id.shop_product_detail_btn_addcar).performClick();
		assertEquals("成功加入购物车", ShadowToast.getTextOfLatestToast());

		// visible() attaches the window so the ListView lays out its rows; without it
		// getChildCount stays 0.
		Shopping_Buy_Car car = Robolectric.buildActivity(Shopping_Buy_Car.class).setup().visible().get();
		ListView lv = car.findViewById(R.id.lv_buy_car);
		await(() -> lv.getChildCount() == 2);
		// 2 × 120.00 + 1 × 69.00 = 309.00, and the count is 2 + 1 = 3 pieces.
		assertEquals("￥309.00", text(car, R.id.all_money));
		assertEquals("3件", text(car, R.id.all_money_count));
		// Row 1 is the T-shirt line; one add takes it to 2, so the total becomes 2 × 120.00 + 2 ×
		// 69.00 = 378.00, and the stored count follows.
		lv.getChildAt(1).findViewById(R.id.shop_car_img_add).performClick();
		assertEquals("￥378.00", text(car, R.id.all_money));
		assertEquals(2, cart.findAll2("1").get(1).getCount());
		// deselect the first, delete the selected one
		lv.getChildAt(0).findViewById(R.id.delete_selected).performClick();
		// Only the T-shirt line is still selected, so the delete removes it and leaves the
		// earphones.
		car.findViewById(R.id.header_right2).performClick();
		List<ShoppingCarGood> left = cart.findAll2("1");
		assertEquals(1, left.size());
		assertEquals("蓝牙耳机", left.get(0).getTitle());
	}

	@Test
	public void checkoutStoresTheOrderWithItsTotal() {
		// Lines are saved straight through the DAO: 2 earphones at 120.00 and 1 T-shirt at 69.00,
		// both for user "1".
		cart.save2("2", "", "蓝牙耳机", "253", "", "", "120.00", 2, 5, "1");
		cart.save2("1", "", "纯棉T恤", "3", "L", "黑色", "69.00", 1, 10, "1");
		Shopping_Buy_Car car = Robolectric.buildActivity(Shopping_Buy_Car.class).setup().get();
		car.findViewById(R.id.buy_car_center).performClick();
		// the cart clears its list after the start; the device would have sent a copy
		Intent intent = next().putExtra("list", (Serializable) cart.findAll2("1"));
		// The count extra is the number of pieces, 2 + 1.
		assertEquals("3", intent.getStringExtra("count"));
		AccountCenterActivity account = Robolectric.buildActivity(AccountCenterActivity.class, intent).setup().get();
		// The account screen shows the same 309.00 total the cart computed.
		assertEquals("309.00", text(account, R.id.account_center_all_money));
		account.findViewById(R.id.account_center_commit).performClick();
		// Committing before any consignee data is entered is refused with a toast.
		assertEquals("请输入用户资料", ShadowToast.getTextOfLatestToast());
		// The edit button is clicked once before the fields are filled and once after, so the
		// commit below sees the entered data.
		account.findViewById(R.id.account_center_edit).performClick();
		((TextView) account.findViewById(R.id.buy_car_person_et)).setText("李四");
		((TextView) account.findViewById(R.id.buy_car_address_et)).setText("深圳福田");
		((TextView) account.findViewById(R.id.buy_car_code_et)).setText("518000");
		((TextView) account.findViewById(R.id.buy_car_phone_et)).setText("13800000002");
		account.findViewById(R.id.account_center_edit).performClick();
		account.findViewById(R.id.account_center_commit).performClick();
		// A successful commit empties the user's cart.
		assertTrue(cart.findAll2("1").isEmpty());

		// This next() is the intent the commit started, carrying the order on to the detail
		// screen.
		AccountCenterDetailActivity detail = Robolectric.buildActivity(AccountCenterDetailActivity.class, next()).setup().get();
		detail.findViewById(R.id.buy_car_detail_tv_create_order).performClick();
		assertEquals(MyOrdersActivity.class.getName(), next().getComponent().getClassName());
		assertEquals("亲！订单已创建,请支付！", ShadowToast.getTextOfLatestToast());
		// one order per cart line, priced by the server
		JSONObject order = server.data.getJSONArray("ShopOrders").getJSONObject(2);
		assertEquals("纯棉T恤", order.getString("title"));
		assertEquals("69.00", order.getString("paymoney"));
		assertEquals("李四", order.getString("Consignee"));
		// The earphone line is priced at 2 × 120.00 = 240.00.
		assertEquals("240.00", server.data.getJSONArray("ShopOrders").getJSONObject(1).getString("paymoney"));
	}

	@Test
	public void groupBuyTakesTheTgBranch() {
		// With the group-buy flag set, goods "101" opens through the group-buy branch.
		ShopProductDetailActivity a = open("101", true);
		assertEquals("双人火锅套餐", text(a, R.id.shop_product_detail_tv_name));
		// The deal info stays hidden for shop goods but is shown here.
		assertEquals(View.VISIBLE, a.findViewById(R.id.dd_deal_buy_info).getVisibility());
		ShoppingCarGood good = new ShoppingCarGood();
		good.setShopping_id("101");
		good.setTitle("双人火锅套餐");
		good.setMoney("1.00");
		good.setCount(3);
		List<ShoppingCarGood> list = new ArrayList<ShoppingCarGood>();
		list.add(good);
		// The client asks for 3 × 1.00 = 3.00.
		Intent intent = new Intent().putExtra("list", (Serializable) list).putExtra("sum", "3.00");
		AccountCenterDetailActivity detail = Robolectric.buildActivity(AccountCenterDetailActivity.class, intent).setup().get();
		detail.findViewById(R.id.buy_car_detail_tv_pay).performClick();
		awaitToast("亲！订单已创建,请等待收货！");
		JSONObject order = server.data.getJSONArray("ShopOrders").getJSONObject(1);
		assertEquals("1", order.getString("Groupon"));
		// The stored paymoney does not follow the 3.00 sent in sum.
		assertEquals("264.00", order.getString("paymoney"));
	}

	@Test
	public void payAndCartWaitForTheSpecsPriceAndTakeGoodsWithoutTwoSpecs() {
		ShopProductDetailActivity a = open("1", false);
		choose(a, R.id.shop_product_style, R.id.shop_product_style_list, 1);
		await(() -> ReflectionHelpers.getField(a, "bean2") != null);
		choose(a, R.id.shop_product_color, R.id.shop_product_color_list, 1);
		// the chosen spec's price has not arrived yet
		a.findViewById(R.id.shop_product_detail_btn_pay).performClick();
		// Paying before the spec price has arrived is refused with a toast asking for size and
		// colour.
		assertEquals("请选择商品的尺码和颜色", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.shop_product_detail_btn_addcar).performClick();
		// Adding to the cart in the same state stores no line either.
		assertTrue(cart.findAll2("1").isEmpty());
		// goods with one spec name are bought at the goods' price
		server.data.getJSONArray("ShopGoods").getJSONObject(0).put("Spec_Name_2", "");
		open("1", false).findViewById(R.id.shop_product_detail_btn_pay).performClick();
		// With one spec name left, pay starts at once and sends the goods' own price as the sum.
		assertEquals("59.0", next().getStringExtra("sum"));
		// goods whose answer names no specs go into the cart
		JSONObject plain = server.data.getJSONArray("ShopGoods").getJSONObject(1);
		plain.remove("Spec_Name_1");
		plain.remove("Spec_Name_2");
		open("2", false).findViewById(R.id.shop_product_detail_btn_addcar).performClick();
		assertEquals("成功加入购物车", ShadowToast.getTextOfLatestToast());
		// The line keeps the spec id the answer gives for goods "2", which is the 253 the other
		// tests use.
		assertEquals("253", cart.findAll2("1").get(0).getSpec_id());
	}

	@Test
	public void goodsPicturesStopTurningWhenTheDetailCloses() {
		// The goods id is set by hand instead of through open(); the group-buy flag is already
		// false from setup.
		Info.goodsid = "1";
		Robolectric.setupActivity(MainActivityGroupActivity.class);
		ActivityController<ShopProductDetailActivity> c = Robolectric.buildActivity(ShopProductDetailActivity.class, next()).setup();
		MyImagViewPager pictures = c.get().findViewById(R.id.myImagViewPager1);
		// Pausing, stopping and destroying the detail runs the full teardown the pager has to
		// react to.
		c.pause().stop().destroy();
		// The pager's executor has been shut down, so the pictures no longer turn once the screen
		// is gone.
		assertTrue(((ExecutorService) ReflectionHelpers.getField(pictures, "scheduledExecutorService")).isShutdown());
	}

	@Test
	public void cartRoundsItsTotalAndFollowsALineBoughtElsewhere() {
		// Three units at 19.90, for user "1".
		cart.save2("6", "", "果汁饮料", "253", "", "", "19.90", 3, 100, "1");
		ActivityController<Shopping_Buy_Car> c = Robolectric.buildActivity(Shopping_Buy_Car.class).setup().visible();
		ListView lv = c.get().findViewById(R.id.lv_buy_car);
		await(() -> lv.getChildCount() == 1);
		// 3 × 19.90 in double arithmetic comes out a little under 59.70, and the shown total is
		// rounded to 59.70.
		assertEquals("￥59.70", text(c.get(), R.id.all_money));
		// the line leaves the cart on another screen; back in the cart the user drags the list
		c.pause();
		// The line is removed while the cart is paused, as another screen would remove it.
		cart.delete2("6", "253", "1");
		c.resume();
		// A press followed by a 70-pixel drag down the list makes the cart reload, after which the
		// removed line is gone.
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 80, 0));
		await(() -> lv.getChildCount() == 0);
	}

	@Test
	public void orderCreationReportsAFailedLine() {
		List<ShoppingCarGood> list = new ArrayList<ShoppingCarGood>();
		// Each row holds goods id, title, price and count; the first asks for 6.
		for (String[] line : new String[][] { { "2", "蓝牙耳机", "120.00", "6" }, { "3", "充电宝", "80.50", "1" } }) {
			ShoppingCarGood good = new ShoppingCarGood();
			good.setShopping_id(line[0]);
			good.setTitle(line[1]);
			good.setMoney(line[2]);
			good.setCount(Integer.parseInt(line[3]));
			list.add(good);
		}
		Intent intent = new Intent().putExtra("list", (Serializable) list);
		AccountCenterDetailActivity detail = Robolectric.buildActivity(AccountCenterDetailActivity.class, intent).setup().get();
		View create = detail.findViewById(R.id.buy_car_detail_tv_create_order);
		// the first line asks for more than the 5 in stock
		create.performClick();
		awaitToast("亲！,订单创建失败,请重新创建！");
		// no answer to the last line
		server.handle("ORDER_CREATE", (s, request) -> "");
		// The previous toast has the same text, so it is cleared to make sure the wait below sees
		// a new one.
		ShadowToast.reset();
		create.performClick();
		awaitToast("亲！,订单创建失败,请重新创建！");
		// After a failed creation the button is enabled again, so the user can retry.
		assertTrue(create.isEnabled());
	}
}
