/*
 * Part of the backend replacement (see StubServer): the user accounts (register, login, new
 * password) in the list "Users", and the app's messages in "Msgs" (to all, or to one member).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class UserClasses {

	public static void register(StubServer server) {
		// adds a user with the mobile as the name; a name already taken is refused
		server.handle("USER_REGISTER", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONArray users = s.list("Users");
				String mobile = request.getString("Mobile");
				if (s.find(users, "mobile", mobile) != null) {
					return ret("0", "该用户名已被注册");
				}
				JSONObject user = new JSONObject(true);
				user.put("id", s.nextId(users));
				user.put("mobile", mobile);
				user.put("password", request.getString("Password"));
				user.put("Group", "普通会员");
				user.put("groupId", "1");
				user.put("scores", "0");
				user.put("profile_image_url", request.getString("profile_image_url"));
				users.add(user);
				return ret("1", "注册成功");
			}
		});
		// the user whose name and password match, in the form LoginParser reads
		server.handle("USER_LOGIN", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONObject user = s.find(s.list("Users"), "mobile", request.getString("UserName"));
				if (user == null || !user.getString("password").equals(request.getString("Password"))) {
					return ret("0", "用户名或密码错误");
				}
				JSONObject info = new JSONObject(true);
				info.put("memberId", user.getString("id"));
				info.put("UserName", user.getString("mobile"));
				info.put("mobile", user.getString("mobile"));
				for (String field : new String[] { "Group", "groupId", "scores", "profile_image_url" }) {
					info.put(field, user.getString(field));
				}
				JSONObject answer = ret("1", "登录成功");
				answer.put("Info", info);
				return answer;
			}
		});
		// sets the user's new password
		server.handle("USER_PASCHANGE", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONObject user = s.find(s.list("Users"), "mobile", request.getString("UserName"));
				if (user == null) {
					return ret("0", "用户不存在");
				}
				user.put("password", request.getString("Password"));
				return ret("1", "修改成功");
			}
		});
		// the messages to all users
		server.handle("MSG_LIST", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return messages(s, "");
			}
		});
		// the messages to the member
		server.handle("GROUPMSG_LIST", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return messages(s, request.getString("MemberId"));
			}
		});
	}

	private static JSONArray messages(StubServer s, String memberId) {
		JSONArray out = new JSONArray();
		JSONArray msgs = s.list("Msgs");
		for (int i = 0; i < msgs.size(); i++) {
			if (memberId.equals(msgs.getJSONObject(i).getString("MemberId"))) {
				out.add(msgs.get(i));
			}
		}
		return out;
	}

	private static JSONObject ret(String ret, String msg) {
		JSONObject answer = new JSONObject(true);
		answer.put("Ret", ret);
		answer.put("Msg", msg);
		return answer;
	}
}
