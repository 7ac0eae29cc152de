/*
 * Builds a home-screen block of a banner pager and six image tiles, each tile opening a screen
 * chosen by the list item at its position. The constructor inflates main_view_style_4_layout into
 * the inherited mainView, and loadView then runs initView, which sizes, pads and fills the tiles
 * and makes this object their click listener. onClick turns a tile into a 0-based index and
 * changeview resolves it, starting an activity for a known menu id or switching SlidingActivity's
 * fragment by orderId.
 */
package com.dradatro.app.class_style;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.CollectActivity;
import com.dradatro.app.advancedA62189.MsgActivity;
import com.dradatro.app.advancedA62189.MyCommentActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.SlidingActivity;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.Shopping_Buy_Car;

import java.util.List;

@SuppressLint("WrongViewCast")
public class MainViewStyle4 extends BaseView implements OnClickListener{
	private Activity activity = null;
	private LayoutInflater inflater = null;
	private MyImagViewPager viewpager;
	private List<BannerListBean> list_banner;
	/**
	 * Read by position: item k supplies both the k-th tile's image and its click target.
	 */
	private List<MianViewstlyBean> list_MianViewstlyBean;

	private MyProgressDialog myProgressDialog = null;

	public MainViewStyle4(Activity activity,List<MianViewstlyBean> list_MianViewstlyBean,List<BannerListBean> list_banner) {
		this.activity = activity;
		this.list_banner = list_banner;
		this.list_MianViewstlyBean = list_MianViewstlyBean;
		inflater = activity.getLayoutInflater();
		// With a null root the layout's top-level layout_ attributes have no parent to apply to;
		// every later findViewById searches this view.
		mainView = inflater.inflate(R.layout.main_view_style_4_layout, null);

		myProgressDialog = new MyProgressDialog(activity,
				activity.getString(R.string.loading));
		viewpager = (MyImagViewPager)mainView.findViewById(R.id.main_ad_viewpager);
	}

