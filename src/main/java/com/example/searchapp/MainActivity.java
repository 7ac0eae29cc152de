/*
 * Builds a category search home screen: five grids of fixed keyword labels and a text box, each of
 * which opens ResoultActivity with the chosen word as its "keyword" extra. onCreate runs init
 * (dialogs, receiver, views, adapters, location start), then initListener, then Load, which fills
 * the grids and sends the category and ad requests. The category response renames the two tab
 * buttons and shows the first fragment. The second tab fetches its list once, guarded by isLoad,
 * and both lists are published through static Const fields. A broadcast receiver on the "gps"
 * action copies Const.position into the location label.
 */
package com.example.searchapp;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.BeeFramework.BeeFrameworkApp;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.searchapp.adapter.MainChoice2Adapter;
import com.example.searchapp.adapter.MainChoiceAdapter;
import com.example.searchapp.adapter.MiddleGridChoiceAdapter;
import com.example.searchapp.bean.AdBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MainAppBean;
import com.dradatro.app.advancedA62189.bean.MainAppContentBean;
import com.dradatro.app.advancedA62189.bean.MainAppTitleBean;
import com.example.searchapp.consts.Const;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.example.searchapp.network.MainAdParser;
import com.example.searchapp.network.Mainclass2Parser;
import com.example.searchapp.network.MainclassParser;
import com.example.searchapp.network.Network;
import com.example.searchapp.tool.UtilsTool;
import com.example.searchapp.widet.MianRecommd2Fragment;
import com.example.searchapp.widet.MianRecommdFragment;
import com.dradatro.app.advancedA62189.view.MyGridView;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.tool.Info;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends FragmentActivity 
{

	public static String TAG = "LocTestDemo";
	private EditText et_search;
	private RadioButton main_radio_near,main_radio_company;
	private MyGridView grid_1,grid_2,grid_food,grid_hotel,grid_fun;
	private TextView tv_gps,tv_start_sgps;
	private MainChoiceAdapter adapter_grid_1;
	private MainChoice2Adapter adapter_grid_2;
	private MiddleGridChoiceAdapter adapter_grid_foods;
	private MiddleGridChoiceAdapter adapter_grid_hotel;
	private MiddleGridChoiceAdapter adapter_grid_fun;
	private ImageView img_search,img_ad;
	private Button backbtn;
	/**
	 * Label arrays whose order matches the adapter data set in Load, so a clicked grid position
	 * indexes straight into the matching array.
	 */
	private String[] grid_1s_name,grid_2s_name,grid_foods_name,grid_hotels_name,grid_funs_name;
	private Animation myAnimation_Scale1,myAnimation_Scale2;
	private List<MainAppContentBean> list_appcontent;
	private List<MainAppTitleBean> list_apptitle;

	/**
	 * isShow records whether grid_2 is expanded; isLoad records whether the second tab's list has
	 * arrived, so it is requested only until one non-null response.
	 */
	private boolean isShow=false,isLoad=false;
	/**
	 * dialog waits for the category response, dialog2 waits for the location broadcast, and
	 * dialog1 covers the second tab's request.
	 */
	private ProgressDialog dialog,dialog1,dialog2;
	private MinLoginReceiver receiver;
	private LocationClient mLocClient;
	private Vibrator mVibrator01 = null;

	/**
	 * Needs init to have run first, because the adapters and views it uses are created there; both
	 * requests answer through callbacks, so this method returns before any data arrives.
	 */
	private void Load() 
	{

		adapter_grid_1.setDatas(Arrays.asList(grid_1s_name));
		adapter_grid_2.setDatas(Arrays.asList(grid_2s_name));
		adapter_grid_foods.setDatas(Arrays.asList(grid_foods_name));
		adapter_grid_hotel.setDatas(Arrays.asList(grid_hotels_name));
		adapter_grid_fun.setDatas(Arrays.asList(grid_funs_name));


		//分类请求
		MainclassParser mianparser=new MainclassParser();
		Network.httppost(this, mianparser, new HttpResponse() 
		{
			@Override
			public void comeback(BaseEntity entity) 
			{
				// The dialog shown in init is closed only inside this branch, after parser has
				// updated the tabs.
				if (entity!=null) 
				{

					parser(entity);
					dialog.dismiss();
				}
			}
		});

		//广告
		MainAdParser mainadparser=new MainAdParser();
		Network.httppost(this, mainadparser, new HttpResponse() 
		{
			@Override
			public void comeback(BaseEntity entity) 
			{
				if (entity!=null) 
				{
					AdBean adBean=(AdBean) entity;
					// The ad image is loaded only when the bean carries a non-empty image address;
					// otherwise img_ad keeps its layout content.
					if (adBean!=null && adBean.getImg()!=null && !adBean.getImg().equalsIgnoreCase(""))
					{
						UtilsTool.imageloadAd(MainActivity.this, img_ad, adBean.getImg());
					}
				}
			}
		});
	}
	/**
	 * Sends the search word under the "keyword" extra, which ResoultActivity.onCreate reads to
	 * decide whether to query.
	 */
	private void StartActivity(String t) 
	{

		Intent map=new Intent(MainActivity.this,ResoultActivity.class);
		map.putExtra("keyword", t);
		startActivity(map);
	}

	private void init() 
	{

		// Two dialogs with the same message are shown at once: Load's category callback closes
		// dialog, and MinLoginReceiver closes dialog2.
		dialog = UtilsTool.showProgressDialog(this, "初始化定位中...");
		dialog.show();
		dialog2 = UtilsTool.showProgressDialog(this, "初始化定位中...");
		dialog2.show();
		dialog1=UtilsTool.showProgressDialog(this, "加载中...");
		receiver = new MinLoginReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("gps");
		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// the activity.
		this.registerReceiver(receiver, intentFilter);  

		// The last entry of grid_1s_name, "更多" at index 7, is not a search word; the grid_1
		// listener treats position length-1 as the expand toggle.
		grid_1s_name=new String[]{"美食","咖啡店","超市","酒吧","美容美发","旅游","娱乐","更多"};
		grid_2s_name=new String[]{"票务","加油站","医院","银行","租赁","服装","教育","培训"};
		grid_foods_name=new String[]{"中餐","小吃快餐","火锅","川菜","西餐厅","肯德基"};
		grid_hotels_name=new String[]{"快捷酒店","星级酒店","度假村","青年旅社","旅馆","招待所"};
		grid_funs_name=new String[]{"电影院","KTV","网吧","酒吧","咖啡厅","景点"};

		grid_1=(MyGridView) findViewById(R.id.main_grid_1);
		grid_2=(MyGridView) findViewById(R.id.main_grid_2);
		grid_food=(MyGridView) findViewById(R.id.main_grid_food);
		grid_hotel=(MyGridView) findViewById(R.id.main_grid_hotel);
		grid_fun=(MyGridView) findViewById(R.id.main_grid_fun);
		img_search=(ImageView) findViewById(R.id.main_img_search);
		et_search=(EditText) findViewById(R.id.main_et_search);
		tv_gps=(TextView) findViewById(R.id.main_tv_gps);
		img_ad=(ImageView) findViewById(R.id.main_img_ad);
		tv_start_sgps=(TextView) findViewById(R.id.main_tv_start_sgps);

		adapter_grid_1=new MainChoiceAdapter(this, grid_1);
		adapter_grid_2=new MainChoice2Adapter(this, grid_2);
		adapter_grid_foods=new MiddleGridChoiceAdapter(this, grid_food);
		adapter_grid_hotel=new MiddleGridChoiceAdapter(this, grid_hotel);
		adapter_grid_fun=new MiddleGridChoiceAdapter(this, grid_fun);
		main_radio_near=(RadioButton) findViewById(R.id.main_radio_near);
		main_radio_company=(RadioButton) findViewById(R.id.main_radio_company);

		// Uses the application-wide location client, so the options must be applied before start
		// is called.
		mLocClient = BeeFrameworkApp.getInstance().mLocationClient;

		mVibrator01 = (Vibrator)getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		BeeFrameworkApp.getInstance().mVibrator01=mVibrator01;
		setLocationOption();
		mLocClient.start();
		// Checked before initListener attaches the colour listeners, so this first check does not
		// trigger their colour change.
		main_radio_near.setChecked(true);
		myAnimation_Scale1 = AnimationUtils.loadAnimation(this, R.anim.popshow_anim);  
		myAnimation_Scale2 = AnimationUtils.loadAnimation(this, R.anim.pophidden_anim);
		backbtn=(Button) findViewById(R.id.img_left_push);
		backbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	private void initListener() 
	{
		main_radio_near.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				showDefaultFragment();

			}
		});

		main_radio_company.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// The first tap fetches the list; later taps only swap the fragment. isLoad is set
				// only on a non-null response, so a failed request is retried on the next tap.
				if (!isLoad) 
				{
					dialog1.show();
					Mainclass2Parser m2parser=new Mainclass2Parser();
					Network.httppost(MainActivity.this, m2parser, new HttpResponse() 
					{
						@Override
						public void comeback(BaseEntity entity) 
						{
							if (entity!=null) 
							{
								isLoad=true;
								dialog1.dismiss();
								MainAppBean mainAppBean=(MainAppBean) entity;
								list_appcontent=mainAppBean.getAppList();
								// Stored in the shared Const field before showFragment runs.
								Const.list_appcontent_2=list_appcontent;
								showFragment();
							}
						}
					});
				}
				else
				{
					showFragment();
				}
			}
		});

		grid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int arg2,
					long arg3) 
			{
				ImageView  grid_1_img=(ImageView) v.findViewById(R.id.main_item_grid_1_img);
				TextView grid_1_tv=(TextView) v.findViewById(R.id.main_item_grid_1_tv);
				// With 8 labels, position 7 toggles grid_2 and swaps the label and icon; any other
				// position, such as 0, searches for grid_1s_name[0], "美食".
				if (arg2==grid_1s_name.length-1) 
				{
					if (!isShow) 
					{
						grid_1_tv.setText("收起");
						grid_1_img.setBackgroundResource(R.drawable.icon_arrow);
						grid_2.setVisibility(View.VISIBLE);
						// The grid is made visible before the show animation starts, while on hide
						// it is set GONE and then animated.
						grid_2.startAnimation(myAnimation_Scale1);
						isShow=true;
					}
					else 
					{
						grid_1_tv.setText("更多");
						grid_1_img.setBackgroundResource(R.drawable.icon_more);
						grid_2.setVisibility(View.GONE);
						grid_2.startAnimation(myAnimation_Scale2);
						isShow=false;
					}
				}
				else
				{
					StartActivity(grid_1s_name[arg2]);
				}
			}
		});

		grid_2.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) 
			{
				StartActivity(grid_2s_name[arg2]);
			}
		});

		grid_food.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) 
			{
				StartActivity(grid_foods_name[arg2]);
			}
		});

		grid_hotel.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) 
			{
				StartActivity(grid_hotels_name[arg2]);
			}
		});

		grid_fun.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) 
			{
				StartActivity(grid_funs_name[arg2]);
			}
		});

		img_search.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				// Trimmed first, so input made only of spaces counts as blank and triggers the
				// toast instead of a search.
				String str=et_search.getText().toString().trim();
				if (str.equalsIgnoreCase("")) 
				{
					Toast.makeText(MainActivity.this, "请输入内容！", Toast.LENGTH_SHORT).show();
				}
				else
				{
					StartActivity(str);
				}
			}
		});

		main_radio_near.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton b, boolean arg1) 
			{
				// White text marks the checked tab and black the unchecked one.
				if (arg1) 
				{
					main_radio_near.setTextColor(Color.WHITE);
				}
				else
				{
					main_radio_near.setTextColor(Color.BLACK);
				}
			}
		});
		main_radio_company.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton b, boolean arg1) 
			{
				if (arg1) 
				{
					main_radio_company.setTextColor(Color.WHITE);
				}
				else
				{
					main_radio_company.setTextColor(Color.BLACK);
				}
			}
		});
	}

	/**
	 * Expects a MainAppBean with at least two class entries, since indices 0 and 1 supply the two
	 * tab labels; the app list goes to Const.list_appcontent_1 before the default fragment is
	 * shown.
	 */
	private void parser(BaseEntity entity) 
	{
		MainAppBean mainAppBean=(MainAppBean) entity;
		list_apptitle=mainAppBean.getClassList();
		list_appcontent=mainAppBean.getAppList();
		Const.list_appcontent_1=list_appcontent;
		main_radio_near.setText(list_apptitle.get(0).getName());
		main_radio_company.setText(list_apptitle.get(1).getName());
		showDefaultFragment();
	}
	protected boolean isNumeric(String str)
	{
		// matches() tests the whole string and * allows zero digits, so "123" gives true and "12a"
		// gives false.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if( !isNum.matches() )
		{
			return false;
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sercher_activity_main);
		// The top bar colour comes from the colour bean held in Info.mLeftAppInfoList and is
		// converted by change2RGB.
		AppColorBean appColorBean=Info.mLeftAppInfoList.getColorBean();
		LinearLayout ll=(LinearLayout)findViewById(R.id.liner);
		ll.setBackgroundColor(UtilsTool.change2RGB(appColorBean.getMod_top_bg()));
		// Order matters: listeners need the views from init, and Load needs the adapters and the
		// dialog created there.
		init();
		initListener();
		Load();
	}

	@Override
	protected void onDestroy() 
	{
		// Stops location updates and the broadcast receiver before the activity is torn down,
		// matching the start and register calls in init.
		mLocClient.stop();
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	private void setLocationOption()
	{
		LocationClientOption option = new LocationClientOption();
		option.setAddrType("all");
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// Scan span of 20000 ms asks for a repeated location fix every 20 seconds, with full
		// address data and bd09ll coordinates.
		option.setScanSpan(20000);
		mLocClient.setLocOption(option);
	}
	/*******************fragment*********************/
	private void showDefaultFragment()
	{
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// replace swaps whatever fragment the container holds for the instance returned by
		// getInstance, so switching tabs never stacks fragments.
		ft.replace(R.id.main_fragment_up_layout, MianRecommdFragment.getInstance());
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.commit();
	}
	private void showFragment()
	{
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.main_fragment_up_layout, MianRecommd2Fragment.getInstance());
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.commit();
	}

	/*********************gps定位*************************/
	public class MinLoginReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			// Reads the position from Const rather than from the intent, then closes the location
			// dialog opened in init.
			tv_gps.setText(Const.position);
			tv_start_sgps.setText("已定位");
			dialog2.dismiss();
		}
	}

	/**********友盟统计更新**********/
	@Override
	public void onPause()
	{
		super.onPause();
		// The pause and resume calls are paired so the analytics session matches the activity's
		// visible time.
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}
	/**********友盟统计更新**********/
}
