/*
 * Map screen that marks a target place, tracks the device's position, and plans a driving route
 * from that position to the target. onCreate sets up the map, the popup layer and a
 * LocationClient. The target comes from a ResoultMapBean in the intent extra "map", or else from
 * Info.memberDetailLat/Lng. Each location fix updates the own-position layer. The first fix also
 * records the route start and calls initMsearch once, which creates MKSearch and calls
 * initOverlay, whose driving search is drawn in onGetDrivingRouteResult. That callback also
 * dismisses the progress dialog opened in onCreate.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.BeeFramework.BeeFrameworkApp;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKStep;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.example.searchapp.bean.ResoultMapBean;
import com.dradatro.app.advancedA62189.tool.BMapUtil;
import com.dradatro.app.advancedA62189.tool.Debug;
import com.dradatro.app.advancedA62189.tool.Info;
import com.example.searchapp.tool.UtilsTool;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class VipMap extends Activity {
	/**
	 * Target place from the intent; when null, the Info fields supply coordinates and the marker
	 * bubble shows Info.companyName.
	 */
	private ResoultMapBean about;
	private OverlayItem mCurItem = null;
	private BeeFrameworkApp app;
	private ProgressDialog dialog;
	private Button button;
	/**
	 * Map center; stays null if the coordinates fail to parse.
	 */
	private GeoPoint point_company;
	// -----------定位
	LocationClient mLocClient;
	LocationData locData = null;
	public MyLocationListenner myListener = new MyLocationListenner();
	locationOverlay myLocationOverlay = null;
	private PopupOverlay pop = null;// 弹出泡泡图层，点击图标使用
	private TextView popupText = null;// 泡泡view
	private View viewCache = null;
	/**
	 * Guards initMsearch so it runs only on the first accepted location fix.
	 */
	private boolean flag = false;
	// ---------
	VipView myMapView = null;
	private MapController mMapController = null;
	MKSearch mSearch = null;	// 搜索模块，也可去掉地图模块独立使用
	Button requestLocButton = null;	// 手动定位按钮
	
	boolean isRequest = false;// 是否手动触发请求定位
	boolean isFirstLoc = true;// 是否首次定位
	/**
	 * Set in onPause and onDestroy and cleared in onResume; fixes arriving while it is set are
	 * dropped.
	 */
	boolean isLocationClientStop = false;
	private MKRoute route = null;// 保存驾车/步行路线数据的变量
	private MapView.LayoutParams layoutParam = null;
	private String address; // 详细地址
	/**
	 * Null until the first fix, so the initOverlay call from onCreate adds only the marker and
	 * skips the route search.
	 */
	private GeoPoint startPt; // 起点地址

	/**
	 * 初始化百度的搜索引擎
	 */
	private void initMsearch() {
		mSearch = new MKSearch();
		// Only the driving, bus-detail and POI callbacks act on their results; the others are
		// empty.
		mSearch.init(app.mBMapManager, new MKSearchListener() {

			// 根据经纬度查询地址回调函数
			@Override
			public void onGetAddrResult(MKAddrInfo result, int iError) {
			}

			// 路线规划回调函数，公交路线查询放在了onGetPoiResult
			@Override
			public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
				// 错误号可参考MKEvent中的定义
				if (error != 0 || res == null) {
					Toast.makeText(VipMap.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
					dialog.dismiss();
					return;
				}
				RouteOverlay routeOverlay = new RouteOverlay(VipMap.this, myMapView);
				// 此处仅展示一个方案作为示例
				MKRoute route = res.getPlan(0).getRoute(0);
				

				int distance = route.getDistance();
				// Integer division and remainder by 1000 give the two halves of the printed
				// string, e.g. 3500 gives "3.500".
				String s = String.valueOf(distance/1000) +"."+String.valueOf(distance%1000);
				System.out.println("距离:"+s+"公里"+"---节点数量:"+route.getNumSteps());
				for (int i = 0; i < route.getNumSteps(); i++) {
					MKStep mkStep = route.getStep(i);
					String step = mkStep.getContent();
					System.out.println("节点信息："+step);
					
				}
				
				
				routeOverlay.setData(route);
				// Clearing removes every overlay, including the target marker and the own-location
				// layer, so only the route remains drawn.
				if (myMapView!= null && myMapView.getOverlays()!= null) {
					myMapView.getOverlays().clear();
				}
				myMapView.getOverlays().add(routeOverlay);
				myMapView.invalidate();
				myMapView.getController().animateTo(res.getStart().pt);
				dialog.dismiss();
			}

			@Override
			public void onGetBusDetailResult(MKBusLineResult result, int iError) {
				if (iError != 0 || result ==null) {
					Toast.makeText(VipMap.this,"抱歉，未找到结果",Toast.LENGTH_LONG).show();
					return;
				}
				RouteOverlay routeOverlay = new RouteOverlay(VipMap.this, myMapView);
				// 此处仅展示一个方案作为示例
				routeOverlay.setData(result.getBusRoute());
				myMapView.getOverlays().clear();
				myMapView.getOverlays().add(routeOverlay);
				myMapView.refresh();
				// 移动地图到起点
				myMapView.getController().animateTo(result.getBusRoute().getStart());
				// Kept in the field; onGetPoiResult resets it to null before the bus-detail answer
				// arrives.
				route = result.getBusRoute();
			}

			// poi查询回调函数
			@Override
			public void onGetPoiResult(MKPoiResult res, int type, int error) {
				// 错误号可参考MKEvent中的定义
				if (error != 0 || res == null) {
					Toast.makeText(VipMap.this, "抱歉，未找到结果", Toast.LENGTH_LONG).show();
					return;
				}
				// 查找第一个公交线路类型的poi
				MKPoiInfo curPoi = null;
				int totalPoiNum = res.getCurrentNumPois();
				// Stops at the first matching POI. Its uid and the text of the city field go to
				// busLineSearch, whose answer arrives in onGetBusDetailResult.
				for (int i = 0; i < totalPoiNum; i++) {
					if (2 == res.getPoi(i).ePoiType) {
						curPoi = res.getPoi(i);
						// 检索路线
						mSearch.busLineSearch(((EditText) findViewById(R.id.city)).getText().toString(), curPoi.uid);
						break;
					}
				}
				if (curPoi == null) {
					Toast.makeText(VipMap.this, "抱歉，未找到结果", Toast.LENGTH_LONG).show();
					return;
				}
				route = null;
			}

			public void onGetPoiDetailSearchResult(int type, int error) {
				
			}

			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
				
			}

			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
				
			}

			@Override
			public void onGetSuggestionResult(MKSuggestionResult res, int arg1) {
				
			}
		});
		
		// 初始化覆盖物
		initOverlay();
	}

	/**
	 * The click listener only logs. The overlay is also published through the static VipView.pop.
	 * initOverlay later gives this activity's pop field a different PopupOverlay, while
	 * VipView.pop keeps this one.
	 */
	public void createPaopao() {
		// 泡泡点击响应回调
		PopupClickListener popListener = new PopupClickListener() {
			@Override
			public void onClickedPopup(int index) {
				Log.v("click", "clickapoapo");
			}
		};
		
		viewCache = getLayoutInflater().inflate(R.layout.custom_text_view, null);
		popupText = (TextView) viewCache.findViewById(R.id.textcache);
		pop = new PopupOverlay(myMapView, popListener);
		VipView.pop = pop;

	}

	/**
	 * 添加标注覆盖物，已有起点时检索驾车路线
	 */
	public void initOverlay() {
		mOverlay = new MyOverlay(getResources().getDrawable(R.drawable.icon_marka), myMapView);

		// 用给定的经纬度构造GeoPoint，单位是微度 (度 * 1E6)
		String strlat = "";
		String strlng = "";
		// Uses the intent's coordinates when present, otherwise the shared Info member
		// coordinates.
		if (about != null&&about.getLat()!=null) {
			strlat = about.getLat();
			strlng = about.getLng();
		} else {
			strlat = Info.memberDetailLat;
			strlng = Info.memberDetailLng;
			Debug.out("strlat="+strlat);
		}
		// Each value stays 0.0 unless it parses. If the latitude parses but the longitude fails,
		// only the latitude is kept.
		double lat = 0.0;
		double lng = 0.0;
		try {
			lat = Double.parseDouble(strlat);
			lng = Double.parseDouble(strlng);
		} catch (NumberFormatException e) {
			Toast.makeText(VipMap.this, "经纬度数据有误!", Toast.LENGTH_SHORT).show();
		}
		// GeoPoint takes microdegrees, so 31.2304 becomes 31230400.
		GeoPoint p1 = new GeoPoint((int) (lat * 1E6), (int) (lng * 1E6));

		// 用OverlayItem准备Overlay数据
		OverlayItem item1 = new OverlayItem(p1, "覆盖物1", "");

		// 设置覆盖物图片
		Drawable marker = getResources().getDrawable(R.drawable.map);
		item1.setMarker(marker);

		// 添加覆盖物
		mOverlay.addItem(item1);

		// 用ArrayList准备Overlay数据
		ArrayList<OverlayItem> list = new ArrayList<OverlayItem>();
		list.addAll(mOverlay.getAllItem());
		// 添加覆盖物
		myMapView.getOverlays().add(mOverlay);
		myMapView.refresh();
		// Replaces the popup view from createPaopao. From here on the location listener writes the
		// address into this view, and dispatchTap shows it.
		viewCache = getLayoutInflater().inflate(R.layout.custom_text_view, null);
		popupText = (TextView) viewCache.findViewById(R.id.textcache);

		// Used as the marker's info bubble; MyOverlay.onTap fills and places it.
		button = new Button(this);
		button.setBackgroundResource(R.drawable.popup);

		PopupClickListener popListener = new PopupClickListener() {
			@Override
			public void onClickedPopup(int index) {
				// Index 0 hides the popup and shifts the tapped item by 5000 microdegrees (0.005°)
				// on each axis. Index 2 only redraws the item, and there mCurItem is not checked
				// for null.
				if (index == 0) {
					// 隐藏pop
					pop.hidePop();
					if (mCurItem == null) {
						return;
					}
					// 更改位置
					GeoPoint pt = new GeoPoint(mCurItem.getPoint().getLatitudeE6() + 5000, mCurItem.getPoint()
							.getLongitudeE6() + 5000);
					mCurItem.setGeoPoint(pt);
					// 更新overlay
					mOverlay.updateItem(mCurItem);
					myMapView.refresh();
				} else if (index == 2 ) {
					// 更新overlay
					mOverlay.updateItem(mCurItem);
					myMapView.refresh();
				}

			}
		};
		pop = new PopupOverlay(myMapView, popListener);

		/**
		 * 默认展示
		 */
		if (startPt != null && mSearch != null) {
			MKPlanNode startNode = new MKPlanNode();
			startNode.pt = startPt;
			MKPlanNode endNode = new MKPlanNode();
			if (!TextUtils.isEmpty(Info.memberDetailLat) && !TextUtils.isEmpty(Info.memberDetailLng)) {
				try {
					endNode.pt = new GeoPoint((int) (Float
						.valueOf(Info.memberDetailLat) * 1E6), (int) (Float
						.valueOf(Info.memberDetailLng) * 1E6));
				} catch (NumberFormatException e) {
					// 经纬度数据有误：没有终点，检索答“未找到结果”
				}
			}
			// The answer arrives in onGetDrivingRouteResult, which draws the route and dismisses
			// the progress dialog.
			mSearch.drivingSearch(null, startNode, null, endNode);
			myMapView.invalidate();	
		}
	}

	public class MyOverlay extends ItemizedOverlay {
		public MyOverlay(Drawable mark, MapView mapView) {
			super(mark, mapView);
		}

		/**
		 * Records the tapped item for the popup listener and places the bubble button at its
		 * point, 32 pixels up and bottom-centered. Removing the button before adding it keeps a
		 * single copy on the map.
		 */
		@Override
		public boolean onTap(int index) {
			OverlayItem item = getItem(index);
			mCurItem = item;
			if (about != null) {
				button.setText(about.getName() + "\n" + about.getAddress());
			} else {
				button.setText(Info.companyName + "\n");
			}
			GeoPoint ptopup = item.getPoint();
			layoutParam = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, ptopup, 0, -32,
					MapView.LayoutParams.BOTTOM_CENTER);
			myMapView.removeView(button);
			myMapView.addView(button, layoutParam);
			return true;
		}

		/**
		 * Returning false leaves the tap to other handlers on the map.
		 */
		@Override
		public boolean onTap(GeoPoint pt, MapView mapView) {
			// 点击地图空白处时隐藏泡泡
			if (pop != null) {
				pop.hidePop();
				mapView.removeView(button);
			}
			return false;
		}
	}

	MyOverlay mOverlay = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vipmap);
		setTitle("定位功能");
		app = (BeeFrameworkApp) this.getApplication();
		// Outside touches cannot close it; it closes only when the driving search answers.
		dialog = UtilsTool.showProgressDialog(VipMap.this, "定位中...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		myMapView = (VipView) findViewById(R.id.vipview);
		mMapController = myMapView.getController(); // 得到mMapView的控制权,可以用它控制和驱动平移和缩放
		// 设置地图zoom级别
		myMapView.getController().setZoom(14);
		// 显示内置缩放控件
		myMapView.getController().enableClick(true);
		myMapView.setBuiltInZoomControls(true);

		// Creates pop and popupText before any location-layer tap can use them in dispatchTap.
		createPaopao();	// 创建弹出泡泡图层

		requestLocButton = (Button) findViewById(R.id.vipbutton);
		View.OnClickListener listener = new View.OnClickListener() {
			public void onClick(View v) {
				requestLocClick();
			}
		};
		requestLocButton.setOnClickListener(listener);

		// 定位初始化
		mLocClient = new LocationClient(this.getApplication());
		locData = new LocationData();
		mLocClient.registerLocationListener(myListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型 gcj02|bd09ll
		// Requests address information, which onReceiveLocation reads with getAddrStr and shows in
		// the popup text.
		option.setAddrType("all");
		// Asks for a fix every 5000 ms while the client runs.
		option.setScanSpan(5000);
		mLocClient.setLocOption(option);
		mLocClient.start();
		myLocationOverlay = new locationOverlay(myMapView);

		// The same LocationData object is filled in place by the listener and set again on every
		// fix.
		myLocationOverlay.setData(locData);

		myMapView.getOverlays().add(myLocationOverlay);
		myLocationOverlay.enableCompass();
		// 修改定位数据后刷新图层生效
		myMapView.refresh();

		// 通過intent獲取數據
		Intent intent = getIntent();
		// With the extra present, the marker is added now. Without it, the marker appears only
		// when the first fix triggers initMsearch and initOverlay.
		if (intent.getSerializableExtra("map") != null) {
			about = (ResoultMapBean) intent.getSerializableExtra("map");// 地圖有數據
			String latitude = about.getLat();
			String lang = about.getLng();
			try {
				point_company = new GeoPoint((int) (Double.parseDouble(latitude) * 1E6), (int) (Double
						.parseDouble(lang) * 1E6));
			} catch (NumberFormatException e) {
				Toast.makeText(VipMap.this, "经纬度数据有误!", Toast.LENGTH_SHORT).show();
			}
			initOverlay();

		} else {// 公司主页过来的数据，没有拿到公司经纬度，就用负责人经纬度
			try {
				point_company = new GeoPoint((int) (Double.parseDouble(Info.memberDetailLat) * 1E6),
						(int) (Double.parseDouble(Info.memberDetailLng) * 1E6));
			} catch (NumberFormatException e) {
				Toast.makeText(VipMap.this, "经纬度数据有误!", Toast.LENGTH_SHORT).show();
			}

		}
		// 将地图center定位到公司位置，没有拿到公司经纬度，就用负责人经纬度
		mMapController.setCenter(point_company);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		if (mLocClient != null)
			mLocClient.stop();
		isLocationClientStop = true;
		myMapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {

		isLocationClientStop = true;
		myMapView.onPause();
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		myMapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		isLocationClientStop = false;
		myMapView.onResume();
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		myMapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 手动触发一次定位请求
	 */
	public void requestLocClick() {
		// The next fix then overwrites startPt, but the route search is not repeated because
		// initMsearch runs only once.
		isRequest = true;
		mLocClient.requestLocation();
		Toast.makeText(VipMap.this, "正在定位…", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 实现定位SDK提供的定位监听接口
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Null fixes and fixes that arrive while paused are ignored, leaving the overlay
			// unchanged.
			if (location == null || isLocationClientStop) {
				return;
			}
			
			locData.latitude = location.getLatitude();
			locData.longitude = location.getLongitude();
			// 如果不显示定位精度圈，将accuracy赋值为0即可
			locData.accuracy = location.getRadius();
			// 此处可以设置 locData的方向信息, 如果定位 SDK 未返回方向信息，用户可以自己实现罗盘功能添加方向信息。
			locData.direction = location.getDerect();
			// 更新定位数据
			myLocationOverlay.setData(locData);
			// 更新图层数据执行刷新后生效
			myMapView.refresh();
			// 是手动触发请求或首次定位时，记录定位点为路线起点
			if (isRequest || isFirstLoc) {
				// Converted to microdegrees for GeoPoint; this is the start node for the driving
				// search.
				startPt = new GeoPoint((int) (locData.latitude * 1e6), (int) (locData.longitude * 1e6));
				isRequest = false;
			}
			
			if(!flag){
				// The first fix creates MKSearch and, through initOverlay, issues the driving
				// search from startPt.
				initMsearch();
			}
			flag = true;
			// 首次定位完成
			address = location.getAddrStr();
			// Writes to the popup view inflated in initOverlay, which dispatchTap turns into the
			// bubble image.
			popupText.setText(address);
			isFirstLoc = false;
		}

		public void onReceivePoi(BDLocation poiLocation) {

		}
	}

	/**
	 * 定位图层
	 */
	public class locationOverlay extends MyLocationOverlay {

		public locationOverlay(MapView mapView) {
			super(mapView);
		}

		@Override
		protected boolean dispatchTap() {
			// 处理点击事件,弹出泡泡
			popupText.setBackgroundResource(R.drawable.popup);
			// Shows the last address as a bitmap bubble at the current locData position, converted
			// to microdegrees, with an offset of 8.
			pop.showPopup(BMapUtil.getBitmapFromView(popupText), new GeoPoint((int) (locData.latitude * 1e6),
					(int) (locData.longitude * 1e6)), 8);

			return true;
		}
	}

}
