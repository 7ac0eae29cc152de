/*
 * Part of the backend replacement (see StubServer): the app's configuration.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

public class AppClasses {

	public static void register(StubServer server) {
		// the modules, user menu, colours and version the app is built from
		server.handle("APP_BASE", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONObject answer = new JSONObject(true);
				answer.put("Info", s.data.get("Info"));
				answer.put("ModuleList", s.data.get("ModuleList"));
				answer.put("UserMenuList", s.data.get("UserMenuList"));
				answer.put("ColorStyle", s.data.get("ColorStyle"));
				return answer;
			}
		});
		server.handle("ABOUTUS", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return s.data.get("AboutUs");
			}
		});
	}
}
