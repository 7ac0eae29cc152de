/*
 * Hosts three tabs for one member: detail, map and product list. Each tab is an activity started
 * from an Intent. The member bean and module id come from the launching Intent or, after
 * recreation, from the saved state, together with the shared app info. Three radio buttons switch
 * the TabHost through onCheckedChanged, while a group listener slides a coloured underline under
 * the chosen button. The last chosen tab tag is written to the tab preferences when the activity
 * is destroyed.
 */
package com.dradatro.app.advancedA62189;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.bean.MemberListBean;
import com.dradatro.app.advancedA62189.tool.Info;
import com.umeng.analytics.MobclickAgent;

/**
 * description : 企业会员单个口袋栏目
 */
 
public class MemBerGroupActivity extends TabActivity implements CompoundButton.OnCheckedChangeListener {
	/**
	 * Module id from the caller; it is 0 when neither the extra nor the saved value is present.
	 */
	public int moudId;
	 public MemberListBean bean; 
 public AppColorBean mAppColorBean;
	 private RadioButton tab1_radio,tab2_radio,tab3_radio;
	 private ImageView img_line;
	 private TabHost tabHost;
	 private Intent tab1,tab2,tab3;
	 /**
	  * Tag of the last tab the user picked. onDestroy stores it.
	  */
	 public String whichTab="";
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			this.setContentView(R.layout.main10);
			
			
			if (savedInstanceState != null) {
				bean = (MemberListBean) savedInstanceState
						.getSerializable("memberbean");
				moudId=savedInstanceState.getInt("moudId", 0);
				
				Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
						.getSerializable("MainBean");
			} else {
				// Bean and module id are read only when the Intent carries a memberbean extra.
				if (this.getIntent().getSerializableExtra("memberbean") != null) {
					bean = (MemberListBean) this.getIntent()
							.getSerializableExtra("memberbean");
					moudId=this.getIntent().getIntExtra("moudId", 0);
				}
			}
			tab1=new Intent(MemBerGroupActivity.this,MenBerDetailActivity.class) ;
		 tab2 = new Intent(MemBerGroupActivity.this,VipMap.class);
		 tab3 = new Intent(MemBerGroupActivity.this,MenBerProductListActivity.class);
		 img_line = (ImageView) this.findViewById(R.id.img_line);
		 Button img_left=(Button)this.findViewById(R.id.img_left);
		 Button img_right=(Button)this.findViewById(R.id.img_right);
		 img_right.setVisibility(View.INVISIBLE);
		// The underline is one third of the screen width and 4 pixels tall, one segment per tab.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Info.widthPixels / 3, 4);
		img_line.setScaleType(ImageView.ScaleType.FIT_XY);
		img_line.setLayoutParams(params);
		img_line.setPadding(0, 0, 0, 1);
		
		img_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MemBerGroupActivity.this.finish();
				
			}
		});
		img_left.setBackgroundResource(R.drawable.icon_64_6);
		TextView title=(TextView)this.findViewById(R.id.conn_tv_title);
		title.setText("企业会员");
		 tab1_radio = (RadioButton) this.findViewById(R.id.Tab1);
		
		mAppColorBean=Info.mLeftAppInfoList.getColorBean();
		RadioGroup rg=(RadioGroup) this.findViewById(R.id.main_tab);
		rg.setBackgroundColor(change2RGB(mAppColorBean.getMod_class_bg()));
		 int mRGB=change2RGB(mAppColorBean.getMod_class_text());
		 // Tab1 is checked before any listener is attached, so this neither sets whichTab nor
		 // moves the underline.
		 tab1_radio.setChecked(true);
		
		tab1_radio.setOnCheckedChangeListener(this);
		 tab2_radio = (RadioButton) this.findViewById(R.id.Tab2);
		 
		 tab2_radio.setOnCheckedChangeListener(this);
		 tab3_radio = (RadioButton) this.findViewById(R.id.Tab3);
		 tab3_radio.setOnCheckedChangeListener(this);
		
		img_line.setBackgroundColor(mRGB);
		
		tabHost = getTabHost();
		// Only the detail tab receives the member bean, under the extra key picUrl.
		tabHost.addTab(buildTabSpec("tab1", "第一",
				R.drawable.ic_launcher, this.tab1.putExtra("picUrl", bean)));
		tabHost.addTab(buildTabSpec("tab2", "第二",
				R.drawable.ic_launcher, this.tab2));
		tabHost.addTab(buildTabSpec("tab3", "第三",
				R.drawable.ic_launcher, this.tab3));
		
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			// startX keeps the underline's last offset, so each slide starts where the previous
			// one ended.
			int startX = 0;
			int endX = 0;
			int i = 0;

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.Tab1:
					i = 0;
				
					break;
				case R.id.Tab2:
					i = 1;
				
					break;
				case R.id.Tab3:
					i = 2;
					break;
			
				
				}
				// The offset is index times the checked button's width, which assumes equal
				// widths. For example, 360 px buttons give 0, 360 or 720. An id outside the three
				// cases keeps the previous index.
				endX = group.getChildAt(i).getWidth() * i;
				TranslateAnimation anim = new TranslateAnimation(startX, endX,
						0, 0);
				anim.setDuration(200);
				anim.setFillEnabled(true);
				// A TranslateAnimation does not move the view itself, so fill-after keeps the line
				// drawn at its end position.
				anim.setFillAfter(true);
				img_line.startAnimation(anim);
				startX = endX;
			}
		});
		}
	
		private TabHost.TabSpec buildTabSpec(String tag, String label, int icon,
				Intent contentIntent) {
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag);
			tabSpec.setIndicator(label, this.getResources().getDrawable(icon));
			tabSpec.setContent(contentIntent);
			return tabSpec;
		}

		/**
		 * Parses a colour string such as "[255,128,0]": it drops the brackets and splits on commas
		 * into red, green and blue. Input without three integer parts throws.
		 */
		private int change2RGB(String color) {
			color = color.replace("[", "").replace("]", "");
			String[] rgb = color.split(",");

			return Color.rgb(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]),
					Integer.parseInt(rgb[2]));
		}
		public void onPause(){
			super.onPause();
			 MobclickAgent.onPause(this);	
		}
		public void onResume(){
			super.onResume();
			 MobclickAgent.onResume(this);	
		}
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Radio buttons report both unchecking and checking; only the newly checked one
			// switches the tab.
			if (isChecked) {
				switch (buttonView.getId()) {
				case R.id.Tab1:
					whichTab="tab1";
					tabHost.setCurrentTabByTag("tab1");
					break;
					
				case R.id.Tab2:
					whichTab="tab2";
					tabHost.setCurrentTabByTag("tab2");
					break;
				case R.id.Tab3:
					whichTab="tab3";
					tabHost.setCurrentTabByTag("tab3");
					break;
				
				

				}
			}
			
		}
		protected void onDestroy() {
			// Persists the last chosen tab tag under "curent" in the tab preferences before
			// teardown.
			SharedPreferences spb=this.getSharedPreferences("tab", MODE_PRIVATE);
			SharedPreferences.Editor edd = spb.edit();
			edd.putString("curent", whichTab);
			edd.commit();
			super.onDestroy();
		}
		public void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			outState.putSerializable("memberbean",bean);
			outState.putInt("moudId", moudId);
			outState.putSerializable("MainBean", Info.mLeftAppInfoList);
			
		}
		
}
