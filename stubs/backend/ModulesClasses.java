/*
 * Part of the backend replacement (see StubServer): supply and demand, appointments, RSS, the
 * site search and the pages the WebView modules load (single page, lottery).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ModulesClasses {

	public static void register(StubServer server) {
		// a module's supply classes and the items of a class (all for class 0), paged
		server.handle("SUPPLY_LIST", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONArray items = s.where(s.list("Supplies"), "ModuleId", request.getString("ModuleId"));
				JSONObject answer = new JSONObject(true);
				answer.put("PClass", s.where(s.list("SupplyClasses"), "ModuleId", request.getString("ModuleId")));
				answer.put("List", s.page(s.where(items, "ClassId", request.getString("ClassId")), request));
				answer.put("BannerList", new JSONArray());
				return answer;
			}
		});
		// stores a new supply or demand item; the list then shows it first
		server.handle("SUPPLY_SEND_NEW", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONArray items = s.list("Supplies");
				JSONObject item = new JSONObject(true);
				item.put("SupplyId", s.nextId(items));
				for (String field : new String[] { "ModuleId", "ClassId", "Title", "Content", "Province", "City", "Name", "Mobile", "ExpireDate" }) {
					item.put(field, request.getString(field));
				}
				item.put("Url", "http://localhost:" + s.port() + "/Wap/Supply.php?id=" + item.getString("SupplyId"));
				items.add(0, item);
				return StubServer.ret("1");
			}
		});
		// the appointment form's fields of a module
		server.handle("APPOINTMENT_FORM", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return s.where(s.list("AppointmentForm"), "ModuleId", request.getString("ModuleId"));
			}
		});
		// stores the filled form for the member
		server.handle("APPOINTMENT_SEND", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONArray appointments = s.list("Appointments");
				JSONObject appointment = new JSONObject(true);
				appointment.put("id", s.nextId(appointments));
				appointment.put("ModuleId", request.getString("ModuleId"));
				appointment.put("MemberId", request.getString("MemberId"));
				appointment.put("Form", JSONArray.parseArray(request.getString("Form")));
				appointments.add(appointment);
				return StubServer.ret("1");
			}
		});
		server.handle("Rss", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return s.data.get("Rss");
			}
		});
		// the site's searchable modules and the items of one (the first for "0"), paged
		server.handle("SITE_CLASS", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return site(s, request, "");
			}
		});
		// the items of a module whose title or content holds the keyword
		server.handle("SITE_SEARCH", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return site(s, request, request.getString("KeyWord"));
			}
		});
		server.page("/Wap/Page.php", new StubServer.Page() {
			public byte[] get(StubServer s, Map<String, String> query) {
				JSONObject page = s.find(s.list("Pages"), "ModuleId", query.get("Mid"));
				return html(page == null ? "" : page.getString("Content"));
			}
		});
		// a supply item's page, which its detail screen shows
		server.page("/Wap/Supply.php", new StubServer.Page() {
			public byte[] get(StubServer s, Map<String, String> query) {
				JSONObject item = s.find(s.list("Supplies"), "SupplyId", query.get("id"));
				return html(item == null ? "" : item.getString("Title") + "<br>" + item.getString("Content"));
			}
		});
		server.page("/Wap/Ext/Lottery.php", new StubServer.Page() {
			public byte[] get(StubServer s, Map<String, String> query) {
				return html("抽奖 " + query.get("rid") + " " + query.get("mid"));
			}
		});
	}

	/** The site search's modules by MenuId: the list of their items and its id field. */
	private static final String[][] SITE_LISTS = { { "MD001", "ListNews", "NewsId" },
			{ "MD002", "ListCompanies", "CompanyId" }, { "MD004", "ListProducts", "ProductId" } };

	private static JSONObject site(StubServer s, JSONObject request, String keyword) {
		JSONArray classes = s.list("SiteClasses");
		String menuId = request.getString("MenuId");
		if ("0".equals(menuId) && !classes.isEmpty()) {
			menuId = classes.getJSONObject(0).getString("MenuId");
		}
		// the items of the module the MenuId names, from the list that module shows
		JSONObject module = s.find(s.list("ModuleList"), "MenuId", menuId);
		JSONArray found = new JSONArray();
		for (String[] site : SITE_LISTS) {
			if (module == null || !site[0].equals(menuId)) {
				continue;
			}
			for (Object o : s.exact(s.list(site[1]), "ModuleId", module.getString("ModuleId"))) {
				JSONObject item = (JSONObject) o;
				if (item.getString("Title").contains(keyword) || item.getString("Content").contains(keyword)) {
					JSONObject hit = new JSONObject(true);
					hit.put("MenuId", menuId);
					hit.put("Id", item.get(site[2]));
					hit.put("ItemId", item.get("Url"));
					hit.put("Title", item.get("Title"));
					hit.put("Content", item.get("Content"));
					// the lists' "no picture" is the site search's own
					hit.put("Img", "http://app.example".equals(item.get("TitleImage")) ? "http://app.shop.example" : item.get("TitleImage"));
					found.add(hit);
				}
			}
		}
		JSONObject answer = new JSONObject(true);
		answer.put("ClassList", classes);
		answer.put("List", s.page(found, request));
		return answer;
	}

	private static byte[] html(String body) {
		return ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
	}
}
