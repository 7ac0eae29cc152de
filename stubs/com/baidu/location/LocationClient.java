/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device service that cannot be had here.
 * Called members only. The device is a stand-in at a fixed place: once started, the client reports
 * that place to its listeners on the main thread, again every scan span (if one of 1 s or more is set)
 * and on each requestLocation().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	/** The stand-in device's place. */
	public static final double LATITUDE = 22.540503;
	public static final double LONGITUDE = 114.064569;
	public static final String ADDRESS = "广东省深圳市福田区福华三路";

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = new BDLocation(LATITUDE, LONGITUDE,
					"all".equals(option.getAddrType()) ? ADDRESS : null);
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (option.getScanSpan() >= 1000) {
				handler.removeCallbacks(this);
				handler.postDelayed(this, option.getScanSpan());
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		handler.post(report);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}

	public int requestLocation() {
		if (!started) {
			return 1;
		}
		// Gives 0 with no listener or rapid repeats; the Baidu SDK answers 2 and 6.
		handler.post(report);
		return 0;
	}
}
