/*
 * Shows a class's member merchants as markers on a Baidu map. onCreate sets up the map and title
 * bar, then, if the launching intent carries a classId, requests the first page of ten members
 * through NetTool behind a progress dialog. The result callback stores the member list and, when
 * it is non-empty, calls initOverlay to place one marker per member. Tapping a marker shows a
 * button bubble with that member's title and address, and tapping elsewhere removes it. Marker
 * indexes line up with list_content positions because items are added in list order.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.BeeFramework.BeeFrameworkApp;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.MemberListBean;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.MemberMapListParser;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近商家.
 */
public class CircleSearchActivity extends Activity {

	private MapView mMapView = null;
	private MapController mMapController = null;
	private MyOverlay mOverlay = null;
	private PopupOverlay pop = null;// 弹出泡泡图层，响应覆盖物点击后在地图上显示内容
	private ArrayList<OverlayItem> mItems = null;
	private Button button = null;
	private MapView.LayoutParams layoutParam = null;
	private OverlayItem mCurItem = null;
	/**
	 * Fallback coordinates that initOverlay uses when a member's latitude or longitude string
	 * cannot be parsed.
	 */
	double mLon1 = 116.400244;
	double mLat1 = 39.963175;
	/**
	 * Initial map centre, set at the end of onCreate before any markers arrive.
	 */
	double mLon5 = 116.402096;
	double mLat5 = 39.942057;
	private List<MemberListBean> list_content;
	private MyProgressDialog myProgressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BeeFrameworkApp app = (BeeFrameworkApp) this.getApplication();
		// The BMapManager lives on the application object and is created once, before
		// setContentView inflates the layout that holds the MapView.
		if (app.mBMapManager == null) {
			app.mBMapManager = new BMapManager(this);
			app.mBMapManager.init("YOUR_BAIDU_MAP_KEY",
					new BeeFrameworkApp.MyGeneralListener());
		}
		setContentView(R.layout.activity_overlay);

		mMapView = (MapView) this.findViewById(R.id.bmapView);

		//titlebar
				Button back_btn = (Button) findViewById(R.id.img_left);
				Button right_btn = (Button) findViewById(R.id.img_right);
				right_btn.setVisibility(View.INVISIBLE);
				back_btn.setBackgroundResource(R.drawable.icon_64_6);
				back_btn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				TextView titleView = (TextView) findViewById(R.id.conn_tv_title);
				titleView.setText("附近商家");
				
		// 设置启用内置的缩放控件
		mMapController = mMapView.getController();
		mMapController.enableClick(true);
		mMapController.setZoom(12);
		mMapView.setBuiltInZoomControls(true);
		
		Intent intent = getIntent();
		// Without a classId no request is sent, so myProgressDialog and list_content stay null and
		// no markers appear.
		if (intent.getStringExtra("classId") != null) {

			myProgressDialog = new MyProgressDialog(CircleSearchActivity.this,
					"正在加载中...");
			MemberMapListParser parser = new MemberMapListParser(
					intent.getStringExtra("classId"), "1", "10");
			// NetTool delivers the parsed result to newsNetTaskResultInterface, which builds the
			// overlay.
			NetTool.netWork(newsNetTaskResultInterface, parser,
					myProgressDialog, CircleSearchActivity.this);

		} else {
			Toast.makeText(CircleSearchActivity.this, "暂无相关信息!",
					Toast.LENGTH_SHORT).show();
		}
		
