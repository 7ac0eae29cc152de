/*
 * Defines the local SQLite database collect_us.db at schema version 2, with one collect table
 * keyed by collect_id.
 */
package com.dradatro.app.advancedA62189.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CollectDBOpenHelper extends SQLiteOpenHelper {
    public CollectDBOpenHelper(Context context) {
        // 参数：上下文，数据库名称，游标工厂，数据库版本
        super(context, "collect_us.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 执行创建数据库表
        db.execSQL("create table collect(" +
                "collect_id varchar(30) " +
                "primary key ," +
                "title varchar(30)," +
                "url varchar(30))");
    }

    /**
     * Does nothing on a version change, so existing tables and rows stay as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
