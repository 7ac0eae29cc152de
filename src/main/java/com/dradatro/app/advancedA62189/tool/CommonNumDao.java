/*
 * Reads province and city names from the CIty.db file in the app's files directory. Each query
 * opens the database read-only, walks the cursor into a list, then closes the cursor and the
 * database, so no connection is kept between calls. The file must already be in place before
 * either method runs.
 */
package com.dradatro.app.advancedA62189.tool;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.BeeFramework.BeeFrameworkApp;
import com.dradatro.app.advancedA62189.bean.ProvinceBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市数据库（从assets拷贝到files目录的CIty.db）：province(code, name)，city(code, name, provincecode)
 */
public class CommonNumDao {

	private static SQLiteDatabase openDatabase() {
		// The path is fixed, and the file is expected to have been copied from assets beforehand.
		File file = new File(BeeFrameworkApp.getInstance().getFilesDir(), "CIty.db");
		return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	/** 所有省份 */
	public static List<ProvinceBean> getProvinceName() {
		List<ProvinceBean> list = new ArrayList<ProvinceBean>();
		SQLiteDatabase db = openDatabase();
		// Column 0 holds the code and column 1 the name; rows come back in code order.
		Cursor cursor = db.rawQuery("select code, name from province order by code", null);
		while (cursor.moveToNext()) {
			ProvinceBean bean = new ProvinceBean();
			bean.setCode(cursor.getString(0));
			bean.setProvince(cursor.getString(1));
			list.add(bean);
		}
		cursor.close();
		db.close();
		return list;
	}

	/** 省份编码下的城市 */
	public static List<String> getCityName(String code) {
		List<String> list = new ArrayList<String>();
		SQLiteDatabase db = openDatabase();
		// The province code is bound as a parameter. A code with no cities yields an empty list.
		Cursor cursor = db.rawQuery("select name from city where provincecode = ? order by code", new String[] { code });
		while (cursor.moveToNext()) {
			list.add(cursor.getString(0));
		}
		cursor.close();
		db.close();
		return list;
	}
}
