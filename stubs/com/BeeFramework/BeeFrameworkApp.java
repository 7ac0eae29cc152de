/*
 * Stand-in for BeeFramework's application class (com.BeeFramework.BeeFrameworkApp), a library no
 * registry serves. It is the app's Application (the manifest's android:name): it starts the image
 * loader and holds the map manager, the location client and the vibrator the screens share; its
 * location listener hands each place on to the search portal (Const.position and the "gps" broadcast).
 */
package com.BeeFramework;

import android.app.Application;
import android.content.Intent;
import android.os.Vibrator;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.example.searchapp.consts.Const;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class BeeFrameworkApp extends Application {
	private static BeeFrameworkApp instance;

	/** Options of the image pages (cached in memory and on disc). */
	public static DisplayImageOptions options;

	public BMapManager mBMapManager;
	public LocationClient mLocationClient;
	public Vibrator mVibrator01;

	public static BeeFrameworkApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		}
		options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(new MyLocationListenner());
	}

	/** Keeps the portal's position and tells its screens (the "gps" broadcast). */
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			Const.position = location.getAddrStr();
			Const.latitude = location.getLatitude();
			Const.longitude = location.getLongitude();
			sendBroadcast(new Intent("gps"));
		}
	}

	/** Hears the map engine's network and key state. */
	public static class MyGeneralListener implements MKGeneralListener {
		@Override
		public void onGetNetworkState(int error) {
		}

		@Override
		public void onGetPermissionState(int error) {
		}
	}
}
