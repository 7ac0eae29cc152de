/*
 * Builds a home screen of seven fixed image tiles whose sizes depend on the screen dimensions, and
 * turns tile taps into navigation. The constructor only inflates the layout; loadView calls
 * initView, which sizes the tiles, registers this object as their click listener and loads the
 * first seven bean images into them in order. onClick maps each tile id to a bean index and
 * changeview either opens a fixed activity chosen by the bean's menu id or asks SlidingActivity to
 * switch fragments by the bean's order id. A network result also goes through loadView, which
 * sizes and fills the tiles again.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.CollectActivity;
import com.dradatro.app.advancedA62189.MsgActivity;
import com.dradatro.app.advancedA62189.MyCommentActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.SlidingActivity;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ClassParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.Shopping_Buy_Car;

import java.util.List;

public class MainViewStyle1 extends BaseView implements View.OnClickListener {

	public static String tag = "ClassStyle1";
	private Activity activity = null;
	private LayoutInflater inflater = null;
	private MyProgressDialog myProgressDialog = null;
	private String moduleid;
	private String classId;
	/**
	 * Tile i shows and navigates by the bean at index i, for indexes 0 to 6; beans past index 6
	 * are never used.
	 */
	private List<MianViewstlyBean> list_MianViewstlyBean;

	/**
	 * Views are not sized or wired here; loadView must be called before the tiles respond to taps.
	 */
	public MainViewStyle1(Activity activity,
						  List<MianViewstlyBean> list_MianViewstlyBean) {
		this.activity = activity;
		this.list_MianViewstlyBean = list_MianViewstlyBean;
		inflater = activity.getLayoutInflater();

		mainView = inflater.inflate(R.layout.main_view_style_1_layout,null);
		myProgressDialog = new MyProgressDialog(activity, activity.getString(R.string.loading));

	}
	/**
	 * Positions past the end of the bean list are ignored, so a tile with no bean does nothing
	 * when tapped.
	 */
	private void changeview(int position){
		if(position>=list_MianViewstlyBean.size()) return;
		// Menu ids are trimmed before the exact, case-sensitive match, so " Cart " still opens the
		// cart.
		if("Favorites".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
			Intent intent = new Intent(activity, CollectActivity.class);
			activity.startActivity(intent);
		}else if("Comment".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
			Intent intent = new Intent(activity, MyCommentActivity.class);
			activity.startActivity(intent);
		}else if("Order".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
			Intent intent = new Intent(activity, MyOrdersActivity.class);
			activity.startActivity(intent);
		}else if("Cart".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
			Intent intent = new Intent(activity, Shopping_Buy_Car.class);
			activity.startActivity(intent);
		}else if("Msg".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
			Intent intent = new Intent(activity, MsgActivity.class);
			activity.startActivity(intent);
		}else{
			// Any other menu id falls back to the order id: " 3 " is trimmed and parsed to 3 for
			// changeFragment, and "0" means no module and shows a toast. A non-numeric order id
			// throws NumberFormatException.
			String orderId=list_MianViewstlyBean.get(position).getOrderId();
			if(!orderId.trim().equals("0")){
				SlidingActivity.getInstance().changeFragment(Integer.parseInt(orderId.trim()));
			}else{
				Toast.makeText(activity, "暂无此模块！", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Requests page "1" with a page size of "10"; the result is handled by
	 * newsNetTaskResultInterface.
	 */
	private void getNetData() {

		ClassParser parser = new ClassParser(moduleid, classId, "1", "10");
		NetTool.netWork(newsNetTaskResultInterface, parser, myProgressDialog,
				activity);

	}

	private void initData(BaseEntity entity) {

	}

	/**
	 * Worked example on a 1080x1920 screen: imageWidth is (int)(1080*0.99/2) = 534 and imageHeight
	 * is (int)(1920*0.96/3) - 22 = 614 - 22 = 592.
	 */
	private void initView() {
		int imageWidth = (int) (Info.widthPixels * 0.99 / 2);
		int imageHeight = (int) (Info.heightPixels * 0.96 / 3) - 22;

		ImageView img1 = (ImageView) mainView.findViewById(R.id.main_img_1);
		ImageView img2 = (ImageView) mainView.findViewById(R.id.main_img_2);
		ImageView img3 = (ImageView) mainView.findViewById(R.id.main_img_3);
		ImageView img4 = (ImageView) mainView.findViewById(R.id.main_img_4);
		ImageView img5 = (ImageView) mainView.findViewById(R.id.main_img_5);
		ImageView img6 = (ImageView) mainView.findViewById(R.id.main_img_6);
		ImageView img7 = (ImageView) mainView.findViewById(R.id.main_img_7);
		img1.setScaleType(ImageView.ScaleType.FIT_XY);
		img2.setScaleType(ImageView.ScaleType.FIT_XY);
		img3.setScaleType(ImageView.ScaleType.FIT_XY);
		img4.setScaleType(ImageView.ScaleType.FIT_XY);
		img5.setScaleType(ImageView.ScaleType.FIT_XY);
		img6.setScaleType(ImageView.ScaleType.FIT_XY);
		img7.setScaleType(ImageView.ScaleType.FIT_XY);
		img1.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
		img2.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
		img3.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
		img4.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
		img5.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
		// Tiles 6 and 7 take about half the normal height so that together they fill one slot: 592
		// / 2 = 296, then 296 * 499 / 500 = 295 in integer arithmetic.
		img6.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight / 2 * 499 / 500));
		img7.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight / 2 * 499 / 500));
		// Paddings of 4 pixels leave gaps between neighbouring tiles; img4 and img7 get no
		// padding.
		img1.setPadding(0, 0, 4, 0);
		img2.setPadding(0, 4, 4, 0);
		img3.setPadding(0, 4, 4, 0);
		img5.setPadding(0, 4, 0, 0);
		img6.setPadding(0, 4, 0, 4);
		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);
		img4.setOnClickListener(this);
		img5.setOnClickListener(this);
		img6.setOnClickListener(this);
		img7.setOnClickListener(this);

		// Each image load is guarded by the list size, so with fewer than seven beans the
		// remaining tiles are left without an image.
		if(list_MianViewstlyBean!=null&&list_MianViewstlyBean.size()>0) {
			UtilsTool.imageload_loadingpic(activity, img1, list_MianViewstlyBean.get(0).getImageUrl());
			UtilsTool.imageload_loadingpic(activity, img1, list_MianViewstlyBean.get(0).getImageUrl());
			if(list_MianViewstlyBean.size()>1) UtilsTool.imageload_loadingpic(activity, img2, list_MianViewstlyBean.get(1).getImageUrl());
			if(list_MianViewstlyBean.size()>2) UtilsTool.imageload_loadingpic(activity, img3, list_MianViewstlyBean.get(2).getImageUrl());
			if(list_MianViewstlyBean.size()>3) UtilsTool.imageload_loadingpic(activity, img4, list_MianViewstlyBean.get(3).getImageUrl());
			if(list_MianViewstlyBean.size()>4) UtilsTool.imageload_loadingpic(activity, img5, list_MianViewstlyBean.get(4).getImageUrl());
			if(list_MianViewstlyBean.size()>5) UtilsTool.imageload_loadingpic(activity, img6, list_MianViewstlyBean.get(5).getImageUrl());
			if(list_MianViewstlyBean.size()>6) UtilsTool.imageload_loadingpic(activity, img7, list_MianViewstlyBean.get(6).getImageUrl());
		}
	}

	@Override
	public BaseView loadView(BaseEntity entity) {
		// initView runs on both branches; a non-null entity also goes to initData, which does
		// nothing.
		if (entity != null) {
			initData(entity);
			initView();
		} else {
			initView();
		}
		return super.loadView(entity);
	}

	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity bEntity) {

			// A non-null result rebuilds the tiles from the stored bean list, not from the entity;
			// the dialog is closed whether or not data arrived.
			if (bEntity != null) {
				loadView(bEntity);
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	@Override
	public void onClick(View v) {
		// Maps tile ids to bean indexes: main_img_1 to 0 up to main_img_7 to 6. Views with other
		// ids are ignored.
		switch (v.getId()) {
			case R.id.main_img_1:
				this.changeview(0);
				break;
			case R.id.main_img_4:
				this.changeview(3);
				break;
			case R.id.main_img_2:
				this.changeview(1);
				break;
			case R.id.main_img_5:
				this.changeview(4);
				break;
			case R.id.main_img_3:
				this.changeview(2);
				break;
			case R.id.main_img_6:
				this.changeview(5);
				break;
			case R.id.main_img_7:
				this.changeview(6);
				break;
		}
	}
}
