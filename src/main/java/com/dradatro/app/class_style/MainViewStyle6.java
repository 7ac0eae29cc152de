/*
 * Builds a home-screen block of thirteen image tiles, nine found directly in the inflated
 * main_view_style_6_layout and four inside the style6_table1 table, each tap opening the screen
 * named by the list item at that tile's index. loadView calls initview, which finds the tiles,
 * binds listeners and loads item k's image into field img_(k+1). Clicks reach intentmumber by two
 * routes: four fixed-index listeners for the table tiles and one id-switching listener for the
 * other nine. intentmumber then starts an activity for a known menu id or switches
 * SlidingActivity's fragment by orderId.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.CollectActivity;
import com.dradatro.app.advancedA62189.MsgActivity;
import com.dradatro.app.advancedA62189.MyCommentActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.SlidingActivity;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.Shopping_Buy_Car;

import java.util.List;

@SuppressWarnings("unused")
public class MainViewStyle6 extends BaseView{
public static String tag="ClassStyle6";
	
	private Activity activity=null;
	private LayoutInflater inflater = null;
	private List<MianViewstlyBean> list_MianViewstlyBean;
	
	/**
	 * Field numbers follow list positions, not layout ids: img_k shows item k-1, so img_1 is
	 * style6_image1 but img_6 to img_13 are style6_image2 to style6_image9.
	 */
	private ImageView img_1;
	private ImageView img_2;
	private ImageView img_3;
	private ImageView img_4;
	private ImageView img_5;
	private ImageView img_6;
	private ImageView img_7;
	private ImageView img_8;
	private ImageView img_9;
	private ImageView img_10;
	private ImageView img_11;
	private ImageView img_12;
	private ImageView img_13;
	private TableLayout table1;
	/**
	 * listener1 to listener4 each serve one table tile and pass a fixed index, 1 to 4, matching
	 * the items loaded into img_2 to img_5.
	 */
	private OnClickListener listener1=new OnClickListener() {
		@Override
		public void onClick(View v) {
			intentmumber(1);
		}
	};
	private OnClickListener listener2=new OnClickListener() {
		@Override
		public void onClick(View v) {
			intentmumber(2);
			
		}
		 
	};
	private OnClickListener listener3 =new OnClickListener() {
		@Override
		public void onClick(View v) {
			intentmumber(3);
		}
	};
	private OnClickListener listener4=new OnClickListener() {
		@Override
		public void onClick(View v) {
			intentmumber(4);
		}
	};
	/**
	 * Serves the nine non-table tiles: style6_image1 maps to index 0 and style6_imageN for N from
	 * 2 to 9 maps to N + 3, skipping 1 to 4, which belong to the table tiles; e.g. style6_image4
	 * is img_8 and calls intentmumber(7).
	 */
	private OnClickListener listener=new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.style6_image1:
				intentmumber(0);
				break;
			case R.id.style6_image2:
				intentmumber(5);
				break;
			case R.id.style6_image3:
				intentmumber(6);
				break;
			case R.id.style6_image4:
				intentmumber(7);
				break;
			case R.id.style6_image5:
				intentmumber(8);
				break;
			case R.id.style6_image6:
				intentmumber(9);
				break;
			case R.id.style6_image7:
				intentmumber(10);
				break;
			case R.id.style6_image8:
				intentmumber(11);
				break;
			case R.id.style6_image9:
				intentmumber(12);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Takes no banner list and builds no progress dialog; it only inflates the layout, leaving all
	 * tile fields null until loadView runs initview.
	 */
	public MainViewStyle6(Activity activity,List<MianViewstlyBean> list_MianViewstlyBean) {
		this.activity = activity;
		this.list_MianViewstlyBean=list_MianViewstlyBean;
		inflater = activity.getLayoutInflater();
		mainView = inflater.inflate(R.layout.main_view_style_6_layout, null);
		
	}
	/**
	 * Rebuilds the tiles whether or not the entity is null, then returns BaseView.loadView's
	 * result.
	 */
	@Override
	public BaseView loadView(BaseEntity beaseEntity){
		if (beaseEntity != null) {
			initview();
		}else{
			initview();
		}
		return super.loadView(beaseEntity);
	}
	
	private void initview(){
		
		//获取xml 控件
		img_1=(ImageView)mainView.findViewById(R.id.style6_image1);
		img_1.setOnClickListener(listener);
		img_6=(ImageView)mainView.findViewById(R.id.style6_image2);
		img_7=(ImageView)mainView.findViewById(R.id.style6_image3);
		img_8=(ImageView)mainView.findViewById(R.id.style6_image4);
		img_9=(ImageView)mainView.findViewById(R.id.style6_image5);
		img_10=(ImageView)mainView.findViewById(R.id.style6_image6);
		img_11=(ImageView)mainView.findViewById(R.id.style6_image7);
		img_12=(ImageView)mainView.findViewById(R.id.style6_image8);
		img_13=(ImageView)mainView.findViewById(R.id.style6_image9);
		img_6.setOnClickListener(listener);
		img_7.setOnClickListener(listener);
		img_8.setOnClickListener(listener);
		img_9.setOnClickListener(listener);
		img_10.setOnClickListener(listener);
		img_11.setOnClickListener(listener);
		img_12.setOnClickListener(listener);
		img_13.setOnClickListener(listener);
		
		// The four table tiles are searched inside style6_table1 only, so their ids need only be
		// unique within that table.
		table1=(TableLayout)mainView.findViewById(R.id.style6_table1);
		img_2=(ImageView)table1.findViewById(R.id.style_image01);
		img_3=(ImageView)table1.findViewById(R.id.style_image02);
		img_4=(ImageView)table1.findViewById(R.id.style_image03);
		img_5=(ImageView)table1.findViewById(R.id.style_image04);
		img_2.setOnClickListener(listener1);
		img_3.setOnClickListener(listener2);
		img_4.setOnClickListener(listener3);
		img_5.setOnClickListener(listener4);
		
		
		// Item k goes to the tile whose listener passes k: with 7 items, img_1 to img_7 get
		// images, and taps on img_8 to img_13 return early in intentmumber.
		if (list_MianViewstlyBean!= null && list_MianViewstlyBean.size()>0) {
			UtilsTool.imageload_loadingpic(activity, img_1, list_MianViewstlyBean.get(0).getImageUrl());
			UtilsTool.imageload_loadingpic(activity, img_1, list_MianViewstlyBean.get(0).getImageUrl());
			if(list_MianViewstlyBean.size()>1) UtilsTool.imageload_loadingpic(activity, img_2, list_MianViewstlyBean.get(1).getImageUrl());
			if(list_MianViewstlyBean.size()>2) UtilsTool.imageload_loadingpic(activity, img_3, list_MianViewstlyBean.get(2).getImageUrl());
			if(list_MianViewstlyBean.size()>3) UtilsTool.imageload_loadingpic(activity, img_4, list_MianViewstlyBean.get(3).getImageUrl());
			if(list_MianViewstlyBean.size()>4) UtilsTool.imageload_loadingpic(activity, img_5, list_MianViewstlyBean.get(4).getImageUrl());
			if(list_MianViewstlyBean.size()>5) UtilsTool.imageload_loadingpic(activity, img_6, list_MianViewstlyBean.get(5).getImageUrl());
			if(list_MianViewstlyBean.size()>6) UtilsTool.imageload_loadingpic(activity, img_7, list_MianViewstlyBean.get(6).getImageUrl());
			if(list_MianViewstlyBean.size()>7) UtilsTool.imageload_loadingpic(activity, img_8, list_MianViewstlyBean.get(7).getImageUrl());
			if(list_MianViewstlyBean.size()>8) UtilsTool.imageload_loadingpic(activity, img_9, list_MianViewstlyBean.get(8).getImageUrl());
			if(list_MianViewstlyBean.size()>9) UtilsTool.imageload_loadingpic(activity, img_10, list_MianViewstlyBean.get(9).getImageUrl());
			if(list_MianViewstlyBean.size()>10) UtilsTool.imageload_loadingpic(activity, img_11, list_MianViewstlyBean.get(10).getImageUrl());
			if(list_MianViewstlyBean.size()>11) UtilsTool.imageload_loadingpic(activity, img_12, list_MianViewstlyBean.get(11).getImageUrl());
			if(list_MianViewstlyBean.size()>12) UtilsTool.imageload_loadingpic(activity, img_13, list_MianViewstlyBean.get(12).getImageUrl());
		}
	}
	
	 private void intentmumber ( int i ){
			// Taps on tiles past the end of the list stop here; with 13 tiles, any list shorter
			// than 13 leaves some tiles inert.
			if(i>=list_MianViewstlyBean.size()) return;
			// Menu ids are trimmed and matched in order, so one of these five names always wins
			// over the item's orderId.
			if("Favorites".equals(list_MianViewstlyBean.get(i).getMenuId().trim())){
				Intent intent=new Intent(activity, CollectActivity.class);
				activity.startActivity(intent);
			}else if("Comment".equals(list_MianViewstlyBean.get(i).getMenuId().trim())){
				Intent intent=new Intent(activity, MyCommentActivity.class);
				activity.startActivity(intent);
			}else if("Order".equals(list_MianViewstlyBean.get(i).getMenuId().trim())){
				Intent intent=new Intent(activity, MyOrdersActivity.class);
				activity.startActivity(intent);
			}else if("Cart".equals(list_MianViewstlyBean.get(i).getMenuId().trim())){
				Intent intent = new Intent(activity, Shopping_Buy_Car.class);
				activity.startActivity(intent);
			}else if("Msg".equals(list_MianViewstlyBean.get(i).getMenuId().trim())){
				Intent intent=new Intent(activity, MsgActivity.class);
				activity.startActivity(intent);
			}else{
				// Fallback for any other menu id: trimmed "0" shows the no-module toast, e.g. "12"
				// calls changeFragment(12), and a value that is not an integer makes
				// Integer.parseInt throw NumberFormatException.
				String orderId =list_MianViewstlyBean.get(i).getOrderId();
				if(!orderId.trim().equals("0")){
					SlidingActivity.getInstance().changeFragment(Integer.parseInt(orderId.trim()));
				}else{
					Toast.makeText(activity, "暂无此模块！", Toast.LENGTH_SHORT).show();
				}
			}
	   }
}
