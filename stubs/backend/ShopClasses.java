/*
 * Part of the backend replacement (see StubServer): the shop and the group-buy (TG*) goods,
 * their specs, and the shop's orders. Data: ShopGoods / ShopTGGoods (by ModuleId and ClassId, of the
 * classes and with the banners of ListClasses), ShopGoodsSpec (by Goods_Id), ShopOrders in stubs/data/shop.json.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShopClasses {

	public static void register(StubServer server) {
		for (final String tg : new String[] { "", "TG" }) {
			// one page of the module's goods of a class and its subclasses, with the classes and the banners
			final StubServer.Handler goodsList = ListClasses.list(goodsKey(tg), false);
			server.handle(tg + "GOODS_LIST", new StubServer.Handler() {
				public Object handle(StubServer s, JSONObject request) {
					JSONObject answer = (JSONObject) goodsList.handle(s, request);
					JSONArray list = new JSONArray();
					for (Object o : answer.getJSONArray("List")) {
						JSONObject g = (JSONObject) o;
						JSONObject item = new JSONObject(true);
						item.put("goodsid", g.get("GoodsId"));
						item.put("goodsname", g.get("GoodsName"));
						item.put("price", g.get("Price"));
						item.put("TitleImage", g.get("TitleImg"));
						for (String field : new String[] { "MarketPrice", "UMarketPrice", "Discount", "Number", "Oversea", "ViewCount", "ImgWidth", "ImgHeight", "PersonTime", "ShopLocation", "RemainingTime" }) {
							item.put(field, g.get(field));
						}
						list.add(item);
					}
					answer.put("List", list);
					return answer;
				}
			});
			// the goods, its pictures and specs; a chosen first spec narrows the second ones,
			// a chosen pair adds that spec's id, price and stock (the detail sends all of these
			// as TGGOODS_INFO for group-buy goods)
			server.handle(tg + "GOODS_INFO", new StubServer.Handler() {
				public Object handle(StubServer s, JSONObject request) {
					return info(s, tg, request);
				}
			});
			// stores the order with its goods at the stored prices and answers its number and total
			server.handle(tg + "ORDER_CREATE", new StubServer.Handler() {
				public Object handle(StubServer s, JSONObject request) {
					return create(s, tg, request);
				}
			});
			// sets the state of an order of this kind
			server.handle(tg + "ORDER_STATUS", new StubServer.Handler() {
				public Object handle(StubServer s, JSONObject request) {
					JSONObject order = s.find(s.list("ShopOrders"), "orderid", request.getString("OrderId"));
					JSONObject answer = new JSONObject();
					if (order == null || !order.getString("Groupon").equals(tg.isEmpty() ? "0" : "1")) {
						answer.put("Ret", "0");
						answer.put("Msg", "订单不存在");
					} else {
						order.put("status", request.getString("Status"));
						answer.put("Ret", "1");
					}
					return answer;
				}
			});
		}
		server.handle("GOODS_SELECT_SPEC", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return info(s, "", request);
			}
		});
		server.handle("GOODS_SPEC", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return info(s, "", request);
			}
		});
		// the member's orders (all kinds), one page
		server.handle("ORDER_LIST", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONArray out = new JSONArray();
				for (Object o : s.page(s.where(s.list("ShopOrders"), "MemberId", request.getString("MemberId")), request)) {
					JSONObject order = (JSONObject) o;
					JSONObject item = new JSONObject(true);
					for (String field : new String[] { "orderid", "title", "count", "price", "paymoney", "status", "CreateDate", "payTime", "Spec" }) {
						item.put(field, order.get(field));
					}
					out.add(item);
				}
				return out;
			}
		});
		server.handle("ORDER_INFO", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONObject order = s.find(s.list("ShopOrders"), "orderid", request.getString("OrderId"));
				JSONObject answer = new JSONObject(true);
				if (order == null) {
					answer.put("Ret", "0");
					return answer;
				}
				answer.put("OrderId", order.get("orderid"));
				answer.put("Status", order.get("status"));
				answer.put("Paymoney", order.get("paymoney"));
				for (String field : new String[] { "Consignee", "Mobile", "Address", "CreateDate", "GoodsList" }) {
					answer.put(field, order.get(field));
				}
				return answer;
			}
		});
	}

	/** The data's list of the shop's goods, or of the group-buy goods for "TG". */
	static String goodsKey(String tg) {
		return tg.isEmpty() ? "ShopGoods" : "ShopTGGoods";
	}

	static JSONArray goods(StubServer s, String tg) {
		return s.list(goodsKey(tg));
	}

	static Object info(StubServer s, String tg, JSONObject request) {
		JSONObject goods = s.find(goods(s, tg), "GoodsId", request.getString("GoodsId"));
		JSONObject answer = new JSONObject(true);
		if (goods == null) {
			answer.put("Ret", "0");
			return answer;
		}
		JSONObject info = new JSONObject(true);
		info.putAll(goods);
		info.remove("Images");
		JSONArray specs = s.where(s.list("ShopGoodsSpec"), "Goods_Id", goods.getString("GoodsId"));
		JSONArray spec1 = new JSONArray();
		JSONArray spec2 = new JSONArray();
		String specName = request.getString("SpecName");
		for (Object o : specs) {
			JSONObject spec = (JSONObject) o;
			if (!spec1.contains(spec.getString("Spec_1"))) {
				spec1.add(spec.getString("Spec_1"));
			}
			if ((specName == null || specName.equals(spec.getString("Spec_1"))) && !spec2.contains(spec.getString("Spec_2"))) {
				spec2.add(spec.getString("Spec_2"));
			}
			if (spec.getString("Spec_1").equals(request.getString("Spec_1")) && spec.getString("Spec_2").equals(request.getString("Spec_2"))) {
				answer.putAll(spec);
			}
		}
		info.put("Spec_1", spec1);
		info.put("Spec_2", spec2);
		answer.put("GoodsInfo", new JSONArray(java.util.Collections.<Object>singletonList(info)));
		answer.put("ImageList", goods.getJSONArray("Images"));
		return answer;
	}

	static Object create(StubServer s, String tg, JSONObject request) {
		JSONObject answer = new JSONObject(true);
		answer.put("Ret", "0");
		JSONArray lines = new JSONArray();
		String title = "";
		String specText = null;
		int count = 0;
		double total = 0;
		for (Object o : JSON.parseArray(request.getString("GoodsList"))) {
			JSONObject wanted = (JSONObject) o;
			JSONObject goods = s.find(goods(s, tg), "GoodsId", wanted.getString("id"));
			if (goods == null) {
				answer.put("Msg", "商品不存在");
				return answer;
			}
			String price = goods.getString("Price");
			int stock = StubServer.parse(goods.getString("Number"), 0);
			String specId = wanted.getString("spec_id");
			if (specId != null && !specId.isEmpty() && !"0".equals(specId)) {
				JSONObject spec = s.find(s.list("ShopGoodsSpec"), "Id", specId);
				if (spec == null || !spec.getString("Goods_Id").equals(goods.getString("GoodsId"))) {
					answer.put("Msg", "规格不存在");
					return answer;
				}
				price = spec.getString("Price");
				stock = StubServer.parse(spec.getString("Stock"), 0);
				specText = spec.getString("Spec_1") + "," + spec.getString("Spec_2");
			}
			int num = StubServer.parse(wanted.getString("num"), 0);
			if (num < 1 || num > stock) {
				answer.put("Msg", "库存不足");
				return answer;
			}
			JSONObject line = new JSONObject(true);
			line.put("goodsname", goods.getString("GoodsName"));
			line.put("price", price);
			line.put("count", String.valueOf(num));
			line.put("Spec", specText);
			lines.add(line);
			title += (title.isEmpty() ? "" : "、") + goods.getString("GoodsName");
			count += num;
			total += Double.parseDouble(price) * num;
		}
		if (lines.isEmpty()) {
			answer.put("Msg", "没有商品");
			return answer;
		}
		JSONArray orders = s.list("ShopOrders");
		JSONObject order = new JSONObject(true);
		order.put("orderid", s.nextId(orders));
		order.put("MemberId", request.getString("MemberId"));
		order.put("Groupon", tg.isEmpty() ? "0" : "1");
		order.put("title", title);
		order.put("count", String.valueOf(count));
		order.put("price", lines.getJSONObject(0).getString("price"));
		order.put("paymoney", String.format("%.2f", total));
		order.put("status", "0");
		order.put("CreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		order.put("payTime", "");
		order.put("Spec", specText);
		for (String field : new String[] { "Consignee", "Mobile", "Address", "TrueName", "Remark", "PayType" }) {
			order.put(field, request.getString(field));
		}
		order.put("GoodsList", lines);
		orders.add(order);
		answer.put("Ret", "1");
		answer.put("Msg", "订单已创建");
		answer.put("orderid", order.get("orderid"));
		answer.put("paymoney", order.get("paymoney"));
		answer.put("title", title);
		return answer;
	}
}