		// GeoPoint takes integer microdegrees; for example, 39.942057 × 1E6 gives 39942057, and
		// the cast drops any remaining fraction.
		GeoPoint p5 = new GeoPoint((int) (mLat5 * 1E6), (int) (mLon5 * 1E6)); // 用给定的经纬度构造一个GeoPoint，单位是微度
																			  // (度
																			  // *
																			  // 1E6)
		mMapController.setCenter(p5); // 设置地图中心点

	}

	@Override
	protected void onPause() {
		// The MapView has to be told about pause, resume and destroy itself, alongside the
		// activity's own callbacks.
		mMapView.onPause();
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		mMapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mMapView.onRestoreInstanceState(savedInstanceState);
	}

	// 初始化图层
	public void initOverlay() {
		// This is only called when list_content is non-null and non-empty, as the callback checks
		// before calling it.
		mOverlay = new MyOverlay(getResources().getDrawable(R.drawable.icon_marka), mMapView);

		for (int i = 0; i < list_content.size(); i++) {
			double mLat = mLat1;
			double mLon = mLon1;

			// Each coordinate falls back separately: if the latitude parses but the longitude does
			// not, the point mixes the parsed latitude with mLon1. Each bad entry shows its own
			// toast.
			try {
				mLat = Double.parseDouble(list_content.get(i).getLat());
				mLon = Double.parseDouble(list_content.get(i).getLng());

			} catch (NumberFormatException e1) {
				Toast.makeText(CircleSearchActivity.this, "抱歉！经纬度有误！", Toast.LENGTH_SHORT).show();
			}
			

			GeoPoint p1 = new GeoPoint((int) (mLat * 1E6), (int) (mLon * 1E6));

			// The map animates to the first member's point, replacing the fixed centre set in
			// onCreate.
			if (i == 0) {// 设置第一个坐标为地图中心点
				mMapView.getController().animateTo(p1);
			}
			OverlayItem item1 = new OverlayItem(p1, "覆盖物1", "");
			item1.setMarker(getResources().getDrawable(R.drawable.icon_marka));

			mOverlay.addItem(item1);
			Log.i("TAG___", list_content.get(i).getLat()+"---"+list_content.get(i).getLng());

		}

		// 保存所有item，以便overlay在reset后重新设置
		mItems = new ArrayList<OverlayItem>();
		// Items are copied here so they can be set again after the overlay is reset.
		mItems.addAll(mOverlay.getAllItem());

		// 向地图添加覆盖物
		mMapView.getOverlays().add(mOverlay);
		mMapView.refresh();

		// 响应点击事件需要的资源
		button = new Button(this);
		button.setBackgroundResource(R.drawable.popup);

		// 创建一个popupoverlay
		PopupClickListener popListener = new PopupClickListener() {
			@Override
			public void onClickedPopup(int index) {
			}
		};
		// pop is only used by onTap(GeoPoint, MapView) to hide itself, and its click listener does
		// nothing.
		pop = new PopupOverlay(mMapView, popListener);

	}

	// 创建自定义图层,重写里面的两个方法
	public class MyOverlay extends ItemizedOverlay {
		public MyOverlay(Drawable marker, MapView mapView) {
			super(marker, mapView);
		}

		public boolean onTap(int index) {
			OverlayItem item = getItem(index);
			mCurItem = item;

			// The index is used directly on list_content, which is valid because markers were
			// added in the same order as the list.
			button.setText(list_content.get(index).getTitle()+"\n"+list_content.get(index).getAddress());

			GeoPoint pt = item.getPoint();

			// The y offset of -32 raises the bubble above the marker's point, anchored at its
			// bottom centre.
			layoutParam = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT, pt, 0, -32,
					MapView.LayoutParams.BOTTOM_CENTER);
			// The button is removed first because a view that already has a parent cannot be added
			// again.
			mMapView.removeView(button);
			mMapView.addView(button, layoutParam);
			return true;
		}

		/**
		 * Returning false leaves the tap for other handlers. pop is only non-null after
		 * initOverlay, so before markers exist nothing is removed.
		 */
		public boolean onTap(GeoPoint pt, MapView mapView) {
			if (pop != null) {
				pop.hidePop(); // 隐藏弹出泡泡
				mapView.removeView(button);
			}
			return false;
		}
	}

	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity baseEntity) {
			if (baseEntity != null) {
				ClassBeanList item = (ClassBeanList) baseEntity;
				list_content = item.getMember_list();
				if (list_content != null && list_content.size() > 0) {
					initOverlay();
				} else {
					Toast.makeText(CircleSearchActivity.this, "暂无相关信息!",
							Toast.LENGTH_SHORT).show();
				}
			}
			// The dialog is closed even when baseEntity is null. It exists here because the
			// request is only made in the classId branch that creates it.
			myProgressDialog.closeProgressDialog();
		}
	};

}
