/*
 * Shows a weekly menu screen with seven day buttons over a background image. onCreate colours the
 * title bar, registers this activity as the click listener for the back button and every day
 * button, and requests menu data through Edu_Food_parser. The callback keeps the first EduFoodbean
 * and loads its picture into the background. A day button then opens EduMenuListActivity with that
 * day's three titles and three image URLs in a Bundle. Until the callback has stored a bean, day
 * taps are ignored.
 */
package com.dradatro.education;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.education.bean.EduFoodbean;
import com.dradatro.education.bean.EduFoodlist;
import com.dradatro.education.parser.Edu_Food_parser;

public class EduMenuActivity extends Activity implements View.OnClickListener{
	private Button edu_img1;
	private Button edu_img2;
	private Button edu_img3;
	private Button edu_img4;
	private Button edu_img5;
	private Button edu_img6;
	private Button edu_img7;
	private LinearLayout layout;
	/**
	 * Set only by the network callback; onClick depends on its null state to ignore day buttons.
	 */
	private EduFoodbean foodlist;
	private TextView title;
	private Button button;
	private ImageView edu_back;
	private MyProgressDialog myProgressDialog;
	NetTaskResultInterface interface1=new NetTaskResultInterface() {
		
		@Override
		public void netTaskResultInterface(BaseEntity result) {
			if (result!=null) {
				EduFoodlist eduFoodlist=(EduFoodlist) result;
				// Only the first bean is used, and an empty list leaves foodlist null so the day
				// buttons stay inert.
				if (eduFoodlist.getEduFoodbeans().size()>0) {
					foodlist=eduFoodlist.getEduFoodbeans().get(0);
					// Loads the bean's picture into the background ImageView behind the day
					// buttons.
					UtilsTool.imageload(EduMenuActivity.this, edu_back,foodlist.getPic());
				}
			}
			myProgressDialog.closeProgressDialog();
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edu_menu);
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		edu_img1=(Button) findViewById(R.id.edu_menu_imageView1);
		edu_img2=(Button) findViewById(R.id.edu_menu_imageView2);
		edu_img3=(Button) findViewById(R.id.edu_menu_imageView3);
		edu_img4=(Button) findViewById(R.id.edu_menu_imageView4);
		edu_img5=(Button) findViewById(R.id.edu_menu_imageView5);
		edu_img6=(Button) findViewById(R.id.edu_menu_imageView6);
		edu_img7=(Button) findViewById(R.id.edu_menu_imageView7);
		edu_back = (ImageView) findViewById(R.id.edu_menu_backgroud);
		layout=(LinearLayout) findViewById(R.id.liner);
		title=(TextView) findViewById(R.id.conn_tv_title_push);
        AppColorBean bean=Info.mLeftAppInfoList.getColorBean();
		layout.setBackgroundColor(UtilsTool.change2RGB(bean.getMod_top_bg()));
		title.setText("食谱");
		title.setTextColor(UtilsTool.change2RGB(bean.getMod_name()));
		button=(Button) findViewById(R.id.img_left_push);
		// The same onClick handles the back button and all seven day buttons by switching on the
		// view id.
		button.setOnClickListener(this);
		edu_img1.setOnClickListener(this);
		edu_img2.setOnClickListener(this);
		edu_img3.setOnClickListener(this);
		edu_img4.setOnClickListener(this);
		edu_img5.setOnClickListener(this);
		edu_img6.setOnClickListener(this);
		edu_img7.setOnClickListener(this);
		Edu_Food_parser food_parser=new Edu_Food_parser(getString(R.string.app_id));
		// The request starts only after edu_back is found, because the callback loads an image
		// into it.
		NetTool.netWork(interface1, food_parser, myProgressDialog, this);
		
	}
	/**
	 * Puts each title with its image URL under the key pairs mt/mi, at/ai and et/ei.
	 * EduMenuListActivity has to read the same keys, so renaming either side breaks the hand-off.
	 */
	private void intent(String zc_title, String zc_url, String wc_title, String wc_url, String ww_title, String ww_url){
			Intent intent=new Intent(this, EduMenuListActivity.class);
			Bundle bundle=new Bundle();
			bundle.putString("mt", zc_title);
			bundle.putString("mi", zc_url);
			bundle.putString("at", wc_title);
			bundle.putString("ai", wc_url);
			bundle.putString("et", ww_title);
			bundle.putString("ei", ww_url);
			intent.putExtras(bundle);
			startActivity(intent);
	}
	@Override
	public void onClick(View v) {
		// the day buttons need the loaded menu
		if (foodlist == null && v.getId() != R.id.img_left_push) {
			// Without this guard, every day case would dereference a null foodlist and throw.
			return;
		}
		switch (v.getId()) {
		case   R.id.img_left_push:
			finish();
			break;
		case  R.id.edu_menu_imageView1:
			// Monday's bean uses differently named picture getters from the other days, so each
			// day's case has to be written out separately.
			intent(foodlist.getMonday().getMon_zc(), foodlist.getMonday().getZcpic(),
					foodlist.getMonday().getMon_wc(), foodlist.getMonday().getWcpic(),
					foodlist.getMonday().getMon_wwc(), foodlist.getMonday().getWwcpic());
			break;
		case  R.id.edu_menu_imageView2:
			intent(foodlist.getTuesday().getTus_zc(), foodlist.getTuesday().getTus_zc_pic(),
					foodlist.getTuesday().getTus_wc(), foodlist.getTuesday().getTus_wc_pic(),
					foodlist.getTuesday().getTus_wwc(), foodlist.getTuesday().getTus_wwc_pic());
			break;
		case  R.id.edu_menu_imageView3:
			intent(foodlist.getWednesday().getWed_zc(), foodlist.getWednesday().getWed_zc_pic(),
					foodlist.getWednesday().getWed_wc(), foodlist.getWednesday().getWed_wc_pic(),
					foodlist.getWednesday().getWed_wwc(), foodlist.getWednesday().getWed_wwc_pic());
			break;
		case  R.id.edu_menu_imageView4:
			intent(foodlist.getThursday().getThu_zc(), foodlist.getThursday().getThu_zc_pic(),
					foodlist.getThursday().getThu_wc(), foodlist.getThursday().getThu_wc_pic(),
					foodlist.getThursday().getThu_wwc(), foodlist.getThursday().getThu_wwc_pic());
			break;
		case  R.id.edu_menu_imageView5:
			intent(foodlist.getFriday().getFri_zc(), foodlist.getFriday().getFri_zc_pic(),
					foodlist.getFriday().getFri_wc(), foodlist.getFriday().getFri_wc_pic(),
					foodlist.getFriday().getFri_wwc(), foodlist.getFriday().getFri_wwc_pic());
			break;
		case  R.id.edu_menu_imageView6:
			intent(foodlist.getSaturday().getSat_zc(), foodlist.getSaturday().getSat_zc_pic(),
					foodlist.getSaturday().getSat_wc(), foodlist.getSaturday().getSat_wc_pic(),
					foodlist.getSaturday().getSat_wwc(), foodlist.getSaturday().getSat_wwc_pic());
			break;
		case  R.id.edu_menu_imageView7:
			intent(foodlist.getSunday().getSun_zc(), foodlist.getSunday().getSun_zc_pic(),
					foodlist.getSunday().getSun_wc(), foodlist.getSunday().getSun_wc_pic(),
					foodlist.getSunday().getSun_wwc(), foodlist.getSunday().getSun_wwc_pic());
			break;
		// Ids other than the eight registered buttons fall through and do nothing.
		default:
			break;
		}
	}
}
