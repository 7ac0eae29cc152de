/*
 * Follows the app from launch through the version check into one of three shell activities, then
 * checks the module menu, bottom-tab shells, the upgrade flow, the user menu, dialing, the company
 * map and the message screen against the stub server's data. Tests edit server.data (ModuleList,
 * Info, AboutUs) before starting the activity that asks for it, so that run sees the change.
 * Start.follow walks started activities to the last one and fills Start.path. next() waits for and
 * takes the next intent started on the application, so intents are read in the order they were
 * started.
 */
package com.dradatro.app.advancedA62189;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dradatro.app.advancedA62189.fragment.BottomleftFragment;
import com.dradatro.app.advancedA62189.fragment.NewsFragment;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.ShoppingFragment;
import com.dradatro.shopping.Shopping_Buy_Car;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ShellTest extends AppTestBase {
	/**
	 * The application on whose shadow started intents are queued.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void newProcess() {
		// the version check runs once in a process, before any login
		ReflectionHelpers.setStaticField(UpDateActivity.class, "flag", false);
		Info.islogin = false;
	}

	private JSONArray modules() {
		// The live module array of the stub data; edits to it change what the next configuration
		// request returns.
		return server.data.getJSONArray("ModuleList");
	}

	private Intent next() {
		// Peeking waits without taking the intent; getNextStartedActivity then removes it, so the
		// next call sees the following one.
		await(() -> shadowOf(app).peekNextStartedActivity() != null);
		return shadowOf(app).getNextStartedActivity();
	}

	private String nextClass() {
		return next().getComponent().getClassName();
	}

	/** The shell as UpDateActivity opens it with the server's configuration. */
	private SlidingActivity shell() throws Exception {
		return (SlidingActivity) Start.follow(new Intent(app, UpDateActivity.class));
	}

	/** Chooses the module at the position of the module menu. */
	private static void choose(Activity shell, String menuId) {
		ListView lv = (ListView) shell.findViewById(R.id.left_lv);
		// Finds the position by the menu id in the parsed configuration Info.mLeftAppInfoList.
		// Every matching entry is clicked, and an id with no match clicks nothing.
		for (int i = 0; i < Info.mLeftAppInfoList.getList().size(); i++) {
			if (Info.mLeftAppInfoList.getList().get(i).getMenuId().equals(menuId)) {
				// getView builds a fresh row, and the position is passed as the id too.
				lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
			}
		}
		// Idling runs the fragment change or posted work the click started.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The dialog with buttons now showing (the loading dialogs have none). */
	private static AlertDialog dialog() {
		// All three parts are needed: a latest dialog exists, it is showing, and its positive
		// button is visible. This is how a loading dialog is told apart.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void launchShowsTheGuideOnFirstRunThenTheShellWithTheModuleMenu() throws Exception {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity shell = Start.follow(launcher);
		assertEquals(Arrays.asList(Loading_splashActivity.class, HelpActivity.class, UpDateActivity.class,
				SlidingActivity.class), Start.path);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < modules().size(); i++) {
			names.add(modules().getJSONObject(i).getString("MenuName"));
		}
		// The drawer lists every module's MenuName in server order.
		assertEquals(names, Start.texts(shell, R.id.left_lv));
		ListView lv = (ListView) shell.findViewById(R.id.left_lv);
		TextView first = (TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.title);
		// The row text colour is the ColorStyle left_text value converted by UtilsTool.change2RGB.
		assertEquals(UtilsTool.change2RGB(server.data.getJSONObject("ColorStyle").getString("left_text")),
				first.getCurrentTextColor());

		Start.follow(launcher);
		// On a second launch the guide is skipped, so the path is one activity shorter.
		assertEquals(Arrays.asList(Loading_splashActivity.class, UpDateActivity.class, SlidingActivity.class), Start.path);
	}

	@Test
	public void choosingAModuleShowsIt() throws Exception {
		SlidingActivity shell = shell();
		choose(shell, "MD001");
		assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.center_frame) instanceof NewsFragment);
	}

	@Test
	public void anUnknownModuleIsRefused() throws Exception {
		// Module 1 gets an id the shell does not know. Choosing it only shows a toast.
		modules().getJSONObject(1).put("MenuId", "MD099");
		choose(shell(), "MD099");
		assertEquals("模块为空", ShadowToast.getTextOfLatestToast());
	}

	/** The bottom shell of the style with its "more" list of modules open. */
	private ListView more(String style, int button) throws Exception {
		// The first module's StyleNO picks the shell, and the given button opens its "more" list.
		modules().getJSONObject(0).put("StyleNO", style);
		Activity shell = Start.follow(new Intent(app, UpDateActivity.class));
		shell.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) shell.findViewById(R.id.left_bottom);
	}

	private static Fragment centre(Activity shell) {
		return ((FragmentActivity) shell).getSupportFragmentManager().findFragmentById(R.id.center_frame);
	}

	@Test
	public void aModuleWithoutAScreenKeepsTheShownOne() throws Exception {
		// MD009 has no screen, so choosing it leaves the same fragment instance in the centre.
		modules().getJSONObject(1).put("MenuId", "MD009");
		SlidingActivity shell = shell();
		Fragment shown = centre(shell);
		choose(shell, "MD009");
		assertSame(shown, centre(shell));
		ListView more = more("Index13", R.id.radio_button3);
		// No row view is passed; position 1 of the "more" list opens a BottomleftFragment.
		more.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(centre((Activity) more.getContext()) instanceof BottomleftFragment);
	}

	@Test
	public void aLongModuleListOpensItsLastModules() throws Exception {
		// Pads the list to 27 modules by cloning entry 1, so position 26 is the last. Each shell
		// must open it as a NewsFragment.
		while (modules().size() < 27) {
			modules().add(modules().getJSONObject(1).clone()); // 新闻资讯
		}
		SlidingActivity shell = shell();
		ListView lv = (ListView) shell.findViewById(R.id.left_lv);
		lv.performItemClick(lv.getAdapter().getView(26, null, lv), 26, 26);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(centre(shell) instanceof NewsFragment);
		Object[][] bottoms = {{"Index13", R.id.radio_button3}, {"Index16", R.id.radio16_button5}};
		for (Object[] bottom : bottoms) {
			// Each step waits for the previous loading dialog to close before a new shell is
			// started.
			ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
			await(() -> !loading.isShowing()); // the list the last module asked for has come
			ListView more = more((String) bottom[0], (Integer) bottom[1]);
			more.performItemClick(null, 26, 26);
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(centre((Activity) more.getContext()) instanceof NewsFragment);
		}
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		await(() -> !loading.isShowing());
	}

	@Test
	public void aModulePastTheBottomButtonsOpensFromMore() throws Exception {
		ListView more = more("Index16", R.id.radio16_button5);
		more.performItemClick(null, 7, 7); // 在线商城, the menu's seventh entry
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(centre((Activity) more.getContext()) instanceof ShoppingFragment);
	}

	@Test
	public void theFirstModulesStyleChoosesTheShell() throws Exception {
		// Index13 leads to SlidingBottomActivity, Index16 to SlidingBottomActivity2, and Index05
		// to the drawer shell. Each must place a fragment in the centre frame.
		Object[][] choices = {{"Index13", SlidingBottomActivity.class},
				{"Index16", SlidingBottomActivity2.class}, {"Index05", SlidingActivity.class}};
		for (Object[] choice : choices) {
			modules().getJSONObject(0).put("StyleNO", choice[0]);
			Activity shell = Start.follow(new Intent(app, UpDateActivity.class));
			assertEquals(choice[1], shell.getClass());
			assertTrue(((android.support.v4.app.FragmentActivity) shell).getSupportFragmentManager()
					.findFragmentById(R.id.center_frame) != null);
		}
	}

	@Test
	public void theBottomShellsStayOpenWhenTheirMenuCannotBeHad() throws Exception {
		// APP_INDEX answers with an unusable body, so the bottom shells get no menu.
		server.handle("APP_INDEX", (s, request) -> "error");
		Object[][] bottoms = {{"Index13", R.id.radio_button0}, {"Index16", R.id.radio16_button0}};
		for (Object[] bottom : bottoms) {
			modules().getJSONObject(0).put("StyleNO", bottom[0]);
			Robolectric.setupActivity(UpDateActivity.class);
			// Opens the intent UpDateActivity started, without following any further.
			Activity shell = Start.open(next());
			ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
			await(() -> !loading.isShowing());
			shell.findViewById((Integer) bottom[1]).performClick(); // a bottom button, with no menu to open
			assertFalse(shell.isFinishing());
		}
	}

	@Test
	public void versionsAreComparedAsNumbers() {
		// "1.00" counts as no newer, so no dialog appears and the shell opens directly.
		server.data.getJSONObject("Info").put("verSion", "1.00");
		Robolectric.buildActivity(UpDateActivity.class).setup();
		assertEquals(SlidingActivity.class.getName(), nextClass());
	}

	@Test
	public void aVersionWithTwoDotsIsOffered() {
		// A version with two dots still parses and is offered as an upgrade.
		server.data.getJSONObject("Info").put("verSion", "1.0.1");
		Robolectric.buildActivity(UpDateActivity.class).setup();
		assertEquals("新版本已发布，请更新", shadowOf(dialog()).getMessage());
	}

	@Test
	public void aNewVersionIsDownloadedAndInstalled() {
		server.data.getJSONObject("Info").put("verSion", "2.0");
		Robolectric.buildActivity(UpDateActivity.class).setup();
		AlertDialog upgrade = dialog();
		assertEquals("新版本已发布，请更新", shadowOf(upgrade).getMessage());
		upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent install = next();
		// The progress dialog is read after the install intent is started.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertTrue(apk.length() > 0);
		// Progress equals max equals the file length, so the whole file was counted before
		// install.
		assertEquals(apk.length(), progress.getProgress());
		assertEquals(apk.length(), progress.getMax());
		await(() -> !progress.isShowing());
	}

	@Test
	public void cancellingTheUpgradeGoesOnToTheShell() {
		server.data.getJSONObject("Info").put("verSion", "2.0");
		Robolectric.buildActivity(UpDateActivity.class).setup();
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(SlidingActivity.class.getName(), nextClass());
	}

	@Test
	public void aFailedDownloadSaysSoAndGoesOn() {
		server.data.getJSONObject("Info").put("verSion", "2.0");
		// The URL points at a file the stub does not serve, so the download fails. A toast is
		// shown and the shell opens anyway.
		server.data.getJSONObject("Info").put("url", "http://localhost:8443/download/none.apk");
		Robolectric.buildActivity(UpDateActivity.class).setup();
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(SlidingActivity.class.getName(), nextClass());
		assertEquals("下载新版本失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theAvatarOpensLoginWhenLoggedOut() throws Exception {
		shell().findViewById(R.id.mine_img_top).performClick();
		assertEquals(LoginActivity.class.getName(), nextClass());
	}

	@Test
	public void theSettingLogsOut() throws Exception {
		SlidingActivity shell = shell();
		// Set after the shell is built, so the setting button sees a logged-in user.
		Info.islogin = true;
		shell.findViewById(R.id.imageView_setting).performClick();
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Info.islogin);
		// The header label falls back to the logged-out text.
		assertEquals("登录账号/注册", ((TextView) shell.findViewById(R.id.mine_tv_ph)).getText().toString());
	}

	@Test
	public void eachUserMenuEntryOpensItsScreen() throws Exception {
		ListView lv = (ListView) shell().findViewById(R.id.right_lv);
		List<String> opened = new ArrayList<String>();
		// Each row is clicked in turn, and its started intent is taken before the next click.
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
			opened.add(nextClass());
		}
		assertEquals(Arrays.asList(CollectActivity.class.getName(), MyCommentActivity.class.getName(),
				MyOrdersActivity.class.getName(), Shopping_Buy_Car.class.getName(), MsgActivity.class.getName()), opened);
	}

	@Test
	public void callTelDialsTheCompanysMobile() throws Exception {
		choose(shell(), "CallTel");
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent dial = next();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The dial intent is "tel:" followed by AboutUs Mobile, after the confirm button.
		assertEquals("tel:" + server.data.getJSONObject("AboutUs").getString("Mobile"), dial.getDataString());

		// a landline is dialled as written, in the drawer shell and in the bottom shells' more list
		server.data.getJSONObject("AboutUs").put("Mobile", "0571-88888888");
		choose(shell(), "CallTel");
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("tel:0571-88888888", next().getDataString());
		Object[][] bottoms = {{"Index13", R.id.radio_button3}, {"Index16", R.id.radio16_button5}};
		for (Object[] bottom : bottoms) {
			// Position 17 of the "more" list is the dial entry in both bottom shells.
			more((String) bottom[0], (Integer) bottom[1]).performItemClick(null, 17, 17); // 一键拨号
			dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			assertEquals("tel:0571-88888888", next().getDataString());
		}
	}

	@Test
	public void myMapShowsTheCompanyOnTheMap() throws Exception {
		choose(shell(), "MyMap");
		assertEquals(VipMap.class.getName(), nextClass());
		JSONObject about = server.data.getJSONObject("AboutUs");
		// Choosing MyMap copies AboutUs Lat, Lng and Name into the static Info fields before
		// VipMap starts.
		assertEquals(about.getString("Lat"), Info.memberDetailLat);
		assertEquals(about.getString("Lng"), Info.memberDetailLng);
		assertEquals(about.getString("Name"), Info.companyName);
	}

	@Test
	public void msgPushListsTheMessagesAndGoesBackToTheShell() {
		configure();
		Info.islogin = true;
		MsgPushActivity activity = Robolectric.buildActivity(MsgPushActivity.class,
				new Intent(app, MsgPushActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
		ListView lv = (ListView) activity.findViewById(R.id.comment_list_view);
		await(() -> lv.getAdapter() != null);
		int toAll = 0;
		// Counts messages whose MemberId is empty; the screen is expected to list only those. For
		// example, 3 messages with 2 empty ids give 2 rows.
		for (int i = 0; i < server.data.getJSONArray("Msgs").size(); i++) {
			toAll += server.data.getJSONArray("Msgs").getJSONObject(i).getString("MemberId").isEmpty() ? 1 : 0;
		}
		assertEquals(toAll, lv.getAdapter().getCount());
		// an answer without the list shows none
		server.handle("GROUPMSG_LIST", (s, request) -> backend.StubServer.ret("0"));
		activity.findViewById(R.id.my_comment_tx2).performClick();
		await(() -> lv.getAdapter().getCount() == 0);
		activity.findViewById(R.id.news_detail_back).performClick();
		assertTrue(activity.isFinishing());
		// Going back finishes the screen and starts the drawer shell.
		assertEquals(SlidingActivity.class.getName(), nextClass());
	}

	@Test
	public void getPublicKeyShowsItsLayoutThoughThePackageIsMissing() {
		Activity activity = Robolectric.buildActivity(GetPublicKey.class).setup().get();
		// Only checks that the layout was inflated.
		assertNotNull(activity.findViewById(R.id.drawer_layout));
	}
}
