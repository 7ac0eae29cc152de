/*
 * SQLite helper for the cart database shopping_car.db, which has one table, shopping, with an item
 * id, picture url, title, price, count, total and user id per row.
 */
package com.dradatro.shopping.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ShoppingCarDBOpenHelper extends SQLiteOpenHelper {

    public ShoppingCarDBOpenHelper(Context context) {
        // Version 10: a device holding a lower stored version gets onUpgrade, which changes
        // nothing.
        super(context, "shopping_car.db", null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite does not enforce the declared lengths, so longer text still fits in these
        // columns.
        db.execSQL("create table shopping(shopping_id varchar(30) ,url varchar(30),title varchar(30)," +
                "money varchar(30),count int(30),allcount int(30),userId varchar(20))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
