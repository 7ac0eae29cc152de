/*
 * Saves, checks, deletes and lists bookmarked items in the collect table of the SQLite database
 * built by CollectDBOpenHelper. Each method opens its own database handle and closes it before
 * returning, so no connection is held between calls. save and delete both rely on find for their
 * duplicate check and their result.
 */
package com.dradatro.app.advancedA62189.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dradatro.app.advancedA62189.bean.CollectEntity;

import java.util.ArrayList;
import java.util.List;

public class CollectDBDao {
    /**
     * The helper creates or opens the database lazily, on the first getReadableDatabase or
     * getWritableDatabase call.
     */
    private CollectDBOpenHelper helper;

    public CollectDBDao(Context context) {
        helper = new CollectDBOpenHelper(context);
    }

    /* 删除某条收藏 */
    public boolean delete(String collect_id) {
        boolean flag = true;

        // 获取可写数据库
        SQLiteDatabase db = helper.getWritableDatabase();

        // 判断数据库是否已打开
        if (db.isOpen()) {
            // 删除数据操作
            db.execSQL("delete from collect where collect_id=?",
                    new Object[]{collect_id});
        }

        // 关闭数据库
        db.close();

        // 再次查找，查不到即删除成功
        flag = find(collect_id) ? false : true;

        // find runs after db.close() and opens a fresh handle, so true means no row with this
        // collect_id remains, which includes ids that never existed.
        return flag;
    }

    /* 是否存在收藏 */
    public boolean find(String collect_id) {
        boolean flag = false;

        // 获取可读数据库
        SQLiteDatabase db = helper.getReadableDatabase();

        // 判断数据库是否已打开
        if (db.isOpen()) {

            // 读取数据操作
            Cursor cursor = db.rawQuery(
                    "select * from collect where collect_id=?",
                    new String[]{collect_id});

            // 判断是否有数据
            flag = cursor.moveToNext() ? true : false;

            // 关闭游标
            cursor.close();
        }
        // 关闭数据库
        db.close();

        // True only when the query returned at least one row; it stays false if the database was
        // not open.
        return flag;
    }

    /* 添加某条收藏 */
    public void save(String title, String url, String collect_id) {
        // collect_id is the table's primary key, so skipping existing ids avoids an insert
        // conflict, and a repeated save is silently ignored.
        if (!find(collect_id)) {

            // 获取可写数据库
            SQLiteDatabase db = helper.getWritableDatabase();

            // 判断数据库是否已打开
            if (db.isOpen()) {
                String sql = "insert into collect(title,collect_id,url) values (?,?,?)";

                db.execSQL(sql, new Object[]{title, collect_id, url});
            }
            // 关闭数据库
            db.close();
        }
    }

    /* 查找所有收藏 */
    public List<CollectEntity> findAll() {

        List<CollectEntity> list = new ArrayList<CollectEntity>();
        // 获取可读数据库
        SQLiteDatabase db = helper.getReadableDatabase();
        String sql = null;

        // 判断数据库是否已打开
        if (db.isOpen()) {
            sql = "select title,collect_id,url from collect";
            Cursor cursor = db.rawQuery(sql, null);
            // Columns are read by position in the select order: 0 is title, 1 is collect_id and 2
            // is url.
            while (cursor.moveToNext()) {
                String id = cursor.getString(1);
                String title = cursor.getString(0);
                String url = cursor.getString(2);

                CollectEntity bean = new CollectEntity();
                bean.setTitle(title);
                bean.setId(url);
                bean.setContent_url(id);
                list.add(bean);
            }

            // 关闭游标
            cursor.close();
        }
        // 关闭数据库
        db.close();

        return list;
    }
}
