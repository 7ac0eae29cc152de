/*
 * Part of the backend replacement (see StubServer): restaurant ordering (MD011). The app's shops
 * with the module's picture, a shop's menu (classes and dishes, or the dishes of one class), the
 * shop's free tables, the submitted orders (stored with their dishes, table and contact; the
 * table is taken) and a user's ordered dishes. The app sends the cart and the contact as fastjson
 * writes beans: keys in lower camel case (shopId, price, num; orderName, tableNumber).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderingClasses {

	public static void register(StubServer server) {
		// Ordering_shop_Parser: {"res": shops, "Img": the module's pictures}
		server.handle("SHOP_HOMEPAGE", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONObject answer = new JSONObject(true);
				answer.put("res", s.where(s.list("OrderingShops"), "AppId", request.getString("AppId")));
				answer.put("Img", s.where(s.list("OrderingImg"), "AppId", request.getString("AppId")));
				return answer;
			}
		});
		// Ordering_menu_parser (Id: the shop) or Ordering_one_parser (categoryId: one class)
		server.handle("SHOP_INSIDE", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				if (request.containsKey("categoryId")) {
					return s.where(s.list("OrderingDishes"), "ClassId", request.getString("categoryId"));
				}
				JSONObject answer = new JSONObject(true);
				answer.put("dishlist", s.where(s.list("OrderingClasses"), "ShopId", request.getString("Id")));
				answer.put("dishnames", s.where(s.list("OrderingDishes"), "ShopId", request.getString("Id")));
				return answer;
			}
		});
		// Ordering_dialog_parser: the shop's free tables
		server.handle("SHOP_CHOICETABLE", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONArray free = new JSONArray();
				for (Object t : s.where(s.list("OrderingTables"), "ShopId", request.getString("ShopId"))) {
					JSONObject table = (JSONObject) t;
					if ("0".equals(table.getString("Status"))) {
						free.add(new JSONObject().fluentPut("TableNumber", table.getString("TableNumber")));
					}
				}
				return free;
			}
		});
		// Ordering_Sub_parser: "true" when stored, "false" for an empty cart or a taken table
		server.handle("SHOP_SUBMITCART", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONArray foods = request.getJSONArray("FoodList");
				JSONObject info = request.getJSONObject("UserInfo");
				if (foods == null || foods.isEmpty() || info == null) {
					return "false";
				}
				String shopId = foods.getJSONObject(0).getString("shopId");
				JSONObject table = null;
				if ("1".equals(request.getString("Form"))) {
					for (Object t : s.where(s.list("OrderingTables"), "ShopId", shopId)) {
						if (((JSONObject) t).getString("TableNumber").equals(info.getString("tableNumber"))) {
							table = (JSONObject) t;
						}
					}
					if (table == null || !"0".equals(table.getString("Status"))) {
						return "false";
					}
					table.put("Status", "1");
				}
				JSONArray orders = s.list("OrderingOrders");
				JSONObject order = new JSONObject(true);
				order.put("Id", s.nextId(orders));
				order.put("UserId", request.getString("UserId"));
				order.put("Form", request.getString("Form"));
				order.put("ShopId", shopId);
				order.putAll(info);
				order.put("OrderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				double total = 0;
				for (int i = 0; i < foods.size(); i++) {
					JSONObject food = foods.getJSONObject(i);
					total += Double.parseDouble(food.getString("price")) * food.getIntValue("num");
				}
				order.put("Total", String.valueOf(total));
				order.put("FoodList", foods);
				orders.add(order);
				return "true";
			}
		});
		// Ordering_ord_parser: the user's ordered dishes, one item per dish of each order
		server.handle("SHOP_QUERYORDER", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONArray items = new JSONArray();
				for (Object o : s.list("OrderingOrders")) {
					JSONObject order = (JSONObject) o;
					if (!order.getString("UserId").equals(request.getString("UserId"))) {
						continue;
					}
					JSONArray foods = order.getJSONArray("FoodList");
					for (int i = 0; i < foods.size(); i++) {
						JSONObject food = foods.getJSONObject(i);
						JSONObject item = new JSONObject(true);
						item.put("FoodName", food.getString("name"));
						item.put("Img", food.getString("image"));
						item.put("Num", food.getString("num"));
						item.put("OrderName", order.getString("orderName"));
						item.put("OrderTime", order.getString("OrderTime"));
						item.put("Price", food.getString("price"));
						item.put("ShopName", food.getString("shopName"));
						items.add(item);
					}
				}
				return items;
			}
		});
	}
}
