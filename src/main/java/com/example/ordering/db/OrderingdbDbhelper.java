/*
 * SQLite helper for ordering.db that creates the cart cache table Ord on first open, with one row
 * per item: its id, shop name, name, price, image, shop id, app id and quantity.
 */
package com.example.ordering.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 购物车缓存表 Ord
 */
public class OrderingdbDbhelper extends SQLiteOpenHelper {

	public OrderingdbDbhelper(Context context) {
		super(context, "ordering.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id is the autoincrement key column that Android cursor adapters expect.
		db.execSQL("create table Ord (_id integer primary key autoincrement, Id varchar(20), ShopName varchar(50), Name varchar(50), Price varchar(20), Image varchar(200), ShopId varchar(20), AppId varchar(20), Num integer)");
	}

	/**
	 * Version 1 with an empty upgrade, so the schema is only created and never altered.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
