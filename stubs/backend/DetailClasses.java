/*
 * Part of the backend replacement (see StubServer): the detail screens. A product with its
 * pictures (PRODUCT_INFO), a company with its pictures (COMPANY_INFO), and the page of a news item
 * (ListNews) that the news detail shows (/news?id=NewsId).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class DetailClasses {

	public static void register(StubServer server) {
		server.handle("PRODUCT_INFO", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return detail(s, "ProductInfo", "ProductId", request.getString("ProductId"), "ProductImages");
			}
		});
		server.handle("COMPANY_INFO", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return detail(s, "CompanyInfo", "Id", request.getString("CompanyId"), "CompanyImages");
			}
		});
		// a news item as a page: title, date, picture and content
		server.page("/news", new StubServer.Page() {
			public byte[] get(StubServer s, Map<String, String> query) {
				JSONObject news = s.find(s.list("ListNews"), "NewsId", query.get("id"));
				if (news == null) {
					return null;
				}
				String html = "<html><body><h1>" + news.getString("Title") + "</h1><p>" + news.getString("CreateDate")
						+ "</p><img src=\"" + news.getString("TitleImage") + "\"/>" + news.getString("Content") + "</body></html>";
				return html.getBytes(StandardCharsets.UTF_8);
			}
		});
	}

	/** The item by its id in a one-item list (empty when unknown) with its pictures. */
	private static JSONObject detail(StubServer s, String key, String idField, String id, String imagesKey) {
		JSONObject item = s.find(s.list(key), idField, id);
		JSONObject answer = new JSONObject(true);
		answer.put(key, item == null ? new JSONArray() : new JSONArray().fluentAdd(item));
		answer.put("ImageList", item == null ? new JSONArray() : s.exact(s.list(imagesKey), "OwnerId", id));
		return answer;
	}
}
