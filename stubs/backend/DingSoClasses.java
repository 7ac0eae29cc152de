/*
 * Part of the backend replacement (see StubServer): the search portal (Pack DingSo). The home's two
 * classes of apps and its ad, the keyword search of the places near the user (within the distance
 * the request carries, nearest first, with the app the keyword names), an app's detail with its
 * company, and the portal's version.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

public class DingSoClasses {

	public static void register(StubServer server) {
		server.handle("APP_CLASS", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONObject answer = apps(s, 0);
				JSONArray classes = new JSONArray();
				for (Object c : s.list("DingSoClass")) {
					classes.add(new JSONObject().fluentPut("Name", ((JSONObject) c).getString("Name")));
				}
				answer.put("ClassList", classes);
				return answer;
			}
		});
		server.handle("APP_CLASS_2", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return apps(s, 1);
			}
		});
		server.handle("APP_AD", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return s.data.get("DingSoAd");
			}
		});
		server.handle("APP_UPDATE", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return s.data.get("DingSoVersion");
			}
		});
		server.handle("APP_SEARCH", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return search(s, request);
			}
		});
		server.handle("APP_DETAIL", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONObject app = s.find(s.list("DingSoApp"), "Title", request.getString("AppName"));
				JSONObject answer = new JSONObject(true);
				if (app != null) {
					JSONObject info = new JSONObject(true);
					for (String k : new String[] {"Icon", "Intro", "Size", "Download", "Content", "Android"}) {
						info.put(k, app.get(k));
					}
					info.put("Name", app.get("Title"));
					answer.put("AppInfo", info);
					answer.put("Company", app.get("Company"));
				}
				return answer;
			}
		});
	}

	/** The apps of the home's class at the index: title, icon and intro. */
	private static JSONObject apps(StubServer s, int index) {
		String classId = s.list("DingSoClass").getJSONObject(index).getString("id");
		JSONArray list = new JSONArray();
		for (Object o : s.where(s.list("DingSoApp"), "ClassId", classId)) {
			JSONObject app = (JSONObject) o;
			list.add(new JSONObject(true).fluentPut("Title", app.get("Title"))
					.fluentPut("Icon", app.get("Icon")).fluentPut("Intro", app.get("Intro")));
		}
		return new JSONObject(true).fluentPut("AppList", list);
	}

	/**
	 * The places whose name or tags hold the keyword within Distance metres of Lat/Lng, nearest
	 * first, and the first app whose title or keywords hold it.
	 */
	private static JSONObject search(StubServer s, JSONObject request) {
		String keyword = request.getString("Keyword");
		double lat = Double.parseDouble(request.getString("Lat"));
		double lng = Double.parseDouble(request.getString("Lng"));
		int radius = StubServer.parse(request.getString("Distance"), 0);
		JSONArray list = new JSONArray();
		for (Object o : s.list("DingSoPlace")) {
			JSONObject place = (JSONObject) o;
			if (!matches(keyword, place.getString("Name"), place.getString("Tag"))) {
				continue;
			}
			long metres = Math.round(metres(lat, lng, place.getDoubleValue("Lat"), place.getDoubleValue("Lng")));
			if (metres > radius) {
				continue;
			}
			JSONObject detail = new JSONObject(true).fluentPut("distance", String.valueOf(metres))
					.fluentPut("price", place.get("Price")).fluentPut("overall_rating", place.get("Rating"));
			list.add(new JSONObject(true).fluentPut("Name", place.get("Name"))
					.fluentPut("Address", place.get("Address")).fluentPut("Telephone", place.get("Telephone"))
					.fluentPut("Lat", place.getString("Lat")).fluentPut("Lng", place.getString("Lng"))
					.fluentPut("Distance", detail.toJSONString()));
		}
		list.sort(new Comparator<Object>() {
			public int compare(Object a, Object b) {
				return Long.compare(distance(a), distance(b));
			}
		});
		JSONObject answer = new JSONObject(true);
		for (Object o : s.list("DingSoApp")) {
			JSONObject app = (JSONObject) o;
			if (matches(keyword, app.getString("Title"), app.getString("Keyword"))) {
				answer.put("App", new JSONObject(true).fluentPut("Name", app.get("Title"))
						.fluentPut("Icon", app.get("Icon")).fluentPut("Intro", app.get("Intro"))
						.fluentPut("Tel", app.getJSONObject("Company").get("Phone")));
				break;
			}
		}
		answer.put("List", list);
		return answer;
	}

	private static boolean matches(String keyword, String name, String tags) {
		return name.contains(keyword) || tags.contains(keyword);
	}

	private static long distance(Object item) {
		return JSONObject.parseObject(((JSONObject) item).getString("Distance")).getLongValue("distance");
	}

	/** Great-circle distance in metres. */
	private static double metres(double lat1, double lng1, double lat2, double lng2) {
		double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * r * Math.asin(Math.sqrt(a));
	}
}
