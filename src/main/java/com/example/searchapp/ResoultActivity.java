/*
 * Shows search results for the keyword passed in the intent, within a radius that defaults to
 * 2000. onCreate binds the views, runs net once if the keyword is non-empty, and builds a popup
 * listing four radii; picking one stores it and queries again through poPnet. The refresh button
 * spins, then reloads Const.position into the address label and runs net again. net adds a header
 * view built from the returned app bean at most once, and tapping list position 0 opens
 * ResoultDetailActivity with that bean.
 */
package com.example.searchapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.searchapp.adapter.MainPopAdapter;
import com.example.searchapp.adapter.SearchAdapter;
import com.example.searchapp.bean.AppBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.example.searchapp.bean.ProductInfo;
import com.example.searchapp.bean.ResoultMapBean;
import com.example.searchapp.consts.Const;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.example.searchapp.network.Network;
import com.example.searchapp.network.ProductIntroParser;
import com.example.searchapp.widet.MainView;
import com.dradatro.app.advancedA62189.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ResoultActivity extends Activity implements View.OnClickListener 
{

	/**
	 * Both come from the "keyword" extra; str only decides whether the first query is sent, while
	 * keyword is what every request carries.
	 */
	private String keyword,str;//搜索
	/**
	 * Radius in metres sent by net; a popup choice overwrites it, so a later refresh keeps the
	 * chosen radius.
	 */
	private String distance = "2000";//所选范围
	private ListView result_lv,lv_pop_meun;
	private ImageView map_img_back,img_refresh;
	private LinearLayout liner_top;//pop 布局
	private TextView result_tv,tv_pop;//地址
	private LinearLayout pop_meun_pop;
	private MainPopAdapter adater;
	private PopupWindow pop_meun;
	/**
	 * Radius choices shown in the popup, in list order; a tapped row's index selects the value.
	 */
	private String[] urls;
	private List<ResoultMapBean> resoultMaplist;
	private AppBean appbean;
	/**
	 * Guards addHeaderView, because net runs again on every refresh and would otherwise add one
	 * header per response.
	 */
	private boolean addHeader = false;
	private ProgressDialog dialog;
	private void initListener() 
	{
		result_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) 
			{
				// Position 0 is treated as the header built from appbean; a tap there opens the
				// detail screen only if the last response held an app bean, and other rows do
				// nothing here.
				if (position==0) 
				{
					if (appbean!=null) 
					{
						Intent intent=new Intent(ResoultActivity.this, ResoultDetailActivity.class);
						intent.putExtra("name", appbean);
						intent.putExtra("position", "1");
						startActivity(intent);
					}
				}
			}
		});

		lv_pop_meun.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) 
			{
				// For example, row 3 sets distance to "5000", requests with that radius, and
				// labels the bar "附近5000米".
				distance = urls[arg2];
				poPnet(urls[arg2]);
				pop_meun.dismiss();
				tv_pop.setText("附近"+urls[arg2]+"米");
			}
		});

		liner_top.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				pop_meun.showAsDropDown(liner_top);
			}
		});
	}

	/**
	 * Creates a fresh progress dialog for each call and closes it as soon as the response arrives,
	 * even when the entity is null; a null entity leaves the list as it was.
	 */
	private void net()
	{
		dialog = new ProgressDialog(this);
		dialog.setMessage("正在加载中...");
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		ProductIntroParser pro=new ProductIntroParser(keyword,distance);
		Network.httppost(this, pro, new HttpResponse() 
		{
			@Override
			public void comeback(BaseEntity entity)
			{
				dialog.dismiss();
				if (entity!=null) 
				{
					ProductInfo productInfo=(ProductInfo) entity;
					appbean=productInfo.getApp();
					resoultMaplist=productInfo.getList();
					// The header is built from the first response that carries an app bean; later
					// responses change appbean but not the header view.
					if (!addHeader && appbean!=null) 
					{
						MainView adHeaderView = new MainView(ResoultActivity.this,appbean);
						result_lv.addHeaderView(adHeaderView);
						addHeader = true;
					}
					// A new adapter is set on each response, replacing the whole result list.
					SearchAdapter resoultAdapter=new SearchAdapter(ResoultActivity.this,resoultMaplist);
					result_lv.setAdapter(resoultAdapter);
				}
			}
		});
	}

	/**
	 * Same request as net but with the given radius, and it never adds a header.
	 */
	private void poPnet(String type)
	{
		dialog = new ProgressDialog(this);
		dialog.setMessage("正在加载中...");
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		ProductIntroParser pro=new ProductIntroParser(keyword,type);
		Network.httppost(this, pro, new HttpResponse() 
		{
			@Override
			public void comeback(BaseEntity entity) 
			{
				dialog.dismiss();
				if (entity!=null) 
				{
					ProductInfo productInfo=(ProductInfo) entity;
					appbean=productInfo.getApp();
					resoultMaplist=productInfo.getList();
					if (resoultMaplist!=null && resoultMaplist.size()>0) 
					{
					}
					SearchAdapter resoultAdapter=new SearchAdapter(ResoultActivity.this,resoultMaplist);
					result_lv.setAdapter(resoultAdapter);
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		Intent intent=getIntent();
		keyword=intent.getStringExtra("keyword");
		// The four radius options, in metres, matching the rows of the popup menu.
		urls=new String[]{"500","1000","2000","5000"};
		setContentView(R.layout.result);
		liner_top=(LinearLayout) findViewById(R.id.find_address);
		tv_pop=(TextView) findViewById(R.id.find_orderby_type);
		map_img_back=(ImageView) findViewById(R.id.map_img_back);
		result_lv=(ListView) findViewById(R.id.result_lv);
		result_tv=(TextView) findViewById(R.id.result_tv);
		img_refresh=(ImageView) findViewById(R.id.result_img_refresh);
		map_img_back.setOnClickListener(this);
		img_refresh.setOnClickListener(this);

		if (getIntent()!=null && intent.getStringExtra("keyword") !=null) 
		{
			str=intent.getStringExtra("keyword");
		}
		// Only a non-null, non-empty keyword starts the first query; otherwise the list stays
		// empty until a radius is picked or refresh is tapped.
		if (str!=null && str.length() >0) 
		{
			net();
		}

		//pop_meun
		pop_meun_pop = (LinearLayout) getLayoutInflater().inflate(R.layout.main_pop_meun_dialog_inner, null);
		lv_pop_meun=(ListView) pop_meun_pop.findViewById(R.id.main_lv_pop_meun);
		// Full-width, content-height popup; focusable, and given a background drawable so that
		// touches outside can dismiss it.
		pop_meun = new PopupWindow(pop_meun_pop, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		adater = new MainPopAdapter(ResoultActivity.this);
		lv_pop_meun.setAdapter(adater);
		pop_meun.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Alpha 100 out of 255 on the transparent background drawable.
		pop_meun.getBackground().setAlpha(100);
		pop_meun.setFocusable(true);
		pop_meun.setAnimationStyle(R.style.PopupAnimation);
		pop_meun.update();
		initListener();
		// Shows the cached position first; when Const.position is null, the fallback message
		// replaces it.
		result_tv.setText(Const.position);
		if (Const.position==null) 
		{
			result_tv.setText("未能获取您的详细地址");
		}

	}
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.map_img_back:
			finish();
			break;
		case R.id.result_img_refresh:
			// One full turn about the icon's centre lasting 1000 ms.
			Animation rotateAnimation = new RotateAnimation(0,360,img_refresh.getWidth() / 2,
					img_refresh.getHeight() / 2);
			rotateAnimation.setDuration(1000);
			rotateAnimation.setStartTime(4);
			img_refresh.startAnimation(rotateAnimation);
			rotateAnimation.setAnimationListener(new Animation.AnimationListener() 
			{

				@Override
				public void onAnimationStart(Animation arg0) 
				{
					
				}
				
				@Override
				public void onAnimationRepeat(Animation arg0) 
				{
					
				}
				
				@Override
				public void onAnimationEnd(Animation arg0) 
				{
					// When the spin ends, the address label is reloaded from Const.position and
					// net repeats the search with the current keyword and distance.
					result_tv.setText(Const.position);
					CharSequence text = "位置已更新！";
					int duration = Toast.LENGTH_SHORT;
					Toast toast = Toast.makeText(ResoultActivity.this, text, duration);
					toast.show();
					net();
				}
			});
			break;
		default:
			break;
		}
	}
	/**********友盟统计更新**********/
	@Override
	public void onPause() 
	{
		super.onPause();
		// The pause and resume calls are paired for the analytics session, as in MainActivity.
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	/**********友盟统计更新**********/
}
