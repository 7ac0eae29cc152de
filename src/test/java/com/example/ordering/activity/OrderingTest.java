package com.example.ordering.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.AppTestBase;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.alibaba.fastjson.JSON;
import com.example.ordering.bean.OrderingBean;
import com.example.ordering.bean.OrderingListBean;
import com.example.ordering.bean.OrderingMenuOneBean;
import com.example.ordering.bean.OrderingShopBean;
import com.example.ordering.bean.OrderingShoplist;
import com.example.ordering.bean.OrderingString;
import com.example.ordering.bean.OrderingTableList;
import com.example.ordering.db.OrderingdbDao;
import com.example.ordering.fragment.OrderingMenuFragment;
import com.example.ordering.parser.Ordering_Sub_parser;
import com.example.ordering.parser.Ordering_dialog_parser;
import com.example.ordering.parser.Ordering_ord_parser;
import com.example.ordering.parser.Ordering_shop_Parser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OrderingTest extends AppTestBase {
	private BaseEntity answer;

	/** One request as the screens send it, answered by the backend. */
	private BaseEntity request(AbstractBaseParser parser) {
		answer = null;
		NetTool.netWork(entity -> answer = entity, parser, null, Robolectric.setupActivity(Activity.class));
		await(() -> answer != null);
		return answer;
	}

	/** The shops as the ordering module's home loads them. */
	private List<OrderingShopBean> shops() {
		Info.app_id = "62189";
		return ((OrderingShoplist) request(new Ordering_shop_Parser(Info.app_id))).getShopBeans();
	}

	private static List<String> texts(ListView list, int id) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return out;
	}

	@Test
	public void menuShowsClassesAndDishesAndClickPutsADishInTheCart() {
		OrderingShopBean shop = shops().get(0);
		FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrderingMenuFragment(shop)).commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		await(() -> ((ListView) activity.findViewById(R.id.rightlist)).getAdapter() != null);
		ListView left = (ListView) activity.findViewById(R.id.leftlist);
		ListView right = (ListView) activity.findViewById(R.id.rightlist);
		assertEquals(List.of("热菜", "点心"), texts(left, R.id.textView_leftlist_shopname));
		assertEquals(List.of("白切鸡", "豉汁排骨", "虾饺"), texts(right, R.id.textView_rightlist_shopname));

		left.performItemClick(null, 1, 1);
		await(() -> right.getAdapter().getCount() == 1);
		assertEquals(List.of("虾饺"), texts(right, R.id.textView_rightlist_shopname));
		// a dish clicked twice is in the cart once
		right.performItemClick(right.getAdapter().getView(0, null, right), 0, 0);
		right.performItemClick(right.getAdapter().getView(0, null, right), 0, 0);
		List<OrderingMenuOneBean> cart = new OrderingdbDao(activity).findall();
		assertEquals(1, cart.size());
		assertEquals("虾饺", cart.get(0).getName());
		assertEquals("22", cart.get(0).getPrice());
		assertEquals(1, cart.get(0).getNum());
	}

	@Test
	public void cartKeepsOneRowPerDishWithItsQuantityUntilRemoved() {
		OrderingdbDao dao = new OrderingdbDao(RuntimeEnvironment.getApplication());
		dao.save("101", "店", "白切鸡", "48", "", "1", "62189", 1);
		dao.save("101", "店", "白切鸡", "48", "", "1", "62189", 1);
		dao.save("102", "店", "豉汁排骨", "36", "", "1", "62189", 1);
		dao.savenum("101", 3);
		assertTrue(dao.find("101", "1"));
		assertFalse(dao.find("101", "2"));
		List<OrderingMenuOneBean> cart = dao.findall();
		assertEquals(2, cart.size());
		assertEquals(3, cart.get(0).getNum());
		assertEquals(1, cart.get(1).getNum());

		assertTrue(dao.deleta("101", "1"));
		assertEquals("豉汁排骨", dao.findall().get(0).getName());
		assertEquals(1, dao.findall().size());
	}

	/** The cart sent as SubmitOrderActivity sends it; the server's answer text. */
	private String submit(String table) {
		String cart = JSON.toJSONString(new OrderingdbDao(RuntimeEnvironment.getApplication()).findall());
		return ((OrderingString) request(new Ordering_Sub_parser("1", "1", cart, "张三", "13800000001", "2026-12-12 12:00", table, ""))).getString();
	}

	@Test
	public void submittedOrderIsStoredTakesTheTableAndIsListedForTheUser() {
		assertEquals("false", submit("1号桌"));
		OrderingdbDao dao = new OrderingdbDao(RuntimeEnvironment.getApplication());
		dao.save("101", "达拉图餐厅(福田店)", "白切鸡", "48", "", "1", "62189", 1);
		dao.savenum("101", 2);
		assertEquals("true", submit("1号桌"));
		// the table is no longer free
		assertEquals("3号桌", ((OrderingTableList) request(new Ordering_dialog_parser("1", "1"))).getTableBeans().get(0).getTableNumber());
		assertEquals("false", submit("1号桌"));

		List<OrderingBean> orders = ((OrderingListBean) request(new Ordering_ord_parser("1"))).getOrderingBeans();
		assertEquals(1, orders.size());
		assertEquals("白切鸡 2 48 张三", orders.get(0).getFoodName() + " " + orders.get(0).getNum() + " " + orders.get(0).getPrice() + " " + orders.get(0).getOrderName());
		assertEquals("96.0", server.data.getJSONArray("OrderingOrders").getJSONObject(0).getString("Total"));
		assertEquals(0, ((OrderingListBean) request(new Ordering_ord_parser("2"))).getOrderingBeans().size());
	}

	@Test
	public void tableDialogListsTheShopsFreeTablesAndReturnsTheChosenOne() {
		OrderingTableList tables = (OrderingTableList) request(new Ordering_dialog_parser("1", "1"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), tableDialogActivity.class).putExtra("tables", tables);
		tableDialogActivity activity = Robolectric.buildActivity(tableDialogActivity.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.sub_dialog_list);
		assertEquals(List.of("1号桌", "3号桌"), texts(list, R.id.sub_dialog_tv));

		list.performItemClick(null, 1, 1);
		assertTrue(activity.isFinishing());
		assertEquals(100, shadowOf(activity).getResultCode());
		assertEquals("3号桌", shadowOf(activity).getResultIntent().getStringExtra("table"));
	}

	@Test
	public void telOrderingDialsTheShopsNumber() {
		String phone = shops().get(0).getPhone();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TelOrderingActivity.class).putExtra("phone", phone);
		TelOrderingActivity activity = Robolectric.buildActivity(TelOrderingActivity.class, intent).setup().get();
		assertEquals("0755-83000001", ((TextView) activity.findViewById(R.id.et)).getText().toString());

		activity.findViewById(R.id.callButton).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Uri.parse("tel:0755-83000001"), dial.getData());
		activity.findViewById(R.id.returnButton).performClick();
		assertTrue(activity.isFinishing());
	}
}
