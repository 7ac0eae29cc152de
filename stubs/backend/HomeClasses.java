/*
 * Part of the backend replacement (see StubServer): the home page (MD000).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

public class HomeClasses {

	public static void register(StubServer server) {
		// the home entries of the app in their order, with the banners, background, logo, the news
		// module's top news and titles
		server.handle("APP_INDEX", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONArray entries = s.where(s.list("HomeEntries"), "AppId", request.getString("AppId"));
				entries.sort(Comparator.comparingInt(e -> StubServer.parse(((JSONObject) e).getString("Sort"), 0)));
				JSONObject answer = new JSONObject(true);
				answer.put("List", entries);
				answer.put("Banner", s.where(s.list("HomeBanners"), "AppId", request.getString("AppId")));
				answer.put("BG", s.list("HomeBackground"));
				answer.put("LOGO", s.list("HomeLogo"));
				answer.put("NewList", s.exact(s.list("ListNews"), "Top", "1"));
				JSONObject title = new JSONObject();
				title.put("ImageUrl", s.list("HomeTitles"));
				answer.put("title", title);
				return answer;
			}
		});
	}
}
