/*
 * Creates and versions the SQLite file named shopping_car.db2 that holds the shopping2 table read
 * and written by ShoppingCarDBDao2.
 */
package com.dradatro.shopping.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ShoppingCarDBOpenHelper2 extends SQLiteOpenHelper {


    public ShoppingCarDBOpenHelper2(Context context) {
        // Fixed file name and schema version 10 with the default cursor factory; raising the
        // version makes SQLiteOpenHelper call onUpgrade on an existing file.
        super(context, "shopping_car.db2", null, 10);
    }

    /**
     * Lets a caller pick another file name, cursor factory or version.
     */
    public ShoppingCarDBOpenHelper2(Context context, String name, SQLiteDatabase.CursorFactory factory,
                                    int version) {
        super(context, name, factory, version);
    }


    /**
     * Runs only when the database file is first created, adding an id column ahead of the cart
     * fields.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {


        db.execSQL("create table shopping2(id int auto_increment primary key ,shopping_id varchar(30) ,url varchar(30),title varchar(30),spec_id varchar(30),spec_color varchar(30),spec_style varchar(30)," +
                "money varchar(30),count int(30),allcount int(30),userId varchar(20))");
    }

    /**
     * Leaves an existing shopping2 table as it is; only when the table is missing does it create
     * one, which has no id column and makes shopping_id the primary key.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("create table if not exists shopping2(shopping_id varchar(30) primary key ,url varchar(30),title varchar(30),spec_id varchar(30),spec_color varchar(30),spec_style varchar(30),money varchar(30),count int(30),allcount int(30)," +
                "userId varchar(20))");

    }

}
