/*
 * Part of the backend replacement (see StubServer): the company map (nearby merchants).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

public class MapClasses {

	public static void register(StubServer server) {
		// the companies of a class with their positions, paged
		server.handle("COMPANY_MAP", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return s.page(s.where(s.list("MapCompanies"), "ClassId", request.getString("ClassId")), request);
			}
		});
	}
}
