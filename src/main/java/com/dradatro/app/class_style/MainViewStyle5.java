/*
 * Builds a home-screen block of a banner pager and six image tiles, each tap opening the screen
 * named by the list item at that tile's position. loadView calls initview, which looks up the
 * pager and tiles in the view inflated from main_view_style_5_layout, gives the pager the banner
 * list, fills each tile's image from list_MianViewstlyBean and attaches the shared listener. The
 * listener turns a tile id into a 0-based index for intentmumber, which starts an activity for a
 * known menu id or switches SlidingActivity's fragment by orderId.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.CollectActivity;
import com.dradatro.app.advancedA62189.MsgActivity;
import com.dradatro.app.advancedA62189.MyCommentActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.SlidingActivity;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.Shopping_Buy_Car;

import java.util.List;

public class MainViewStyle5 extends BaseView{
	public static String tag="ClassStyle5";
	private Activity activity=null;
	private LayoutInflater inflater = null;
	private List<MianViewstlyBean> list_MianViewstlyBean;
	private List<BannerListBean> list_banner;
	
	private MyProgressDialog myProgressDialog = null;
	private MyImagViewPager ad_viewpager;
	private ImageView img_1;
	private ImageView img_2;
	private ImageView img_3;
	private ImageView img_4;
	private ImageView img_5;
	private ImageView img_6;
	
	/**
	 * One listener for all six tiles; it tells them apart by view id, and index k is the same item
	 * whose image tile k shows.
	 */
	private OnClickListener listener=new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.style5_image1:
				intentmumber(0);
				break;
			case R.id.style5_image2:
				intentmumber(1);
				break;
			case R.id.style5_image3:
				intentmumber(2);
				break;
			case R.id.style5_image4:
				intentmumber(3);
				break;
			case R.id.style5_image5:
				intentmumber(4);
				break;
			case R.id.style5_image6:
				intentmumber(5);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Only inflates and keeps references; the pager and tiles are not looked up until loadView
	 * runs initview, so the image fields stay null before that.
	 */
	public MainViewStyle5(Activity activity,List<MianViewstlyBean> list_MianViewstlyBean,List<BannerListBean> list_banner) {
		this.activity = activity;
		this.list_MianViewstlyBean = list_MianViewstlyBean;
		this.list_banner = list_banner;
		inflater = activity.getLayoutInflater();
		mainView = inflater.inflate(R.layout.main_view_style_5_layout, null);
		
		myProgressDialog = new MyProgressDialog(activity,activity.getString(R.string.loading));
	}
	/**
	 * Whatever the entity, initview rebuilds the block before BaseView.loadView's result is
	 * returned.
	 */
	@Override
	public BaseView loadView(BaseEntity beaseEntity) {
		if (beaseEntity != null) {
			initview();
		}else {
			initview();
		}
		return super.loadView(beaseEntity);
	}
	
	/**
	 * Looks the views up again on every call, so repeated loadView calls rebind the same inflated
	 * views.
	 */
	private void initview(){
		ad_viewpager=(MyImagViewPager)mainView.findViewById(R.id.main_ad_viewpager);
		ad_viewpager.setDatas(list_banner);
		img_1=(ImageView)mainView.findViewById(R.id.style5_image1);
		img_2=(ImageView)mainView.findViewById(R.id.style5_image2);
		img_3=(ImageView)mainView.findViewById(R.id.style5_image3);
		img_4=(ImageView)mainView.findViewById(R.id.style5_image4);
		img_5=(ImageView)mainView.findViewById(R.id.style5_image5);
		img_6=(ImageView)mainView.findViewById(R.id.style5_image6);
		
		img_1.setOnClickListener(listener);
		img_2.setOnClickListener(listener);
		img_3.setOnClickListener(listener);
		img_4.setOnClickListener(listener);
		img_5.setOnClickListener(listener);
		img_6.setOnClickListener(listener);
		
		// Tile k gets item k only while k < size; e.g. with 2 items only img_1 and img_2 load
		// images.
		if (list_MianViewstlyBean!= null && list_MianViewstlyBean.size()>0) {
			UtilsTool.imageload_loadingpic(activity, img_1, list_MianViewstlyBean.get(0).getImageUrl());
			UtilsTool.imageload_loadingpic(activity, img_1, list_MianViewstlyBean.get(0).getImageUrl());
			if(list_MianViewstlyBean.size()>1) UtilsTool.imageload_loadingpic(activity, img_2, list_MianViewstlyBean.get(1).getImageUrl());
			if(list_MianViewstlyBean.size()>2) UtilsTool.imageload_loadingpic(activity, img_3, list_MianViewstlyBean.get(2).getImageUrl());
			if(list_MianViewstlyBean.size()>3) UtilsTool.imageload_loadingpic(activity, img_4, list_MianViewstlyBean.get(3).getImageUrl());
			if(list_MianViewstlyBean.size()>4) UtilsTool.imageload_loadingpic(activity, img_5, list_MianViewstlyBean.get(4).getImageUrl());
			if(list_MianViewstlyBean.size()>5) UtilsTool.imageload_loadingpic(activity, img_6, list_MianViewstlyBean.get(5).getImageUrl());
		}
	}
	
	  private void intentmumber ( int i ){
			// Returns for taps on tiles beyond the list, e.g. index 5 when only 5 items exist.
			if(i>=list_MianViewstlyBean.size()) return;
			// The trimmed menu id is matched against five fixed names, in order, before orderId is
			// looked at.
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
				// Other menu ids fall back to orderId: trimmed "0" shows the no-module toast,
				// anything else must be an integer for changeFragment, e.g. "2" selects fragment
				// 2, and a non-numeric value makes Integer.parseInt throw NumberFormatException.
				String orderId =list_MianViewstlyBean.get(i).getOrderId();
				if(!orderId.trim().equals("0")){
					SlidingActivity.getInstance().changeFragment(Integer.parseInt(orderId.trim()));
				}else{
					Toast.makeText(activity, "暂无此模块！", Toast.LENGTH_SHORT).show();
				}
			}
	   }
}
