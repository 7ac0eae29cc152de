package com.example.searchapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.BeeFramework.BeeFrameworkApp;
import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA62189.AppTestBase;
import com.example.searchapp.bean.ProductInfo;
import com.example.searchapp.bean.ResoultMapBean;
import com.example.searchapp.bean.ResuiltItemBeanBean;
import com.example.searchapp.consts.Const;
import com.example.searchapp.network.Network;
import com.example.searchapp.network.ProductIntroParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DingSoTest extends AppTestBase {
	private ProductInfo found;

	/** The position comes as on the portal's home: the app's location client, started. */
	private void locate() {
		Const.latitude = 0;
		BeeFrameworkApp.getInstance().mLocationClient.start();
		await(() -> Const.latitude != 0);
	}

	private List<String> search(String keyword, String distance) {
		Activity activity = Robolectric.setupActivity(Activity.class);
		found = null;
		Network.httppost(activity, new ProductIntroParser(keyword, distance), entity -> found = (ProductInfo) entity);
		await(() -> found != null);
		List<String> names = new ArrayList<String>();
		for (ResoultMapBean place : found.getList()) {
			names.add(place.getName() + " " + JSON.parseObject(place.getDistance(), ResuiltItemBeanBean.class).getDistance());
		}
		return names;
	}

	@Test
	public void searchKeepsKeywordMatchesWithinTheDistanceNearestFirst() {
		locate();
		assertEquals(List.of("海底捞火锅(福华店) 300"), search("火锅", "2000"));
		assertEquals("海底捞", found.getApp().getName());
		assertEquals("4009107107", found.getApp().getTel());
		assertEquals(List.of("海底捞火锅(福华店) 300", "重庆老火锅 3500"), search("火锅", "5000"));
		// a tag matches as the name does
		assertEquals(List.of("川味人家 800", "重庆老火锅 3500"), search("川菜", "5000"));
		assertEquals(List.of(), search("游泳馆", "5000"));
		assertNull(found.getApp());
	}
}
