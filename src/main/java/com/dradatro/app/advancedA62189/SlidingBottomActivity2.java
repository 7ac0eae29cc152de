/*
 * Hosts a drawer layout with a right-side menu fragment, a center content area and a six-button
 * bottom bar whose images and targets come from a network call. onCreate wires the views and
 * starts that call through NetTool. The result fills the parallel url and menu-id lists, refreshes
 * the side list from Info, then opens the module of the second bottom entry. Button clicks,
 * onNewIntent and the IChangeFragment callback all go through changeFragment, which turns a module
 * index into a menu id, highlights the matching button and either swaps the center fragment or
 * acts (dialing, opening a map, launching another activity). Several static fields hold the most
 * recently created instance, its views and the loaded module list.
 */
package com.dradatro.app.advancedA62189;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.searchapp.MainActivity;
import com.example.searchapp.bean.AboutUsBean;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.bean.MianViewBean;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.fragment.AboutUsFragment;
import com.dradatro.app.advancedA62189.fragment.BottomleftFragment;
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
import com.dradatro.app.advancedA62189.parser.Main_view_Parser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.LoadImage;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.shopping.ShoppingFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SlidingBottomActivity2 extends FragmentActivity implements
		IChangeFragment {

	private SharedPreferences sp;
	/**
	 * Assigned in init(); being static, these view fields, like list and mAppColorBean below,
	 * refer to whatever the most recently created instance set, and stay null until then.
	 */
	public static DrawerLayout mDrawerLayout;
	public static FrameLayout fl_left_frame;
	public static FrameLayout fl_right_frame;
	/**
	 * Set in onCreate and returned by getInstance, so getInstance yields null before the first
	 * onCreate. bottomimage reads a string resource through it, so it must be set before that
	 * call, as onCreate does.
	 */
	private static SlidingBottomActivity2 activity;
	int i;
	/**
	 * Index i of this array lines up with index i of upurl, downurl and types; button 5 is never
	 * looked up in types and always opens the More page.
	 */
	private ImageView[] radioButtons = new ImageView[6];// 底部菜单6个menu
	private MyProgressDialog myProgressDialog;
	private MianViewBean mianViewBean;// 底部bean
	private List<MianViewstlyBean> list_MianViewstlyBean;// bean中的list
	/**
	 * Filled in server order by the bottom-menu callback with the unselected image url, the
	 * selected image url and the menu id of each entry. Entries are appended without clearing, so
	 * each list grows with every result.
	 */
	private List<String> upurl = new ArrayList<String>();
	private List<String> downurl = new ArrayList<String>();
	private List<String> types = new ArrayList<String>();
	/**
	 * Module list taken from Info.mLeftAppInfoList in right(); changeFragment and MenuId index
	 * into it, so both need right() to have run.
	 */
	public static  LeftAppInfoList list;
	public static AppColorBean mAppColorBean;
	public static View radio_button_group;
	private AboutUsBean aboutUsBean;

	public static SlidingBottomActivity2 getInstance() {
		return activity;
	}
	/**
	 * Handles the bottom-menu response. Order matters: right() runs before LoginMain because it
	 * sets list and mAppColorBean, which LoginMain and changeFragment read. A null result skips
	 * everything but still closes the progress dialog.
	 */
	public NetTaskResultInterface netTaskResultInterface = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity baseEntity) {
			if (baseEntity != null) {
				mianViewBean = (MianViewBean) baseEntity;
				list_MianViewstlyBean = mianViewBean.getList_MianViewstlyBean();
				right();// 刷新侧边列表
				for (int i = 0; i < list_MianViewstlyBean.size(); i++) {
					upurl.add(list_MianViewstlyBean.get(i).getImageUrl());
					downurl.add(list_MianViewstlyBean.get(i).getImageUrlOn());
					types.add(list_MianViewstlyBean.get(i).getMenuId());
				}
				LoginMain();
			}
			myProgressDialog.closeProgressDialog();
		}
	};
	/**
	 *默认需要显示在主页面的模块
	 * 
	 * */
	private void LoginMain() {

			// Opens the module of the second bottom entry, not the first: types.get(1) is looked
			// up in the module list and its index passed on, so types needs at least two entries
			// here.
			changeFragment(MenuId(types.get(1)));
			// Applies the color from mAppColorBean, which right() only sets when RightFragment
			// supplied an adapter.
			UtilsTool.change2RGB(mAppColorBean.getMod_class_bg());
	}

	/**
	 * Translates a menu id to its index in list by linear search with exact, case-sensitive
	 * equals; the first match wins. Example: for modules [MD000, MD001, AboutUs] and menuId
	 * AboutUs it returns 2. An id with no match falls back to 0, so the first module opens.
	 */
	private int MenuId(String menuId) {
		List<LeftAppInfoBean> modules = list.getList();
		for (int i = 0; i < modules.size(); i++) {
			LeftAppInfoBean module = modules.get(i);
			if (module.getMenuId().equals(menuId)) {

				return i;
			}
		}
		return 0;
	}

	/**
	 * Binds the drawer and frame views into the static fields and places RightFragment in the
	 * right frame and MiddleFragment in the center frame. It keeps the rightFragment reference
	 * that right() later asks for an adapter; commit() schedules the transaction rather than
	 * running it at once.
	 */
	private void init() {
		radio_button_group=findViewById(R.id.radio_button_groups);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				Gravity.START);
		fl_left_frame = (FrameLayout) findViewById(R.id.left_frame);
		fl_right_frame = (FrameLayout) findViewById(R.id.right_frame);
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		rightFragment = new RightFragment();
		rightFragment.context = this;
		transaction.replace(R.id.right_frame, rightFragment);
		newsFragment = new MiddleFragment();

		transaction.replace(R.id.center_frame, newsFragment);
		transaction.commit();
	}
	

	MiddleFragment newsFragment ;
	RightFragment rightFragment;
	/**
	 * Refreshes the side list after data arrives: takes the module list from Info, and when
	 * RightFragment yields an adapter for it, notifies the adapter and captures the list's color
	 * bean. If the adapter is null only a toast appears and mAppColorBean keeps its prior value.
	 */
	private void right() {
		list =  Info.mLeftAppInfoList;
		if (rightFragment.getAdapter(list) != null) {
			rightFragment.getAdapter(list).notifyDataSetChanged();
			mAppColorBean = list.getColorBean();
			List<String> appIds = new ArrayList<String>();
			appIds.add(list.getList().get(0).getAppId());
		} else {
			Toast.makeText(SlidingBottomActivity2.this,
					getString(R.string.adapter_error), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Requests the about-us data for this app id; newsNetTaskResultInterface2 uses the returned
	 * coordinates to open the map. The progress dialog is closed right after netWork returns,
	 * whatever the result.
	 */
	public void MyMap() {
		About_usParser parser = new About_usParser(
				getResources().getString(R.string.app_id));
		NetTool.netWork(newsNetTaskResultInterface2, parser, myProgressDialog,
				this);
		myProgressDialog.closeProgressDialog();
	}

	/**
	 * Requests the bottom-menu layout for the current Info.styleNO; the reply arrives in
	 * netTaskResultInterface.
	 */
	public void bottomimage() {
		Main_view_Parser parser = new Main_view_Parser(
				activity.getString(R.string.app_id), Info.styleNO);
		NetTool.netWork(netTaskResultInterface, parser, myProgressDialog, this);
	}

	private LoadImage loadImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list_fragment = new ArrayList<Fragment>();
		position_which = getIntent().getIntExtra("position", 0);
		setContentView(R.layout.main3);
		activity = this;
		Info.bottom = 16;
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		// Order: init creates rightFragment, which the response handler reaches through right().
		// initRadios attaches the click listener before any menu data exists, which is why onClick
		// checks types first.
		init();// 针对底部
		initRadios();
		bottomimage();// 对底部数据加载
		loadImage = new LoadImage(this, loadListener);
	}

	/**
	 * 初始化底部菜单
	 * */
	public void initRadios() {
		// Looks up the six bottom buttons by fixed ids and attaches the shared listener; the array
		// order set here decides which index of types each button maps to.
		radioButtons[0] = (ImageView) findViewById(R.id.radio16_button0);
		radioButtons[1] = (ImageView) findViewById(R.id.radio16_button1);
		radioButtons[2] = (ImageView) findViewById(R.id.radio16_button2);
		radioButtons[3] = (ImageView) findViewById(R.id.radio16_button3);
		radioButtons[4] = (ImageView) findViewById(R.id.radio16_button4);
		radioButtons[5] = (ImageView) findViewById(R.id.radio16_button5);
		radioButtons[0].setOnClickListener(listener);
		radioButtons[1].setOnClickListener(listener);
		radioButtons[2].setOnClickListener(listener);
		radioButtons[3].setOnClickListener(listener);
		radioButtons[4].setOnClickListener(listener);
		radioButtons[5].setOnClickListener(listener);
	}

	/**
	 * 底部菜单加载
	 * */
	public View.OnClickListener listener = new View.OnClickListener() {
		// Buttons 0 to 4 look up their own menu id in types and open the matching module; button 5
		// passes 100, which changeFragment maps to the More page. button_change runs here and
		// again inside changeFragment when the menu id matches a bottom entry.
		@Override
		public void onClick(View v) {
			// 底部菜单没有拿到时按钮无处可去
			if (types.isEmpty()) {
				return;
			}
			switch (v.getId()) {
			case R.id.radio16_button0:
				button_change((ImageView) findViewById(R.id.radio16_button0));
				changeFragment(MenuId(types.get(0)));
				break;
			case R.id.radio16_button1:
				button_change((ImageView) findViewById(R.id.radio16_button1));
				changeFragment(MenuId(types.get(1)));
				break;
			case R.id.radio16_button2:
				button_change((ImageView) findViewById(R.id.radio16_button2));
				changeFragment(MenuId(types.get(2)));
				break;
			case R.id.radio16_button3:
				button_change((ImageView) findViewById(R.id.radio16_button3));
				changeFragment(MenuId(types.get(3)));
				break;
			case R.id.radio16_button4:
				button_change((ImageView) findViewById(R.id.radio16_button4));
				changeFragment(MenuId(types.get(4)));
				break;
			case R.id.radio16_button5:
				button_change((ImageView) findViewById(R.id.radio16_button5));
				changeFragment(100);
				break;
			}
		}
	};

	/**
	 * 回调
	 * */
	private LoadImage.ImageLoadListener loadListener = new LoadImage.ImageLoadListener() {
		// Receives a loaded bitmap with its url. findViewWithTag on an ImageView returns the view
		// itself only when its tag equals url, so only buttons whose current tag is that url get
		// the image.
		@Override
		public void imageLoadOk(Bitmap bmp, String url) {
			for (int i = 0; i < radioButtons.length; i++) {
				ImageView imageView = (ImageView) radioButtons[i]
						.findViewWithTag(url);
				if (imageView != null) {
					imageView.setImageBitmap(bmp);
				}
			}
		}
	};

	/**
	 * 底部菜单切换
	 * */
	public void button_change(ImageView v) {
		// 图片全部改为未点时候样式
		for (int i = 0; i < radioButtons.length; i++) {
			// Resets every button to its unselected image, tagging it with the unselected url that
			// imageLoadOk matches against. Requires upurl and downurl to hold at least six
			// entries, one per button. A null bitmap leaves the current image in place.
			radioButtons[i].setTag(upurl.get(i));
			Bitmap bmp = loadImage.getBitmap(upurl.get(i));
			if (bmp != null) {
				radioButtons[i].setImageBitmap(bmp);
			}
		}
		// Only the button identical to v gets its selected image, while its tag stays the
		// unselected url. If v is not in the array, nothing is highlighted.
		for (int i = 0; i < radioButtons.length; i++) {
			if (v == radioButtons[i]) {
				radioButtons[i].setTag(upurl.get(i));
				Bitmap bmp = loadImage.getBitmap(downurl.get(i));
				if (bmp != null) {
					radioButtons[i].setImageBitmap(bmp);
				}
				break;
			}
		}
	}
	/**
	 * Gains one entry for every fragment shown by changeFragment; onBackPressed drops the last
	 * entry but keeps at least one.
	 */
	private List<Fragment> list_fragment;

	@Override
	public void changeFragment(int position) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		Fragment fragment = null;
		String menuid = null;
		
		switch (position) {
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
		case 100:
			menuid = "More";
			break;

		default:
			menuid = list.getList().get(position).getMenuId();
			break;
		}
		// Highlights the bottom button whose menu id matches, scanning at most six entries; with
		// no match the bar keeps its current state.
		for (int i = 0; i < types.size() && i < radioButtons.length; i++) {
		if((radioButtons != null || radioButtons.length != 0) ){
			if (menuid.equalsIgnoreCase(types.get(i))) {
				button_change(radioButtons[i]);
				break;
			}
		}
		}
		// 判断每个menuid操作相对应的fragment

		if (menuid.equalsIgnoreCase("MD000")) {// \首页
			fragment = new MainFragment(position);
		} else if (menuid.equalsIgnoreCase("MD001")) {//新闻
			fragment = new NewsFragment("0", 0, position);
		} else if (menuid.equalsIgnoreCase("MD002")) {//会员
			fragment = new MemBerFragment("0", 0, position);
		} else if (menuid.equalsIgnoreCase("MD003")) {//供求
			fragment = new SupplyFragment("0", 0, position);
		} else if (menuid.equalsIgnoreCase("MD004")) {//产品
			fragment = new ProductFragment("0", 0, position);
		} else if (menuid.equalsIgnoreCase("MD005")) {//单页
			fragment = new SingleFragment(position);
		} else if (menuid.equalsIgnoreCase("MD006")) {//图文
			fragment = new ImageFragment("0", 0, position);
		} else if (menuid.equalsIgnoreCase("MD007")) {
			Info.shopping_position = position;
			fragment = new ShoppingFragment("0", 0, position);
		} else if (menuid.equalsIgnoreCase("MD008")) {//预约功能
			fragment = new Order_2Fragment(position);
		} else if (menuid.equalsIgnoreCase("MD009")) {
			// 不返回Fragment
			return;

		} else if (menuid.equalsIgnoreCase("MD010")) { //购物功能
			Info.shopping_position = position;
			fragment = new ShoppingFragment("0", 0, position);
		} else if (menuid.equalsIgnoreCase("MD011")) { // 订餐功能
			fragment = new OrderingFragment("0", 0, position);
		} else if (menuid.equalsIgnoreCase("Lottery")) { //抽奖，大转盘
			fragment = new LotteryFragment(position);
		} else if (menuid.equalsIgnoreCase("DingSo")) { // 丁搜 
			startActivity(new Intent(this, MainActivity.class));
			return;
		} else if (menuid.equalsIgnoreCase("AppSearch")) {// 搜索功能
			fragment = new SiteSearch2Fragment(position);
		} else if (menuid.equalsIgnoreCase("AboutUs")) { // 关于我们
			fragment = new AboutUsFragment();
		} else if (menuid.equalsIgnoreCase("Rss")) { // 阅读新闻
			fragment = new RssFragment();
		} else if (menuid.equalsIgnoreCase("CallTel")) { // 一键电话
			showLoginTipDialog();
			return;
		} else if (menuid.equalsIgnoreCase("MyMap")) { // 地图功能
			MyMap();
			return;
		}else if (menuid.equalsIgnoreCase("More")) { // 更多
			fragment = new BottomleftFragment();
		}
		else {
			Toast.makeText(this, "模块是空啊", Toast.LENGTH_SHORT).show();
			return;
		}
		// Reached only when a fragment was built; it is recorded in list_fragment and replaces
		// whatever is in the center frame.
		list_fragment.add(fragment);
		transaction.replace(R.id.center_frame, fragment);
		transaction.commitAllowingStateLoss();// 即如果我们在Activity的onSaveInstanceState方法调用之后使用commit()的话系统就会报错。也就是同样的道理，如果我们在Activity的onSaveInstanceState方法调用之后使用commitAllowingStateLoss()方法的话系统不会报错。
	}

	/**
	 * Handles the about-us reply for the call flow. A non-null mobile number opens the dialer
	 * prefilled with tel:number via ACTION_DIAL, which leaves the user to confirm the call. A
	 * missing number shows a toast; a null or other result only closes the progress dialog.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface1 = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity baseEntity) {
			if (baseEntity != null && baseEntity instanceof AboutUsBean) {
				aboutUsBean = (AboutUsBean) baseEntity;
				if (aboutUsBean != null && aboutUsBean.getMobile() != null) {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:"
							+ aboutUsBean.getMobile()));
					startActivity(intent);
				} else {
					Toast.makeText(activity, "获取电话号码失败！",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				myProgressDialog.closeProgressDialog();
			}
		}
	};
	/**
	 * Handles the about-us reply for the map flow: latitude, longitude and company name go into
	 * static fields of Info before VipMap is started. A null or other result only closes the
	 * progress dialog.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface2 = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity baseEntity) {
			if (baseEntity != null && baseEntity instanceof AboutUsBean) {
				aboutUsBean = (AboutUsBean) baseEntity;
				Intent intent = new Intent(SlidingBottomActivity2.this,
						VipMap.class);
			
				Info.memberDetailLat = aboutUsBean.getLat();
				Info.memberDetailLng = aboutUsBean.getLng();
				Info.companyName = aboutUsBean.getName();
				startActivity(intent);
			} else {
				myProgressDialog.closeProgressDialog();
			}
		}
	};

	/**
	 * Asks whether to dial. The positive button fetches the about-us data, whose reply opens the
	 * dialer, only when isLogin() is false; with a stored login it does nothing further. The
	 * negative button just cancels.
	 */
	public void showLoginTipDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				SlidingBottomActivity2.this);
		builder.setTitle(R.string.dialogtip);
		builder.setMessage(R.string.pleasedail)
				.setPositiveButton(R.string.dialok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								if (!isLogin()) {
									dialog.cancel();
										About_usParser parser = new About_usParser(
												getResources().getString(
														R.string.app_id));
										NetTool.netWork(newsNetTaskResultInterface1,
												parser, myProgressDialog,
												SlidingBottomActivity2.this);
										myProgressDialog.closeProgressDialog();
								}
							}
						})
				.setNegativeButton(R.string.dailcancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						}).show();
	}

	/**
	 * Reads the isLogin flag from the private login preferences, defaulting to false when never
	 * stored, and keeps the preferences object in sp.
	 */
	public boolean isLogin() {
		sp = getSharedPreferences("login", Context.MODE_PRIVATE);
		boolean isLogin = sp.getBoolean("isLogin", false);
		return isLogin;
	}

	/**
	 * Time of the last back press that showed the exit toast; starting at 0 means the first press
	 * always falls outside the two-second window.
	 */
	private long exitTime = 0;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == (KeyEvent.ACTION_DOWN)) {
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				if ((System.currentTimeMillis() - exitTime) > 2000) {
					Toast.makeText(getApplicationContext(), "再按一次退出程序",
							Toast.LENGTH_SHORT).show();
					exitTime = System.currentTimeMillis();
					return false;
				} else {
					this.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
				}
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/** 返回时移除最后一个fragment记录 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The size check keeps the first record, so back presses never empty the list.
		if (list_fragment.size() > 1) {
			list_fragment.remove(list_fragment.size() - 1);
		}
	}

	private int position_which = 0;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		changeFragment(intent.getIntExtra("position", 0));

	}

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
