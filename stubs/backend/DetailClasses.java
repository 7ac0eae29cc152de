/*
 * Part of the backend replacement (see StubServer): the detail screens. A product of ListProducts
 * with its pictures (PRODUCT_INFO), a company of ListCompanies with its pictures (COMPANY_INFO), each
 * also under the names that the detail reads, and the page of a news item (ListNews) that the news
 * detail shows (/news?id=NewsId).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class DetailClasses {

	public static void register(StubServer server) {
		// the product with its company's name and phone and its class's name
		server.handle("PRODUCT_INFO", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONObject product = s.find(s.list("ListProducts"), "ProductId", request.getString("ProductId"));
				if (product != null) {
					JSONObject company = s.find(s.list("ListCompanies"), "CompanyId", product.getString("CompanyId"));
					product = ((JSONObject) product.clone()).fluentPut("ProductName", product.get("Title"))
							.fluentPut("Detail", product.get("Content")).fluentPut("Company", company.get("Title"))
							.fluentPut("tel", company.get("Phone")).fluentPut("ClassName",
									s.find(s.list("ListClasses"), "ClassId", product.getString("ClassId")).get("ClassName"));
				}
				return detail(s, "ProductInfo", product, request.getString("ProductId"), "ProductImages");
			}
		});
		server.handle("COMPANY_INFO", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONObject company = s.find(s.list("ListCompanies"), "CompanyId", request.getString("CompanyId"));
				if (company != null) {
					company = ((JSONObject) company.clone()).fluentPut("Id", company.get("CompanyId"))
							.fluentPut("Name", company.get("Title")).fluentPut("Description", company.get("Content"))
							.fluentPut("Province", company.get("Provice")).fluentPut("City", company.get("Ciity"));
				}
				return detail(s, "CompanyInfo", company, request.getString("CompanyId"), "CompanyImages");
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

	/** The item (null when unknown) as a one-item list under the key, with the pictures of its id. */
	private static JSONObject detail(StubServer s, String key, JSONObject item, String id, String imagesKey) {
		JSONObject answer = new JSONObject(true);
		answer.put(key, item == null ? new JSONArray() : new JSONArray().fluentAdd(item));
		answer.put("ImageList", item == null ? new JSONArray() : s.exact(s.list(imagesKey), "OwnerId", id));
		return answer;
	}
}
