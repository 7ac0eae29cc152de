/*
 * Part of the backend replacement (see StubServer): the education module (MD012). The school's
 * pictures and introduction, timetable, canteen menu, teachers, courses open for booking, the
 * bookings of each user (one per course and user) and the students' scores.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class EducationClasses {

	/** Answers the list of the data held under the key. */
	static void list(StubServer server, String className, final String key) {
		server.handle(className, new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return s.list(key);
			}
		});
	}

	public static void register(StubServer server) {
		// pictures (Edu_Image_parser) and introduction (Edu_About_parser) in one object
		server.handle("EDUCATION_INDEX", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return s.data.get("EduSchool");
			}
		});
		list(server, "EDUCATION_CURR", "EduCurriculum");
		list(server, "EDUCATION_MENU", "EduMenu");
		list(server, "EDUCATION_BOOKING", "EduCourses");
		list(server, "TEACHER_LIST", "EduTeachers");
		// books the course (its id comes as SubjectName) for the member: "true", or "false" when
		// the course is unknown or the member has booked it already
		server.handle("EDUCATION_SUBMIT", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				String member = request.getString("MemberId");
				String course = request.getString("SubjectName");
				JSONArray bookings = s.list("EduBookings");
				if (s.find(s.list("EduCourses"), "Id", course) == null
						|| s.find(s.exact(bookings, "MemberId", member), "CourseId", course) != null) {
					return "false";
				}
				JSONObject booking = new JSONObject(true);
				booking.put("Id", s.nextId(bookings));
				booking.put("MemberId", member);
				booking.put("CourseId", course);
				booking.put("Name", request.getString("Name"));
				booking.put("Mobile", request.getString("Mobile"));
				booking.put("Remark", request.getString("Remark"));
				booking.put("Status", "待确认");
				bookings.add(booking);
				return "true";
			}
		});
		// the member's bookings with their course's teacher, subject, address and start
		server.handle("EDUCATION_MYBESPEAK", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				JSONArray out = new JSONArray();
				for (Object o : s.exact(s.list("EduBookings"), "MemberId", request.getString("MemberId"))) {
					JSONObject booking = (JSONObject) o;
					JSONObject course = s.find(s.list("EduCourses"), "Id", booking.getString("CourseId"));
					JSONObject item = new JSONObject(true);
					item.put("Name", booking.getString("Name"));
					item.put("Mobile", booking.getString("Mobile"));
					item.put("Tname", course.getString("Teacher"));
					item.put("SubjectName", course.getString("SubjectName"));
					item.put("Address", course.getString("Address"));
					item.put("Starttime", course.getString("Starttime"));
					item.put("Status", booking.getString("Status"));
					item.put("Remark", booking.getString("Remark"));
					out.add(item);
				}
				return out;
			}
		});
		// the scores of the student with this name and phone; none found: an empty list
		server.handle("SCORE_SEARCH", new StubServer.Handler() {
			public Object handle(StubServer s, JSONObject request) {
				return s.exact(s.exact(s.list("EduScores"), "Name", request.getString("Name")), "Tel",
						request.getString("Tel"));
			}
		});
	}
}
