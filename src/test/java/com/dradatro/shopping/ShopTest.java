/*
 * Covers the shop parts below the screen flow with user "1" logged in: the orders list with its
 * detail and cancel, parsing of a pay result string, both cart DAOs and an upgrade of the cart
 * database, and saving a file. The DAO tests work directly on the database that MyApp hands out,
 * and the orders test runs against the test backend.
 */
package com.dradatro.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.AppTestBase;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.shopping.db.ShoppingCarDBDao;
import com.dradatro.shopping.db.ShoppingCarDBDao2;
import com.dradatro.shopping.db.ShoppingCarDBOpenHelper2;
import com.dradatro.shopping.network.FileManager;
import com.dradatro.shopping.parser.Update_pay_Parse;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ShopTest extends AppTestBase {
	/**
	 * Cart DAO for the lines keyed by goods, spec and user.
	 */
	private ShoppingCarDBDao2 cart;

	/** The configuration as the shell loads it, and user "1" logged in as LoginActivity leaves it. */
	@Before
	public void loggedIn() {
		configure();
		login();
		// The group-buy flag is static, so it is reset here; the orders test flips it on purpose.
		ShoppingFragment.isGroupon = false;
		cart = MyApp.getDao2(RuntimeEnvironment.getApplication());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void awaitToast(String text) {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void myOrdersListsTheOrdersWithDetailAndState() {
		// The backend is given the request Update_pay_Parse builds before the list loads; the
		// checks below expect the first order paid and the second still pending.
		server.answer(new Update_pay_Parse("62189", "1", "0", "1", "深圳福田", "李四", "13800000002", "李四",
				"[{\"id\":\"3\",\"num\":\"2\"}]", "").getSendJson());
		MyOrdersActivity a = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
		ListView lv = a.findViewById(R.id.my_orders_lv);
		// The adapter stays null until the orders arrive, so both conditions are awaited.
		await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
		assertEquals("蓝牙耳机 x1  ￥120.00  已付款", lv.getAdapter().getItem(0));
		// 2 × 80.50 = 161.00.
		assertEquals("充电宝 x2  ￥161.00  待付款", lv.getAdapter().getItem(1));
		lv.performItemClick(null, 1, 1);
		// Clicking row 1 fills the detail text, which ends with its total and state.
		await(() -> text(a, R.id.my_orders_detail).endsWith("合计：￥161.00\n状态：待付款"));
		assertTrue(text(a, R.id.my_orders_detail).contains("充电宝 ￥80.50 x2"));
		// a group-buy state change does not touch a shop order
		ShoppingFragment.isGroupon = true;
		a.findViewById(R.id.my_orders_cancel).performClick();
		// With the flag set the cancel is refused and the state stays as it was.
		awaitToast("订单取消失败");
		ShoppingFragment.isGroupon = false;
		a.findViewById(R.id.my_orders_cancel).performClick();
		// With the flag cleared the cancel succeeds, the detail shows the new state and the cancel
		// button is hidden.
		await(() -> text(a, R.id.my_orders_detail).endsWith("状态：已取消"));
		assertEquals(View.GONE, a.findViewById(R.id.my_orders_cancel).getVisibility());
	}

	@Test
	public void payResultReadsAlipaysAnswer() {
		// Each field is written key={value}, separated by semicolons, and the value between the
		// braces is what the getters return.
		PayResult result = new PayResult("resultStatus={9000};memo={ok};result={partner=\"1\"&success=\"true\"}");
		assertEquals("9000", result.getResultStatus());
		assertEquals("ok", result.getMemo());
		assertEquals("partner=\"1\"&success=\"true\"", result.getResult());
	}

	@Test
	public void cartDaoInsertsUpdatesFindsAndDeletes() {
		cart.save2("2", "", "蓝牙耳机", "253", "", "", "120.00", 1, 5, "1");
		// A second save of the same goods, spec and user replaces the count with 3 instead of
		// adding a row or summing to 4.
		cart.save2("2", "", "蓝牙耳机", "253", "", "", "120.00", 3, 5, "1");
		assertTrue(cart.find2("2", "253", "1"));
		assertEquals(3, cart.findAll2("1").get(0).getCount());
		// Lines belong to their user: user "2" has none.
		assertTrue(cart.findAll2("2").isEmpty());
		assertTrue(cart.delete2("2", "253", "1"));
		assertTrue(cart.findAll2("1").isEmpty());
	}

	@Test
	public void cartDeletesOnlyTheUsersLineOfTheSpecAndKeepsItsLinesOnAnUpgrade() {
		cart.save2("1", "", "纯棉T恤", "2", "L", "白色", "65.00", 1, 3, "1");
		cart.save2("1", "", "纯棉T恤", "3", "L", "黑色", "69.00", 1, 3, "1");
		cart.save2("1", "", "纯棉T恤", "3", "L", "黑色", "69.00", 1, 3, "2");
		// The delete matches goods, spec and user, so user "1"'s white line and user "2"'s black
		// line both stay.
		assertTrue(cart.delete2("1", "3", "1"));
		assertEquals("2", cart.findAll2("1").get(0).getSpec_id());
		assertEquals(1, cart.findAll2("2").size());
		// The older DAO keys lines by goods and user only; its delete also leaves the other user's
		// line alone.
		ShoppingCarDBDao first = MyApp.getDao(RuntimeEnvironment.getApplication());
		first.save("2", "", "蓝牙耳机", "120.00", 1, 5, "1");
		first.save("2", "", "蓝牙耳机", "120.00", 1, 5, "2");
		assertTrue(first.delete("2", "1"));
		assertEquals(1, first.findAll("2").size());
		// a later version of the cart's database opens the same file
		SQLiteDatabase db = new ShoppingCarDBOpenHelper2(RuntimeEnvironment.getApplication(), "shopping_car.db2", null, 11)
				.getWritableDatabase();
		// The line saved before the helper opened is still there, with spec "2".
		Cursor lines = db.rawQuery("select spec_id from shopping2 where userId = ?", new String[] { "1" });
		assertTrue(lines.moveToNext());
		assertEquals("2", lines.getString(0));
		lines.close();
		db.close();
	}

	@Test
	public void savedFileHoldsTheBytes() throws Exception {
		// External storage is marked mounted before the save.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String path = FileManager.saveFile("order.txt", "订单".getBytes("UTF-8"));
		assertEquals("订单", new String(Files.readAllBytes(Paths.get(path)), "UTF-8"));
	}
}
