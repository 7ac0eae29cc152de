/*
 * Exercises the education screens, including the intro, timetable, canteen menu, bookings, score
 * search, teachers and course booking, against the sample backend of AppTestBase. The screens load
 * asynchronously, so the helpers wait: list waits for an adapter, clickUntilStarted repeats a
 * click until another activity is started, and book waits for a toast. Intents that one screen
 * starts are taken from the Robolectric shadow and passed to start, so the next screen receives
 * the extras the previous one put in. The booking tests also read server.data to check what was
 * stored.
 */
package com.dradatro.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.AppTestBase;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.tool.Info;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class EducationTest extends AppTestBase {
	/**
	 * Holds the intent found by the latest polling helper; it is a field because the await lambdas
	 * cannot assign a local.
	 */
	private Intent next;

	@Before
	public void loadConfiguration() {
		configure();
	}

	/**
	 * setClass keeps the extras of the given intent, such as one taken from a previous screen,
	 * while pointing it at the requested class.
	 */
	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The list of the screen once its request has answered, and its row at the position. */
	private static ListView list(Activity activity) {
		// Waits until the screen has set an adapter on its list.
		ListView list = (ListView) activity.findViewById(R.id.edu_xListView1);
		await(() -> list.getAdapter() != null);
		return list;
	}

	/**
	 * A null convertView makes the adapter build a fresh row, so its texts can be read without
	 * laying out the list.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Clicks the view until the screen starts another one (its data has come). */
	private Intent clickUntilStarted(Activity activity, int id) {
		// A click can come before the screen's data has arrived. Each poll clicks again only while
		// nothing has been started, and the polling stops once an intent is taken.
		next = null;
		await(() -> {
			if (next == null) {
				activity.findViewById(id).performClick();
				next = shadowOf(activity).getNextStartedActivity();
			}
			return next != null;
		});
		return next;
	}

	@Test
	public void introShowsTheSchool() {
		EduAboutactivity activity = start(EduAboutactivity.class, new Intent());
		// The about texts arrive asynchronously, so the test waits for a non-empty title.
		await(() -> text(activity.getWindow().getDecorView(), R.id.edu_about_title).length() > 0);

		assertEquals("达拉图实验学校", text(activity.getWindow().getDecorView(), R.id.edu_about_title));
		assertEquals("\t\t以学生为本,因材施教。\r\n\t\t全日制小学与初中,小班教学。\r\n\t\t图书馆、实验室、食堂和运动场一应俱全。",
				text(activity.getWindow().getDecorView(), R.id.edu_about_cont));
	}

	@Test
	public void timetableListsTheLessons() {
		ListView list = list(start(EduArrActivity.class, new Intent()));

		assertEquals(3, list.getAdapter().getCount());
		View row = row(list, 1);
		assertEquals("李老师", text(row, R.id.edu_arr_item_name));
		assertEquals("三年级一班", text(row, R.id.edu_arr_item_class));
		assertEquals("星期一", text(row, R.id.edu_arr_item_week));
		assertEquals("数学", text(row, R.id.edu_arr_item_obj));
		assertEquals("09:00-09:45", text(row, R.id.edu_arr_item_time));
	}

	@Test
	public void canteenDayOpensItsDishes() {
		// imageView2 opens a day's dishes. The intent that imageView1 starts carries the image URL
		// in its "mi" extra.
		Intent day = clickUntilStarted(start(EduMenuActivity.class, new Intent()), R.id.edu_menu_imageView2);
		assertEquals(EduMenuListActivity.class.getName(), day.getComponent().getClassName());

		EduMenuListActivity dishes = start(EduMenuListActivity.class, day);
		View root = dishes.getWindow().getDecorView();
		assertEquals("包子稀饭", text(root, R.id.edu_listmenu_tv1));
		assertEquals("宫保鸡丁", text(root, R.id.edu_listmenu_tv2));
		assertEquals("饺子", text(root, R.id.edu_listmenu_tv3));
		assertEquals("http://localhost:8443/img/m1.png",
				clickUntilStarted(start(EduMenuActivity.class, new Intent()), R.id.edu_menu_imageView1).getStringExtra("mi"));
	}

	@Test
	public void myBookingsListsTheUsersCourses() {
		// The userId extra 1 selects that user's bookings, of which the sample data holds one.
		ListView list = list(start(EduMyOrderActivity.class, new Intent().putExtra("userId", "1")));

		assertEquals(1, list.getAdapter().getCount());
		View row = row(list, 0);
		assertEquals("张小明", text(row, R.id.edu_myorder_name));
		assertEquals("王老师", text(row, R.id.edu_myorder_teacher));
		assertEquals("少儿美术", text(row, R.id.edu_myorder_obj));
		assertEquals("2026-12-20 09:00", text(row, R.id.edu_myorder_time));
		assertEquals("已确认", text(row, R.id.edu_myorder_orders));
	}

	/** The score dialog EduQueryActivity opens for the name and phone. */
	private View scores(String name, String tel) {
		EduQueryActivity activity = start(EduQueryActivity.class, new Intent());
		((TextView) activity.findViewById(R.id.edu_query_name)).setText(name);
		((TextView) activity.findViewById(R.id.edu_query_tel)).setText(tel);
		activity.findViewById(R.id.edu_query_btu).performClick();
		next = null;
		// Once next is set, the condition short-circuits and the shadow's queue is not read again.
		// The started intent must carry a "score" extra, which EduQueryDialog then shows.
		await(() -> next != null || (next = shadowOf(activity).getNextStartedActivity()) != null);
		assertNotNull(next.getSerializableExtra("score"));
		return start(EduQueryDialog.class, next).getWindow().getDecorView();
	}

	@Test
	public void scoreSearchShowsTheStudentsScores() {
		View dialog = scores("张小明", "13800000001");
		assertEquals("张小明", text(dialog, R.id.edu_dialog_name));
		assertEquals("语文：92\n数学：98", text(dialog, R.id.edu_dialog_scores));
	}

	@Test
	public void scoreSearchWithUnknownOrEmptyDetailsFindsNone() {
		// An unknown phone, empty fields and a quoted name all give the not-found text, so quotes
		// in the name do not match the stored name.
		assertEquals("没有查到成绩", text(scores("张小明", "13800000002"), R.id.edu_dialog_name));
		assertEquals("没有查到成绩", text(scores("", ""), R.id.edu_dialog_name));
		assertEquals("没有查到成绩", text(scores("\"张小明\"", "13800000001"), R.id.edu_dialog_name));
	}

	@Test
	public void teachersAreListed() {
		ListView list = list(start(EduTListActivity.class, new Intent()));

		assertEquals(2, list.getAdapter().getCount());
		assertEquals("李老师", text(row(list, 1), R.id.edu_teacher_name));
		assertEquals("数学竞赛教练。", text(row(list, 1), R.id.edu_teacher_intro));
	}

	/** The booking form of the course at the position, opened from EduOrderActivity's list. */
	private Activity bookingForm(int position) {
		Activity courses = start(EduOrderActivity.class, new Intent());
		ListView list = list(courses);
		// The row's position is also passed as its id.
		list.performItemClick(row(list, position), position, position);
		Intent form = shadowOf(courses).getNextStartedActivity();
		assertEquals(EduOrderContent.class.getName(), form.getComponent().getClassName());
		return start(EduOrderContent.class, form);
	}

	private static String book(Activity form, String name, String phone) {
		// The reset lets the await see only the toast from this click, not one left from an
		// earlier booking.
		ShadowToast.reset();
		((TextView) form.findViewById(R.id.edu_order_content_name)).setText(name);
		((TextView) form.findViewById(R.id.edu_order_content_phone)).setText(phone);
		form.findViewById(R.id.edu_order_content_put).performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void bookedCourseShowsInMyBookings() {
		login();
		Activity form = bookingForm(1);
		assertEquals("奥数提高班", text(form.getWindow().getDecorView(), R.id.edu_order_content_obj));
		((TextView) form.findViewById(R.id.edu_order_content_remarks)).setText("想参加\"华杯赛\"");
		assertEquals("预约成功", book(form, "张小明", "13800000001"));
		// The remark, quotes included, is stored unchanged in the second EduBookings entry.
		assertEquals("想参加\"华杯赛\"", server.data.getJSONArray("EduBookings").getJSONObject(1).getString("Remark"));

		// img_right_2 opens my bookings, where the new course appears second with its pending
		// status.
		form.findViewById(R.id.img_right_2).performClick();
		ListView mine = list(start(EduMyOrderActivity.class, shadowOf(form).getNextStartedActivity()));
		assertEquals(2, mine.getAdapter().getCount());
		assertEquals("奥数提高班", text(row(mine, 1), R.id.edu_myorder_obj));
		assertEquals("李老师", text(row(mine, 1), R.id.edu_myorder_teacher));
		assertEquals("待确认", text(row(mine, 1), R.id.edu_myorder_orders));
	}

	@Test
	public void bookingIsRefusedForAnEmptyFieldABookedCourseOrWithoutLogin() {
		login();
		Activity form = bookingForm(0);
		// An empty name, a seven-digit phone and an already booked course are each refused, and no
		// booking is added.
		assertEquals("内容不能为空!", book(form, "", "13800000001"));
		assertEquals("用户名由11位手机号码组成", book(form, "张小明", "1380000"));
		// user 1 has booked course 1 already
		assertEquals("预约失败", book(form, "张小明", "13800000001"));
		assertEquals(1, server.data.getJSONArray("EduBookings").size());

		// Once logged out, the same click shows an alert dialog with the pleaselogin string
		// instead of a toast.
		Info.islogin = false;
		form.findViewById(R.id.edu_order_content_put).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(form.getString(R.string.pleaselogin), shadowOf(dialog).getMessage().toString());
	}
}
