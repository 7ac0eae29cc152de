/*
 * Tests the ordering module: the shop list, a shop's menu of classes and dishes, the local dish
 * cart in OrderingdbDao, order submission with table choice and field checks, and the shop intro
 * with its phone call. request() sends a parser through NetTool from a throwaway activity and
 * waits for the callback to fill the answer field. configAndShops() loads the configuration, takes
 * the first app's id and fetches its shops, and menu() opens the first shop's menu on top of that.
 * The dish cart lives in a database, so it carries over from one screen to the next within a test,
 * and submitted orders are read back from server.data.
 */
package com.example.ordering.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dradatro.app.advancedA62189.AppTestBase;
import com.dradatro.app.advancedA62189.LoginActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.example.ordering.bean.OrderingBean;
import com.example.ordering.bean.OrderingListBean;
import com.example.ordering.bean.OrderingMenuOneBean;
import com.example.ordering.bean.OrderingShopBean;
import com.example.ordering.bean.OrderingShoplist;
import com.example.ordering.bean.OrderingString;
import com.example.ordering.db.OrderingdbDao;
import com.example.ordering.parser.Ordering_Sub_parser;
import com.example.ordering.parser.Ordering_ord_parser;
import com.example.ordering.parser.Ordering_shop_Parser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderingTest extends AppTestBase {
	/**
	 * Written by the callback in request(); cleared before each send so the wait cannot return the
	 * previous answer.
	 */
	private BaseEntity answer;

	/** One request as the screens send it, answered by the backend. */
	private BaseEntity request(AbstractBaseParser parser) {
		answer = null;
		// A freshly set-up plain Activity serves as the host for the network call.
		NetTool.netWork(entity -> answer = entity, parser, null, Robolectric.setupActivity(Activity.class));
		await(() -> answer != null);
		return answer;
	}

	/** The configuration as UpDateActivity loads it, and the shops as the module's home loads them. */
	private OrderingShoplist configAndShops() {
		configure();
		// Shops are fetched for the first app in the left app list.
		Info.app_id = Info.mLeftAppInfoList.getList().get(0).getAppId();
		return (OrderingShoplist) request(new Ordering_shop_Parser(Info.app_id));
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setClass points any intent, including one taken from another screen, at the activity
		// being built.
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/** The menu of the first shop, opened as a click on it in the shop list opens it. */
	private OrderingMenuActivity menu() {
		OrderingMenuActivity activity = start(OrderingMenuActivity.class, new Intent().putExtra("showId", "OrderingMenuFragment")
				.putExtra("shopbean", configAndShops().getShopBeans().get(0)));
		// The dish list has no adapter until the dishes have loaded.
		await(() -> ((ListView) activity.findViewById(R.id.rightlist)).getAdapter() != null);
		return activity;
	}

	private static List<String> texts(ListView list, int id) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh with no recycled view, so rows that are off screen are read
			// too.
			out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return out;
	}

	/** The positive button of the dialog on top, and what its click posts. */
	private static void clickOk() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs whatever the click posted, such as the next dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void moreShopsListsTheShopsAndAnOpenShopOpensItsMenuOrItsPhone() {
		MoreShopActivity activity = start(MoreShopActivity.class, new Intent().putExtra("moreshop", configAndShops()));
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		assertEquals(List.of("达拉图餐厅(福田店)", "达拉图餐厅(南山店)", "达拉图餐厅(罗湖店)"), texts(list, R.id.textView_shopname));
		assertEquals(List.of("营业中", "营业中", "暂停营业"), texts(list, R.id.textView_state));

		// Clicking the first shop's row starts its menu with the shop bean attached.
		list.getAdapter().getView(0, null, list).findViewById(R.id.ordershop_linearlayout1).performClick();
		Intent menu = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderingMenuActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals("OrderingMenuFragment", menu.getStringExtra("showId"));
		assertEquals("1", ((OrderingShopBean) menu.getSerializableExtra("shopbean")).getId());
		list.getAdapter().getView(0, null, list).findViewById(R.id.text_telordering).performClick();
		// The phone button starts a screen with the shop's number as the phone extra.
		assertEquals("0755-83000001", shadowOf(activity).getNextStartedActivity().getStringExtra("phone"));
		// a shop without a phone says so; a closed shop opens nothing
		list.getAdapter().getView(1, null, list).findViewById(R.id.text_telordering).performClick();
		assertEquals("抱歉，当前店铺没有电话", ShadowToast.getTextOfLatestToast());
		// The third shop is not open, so clicking its row starts nothing.
		list.getAdapter().getView(2, null, list).findViewById(R.id.ordershop_linearlayout1).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void menuShowsClassesAndDishesAndClickPutsADishInTheCart() {
		OrderingMenuActivity activity = menu();
		assertEquals("达拉图餐厅(福田店)", ((TextView) activity.findViewById(R.id.conn_tv_title_push)).getText().toString());
		ListView left = (ListView) activity.findViewById(R.id.leftlist);
		ListView right = (ListView) activity.findViewById(R.id.rightlist);
		assertEquals(List.of("热菜", "点心"), texts(left, R.id.textView_leftlist_shopname));
		assertEquals(List.of("白切鸡", "豉汁排骨", "虾饺"), texts(right, R.id.textView_rightlist_shopname));

		// Choosing the second class narrows the dishes to its single dish.
		left.performItemClick(null, 1, 1);
		await(() -> right.getAdapter().getCount() == 1);
		assertEquals(List.of("虾饺"), texts(right, R.id.textView_rightlist_shopname));
		// a click puts the dish in the cart, a second click takes it out
		right.performItemClick(right.getAdapter().getView(0, null, right), 0, 0);
		List<OrderingMenuOneBean> cart = new OrderingdbDao(activity).findall();
		assertEquals(1, cart.size());
		// The dish is stored with its price and a quantity of 1.
		assertEquals("虾饺 22 1", cart.get(0).getName() + " " + cart.get(0).getPrice() + " " + cart.get(0).getNum());
		right.performItemClick(right.getAdapter().getView(0, null, right), 0, 0);
		assertTrue(new OrderingdbDao(activity).findall().isEmpty());
	}

	@Test
	public void cartChangesQuantitiesRemovesCheckedDishesAndOutlivesTheScreen() {
		OrderingMenuActivity activity = menu();
		ListView right = (ListView) activity.findViewById(R.id.rightlist);
		// The first and third dishes go into the cart.
		right.performItemClick(right.getAdapter().getView(0, null, right), 0, 0);
		right.performItemClick(right.getAdapter().getView(2, null, right), 2, 2);

		activity.findViewById(R.id.ord_menu_shoppingcart_btn).performClick();
		// The cart view is shown only after the looper has run the posted work.
		shadowOf(Looper.getMainLooper()).idle();
		ListView cart = (ListView) activity.findViewById(R.id.listView_fragment_shopping_cart);
		assertEquals(List.of("白切鸡", "虾饺"), texts(cart, R.id.textview_shopping_cart_name));
		View first = cart.getAdapter().getView(0, null, cart);
		first.findViewById(R.id.imageView_shopping_cart_add).performClick();
		first.findViewById(R.id.imageView_shopping_cart_add).performClick();
		first.findViewById(R.id.imageView_shopping_cart_sub).performClick();
		// Two adds and one subtract leave the first dish at 2; the second is still at 1.
		assertEquals(List.of("2", "1"), texts(cart, R.id.shopping_cart_num));

		// delete mode: the checked dish goes
		activity.findViewById(R.id.eat_detele).performClick();
		cart.performItemClick(cart.getAdapter().getView(1, null, cart), 1, 1);
		activity.findViewById(R.id.eat_detele1).performClick();
		// Only the checked second dish is removed.
		assertEquals(List.of("白切鸡"), texts(cart, R.id.textview_shopping_cart_name));

		// the cart is still there when the menu is opened again
		activity.finish();
		// menu() loads the configuration and shops again, while the stored cart stays as it was.
		OrderingMenuActivity again = menu();
		again.findViewById(R.id.ord_menu_shoppingcart_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The remaining dish keeps its quantity of 2.
		assertEquals(List.of("2"), texts((ListView) again.findViewById(R.id.listView_fragment_shopping_cart), R.id.shopping_cart_num));
		again.findViewById(R.id.eat_in_shop).performClick();
		Intent submit = shadowOf(again).getNextStartedActivity();
		assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
		// Eating in passes the shop's id to the submit screen.
		assertEquals("1", submit.getStringExtra("shop"));
	}

	@Test
	public void cartKeepsOneRowPerDishWithItsQuantityUntilRemoved() {
		OrderingdbDao dao = new OrderingdbDao(RuntimeEnvironment.getApplication());
		dao.save("101", "店", "白切鸡", "48", "", "1", "62189", 1);
		// Saving the same dish twice keeps one row.
		dao.save("101", "店", "白切鸡", "48", "", "1", "62189", 1);
		dao.save("102", "店", "豉汁排骨", "36", "", "1", "62189", 1);
		// savenum sets the quantity to 3 rather than adding to it.
		dao.savenum("101", 3);
		// find matches on the second value given as well, so "2" finds nothing.
		assertTrue(dao.find("101", "1"));
		assertFalse(dao.find("101", "2"));
		List<OrderingMenuOneBean> cart = dao.findall();
		assertEquals(2, cart.size());
		assertEquals(3, cart.get(0).getNum());
		assertEquals(1, cart.get(1).getNum());

		// Only the matched dish goes; the other stays.
		assertTrue(dao.deleta("101", "1"));
		assertEquals("豉汁排骨", dao.findall().get(0).getName());
		assertEquals(1, dao.findall().size());
	}

	@Test
	public void submitChoosesAFreeTableRefusesEmptyFieldsAndStoresTheOrder() {
		configAndShops();
		// Two portions at 22, so the order total becomes 44.0.
		new OrderingdbDao(RuntimeEnvironment.getApplication()).save("103", "达拉图餐厅(福田店)", "虾饺", "22", "", "1", "62189", 2);
		login();
		SubmitOrderActivity activity = start(SubmitOrderActivity.class, new Intent().putExtra("shop", "1"));
		((TextView) activity.findViewById(R.id.sub_order_phone)).setText("13800000001");
		activity.findViewById(R.id.sub_order).performClick();
		// With the name still empty, submitting is refused.
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

		// the table dialog offers the shop's free tables (2号桌 is taken)
		activity.findViewById(R.id.sub_order_table).performClick();
		// The table screen is started for a result, so its result has to be fed back by hand
		// below.
		await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
		tableDialogActivity dialog = start(tableDialogActivity.class, choose);
		ListView tables = (ListView) dialog.findViewById(R.id.sub_dialog_list);
		assertEquals(List.of("1号桌", "3号桌"), texts(tables, R.id.sub_dialog_tv));
		// Picking the first free table sets the result the submit screen receives.
		tables.performItemClick(null, 0, 0);
		shadowOf(activity).receiveResult(choose, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
		assertEquals("1号桌", ((TextView) activity.findViewById(R.id.sub_order_table)).getText().toString());
		activity.findViewById(R.id.sub_order_time).performClick();
		// The time field needs two confirmations before its text is set.
		clickOk();
		clickOk();
		((TextView) activity.findViewById(R.id.sub_order_name)).setText("张三");
		activity.findViewById(R.id.sub_order).performClick();
		await(() -> activity.isFinishing());
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

		JSONObject order = server.data.getJSONArray("OrderingOrders").getJSONObject(0);
		// The total is 2 × 22 = 44.0, stored with the chosen table and the logged-in user's id.
		assertEquals("1 张三 13800000001 1号桌 44.0", order.getString("UserId") + " " + order.getString("orderName") + " "
				+ order.getString("mobile") + " " + order.getString("tableNumber") + " " + order.getString("Total"));
		assertEquals(((TextView) activity.findViewById(R.id.sub_order_time)).getText().toString(), order.getString("planTime"));
		// The order also comes back in the list for user "1".
		List<OrderingBean> mine = ((OrderingListBean) request(new Ordering_ord_parser("1"))).getOrderingBeans();
		assertEquals("虾饺 2 张三", mine.get(0).getFoodName() + " " + mine.get(0).getNum() + " " + mine.get(0).getOrderName());
		// the table is taken now: a second order for it is refused
		String cart = JSON.toJSONString(new OrderingdbDao(activity).findall());
		assertEquals("false", ((OrderingString) request(new Ordering_Sub_parser("1", "1", cart, "李四", "13800000002", "2026-12-12 12:00", "1号桌", ""))).getString());
	}

	@Test
	public void takeawayAsksToLogInAndNeedsAnAddress() {
		configAndShops();
		// When logged out, submitting opens a dialog whose OK leads to the login screen.
		Info.islogin = false;
		SubmitOrderActivity activity = start(SubmitOrderActivity.class, new Intent().putExtra("shop", "2"));
		activity.findViewById(R.id.sub_order).performClick();
		clickOk();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		Info.islogin = true;
		((TextView) activity.findViewById(R.id.sub_order_phone)).setText("1380000");
		// Seven digits fail the eleven-digit phone check.
		activity.findViewById(R.id.sub_order).performClick();
		assertEquals("电话为十一位数字", ShadowToast.getTextOfLatestToast());
		((TextView) activity.findViewById(R.id.sub_order_phone)).setText("13800000001");
		activity.findViewById(R.id.sub_order).performClick();
		// For shop "2" an address is required as well.
		assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
		// None of the refused submits reached the backend.
		assertTrue(server.data.getJSONArray("OrderingOrders").isEmpty());
	}

	@Test
	public void shopIntroCallsTheShopAndTelOrderingDialsItsNumber() {
		ActivityController<OrderingMenuActivity> controller = Robolectric.buildActivity(OrderingMenuActivity.class,
				new Intent().putExtra("showId", "StoreIntroductionaFragment").putExtra("shopbean", configAndShops().getShopBeans().get(0)))
				.setup();
		// the system recreates the screen (rotation) and restores the intro, then the menu, which the intro replaces
		controller.recreate();
		// Switching from the intro to the menu loads the dishes.
		controller.get().findViewById(R.id.ord_menu_orderingmenu_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		await(() -> ((ListView) controller.get().findViewById(R.id.rightlist)).getAdapter() != null);
		controller.recreate();
		// After the second recreate the test waits for the latest dialog to close before reading
		// the intro.
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		OrderingMenuActivity shop = controller.get();
		assertEquals("广东深圳福华三路100号", ((TextView) shop.findViewById(R.id.cater_intro_address)).getText().toString());
		shop.findViewById(R.id.textview_shopshow_call).performClick();
		// The call button starts the phone screen with the shop's number, and that screen is built
		// from the intent.
		TelOrderingActivity activity = start(TelOrderingActivity.class, shadowOf(shop).getNextStartedActivity());
		assertEquals("0755-83000001", ((TextView) activity.findViewById(R.id.et)).getText().toString());

		activity.findViewById(R.id.callButton).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		// The call button only opens the dialer with the number, via ACTION_DIAL, and places no
		// call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Uri.parse("tel:0755-83000001"), dial.getData());
		activity.findViewById(R.id.returnButton).performClick();
		// The return button finishes the phone screen.
		assertTrue(activity.isFinishing());
	}
}
