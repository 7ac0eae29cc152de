/*
 * Drives the map and city-picker screens under Robolectric against the shared base's stub backend
 * and checks what they show. Helpers start an activity with an intent aimed at its class, tap a
 * MapView as a down/up pair and read the bubble the map then holds, and copy a WheelView's items
 * into an array. The VipMap cases set the static Info coordinates and company name before the
 * activity is started, and the picker cases read back the province and city it writes into Info.
 */
package com.dradatro.app.advancedA62189;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dradatro.app.advancedA62189.bean.ProvinceBean;
import com.dradatro.app.advancedA62189.define.view.WheelView;
import com.dradatro.app.advancedA62189.tool.CommonNumDao;
import com.dradatro.app.advancedA62189.tool.CopyAssetUtil;
import com.dradatro.app.advancedA62189.tool.Info;
import com.example.searchapp.bean.ResoultMapBean;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class MapsTest extends AppTestBase {
	/**
	 * Set only by the callback handed to CitiesActivity.setBackCites, so it stays false unless the
	 * picker calls that callback.
	 */
	private boolean back;

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setClass changes and returns the same intent, so any extras the caller put on it travel
		// with it. setup() takes the activity through create, start, resume and visible before it
		// is returned.
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/** A tap in the middle of the map, where its centre is drawn; the text the map then shows. */
	private static String tapCentre(MapView map) {
		tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
		// Relies on the bubble being the last view added to the map and on it being a Button.
		return ((Button) map.getChildAt(map.getChildCount() - 1)).getText().toString();
	}

	private static void tap(MapView map, float x, float y) {
		// The arguments are downTime, eventTime, action, x, y and metaState. A down at 0 ms and an
		// up at 10 ms at the same point make one short tap.
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** VipMap once the device's place has come and the route search has answered. */
	private static VipMap vipMap(Intent intent) {
		VipMap activity = start(VipMap.class, intent);
		// Taken right after start, before any later dialog can replace it as the latest, so the
		// wait is for the locating dialog itself.
		Dialog locating = ShadowDialog.getLatestDialog();
		await(() -> !locating.isShowing());
		return activity;
	}

	@Test
	public void companyMapShowsTheCompanyAndItsName() {
		// The static Info fields must be set before start because the activity is given no intent
		// extras here.
		Info.memberDetailLat = "22.543099";
		Info.memberDetailLng = "114.057868";
		Info.companyName = "达拉图科技";
		VipMap activity = vipMap(new Intent());

		// no route from here: the search says so and the locating dialog closes
		assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
		MapView map = (MapView) activity.findViewById(R.id.vipview);
		// The bubble reads name, newline, address. With no address known the text is the name
		// followed by a bare newline.
		assertEquals("达拉图科技\n", tapCentre(map));
		assertEquals("达拉图科技\n", tapCentre(map)); // again, the bubble still up

		// the location dot's bubble is drawn; the locate button's new report shows the address again
		PointF dot = ReflectionHelpers.callInstanceMethod(map, "toPixels", ClassParameter.from(GeoPoint.class,
				new GeoPoint((int) (LocationClient.LATITUDE * 1e6), (int) (LocationClient.LONGITUDE * 1e6))));
		tap(map, dot.x, dot.y);
		activity.findViewById(R.id.vipbutton).performClick();
		// Idling the main looper runs the posted location report before popupText is read.
		shadowOf(Looper.getMainLooper()).idle();
		// popupText is a private field of the activity, read by reflection.
		TextView bubble = ReflectionHelpers.getField(activity, "popupText");
		assertEquals(LocationClient.ADDRESS, bubble.getText().toString());
	}

	@Test
	public void companyMapWithCoordinatesThatAreNoNumbersSaysSo() {
		// Coordinates that are not numbers end in the same not-found toast as the case where a
		// route is missing.
		Info.memberDetailLat = "暂无";
		Info.memberDetailLng = "暂无";
		Info.companyName = "达拉图科技";
		vipMap(new Intent());
		assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void companyMapWithAPlaceShowsThatPlace() {
		// With the Info coordinates null, the place comes only from the "map" extra.
		Info.memberDetailLat = null;
		Info.memberDetailLng = null;
		ResoultMapBean place = new ResoultMapBean();
		place.setName("深圳会展中心");
		place.setAddress("深圳市福田区福华三路111号");
		place.setLat("22.535840");
		place.setLng("114.066910");
		VipMap activity = vipMap(new Intent().putExtra("map", place));

		assertEquals("深圳会展中心\n深圳市福田区福华三路111号", tapCentre((MapView) activity.findViewById(R.id.vipview)));
	}

	@Test
	public void nearbyMerchantsMarksEachCompanyOfTheClass() {
		// The classId extra chooses which class of companies is asked for.
		CircleSearchActivity activity = start(CircleSearchActivity.class, new Intent().putExtra("classId", "201"));
		MapView map = (MapView) activity.findViewById(R.id.bmapView);
		// Overlays appear only after the answer arrives, so the check waits until the list is no
		// longer empty.
		await(() -> !map.getOverlays().isEmpty());

		List<OverlayItem> items = ((ItemizedOverlay) map.getOverlays().get(0)).getAllItem();
		assertEquals(3, items.size());
		// E6 values are degrees times a million, so 22553650 is 22.55365 degrees.
		assertEquals(22553650, items.get(2).getPoint().getLatitudeE6());
		assertEquals(114060420, items.get(2).getPoint().getLongitudeE6());
		// the map is moved to the first company
		assertEquals("福田茶餐厅\n深圳市福田区福华三路88号", tapCentre(map));
		assertEquals("福田茶餐厅\n深圳市福田区福华三路88号", tapCentre(map)); // again, the bubble still up
	}

	@Test
	public void nearbyMerchantsWithoutCompaniesSaySo() {
		start(CircleSearchActivity.class, new Intent());
		// No wait is needed: without a classId the toast is shown during startup.
		assertEquals("暂无相关信息!", ShadowToast.getTextOfLatestToast());

		// Clears the first toast so the wait below cannot pass on it.
		ShadowToast.reset();
		// A class id for which the stub answers with no companies. The same toast is shown and no
		// overlay is added.
		CircleSearchActivity activity = start(CircleSearchActivity.class, new Intent().putExtra("classId", "999"));
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("暂无相关信息!", ShadowToast.getTextOfLatestToast());
		assertTrue(((MapView) activity.findViewById(R.id.bmapView)).getOverlays().isEmpty());
	}

	private static String[] items(WheelView wheel) {
		// Copies the adapter's items in index order. An adapter with zero items gives an empty
		// array.
		String[] items = new String[wheel.getAdapter().getItemsCount()];
		for (int i = 0; i < items.length; i++) {
			items[i] = wheel.getAdapter().getItem(i);
		}
		return items;
	}

	@Test
	public void cityPickerFillsTheWheelsAndReturnsTheCity() {
		// Registered statically before the activity starts, because confirming the picker calls
		// it.
		CitiesActivity.setBackCites(() -> back = true);
		CitiesActivity activity = start(CitiesActivity.class, new Intent());
		WheelView province = (WheelView) activity.findViewById(R.id.province);
		WheelView city = (WheelView) activity.findViewById(R.id.city);
		// The province adapter appears only once the database has been read.
		await(() -> province.getAdapter() != null);

		assertArrayEquals(new String[] {"江苏省", "浙江省", "福建省", "湖南省", "广东省"}, items(province));
		// The third province starts selected, and the city wheel already holds that province's
		// cities.
		assertEquals(2, province.getCurrentItem());
		assertArrayEquals(new String[] {"福州市", "厦门市", "莆田市", "泉州市"}, items(city));
		// Changing the province refills the city wheel at once, with no wait.
		province.setCurrentItem(4);
		assertArrayEquals(new String[] {"广州市", "深圳市", "珠海市", "汕头市", "佛山市"}, items(city));

		activity.findViewById(R.id.city_ok).performClick();
		assertEquals("广东省", Info.province);
		// The returned city is at index 2 of the refilled list, so the city position is kept
		// across the province change rather than reset to 0.
		assertEquals("珠海市", Info.city);
		assertTrue(back);
		assertEquals(20, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());

		// the copied database serves the next picker at once
		CitiesActivity again = start(CitiesActivity.class, new Intent());
		// Read without waiting: once the database has been copied, the next picker fills its
		// wheels during setup.
		assertEquals(5, ((WheelView) again.findViewById(R.id.province)).getAdapter().getItemsCount());
	}

	@Test
	public void commonNumDaoReadsProvincesAndTheirCities() {
		Application app = RuntimeEnvironment.getApplication();
		// Copies the asset database under the same file name into the files directory, where
		// CommonNumDao reads it.
		CopyAssetUtil.copyAssertFile(app, "CIty.db", new File(app.getFilesDir(), "CIty.db"));

		List<ProvinceBean> provinces = CommonNumDao.getProvinceName();
		assertEquals(5, provinces.size());
		assertEquals("江苏省", provinces.get(0).getProvince());
		assertEquals("320000", provinces.get(0).getCode());
		// getCityName takes a province code such as 430000. A code with no cities gives an empty
		// list rather than null.
		assertEquals(Arrays.asList("长沙市", "株洲市", "湘潭市"), CommonNumDao.getCityName("430000"));
		assertTrue(CommonNumDao.getCityName("110000").isEmpty());
	}
}
