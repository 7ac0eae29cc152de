/*
 * Lets the user pick a province and a city on two linked wheels, backed by a database file that is
 * copied from the app's assets into internal storage on first use. onCreate wires the two buttons,
 * then either builds the wheels at once or copies the database on a background thread. That thread
 * posts COPY_COMMON_DB_FINISH to the handler, so the wheels are built on the main thread.
 * Confirming writes the chosen names into static fields of Info, notifies the statically
 * registered BackCites callback and finishes with result code 20.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.bean.ProvinceBean;
import com.dradatro.app.advancedA62189.define.view.ArrayWheelAdapter;
import com.dradatro.app.advancedA62189.define.view.OnWheelChangedListener;
import com.dradatro.app.advancedA62189.define.view.WheelView;
import com.dradatro.app.advancedA62189.tool.CommonNumDao;
import com.dradatro.app.advancedA62189.tool.CopyAssetUtil;
import com.dradatro.app.advancedA62189.tool.Info;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

/**
 * 城市选择
 */
public class CitiesActivity extends Activity {

	private WheelView country, city;
	private Button city_ok, city_cancal;
	private static CitiesActivity activity;
	private ProgressDialog pd;
	private static BackCites mmBackCites;
	private List<ProvinceBean> provinceList;
	private String[][] cities;

	public static CitiesActivity getInstance(){
		return activity;
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cities_layout);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();   
		lp.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		lp.alpha= 0.78f;
		city_cancal = (Button) findViewById(R.id.city_cancal);
		city_cancal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		city_ok = (Button) findViewById(R.id.city_ok);
		city_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the displayed labels from the adapters, so Info receives province and city
				// names rather than codes.
				Info.province = country.getAdapter().getItem(
				country.getCurrentItem());
				Info.city = city.getAdapter().getItem(
				city.getCurrentItem());
				// The callback is static and set through setBackCites, so it can be registered
				// before this activity exists; null means nobody registered.
				if(mmBackCites!=null){
					mmBackCites.back();
				}
				// A caller using startActivityForResult sees 20 only on confirmation; cancel
				// leaves the default result.
				setResult(20);
				finish();
			}
		});


		pd = new ProgressDialog(this);

		final File commonfile = new File(getFilesDir(), "CIty.db");
		// A file that exists but is empty is treated as missing and copied again.
		if (commonfile.exists() && commonfile.length() > 0) {
			initProvinceCity();
		} else {
			pd.setMessage("正在拷贝数据库");
			pd.show();
			// Copying runs off the main thread; the wheels are only built once the handler gets
			// the finish message.
			new Thread() {
				public void run() {
					File cFile = CopyAssetUtil.copyAssertFile(
							CitiesActivity.this, "CIty.db", commonfile);
					Message msg = Message.obtain();
					msg.what = COPY_COMMON_DB_FINISH;
					// The handler reads a null file as a failed copy and shows a toast instead of
					// building the wheels.
					msg.obj = cFile;
					handler.sendMessage(msg);
					pd.dismiss();
				};
			}.start();
		}
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case COPY_COMMON_DB_FINISH:
				if (msg.obj != null) {
					provinceList = CommonNumDao.getProvinceName();
					initProvinceCity();
				} else
					Toast.makeText(getApplicationContext(), "拷贝数据库失败",
							Toast.LENGTH_SHORT).show();

				break;
			}
		}
	};


	public interface BackCites{
		public void back();
	}

	protected static final int COPY_COMMON_DB_FINISH = 31;

	private void initProvinceCity() {
		provinceList = CommonNumDao.getProvinceName();
		country = (WheelView) findViewById(R.id.province);
		ProvinceBean[] array = provinceList.toArray(new ProvinceBean[provinceList.size()]);
		country.setVisibleItems(7);
		String[] codeStrings = new String[array.length];
		for(int i = 0;i<array.length;i++){
			codeStrings[i] = array[i].getProvince();
		}
		country.setAdapter(new ArrayWheelAdapter<String>(codeStrings));
		// Every city list is loaded up front with one query per province, so cities[i] lines up
		// with province index i on the country wheel.
		cities = new String[provinceList.size()][];
		for (int i = 0; i < provinceList.size(); i++) {
			List<String> subc = CommonNumDao.getCityName(provinceList.get(i).getCode());
			cities[i] = subc.toArray(new String[subc.size()]);
		}
		city = (WheelView) findViewById(R.id.city);
		city.setVisibleItems(7);

		// The city wheel gets its adapter only from this listener, so its contents follow the
		// country wheel; moving to province 5 shows cities[5] and selects its third entry.
		country.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				city.setAdapter(new ArrayWheelAdapter<String>(cities[newValue]));
				city.setCurrentItem(2);
			}
		});
		country.setCurrentItem(2);
	}

	public static void setBackCites(BackCites backCites) {
		mmBackCites = backCites;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
			this.finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Reports pause and resume to Umeng analytics; each onPause call pairs with the onResume
		// call below.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
