/*
 * Hosts the main screen as a drawer with a left menu pane, a right pane and a center content pane.
 * On creation it reads a start position from the intent, builds the three panes and asks the
 * network for the menu list. When the list arrives, both side adapters are refreshed, the color
 * settings are stored and the center pane shows the entry at the start position. changeFragment
 * maps the menu id at a position to a fragment, an activity launch, a dial dialog or a map lookup.
 * A fragment history list works with the back stack and the back-key handling, and static fields
 * expose the drawer, frames, list and instance to other code.
 */
package com.dradatro.app.advancedA62189;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.example.searchapp.bean.AboutUsBean;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.fragment.AboutUsFragment;
import com.dradatro.app.advancedA62189.fragment.EducationFragment;
import com.dradatro.app.advancedA62189.fragment.IChangeFragment;
import com.dradatro.app.advancedA62189.fragment.ImageFragment;
import com.dradatro.app.advancedA62189.fragment.LotteryFragment;
import com.dradatro.app.advancedA62189.fragment.MainFragment;
import com.dradatro.app.advancedA62189.fragment.MemBerFragment;
import com.dradatro.app.advancedA62189.fragment.MiddleFragment;
import com.dradatro.app.advancedA62189.fragment.NewsFragment;
import com.dradatro.app.advancedA62189.fragment.Order_2Fragment;
import com.dradatro.app.advancedA62189.fragment.OrderingFragment;
import com.dradatro.app.advancedA62189.fragment.ProductFragment;
import com.dradatro.app.advancedA62189.fragment.RssFragment;
import com.dradatro.app.advancedA62189.fragment.SingleFragment;
import com.dradatro.app.advancedA62189.fragment.SiteSearch2Fragment;
import com.dradatro.app.advancedA62189.fragment.SupplyFragment;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.About_usParser;
import com.dradatro.app.advancedA62189.parser.LeftParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.shopping.ShoppingFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class SlidingActivity extends FragmentActivity implements IChangeFragment {

	/**
	 * Public and static, so any code can reach the drawer and its two side frames; all three are
	 * set in init.
	 */
	public static DrawerLayout mDrawerLayout;
	public static FrameLayout fl_left_frame, fl_right_frame;
	LeftFragment leftFragment;
	RightFragment rightFragment;
	MiddleFragment newsFragment;
	/**
	 * Set in onCreate and returned by getInstance, so getInstance yields null until the first
	 * onCreate runs.
	 */
	private static SlidingActivity activity;
	private SharedPreferences sp;
	private AboutUsBean aboutUsBean;

	/**
	 * History of shown fragments: changeFragment appends each fragment it shows, and onBackPressed
	 * drops the last one while more than one remains; it decides which transactions go on the back
	 * stack.
	 */
	private List<Fragment> list_fragment;

	/**
	 * Menu entries from the network; changeFragment reads them by index, so this must be set by
	 * the callback below before any fragment is chosen.
	 */
	public static LeftAppInfoList list;

	public static AppColorBean mAppColorBean;

	/**
	 * Handles the LeftParser result requested in onCreate: stores the list here and in Info,
	 * refreshes both drawer adapters, keeps the color bean and shows the start position through
	 * LoginMain.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity entity) {

			if (entity != null) {

				list = (LeftAppInfoList) entity;
				Info.mLeftAppInfoList = list;

				// getAdapter is given the new list; a null result means the left pane has no
				// adapter, so a toast is shown and no content is chosen.
				if (leftFragment.getAdapter(list) != null) {

					leftFragment.getAdapter(list).notifyDataSetChanged();
					rightFragment.getAdapter(list).notifyDataSetChanged();
					mAppColorBean = list.getColorBean();
					List<String> resultList = new ArrayList<String>();
					resultList.add(list.getList().get(0).getAppId());

					LoginMain();

				} else {
					Toast.makeText(SlidingActivity.this, "adapter 是空", Toast.LENGTH_SHORT).show();
				}

			}

			// Closes the loading dialog whatever the result, including a null entity.
			myProgressDialog.closeProgressDialog();

		}
	};

	/**
	 * Handles the about-us result for the CallTel entry: ACTION_DIAL opens the dialer with the
	 * company mobile number filled in, without placing the call; a missing number shows a toast,
	 * and a result that is not an AboutUsBean closes the dialog.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface1 = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity entity) {

			if (entity != null && entity instanceof AboutUsBean) {
				aboutUsBean = (AboutUsBean) entity;

				if (aboutUsBean != null && aboutUsBean.getMobile() != null) {

					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + aboutUsBean.getMobile()));
					startActivity(intent);
				} else {
					Toast.makeText(activity, "获取电话号码失败！", Toast.LENGTH_SHORT).show();
				}
			} else {
				myProgressDialog.closeProgressDialog();
			}
		}
	};

	/**
	 * Handles the about-us result for the MyMap entry: latitude, longitude and name go into Info
	 * fields before VipMap is started.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface2 = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity entity) {

			if (entity != null && entity instanceof AboutUsBean) {
				aboutUsBean = (AboutUsBean) entity;
				Intent intent = new Intent(SlidingActivity.this, VipMap.class);
				Info.memberDetailLat = aboutUsBean.getLat();
				Info.memberDetailLng = aboutUsBean.getLng();
				Info.companyName = aboutUsBean.getName();
				startActivity(intent);
			} else {
				myProgressDialog.closeProgressDialog();
			}
		}
	};
	private MyProgressDialog myProgressDialog;

	/**
	 * Shows the content at position_which, then passes the module background color to
	 * UtilsTool.change2RGB; mAppColorBean must already be set, as the callback does just before.
	 */
	private void LoginMain() {

		changeFragment(position_which);
		UtilsTool.change2RGB(mAppColorBean.getMod_class_bg()); // 设置背景颜色

	}

	public static SlidingActivity getInstance() {
		return activity;
	}

	/**
	 * setContentView must run first so the drawer and frames can be found; all three panes go in
	 * one transaction, and the center MiddleFragment stays until changeFragment replaces it.
	 */
	private void init() {

		// 左右菜单
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

		fl_left_frame = (FrameLayout) findViewById(R.id.left_frame);
		fl_right_frame = (FrameLayout) findViewById(R.id.right_frame);

		FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		leftFragment = new LeftFragment();
		fragmentTransaction.replace(R.id.left_frame, leftFragment);

		rightFragment = new RightFragment();
		rightFragment.context = this;
		fragmentTransaction.replace(R.id.right_frame, rightFragment);

		newsFragment = new MiddleFragment();
		fragmentTransaction.replace(R.id.center_frame, newsFragment);
		fragmentTransaction.commit();
	}

	/**
	 * Requests the about-us data for this app id; the result goes to newsNetTaskResultInterface2.
	 */
	public void MyMap() {

		About_usParser mAbout_usParser;
		mAbout_usParser = new About_usParser(getResources().getString(R.string.app_id));
		NetTool.netWork(newsNetTaskResultInterface2, mAbout_usParser, myProgressDialog, this);
		myProgressDialog.closeProgressDialog();
	}

	/**
	 * Start position taken from the intent's "position" extra, 0 if absent; onNewIntent does not
	 * update it.
	 */
	private int position_which = 0;

	/**
	 * Chooses what to show for the menu entry at position_which and swaps the center pane when a
	 * fragment is chosen.
	 */
	@Override
	public void changeFragment(int position_which) {
		FragmentTransaction fragmentTransaction;
		fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		MiddleFragment fragment = null;
		String menuid = null;

		// Each case, including default, reads the entry at position_which, so position 3 reads the
		// fourth entry; a position outside the list throws IndexOutOfBoundsException.
		switch (position_which) {

			case 0:
				menuid = list.getList().get(0).getMenuId();
				break;

			case 1:

				menuid = list.getList().get(1).getMenuId();
				break;

			case 2:

				menuid = list.getList().get(2).getMenuId();
				break;
			case 3:

				menuid = list.getList().get(3).getMenuId();
				break;
			case 4:

				menuid = list.getList().get(4).getMenuId();
				break;

			case 5:

				menuid = list.getList().get(5).getMenuId();
				break;

			case 6:

				menuid = list.getList().get(6).getMenuId();
				break;
			case 7:
				menuid = list.getList().get(7).getMenuId();
				break;
			case 8:
				menuid = list.getList().get(8).getMenuId();
				break;
			case 9:
				menuid = list.getList().get(9).getMenuId();
				break;
			case 10:
				menuid = list.getList().get(10).getMenuId();
				break;
			case 11:
				menuid = list.getList().get(11).getMenuId();
				break;
			case 12:
				menuid = list.getList().get(12).getMenuId();
				break;
			case 13:
				menuid = list.getList().get(13).getMenuId();
				break;
			case 14:
				menuid = list.getList().get(14).getMenuId();
				break;
			case 15:
				menuid = list.getList().get(15).getMenuId();
				break;
			case 16:
				menuid = list.getList().get(16).getMenuId();
				break;
			case 17:
				menuid = list.getList().get(17).getMenuId();
				break;
			case 18:
				menuid = list.getList().get(18).getMenuId();
				break;
			case 19:
				menuid = list.getList().get(19).getMenuId();
				break;
			case 20:
				menuid = list.getList().get(20).getMenuId();
				break;
			case 21:
				menuid = list.getList().get(21).getMenuId();
				break;
			case 22:
				menuid = list.getList().get(22).getMenuId();
				break;
			case 23:
				menuid = list.getList().get(23).getMenuId();
				break;
			case 24:
				menuid = list.getList().get(24).getMenuId();
				break;
			case 25:
				menuid = list.getList().get(25).getMenuId();
				break;
			default:
				menuid = list.getList().get(position_which).getMenuId();
				break;
		}

		// Ids are compared ignoring case; MD009, DingSo, CallTel and MyMap, like an unknown id,
		// return before the transaction begun above is committed.
		if (menuid.equalsIgnoreCase("MD000")) {
			// 主页
			fragment = new MainFragment(position_which);
		} else if (menuid.equalsIgnoreCase("MD001")) {
			fragment = new NewsFragment("0", 0, position_which);
		} else if (menuid.equalsIgnoreCase("MD002")) {
			fragment = new MemBerFragment("0", 0, position_which);
		} else if (menuid.equalsIgnoreCase("MD003")) {
			fragment = new SupplyFragment("0", 0, position_which);
		} else if (menuid.equalsIgnoreCase("MD004")) {
			fragment = new ProductFragment("0", 0, position_which);
		} else if (menuid.equalsIgnoreCase("MD005")) {
			fragment = new SingleFragment(position_which);
		} else if (menuid.equalsIgnoreCase("MD006")) {
			fragment = new ImageFragment("0", 0, position_which);
		} else if (menuid.equalsIgnoreCase("MD007")) {
			// The position is recorded in Info.shopping_position for both MD007 and MD010, which
			// build the same ShoppingFragment.
			Info.shopping_position = position_which;
			fragment = new ShoppingFragment("0", 0, position_which);
		} else if (menuid.equalsIgnoreCase("MD008")) {
			fragment = new Order_2Fragment(position_which);
		} else if (menuid.equalsIgnoreCase("MD009")) {
			return;
		} else if (menuid.equalsIgnoreCase("MD010")) {
			Info.shopping_position = position_which;
			fragment = new ShoppingFragment("0", 0, position_which);
		} else if (menuid.equalsIgnoreCase("MD011")) {
			fragment = new OrderingFragment("0", 0, position_which);
		} else if (menuid.equalsIgnoreCase("MD012")) {
			fragment = new EducationFragment(position_which);
		} else if (menuid.equalsIgnoreCase("Lottery")) {
			fragment = new LotteryFragment(position_which);
		} else if (menuid.equalsIgnoreCase("DingSo")) {
			Intent mIntent = new Intent(SlidingActivity.this, com.example.searchapp.MainActivity.class);
			startActivity(mIntent);
			return;

		} else if (menuid.equalsIgnoreCase("AppSearch")) {
			fragment = new SiteSearch2Fragment(position_which);
		}
		// 联系我们
		else if (menuid.equalsIgnoreCase("AboutUs")) {

			fragment = new AboutUsFragment();
		}
		else if (menuid.equalsIgnoreCase("Rss")) {

			fragment = new RssFragment();

		} else if (menuid.equalsIgnoreCase("CallTel")) {
			showLoginTipDialog(); // 关于打电话
			return;

		} else if (menuid.equalsIgnoreCase("MyMap")) {
			MyMap();
			return;
		}

		else {
			// Unknown menu id: a toast is shown and the center pane keeps its current content.
			Toast.makeText(SlidingActivity.this, "模块为空", Toast.LENGTH_SHORT).show();
			return;
		}

		// The fragment is added to the history before the back-stack check below reads its last
		// two entries.
		list_fragment.add(fragment);
		fragmentTransaction.replace(R.id.center_frame, fragment);

		// Only a fragment shown right after a MainFragment goes on the back stack: with history
		// [Main, News] the News swap is stacked so Back returns to Main, but with [Main, News,
		// Product] the Product swap is not.
		if (list_fragment.size() >= 2 && list_fragment.get(list_fragment.size() - 2) instanceof MainFragment) {
			fragmentTransaction.addToBackStack(null);
		}

		// commitAllowingStateLoss lets the commit run even after the activity has saved its state,
		// at the cost of the change possibly being lost if that state is restored.
		fragmentTransaction.commitAllowingStateLoss();

		// Closes the left drawer after each swap, since the menu is usually opened to pick an
		// entry.
		mDrawerLayout.closeDrawer(fl_left_frame);
	}

	/**
	 * Time of the last first Back press; 0 means none yet.
	 */
	private long exitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before the network request, because the result callback reaches changeFragment,
		// which appends to this list.
		list_fragment = new ArrayList<Fragment>();
		Intent intent = getIntent();
		position_which = intent.getIntExtra("position", 0);
		setContentView(R.layout.main);
		activity = this;
		myProgressDialog = new MyProgressDialog(this, getString(R.string.sliding_loading));
		LeftParser mLeftAppListParser = new LeftParser(getString(R.string.app_id));

		// The callback reads leftFragment and rightFragment, which init assigns just after this
		// call, so it relies on the result arriving after init has run.
		NetTool.netWork(newsNetTaskResultInterface, mLeftAppListParser, myProgressDialog, this);
		init();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		int position = intent.getIntExtra("position", 0);
		changeFragment(position);
	}

	@Override
	public void onBackPressed() {
		// super pops the back stack first; the history is then trimmed but always keeps at least
		// one entry.
		super.onBackPressed();
		if (list_fragment.size() > 1) {
			list_fragment.remove(list_fragment.size() - 1);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only when the back stack is empty does Back need two presses: a press at t=0 shows the
		// toast and stores the time, and a second at t=1500 ms exits, while one at t=2500 ms shows
		// the toast again. With stack entries the event goes to super as usual.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				if ((System.currentTimeMillis() - exitTime) > 2000) {
					Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
					exitTime = System.currentTimeMillis();
					// Returning false without calling super keeps this first press from being
					// handled as a normal Back.
					return false;
				} else {
					finish();
					// After finish, the process is killed as well, which ends every activity and
					// static state in it.
					android.os.Process.killProcess(android.os.Process.myPid());
					return true;
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Asks the user to confirm a call; the positive button requests the about-us data only when
	 * isLogin is false, and the result goes to newsNetTaskResultInterface1.
	 */
	public void showLoginTipDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.dialogtip);
		builder.setMessage(R.string.pleasedail).setPositiveButton(R.string.dialok, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {

				if (!isLogin()) {
					dialog.cancel();
					About_usParser mAbout_usParser;
					mAbout_usParser = new About_usParser(getResources().getString(R.string.app_id));
					NetTool.netWork(newsNetTaskResultInterface1, mAbout_usParser, myProgressDialog, SlidingActivity.this);
					myProgressDialog.closeProgressDialog();
				}

			}
		}).setNegativeButton(R.string.dailcancel, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {
				// User cancelled the dialog
				dialog.cancel();
			}
		}).show();
	}

	/**
	 * Reads the "isLogin" flag from the private "login" preferences, false when it was never
	 * written; the preferences object is also kept in sp.
	 */
	public boolean isLogin() {
		sp = getSharedPreferences("login", MODE_PRIVATE);
		return sp.getBoolean("isLogin", false);
	}

	/**
	 * Reports the resumed screen to the Umeng analytics agent; onPause reports the matching pause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
