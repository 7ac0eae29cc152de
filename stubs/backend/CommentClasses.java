/*
 * Part of the backend replacement (see StubServer): comments, shared by the news detail
 * (by content) and the user's own comments (by member). The commenter's mobile comes from Users.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommentClasses {

	public static void register(StubServer server) {
		// a content's comments, or a member's when the request names the member
		server.handle("COMMENT_LIST", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				if (request.containsKey("MemberId")) {
					return s.where(s.list("Comments"), "MemberId", request.getString("MemberId"));
				}
				return s.where(s.list("Comments"), "ContentId", request.getString("ContentId"));
			}
		});
		// stores the comment for the content and the member; the list then holds it
		server.handle("COMMENT_SEND", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONArray comments = s.list("Comments");
				JSONObject comment = new JSONObject(true);
				comment.put("id", s.nextId(comments));
				for (String field : new String[] { "MenuId", "ModuleId", "ContentId", "MemberId", "Title", "Content" }) {
					comment.put(field, request.getString(field));
				}
				comment.put("ReplyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				JSONObject user = s.find(s.list("Users"), "id", request.getString("MemberId"));
				comment.put("mobile", user == null ? "" : user.getString("mobile"));
				comments.add(comment);
				return StubServer.ret("1");
			}
		});
	}
}