	/**
	 * Both branches build the tiles; only a non-null entity goes through initData first, and the
	 * entity is then passed to BaseView.loadView, whose result is returned.
	 */
	@Override
	public BaseView loadView(BaseEntity beaseEntity) {
		if (beaseEntity != null) {
			initData(beaseEntity);
			initView();
		}else {
			initView();
		}
		return super.loadView(beaseEntity);
	}
	/**
	 * A null result skips the reload, but the progress dialog is still closed.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity beaseEntity) {
			if (beaseEntity != null) {
				loadView(beaseEntity);
			}
			myProgressDialog.closeProgressDialog();
		}
	};
	@SuppressWarnings("unused")
	private void getNetData() {
	};

	@SuppressWarnings("unused")
	private void initData(BaseEntity beaseEntity) {

	};

	private void initView() {
		//屏幕宽度的分辨率/按比例缩小
		int widthPixels = (int)(Info.widthPixels * 0.99/3);

		//获取1-6图片 并设置监听时间
		ImageView img1 = (ImageView)mainView.findViewById(R.id.main_img_1);
		ImageView img2 = (ImageView)mainView.findViewById(R.id.main_img_2);
		ImageView img3 = (ImageView)mainView.findViewById(R.id.main_img_3);
		ImageView img4 = (ImageView)mainView.findViewById(R.id.main_img_4);
		ImageView img5 = (ImageView)mainView.findViewById(R.id.main_img_5);
		ImageView img6 = (ImageView)mainView.findViewById(R.id.main_img_6);
		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);
		img4.setOnClickListener(this);
		img5.setOnClickListener(this);
		img6.setOnClickListener(this);
		
		if (list_banner!= null && list_banner.size()>0) {
			viewpager.setDatas(list_banner);
		}

		//设置图片全屏铺满
		img1.setScaleType(ImageView.ScaleType.FIT_XY);
		img2.setScaleType(ImageView.ScaleType.FIT_XY);
		img3.setScaleType(ImageView.ScaleType.FIT_XY);
		img4.setScaleType(ImageView.ScaleType.FIT_XY);
		img5.setScaleType(ImageView.ScaleType.FIT_XY);
		img6.setScaleType(ImageView.ScaleType.FIT_XY);
		//设置图片大小
		img1.setLayoutParams(new LinearLayout.LayoutParams(widthPixels * 2,widthPixels));
		// The unit is (int)(Info.widthPixels * 0.99 / 3): for 1080 that is (int)356.4 = 356, so
		// wide tiles are 712x356 and square ones 356x356, and a wide and a square tile side by
		// side take 1068 of 1080. These params assume each tile's parent is a LinearLayout.
		img2.setLayoutParams(new LinearLayout.LayoutParams(widthPixels,widthPixels));
		img3.setLayoutParams(new LinearLayout.LayoutParams(widthPixels,widthPixels));
		img4.setLayoutParams(new LinearLayout.LayoutParams(widthPixels * 2,widthPixels));
		img5.setLayoutParams(new LinearLayout.LayoutParams(widthPixels * 2,widthPixels));
		img6.setLayoutParams(new LinearLayout.LayoutParams(widthPixels,widthPixels));
		//设置间隔
		img1.setPadding(0, 0, 4, 0);
		img2.setPadding(0, 0, 0, 0);
		// Padding is (left, top, right, bottom); under FIT_XY it insets the stretched image inside
		// the fixed view size, so each 4 is a visible gap, here on img3's top, right and bottom.
		img3.setPadding(0, 4, 4, 4);
		img4.setPadding(0, 4, 0, 4);
		img5.setPadding(0, 0, 4, 0);
		img6.setPadding(0, 0, 0, 0);
		// Item k is loaded only while k < size: with 3 items, img1 to img3 get images and img4 to
		// img6 keep what the layout gives them.
		if (list_MianViewstlyBean!= null && list_MianViewstlyBean.size()>0) {
			UtilsTool.imageload_loadingpic(activity, img1, list_MianViewstlyBean.get(0).getImageUrl());
			UtilsTool.imageload_loadingpic(activity, img1, list_MianViewstlyBean.get(0).getImageUrl());
			if(list_MianViewstlyBean.size()>1) UtilsTool.imageload_loadingpic(activity, img2, list_MianViewstlyBean.get(1).getImageUrl());
			if(list_MianViewstlyBean.size()>2) UtilsTool.imageload_loadingpic(activity, img3, list_MianViewstlyBean.get(2).getImageUrl());
			if(list_MianViewstlyBean.size()>3) UtilsTool.imageload_loadingpic(activity, img4, list_MianViewstlyBean.get(3).getImageUrl());
			if(list_MianViewstlyBean.size()>4) UtilsTool.imageload_loadingpic(activity, img5, list_MianViewstlyBean.get(4).getImageUrl());
			if(list_MianViewstlyBean.size()>5) UtilsTool.imageload_loadingpic(activity, img6, list_MianViewstlyBean.get(5).getImageUrl());
			if(list_MianViewstlyBean.size()>5) System.out.println(list_MianViewstlyBean.get(5).getImageUrl()+"!@#@#@%#$^1233124");
		}

	};

	/**
	 * The index matches the one used to load each tile's image; ids of other views hit default and
	 * do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_img_1:
			changeview(0);
			break;
		case R.id.main_img_2:
			changeview(1);
			break;
		case R.id.main_img_3:
			changeview(2);
			break;
		case R.id.main_img_4:
			changeview(3);
			break;
		case R.id.main_img_5:
			changeview(4);
			break;
		case R.id.main_img_6:
			changeview(5);
			break;
		default:
			break;
		}
	}
	/**
	 * 实现界面间的跳转
	 * "Favorites","Comment","Order","Cart","Msg"
	 * @param i
	 */
	private void changeview(int i){
			// Guards taps on tiles that got no item: with 4 items, img6 calls changeview(5), which
			// returns here.
			if(i>=list_MianViewstlyBean.size()) return;
			// The trimmed menu id is tested before orderId, so an item with one of the listed menu
			// ids never reaches the fragment branch.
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
				// Trimmed "0" means no module and shows the toast; any other value is parsed, e.g.
				// " 3 " gives changeFragment(3), and a non-numeric one makes Integer.parseInt
				// throw NumberFormatException.
				String orderId =list_MianViewstlyBean.get(i).getOrderId();
				if(!orderId.trim().equals("0")){
					SlidingActivity.getInstance().changeFragment(Integer.parseInt(orderId.trim()));
				}else{
					Toast.makeText(activity, "暂无此模块！", Toast.LENGTH_SHORT).show();
				}
			}
	}

}
