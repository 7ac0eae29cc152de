/*
 * Part of the backend replacement (see StubServer): the list modules. A module's classes
 * (ListClasses, ParentId "0" at the top), its items (ListNews, ListCompanies, ListProducts,
 * ListImages, and the shop's goods for ShopClasses) and banners (ListBanners), by ModuleId. PClass holds the classes of the
 * requested class's level (the top ones for class 0), SClass the requested class's children
 * (left out when it has none), List one page of the items of the class and of its children
 * (all for class 0).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ListClasses {

	public static void register(StubServer server) {
		server.handle("NEWS_LIST", list("ListNews", true));
		server.handle("COMPANY_LIST", list("ListCompanies", true));
		server.handle("PRODUCT_LIST", list("ListProducts", true));
		server.handle("IMAGE_LIST", list("ListImages", true));
		// a company's products (by MemberId, the company id), of a class, paged: a bare array
		server.handle("COMPANY_PRODUCT", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONArray products = s.where(s.list("ListProducts"), "CompanyId", request.getString("MemberId"));
				return s.page(s.where(products, "ClassId", request.getString("ClassId")), request);
			}
		});
	}

	/** A module's list of the items under the key; the classes always, or when ShowClass is "1". */
	static StubServer.Handler list(final String key, final boolean classes) {
		return new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONArray all = s.where(s.list("ListClasses"), "ModuleId", request.getString("ModuleId"));
				String classId = request.getString("ClassId");
				boolean top = classId == null || classId.isEmpty() || "0".equals(classId);
				JSONObject answer = new JSONObject(true);
				if (classes || "1".equals(request.getString("ShowClass"))) {
					JSONObject own = s.find(all, "ClassId", classId);
					answer.put("PClass", children(all, top || own == null ? "0" : own.getString("ParentId")));
					JSONArray sclass = children(all, classId);
					if (!top && sclass.size() > 0) {
						answer.put("SClass", sclass);
					}
				}
				JSONArray items = s.where(s.list(key), "ModuleId", request.getString("ModuleId"));
				JSONArray chosen = new JSONArray();
				for (int i = 0; i < items.size(); i++) {
					if (top || within(all, items.getJSONObject(i).getString("ClassId"), classId)) {
						chosen.add(items.get(i));
					}
				}
				answer.put("List", s.page(chosen, request));
				answer.put("BannerList", s.where(s.list("ListBanners"), "ModuleId", request.getString("ModuleId")));
				return answer;
			}
		};
	}

	private static JSONArray children(JSONArray classes, String parentId) {
		JSONArray out = new JSONArray();
		for (int i = 0; i < classes.size(); i++) {
			if (classes.getJSONObject(i).getString("ParentId").equals(parentId)) {
				out.add(classes.get(i));
			}
		}
		return out;
	}

	/** Whether the class is the given one or below it. */
	private static boolean within(JSONArray classes, String classId, String ancestor) {
		for (int depth = 0; classId != null && depth < 10; depth++) {
			if (classId.equals(ancestor)) {
				return true;
			}
			JSONObject c = null;
			for (int i = 0; i < classes.size() && c == null; i++) {
				if (classId.equals(classes.getJSONObject(i).getString("ClassId"))) {
					c = classes.getJSONObject(i);
				}
			}
			classId = c == null ? null : c.getString("ParentId");
		}
		return false;
	}
}
