/*
 * Tests the search portal against the backend that AppTestBase runs: the home screen, the results
 * screen and its detail, call and map, and the keyword search called directly through Network.
 * locate and search block on await until an asynchronous answer has arrived. search also records
 * each URI scheme the default ProxySelector is asked about, so it can check that requests go over
 * https. The field found carries the search callback's result out to the test methods.
 */
package com.example.searchapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.BeeFramework.BeeFrameworkApp;
import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA62189.AppTestBase;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.VipMap;
import com.example.searchapp.bean.ProductInfo;
import com.example.searchapp.bean.ResoultMapBean;
import com.example.searchapp.bean.ResuiltItemBeanBean;
import com.example.searchapp.consts.Const;
import com.example.searchapp.network.Network;
import com.example.searchapp.network.ProductIntroParser;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class DingSoTest extends AppTestBase {
	/**
	 * Written by the httppost callback in search and cleared before each request, so a null value
	 * means the answer has not arrived yet.
	 */
	private ProductInfo found;

	/** The position comes as on the portal's home: the app's location client, started. */
	private void locate() {
		// Cleared so the wait below ends only once the location client writes a nonzero latitude,
		// not on a value left from an earlier test.
		Const.latitude = 0;
		BeeFrameworkApp.getInstance().mLocationClient.start();
		await(() -> Const.latitude != 0);
	}

	/**
	 * Returns each result as "name distance" in the order of the answer, and leaves the whole
	 * answer in found.
	 */
	private List<String> search(String keyword, String distance) {
		Activity activity = Robolectric.setupActivity(Activity.class);
		found = null;
		List<String> schemes = new ArrayList<String>();
		// Kept so the finally block can put it back; otherwise later tests would keep using the
		// recording selector.
		ProxySelector direct = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() { // notes the address of each request
			public List<Proxy> select(URI uri) {
				schemes.add(uri.getScheme());
				// NO_PROXY keeps each connection direct; the selector only records the scheme.
				return List.of(Proxy.NO_PROXY);
			}

			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		try {
			Network.httppost(activity, new ProductIntroParser(keyword, distance), entity -> found = (ProductInfo) entity);
			await(() -> found != null);
		} finally {
			ProxySelector.setDefault(direct);
		}
		// If nothing asked the selector about a URI, schemes is empty and get(0) throws instead of
		// failing the assertion.
		assertEquals("https", schemes.get(0));
		List<String> names = new ArrayList<String>();
		for (ResoultMapBean place : found.getList()) {
			// Each place's Distance is itself a JSON string, so it is parsed again to read the
			// metres; a place 300 m away gives "海底捞火锅(福华店) 300".
			names.add(place.getName() + " " + JSON.parseObject(place.getDistance(), ResuiltItemBeanBean.class).getDistance());
		}
		return names;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void homeShowsTheClassesTheAppsAndThePosition() {
		configure();
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		// Waits because the tab labels are filled only after the home's classes have loaded.
		await(() -> "生活服务".equals(text(home, R.id.main_radio_near)));
		assertEquals("商家应用", text(home, R.id.main_radio_company));
		assertEquals("大众点评", Const.list_appcontent_1.get(0).getTitle());
		await(() -> "已定位".equals(text(home, R.id.main_tv_start_sgps)));
		assertEquals(Const.position, text(home, R.id.main_tv_gps));
		// a keyword opens the results
		((TextView) home.findViewById(R.id.main_et_search)).setText("火锅");
		home.findViewById(R.id.main_img_search).performClick();
		// getNextStartedActivity takes the intent that the search button's click started.
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ResoultActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("火锅", next.getStringExtra("keyword"));
	}

	@Test
	public void resultsNarrowByDistanceAndOpenDetailCallAndMap() throws Exception {
		configure();
		locate();
		ResoultActivity results = Robolectric.buildActivity(ResoultActivity.class,
				new Intent().putExtra("keyword", "火锅")).setup().get();
		ListView list = (ListView) results.findViewById(R.id.result_lv);
		await(() -> list.getAdapter() != null);
		// the app found for the keyword heads the list, then the places within 2000 m
		assertEquals(2, list.getAdapter().getCount());
		// the distance choice the screen pops up: 5000 m
		results.findViewById(R.id.find_address).performClick();
		// pop_meun is a private field read by reflection, so renaming it in ResoultActivity breaks
		// this test.
		ListView pop = (ListView) ((PopupWindow) ReflectionHelpers.getField(results, "pop_meun")).getContentView()
				.findViewById(R.id.main_lv_pop_meun);
		// Item 3 of the popup is the 5000 m choice, as the label asserted below confirms.
		shadowOf(pop).performItemClick(3);
		// The narrowed search answers asynchronously, so the count is polled rather than read at
		// once.
		await(() -> list.getAdapter().getCount() > 2);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("附近5000米", text(results, R.id.find_orderby_type));
		// a refresh searches the chosen distance again
		results.findViewById(R.id.result_img_refresh).performClick();
		// Advances the main looper's clock by two seconds so that delayed posts run before the
		// wait for the dialog to close.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		await(() -> !((Dialog) ReflectionHelpers.getField(results, "dialog")).isShowing());
		assertEquals("位置已更新！", ShadowToast.getTextOfLatestToast());
		assertEquals(3, list.getAdapter().getCount());

		// the app's detail, its call and a place's map
		shadowOf(list).performItemClick(0);
		Intent detail = shadowOf(results).getNextStartedActivity();
		ResoultDetailActivity details = Robolectric.buildActivity(ResoultDetailActivity.class, detail).setup().get();
		await(() -> "海底捞".equals(text(details, R.id.tv_name)));
		assertEquals("4009107107", text(details, R.id.result_btn_phone));
		details.findViewById(R.id.result_btn_phone).performClick();
		Intent call = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:4009107107", call.getDataString());
		// getView builds a fresh row for position 1, the nearest place, because position 0 is the
		// app; clicking its map link starts VipMap with that place as the extra "map".
		list.getAdapter().getView(1, null, list).findViewById(R.id.result_tv_map).performClick();
		Intent map = shadowOf(results).getNextStartedActivity();
		assertEquals(VipMap.class.getName(), map.getComponent().getClassName());
		assertEquals("海底捞火锅(福华店)", ((ResoultMapBean) map.getSerializableExtra("map")).getName());

		// without its data the detail downloads nothing
		server.stop();
		ResoultDetailActivity failed = Robolectric.buildActivity(ResoultDetailActivity.class, detail).setup().get();
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		failed.findViewById(R.id.resut_btn_down_load).performClick();
		assertNull(shadowOf(failed).getNextStartedActivity());
	}

	@Test
	public void searchKeepsKeywordMatchesWithinTheDistanceNearestFirst() {
		locate();
		// Within 2000 m only the place 300 m away is left; at 5000 m the place at 3500 m follows
		// it, nearest first.
		assertEquals(List.of("海底捞火锅(福华店) 300"), search("火锅", "2000"));
		assertEquals("海底捞", found.getApp().getName());
		assertEquals("4009107107", found.getApp().getTel());
		assertEquals(List.of("海底捞火锅(福华店) 300", "重庆老火锅 3500"), search("火锅", "5000"));
		// a tag matches as the name does
		assertEquals(List.of("川味人家 800", "重庆老火锅 3500"), search("川菜", "5000"));
		// A keyword that matches nothing gives an empty list and no app, so getApp is null.
		assertEquals(List.of(), search("游泳馆", "5000"));
		assertNull(found.getApp());
	}
}
