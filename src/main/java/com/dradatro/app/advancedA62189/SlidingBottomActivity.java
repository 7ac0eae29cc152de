/*
 * Hosts a drawer layout with a center content frame, a right-side fragment and a four-image bottom
 * bar built from a server response. onCreate binds the views, commits the right and middle
 * fragments, then requests the main-view data. Its callback refreshes the right fragment's adapter
 * from Info.mLeftAppInfoList, collects image URLs and menu ids from response entries at index 9
 * onward, and opens the entry matching the second collected id. changeFragment turns a list
 * position, or 100, into a module string and then swaps the center fragment, starts an activity,
 * shows a dialog or starts a network request. Several views and beans sit in static fields, and
 * the instance is returned by getInstance.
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
import android.support.v4.app.FragmentManager;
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

public class SlidingBottomActivity extends FragmentActivity implements IChangeFragment{

	/**
	 * Set in onCreate; getInstance returns it, and bottomimage and the dial callback's toast read
	 * it.
	 */
	private static SlidingBottomActivity activity;
	/**
	 * Filled by initRadios; index i of this array pairs with index i of upurl, downurl and types.
	 */
	private ImageView[] radioButtons = new ImageView[4];
	/**
	 * Assigned in right() from the drawer list's color bean, and only when the adapter exists;
	 * LoginMain reads it straight after right() in the main-view callback.
	 */
	public static AppColorBean mAppColorBean;
	public static View radio_button_group16;
	private MianViewBean mianViewBean;
	private AboutUsBean aboutUsBean;
	private List<MianViewstlyBean> list_MianViewstlyBean;
	private List<Fragment> list_fragment;
	private MyProgressDialog myProgressDialog;
	private LoadImage loadImage;
	/**
	 * upurl, downurl and types are parallel lists, appended together in the main-view callback, so
	 * the same index always refers to the same bottom item.
	 */
	private List<String> upurl = new ArrayList<String>();
	private List<String> downurl = new ArrayList<String>();
	private List<String> types = new ArrayList<String>();
	private SharedPreferences sp;

	MiddleFragment newsFragment;
	RightFragment rightFragment;
	public static DrawerLayout mDrawerLayout;
	/**
	 * Assigned in right(); MenuId and changeFragment index into its entries, so both depend on the
	 * main-view callback having run.
	 */
	public static LeftAppInfoList list;
	public static FrameLayout fl_left_frame;
	public static  FrameLayout fl_right_frame;
	int i;
	
	
	/**
	 * Callback for bottomimage's request; it closes the progress dialog whether or not a result
	 * arrived.
	 */
	public  NetTaskResultInterface netTaskResultInterface= new NetTaskResultInterface() {
		
		@Override
		public void netTaskResultInterface(BaseEntity result) {
			if(result != null){
				mianViewBean = (MianViewBean) result;
				list_MianViewstlyBean = mianViewBean.getList_MianViewstlyBean();
				right();
				// Only entries from index 9 onward feed the bottom bar; for example a 13-entry
				// response gives indices 9 to 12, one entry for each of the four buttons.
				for (int i = 9; i < list_MianViewstlyBean.size(); i++) {
					 upurl.add(list_MianViewstlyBean.get(i).getImageUrl());
					 downurl.add(list_MianViewstlyBean.get(i).getImageUrlOn());
					types.add(list_MianViewstlyBean.get(i).getMenuId());
	
				}
				// LoginMain reads types.get(1), so the response needs at least 11 entries to reach
				// this call.
				LoginMain();
		   }
			myProgressDialog.closeProgressDialog();
		}
	};
	
	/**
	 * Opens the drawer position whose menu id matches the second bottom item, then hands the
	 * module background color to UtilsTool.change2RGB.
	 */
	private void LoginMain(){
		changeFragment(MenuId(types.get(1)));
		
		UtilsTool.change2RGB(mAppColorBean.getMod_class_bg());
	}
	
	//根据MenuId得到位置
	private  int MenuId(String menuId){
		// Linear search where the first match wins; an id found nowhere returns 0, so the first
		// drawer entry opens instead.
		for(int i = 0 ; i<list.getList().size();i++){
			if(list.getList().get(i).getMenuId().equals(menuId)){
				return i;
			}
		}
		return 0;
	}
	//底部打电话
	public  NetTaskResultInterface newsNetTaskResultInterface1 = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity result) {
			// Dial callback: ACTION_DIAL only opens the dialer with "tel:" plus the number, so the
			// user still places the call; a bean with no mobile number shows a toast instead.
			if (result != null && result instanceof AboutUsBean) {
				aboutUsBean = (AboutUsBean) result;
				if (aboutUsBean != null && aboutUsBean.getMobile()!= null) {
					Intent dialIntent = new Intent(
							Intent.ACTION_DIAL);
					dialIntent.setData(Uri.parse("tel:" + aboutUsBean.getMobile()));
					startActivity(dialIntent);
				}else{
					Toast.makeText(SlidingBottomActivity.activity,"获取电话号码失败！", Toast.LENGTH_SHORT).show();
				}
			}else{
				// The progress dialog is closed here only for a null or non-AboutUsBean result.
				myProgressDialog.closeProgressDialog();
			}
		}
	};
	//底部地图
	public  NetTaskResultInterface newsNetTaskResultInterface2 = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity result) {
			// Map callback: copies latitude, longitude and company name into static Info fields
			// before starting VipMap.
			if (result != null && result instanceof AboutUsBean) {
				aboutUsBean = (AboutUsBean) result;
				Intent intentMain = new Intent();
				intentMain.setClass(SlidingBottomActivity.this,VipMap.class);
				Info.memberDetailLat = aboutUsBean.getLat();
				Info.memberDetailLng = aboutUsBean.getLng();
				Info.companyName = aboutUsBean.getName();
				startActivity(intentMain);
			}else{
				myProgressDialog.closeProgressDialog();
			}
		}
	};
    /**
     * 退出程序时候用
     */
    private long exitTime = 0;
    private  int position_which = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: init must run before bottomimage, because the main-view callback calls
		// right(), which uses the rightFragment created in init.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2);
		activity = this;
		list_fragment = new ArrayList<Fragment>();
		/**
		 * 记录点击第一级那个Fragment
		 */
		position_which  = getIntent().getIntExtra("position", 0);
		Info.bottom = 13;

		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		init();
		initRadios();
		bottomimage();
		loadImage = new LoadImage(this, loadListener);
		
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The extra defaults to 0 and goes straight to changeFragment, so it must be a valid
		// drawer index or 100.
		int position = intent.getIntExtra("position", 0);
		changeFragment(position);
	}
	
	/**
	 * 图片加载OK
	 */
	private LoadImage.ImageLoadListener loadListener = new LoadImage.ImageLoadListener() {
		// Applies a loaded bitmap only to a button whose current tag equals the load tag;
		// button_change sets each tag to that button's upurl entry.
		public void imageLoadOk(Bitmap bitmap, String tag) {
			for (int i = 0; i < radioButtons.length; i++) {
				ImageView imageView = (ImageView) radioButtons[i].findViewWithTag(tag);
				if (imageView != null){
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	};

	public static View radio_button_group;


	/**
	 * Replaces the right frame with a RightFragment and the center frame with a MiddleFragment in
	 * one transaction; the fragment's context is set before the commit.
	 */
	private void init() {
		// 全局变量
		radio_button_group = findViewById(R.id.radio_button_groups);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
		fl_left_frame = (FrameLayout) findViewById(R.id.left_frame);
		fl_right_frame = (FrameLayout) findViewById(R.id.right_frame);
		
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction trans = fm.beginTransaction();
		rightFragment = new RightFragment();
		rightFragment.context = SlidingBottomActivity.this;
		trans.replace(R.id.right_frame, rightFragment);
		newsFragment = new MiddleFragment();
		trans.replace(R.id.center_frame, newsFragment);
		trans.commit();
	}
	
	/**
	 * Reads the shared drawer list and, when the right fragment yields an adapter for it,
	 * refreshes that adapter and captures the color bean; otherwise shows an error toast.
	 */
	private void right(){
		list = Info.mLeftAppInfoList;
		if(rightFragment.getAdapter(list) != null){
			rightFragment.getAdapter(list).notifyDataSetChanged();
			mAppColorBean = list.getColorBean();
			List<String> appIds = new ArrayList<String>();
			appIds.add(list.getList().get(0).getAppId());
		}else{
			Toast.makeText(this, getString(R.string.adapter_error), Toast.LENGTH_SHORT).show();
		}
	}
	public static SlidingBottomActivity getInstance() {
		return activity;
	}
	//地图的实现
	public void MyMap(){
		// Requests about-us data for this app id; the result goes to newsNetTaskResultInterface2,
		// which opens the map.
		String appId = getResources().getString(R.string.app_id);
		About_usParser about_usParser=new About_usParser(appId);
		NetTool.netWork(newsNetTaskResultInterface2, 
				about_usParser, myProgressDialog, SlidingBottomActivity.this);
		// Runs right after the request is started, not when it finishes.
		myProgressDialog.closeProgressDialog();
	}
	//底部请求
	public void bottomimage(){
		// Builds the request from the app id and Info.styleNO; netTaskResultInterface handles the
		// result.
		final Main_view_Parser main_view_Parser = new Main_view_Parser(activity.getString(R.string.app_id), Info.styleNO);
		NetTool.netWork(netTaskResultInterface, 
				main_view_Parser, myProgressDialog, this);
		
	}
	/**
	 * 底部切换
	 */
	public void button_change(ImageView v) {
		// First pass resets all four buttons to their unselected (upurl) image; only bitmaps
		// already in the cache are applied, and a null keeps the current image. Needs at least
		// four entries in upurl and downurl.
		for (int i = 0; i < radioButtons.length; i++) {
			radioButtons[i].setTag(upurl.get(i));
			Bitmap b = loadImage.getBitmap(upurl.get(i));
			if (b != null){
				radioButtons[i].setImageBitmap(b);
			}
		}
		// Second pass gives the clicked button its selected (downurl) image; for example, when v
		// is radioButtons[2], index 2 gets downurl.get(2) and the others keep upurl images.
		for (int i = 0; i < radioButtons.length; i++) {
			if (v == radioButtons[i]) {
				radioButtons[i].setTag(upurl.get(i));				
				Bitmap b = loadImage.getBitmap(downurl.get(i));
				if (b != null){
					radioButtons[i].setImageBitmap(b);
				}
				break;
			}
		}
	}

	/**
	 * Fragment切换
	 */
	@Override
	public void changeFragment(int position) {
		String module = null;
		Fragment fragment = null;
		FragmentManager fragmentManger = getSupportFragmentManager();
		FragmentTransaction trans = fragmentManger.beginTransaction();
		
		// Cases 0 to 25 and default all read the menu id at that list position, for example
		// position 3 gives list.getList().get(3).getMenuId(); only 100 maps to the fixed module
		// "More".
		switch (position) {
		case 0:
			module = list.getList().get(0).getMenuId();
			break;
		case 1:
			module = list.getList().get(1).getMenuId();
			break;
		case 2:
			module = list.getList().get(2).getMenuId();
		  break;
		case 3:
			module = list.getList().get(3).getMenuId();
			break;
		case 4:
			module = list.getList().get(4).getMenuId();
			break;
		case 5:
			module = list.getList().get(5).getMenuId();
			break;
		case 6:
			module = list.getList().get(6).getMenuId();
			break;
		case 7:
			module = list.getList().get(7).getMenuId();
			break;
		case 8:
			module = list.getList().get(8).getMenuId();
			break;
		case 9:
			module = list.getList().get(9).getMenuId();
			break;
		case 10:
			module = list.getList().get(10).getMenuId();
			break;
		case 11:
			module = list.getList().get(11).getMenuId();
			break;
		case 12:
			module = list.getList().get(12).getMenuId();
			break;
		case 13:
			module = list.getList().get(13).getMenuId();
			break;
		case 14:
			module = list.getList().get(14).getMenuId();
			break;
		case 15:
			module = list.getList().get(15).getMenuId();
			break;
		case 16:
			module = list.getList().get(16).getMenuId();
			break;
		case 17:
			module = list.getList().get(17).getMenuId();
			break;
		case 18:
			module = list.getList().get(18).getMenuId();
			break;
		case 19:
			module = list.getList().get(19).getMenuId();
			break;
		case 20:
			module = list.getList().get(20).getMenuId();
			break;
		case 21:
			module = list.getList().get(21).getMenuId();
			break;
		case 22:
			module = list.getList().get(22).getMenuId();
			break;
		case 23:
			module = list.getList().get(23).getMenuId();
			break;
		case 24:
			module = list.getList().get(24).getMenuId();
			break;
		case 25:
			module = list.getList().get(25).getMenuId();
			break;
		case 100:
			module = "More";
			break;
			default:
				module = list.getList().get(position).getMenuId();
				break;
		}
		// Highlights the bottom button whose menu id equals the module, bounded by both types and
		// the four buttons; with no match, the highlight stays as it was.
		for (int i = 0; i < types.size() && i < radioButtons.length; i++) {
			if (module.equalsIgnoreCase(types.get(i))) {
				button_change(radioButtons[i]);
				break;
			}
		}
		
		// Each known module builds its own fragment; the branches that return (MD009, DingSo,
		// CallTel, MyMap) leave the center frame unchanged.
		if (module.equalsIgnoreCase("MD000")) {
			fragment = new MainFragment(position);
		}else if(module.equalsIgnoreCase("MD001")){
			fragment = new NewsFragment("0", 0, position);
		}else if(module.equalsIgnoreCase("MD002")){
			fragment = new MemBerFragment("0", 0, position);
		}else if(module.equalsIgnoreCase("MD003")){
			 fragment = new SupplyFragment("0", 0, position);
		}else if(module.equalsIgnoreCase("MD004")){
			fragment = new ProductFragment("0", 0, position);
		}else if(module.equalsIgnoreCase("MD005")){
			fragment = new SingleFragment(position);
		}else if(module.equalsIgnoreCase("MD006")){
			fragment = new ImageFragment("0", 0, position);
		}else if(module.equalsIgnoreCase("MD007")){
			// The position is stored in Info.shopping_position before the ShoppingFragment is
			// built, both here and for MD010.
			Info.shopping_position = position;
			fragment = new ShoppingFragment("0", 0, position);
		}else if(module.equalsIgnoreCase("MD008")){
					fragment = new Order_2Fragment(position);
		}else if(module.equalsIgnoreCase("MD009")){
			return;
		}else if(module.equalsIgnoreCase("MD010")){
			Info.shopping_position = position;
			fragment = new ShoppingFragment("0", 0, position);
		}else if(module.equalsIgnoreCase("MD011")){
			fragment = new OrderingFragment("0", 0, position);
		}
		else if(module.equalsIgnoreCase("Lottery")){
			fragment = new LotteryFragment(position);
			
		}
		else if(module.equalsIgnoreCase("DingSo")){
			startActivity(new Intent(this, MainActivity.class));
			
			return;
		}
		else if(module.equalsIgnoreCase("AppSearch")){
			fragment = new SiteSearch2Fragment(position);
		}
		else if(module.equalsIgnoreCase("AboutUs")){
			fragment = new AboutUsFragment();
		}
		else if(module.equalsIgnoreCase("Rss")){
			fragment = new RssFragment();
		}
		else if(module.equalsIgnoreCase("CallTel")){
			showLoginTipDialog();
			return ;
			
		}
		else if(module.equalsIgnoreCase("MyMap")){
			MyMap();
			
			return;
		}
		else if(module.equalsIgnoreCase("More")){
			fragment = new BottomleftFragment();
			
		}
		else{
			// Any other module shows a toast and keeps the current fragment.
			Toast.makeText(this, "模块是空啊", Toast.LENGTH_SHORT).show();
			return;
		}
		// Every fragment shown is recorded here; onBackPressed trims this list.
		list_fragment.add(fragment);
		trans.replace(R.id.center_frame, fragment);
		// commitAllowingStateLoss does not throw if the activity's state has already been saved,
		// but that change can then be lost on restore.
		trans.commitAllowingStateLoss();
	}
	
	/**
	 * Reads the "isLogin" flag from the private "login" preferences, defaulting to false, and
	 * keeps the preferences in sp.
	 */
	public boolean isLogin(){
		boolean isLogin = false;
			sp = getSharedPreferences("login", Context.MODE_PRIVATE);
		isLogin = sp.getBoolean("isLogin", false);
		return isLogin;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Drops the last recorded fragment but always leaves at least one entry.
		if(list_fragment.size()>1){
			list_fragment.remove(list_fragment.size()-1);
		}
	}
	

	 /**
	  * Handles back only on key-down with an empty fragment back stack. A first press shows a
	  * toast and records the time, and a second press within 2000 ms finishes and kills the
	  * process. For example, presses at t and t+1500 exit, while t+2500 shows the toast again and
	  * restarts the window. All other keys fall through to super.
	  */
	 @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 是否触发按键为back键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && getSupportFragmentManager().getBackStackEntryCount() == 0) {
        	 // 判断是否在两秒之内连续点击返回键，是则退出，否则不退出
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                // 将系统当前的时间赋值给exitTime
                exitTime = System.currentTimeMillis();
            } else {
			finish();

		

			android.os.Process.killProcess(android.os.Process.myPid());
			return true;
		}
		}
		return super.dispatchKeyEvent(event);
	}
	 
	/**
	 * All four buttons share one click listener, which tells them apart by view id.
	 */
	public void initRadios() {

		radioButtons[0] = (ImageView) findViewById(R.id.radio_button0);

		radioButtons[1] = (ImageView) findViewById(R.id.radio_button1);

		radioButtons[2] = (ImageView) findViewById(R.id.radio_button2);

		radioButtons[3] = (ImageView) findViewById(R.id.radio_button3);

		radioButtons[0].setOnClickListener(listener);
		radioButtons[1].setOnClickListener(listener);
		radioButtons[2].setOnClickListener(listener);
		radioButtons[3].setOnClickListener(listener);

	}
	  /**
     * 底部的事件
     */
    public View.OnClickListener listener = new View.OnClickListener() {

        // Buttons 0 to 2 open the drawer position of their menu id from types; button 3 always
        // opens the "More" module through position 100, whatever types holds for it.
        @Override
        public void onClick(View v) {
            // 底部菜单没有拿到时按钮无处可去
            if (types.isEmpty()) {
                return;
            }
            switch (v.getId()) {
                case R.id.radio_button0:
                    button_change((ImageView) findViewById(R.id.radio_button0));
                    changeFragment(MenuId(types.get(0)));
                    break;
                case R.id.radio_button1:
                    button_change((ImageView) findViewById(R.id.radio_button1));
                    changeFragment(MenuId(types.get(1)));
                    
                    break;
                case R.id.radio_button2:
                    button_change((ImageView) findViewById(R.id.radio_button2));
                    changeFragment(MenuId(types.get(2)));
                    break;
                case R.id.radio_button3:

                    button_change((ImageView) findViewById(R.id.radio_button3));
                    changeFragment(100);
                    break;
                default:
                    break;
            }
        }
    };

	@Override
	protected void onResume() {
		super.onResume();
		// The analytics resume and pause calls are paired so each visible period is tracked as one
		// session.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	/**
	 * 单独写一个弹出提示框，提示电话号码
	 */
	public void showLoginTipDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(SlidingBottomActivity.this);
		builder.setTitle(R.string.dialogtip);
		builder.setMessage(R.string.pleasedail)
				.setPositiveButton(R.string.dialok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The about-us request that leads to the dialer is sent only when the
						// login flag is false; for a logged-in user, OK does nothing more.
						boolean isLogin = isLogin();
						if (!isLogin) {
							dialog.cancel();
							String appId = getResources().getString(R.string.app_id);
							About_usParser about_usParser=new About_usParser(appId);
							NetTool.netWork(newsNetTaskResultInterface1, 
									about_usParser, myProgressDialog, SlidingBottomActivity.this);
							// Closes the progress dialog right after starting the request, not
							// when its callback runs.
							myProgressDialog.closeProgressDialog();
						}
					}
				}).setNegativeButton(R.string.dailcancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).show();
	}
}
