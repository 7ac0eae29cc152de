/*
 * Caches ordered menu items in the local Ord table and reads them back as OrderingMenuOneBean
 * objects. Each method opens its own database handle from the helper and closes it before
 * returning, so calls don't depend on each other's order. Rows are matched by Id and ShopId on
 * insert and lookup, but by Id alone on delete and quantity update.
 */
package com.example.ordering.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.ordering.bean.OrderingMenuOneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存
 */
public class OrderingdbDao {
    private OrderingdbDbhelper dbhelper;
    /**
     * Hold only the handle most recently opened by a method, and each is closed before that method
     * returns.
     */
    private SQLiteDatabase dbDatabaseWrite;
    private SQLiteDatabase dbDatabaseRead;

    public OrderingdbDao(Context context) {
        dbhelper = new OrderingdbDbhelper(context);
    }
//保存
    public void save(String Id, String ShopName, String Name, String Price, String Image, String ShopId, String AppId,
                     int Num) {
        // An item already stored for the same Id and ShopId is left untouched, so calling save
        // twice keeps one row and its old Num.
        if (!find(Id, ShopId)) {
            dbDatabaseWrite = dbhelper.getWritableDatabase();
            if (dbDatabaseWrite.isOpen()) {
                dbDatabaseWrite
                        .execSQL(
                                "insert into Ord(Id, ShopName, Name, Price, Image, ShopId, AppId, Num) values (?,?,?,?,?,?,?,?)",
                                new Object[]{Id, ShopName, Name, Price, Image, ShopId, AppId, Num});
            }
            dbDatabaseWrite.close();
        }
    }
//删除
    public boolean deleta(String Id, String ShopId) {
        boolean boo = true;
        dbDatabaseWrite = dbhelper.getWritableDatabase();
        if (dbDatabaseWrite.isOpen()) {
            // Removes every row with this Id, whatever its ShopId.
            dbDatabaseWrite.execSQL(
                    "delete from Ord where Id=?", new String[]{Id});
        }
        dbDatabaseWrite.close();
        // The result is true when no row with this Id and ShopId is left after the delete.
        if (find(Id, ShopId)) {
            boo = false;
        } else {
            boo = true;
        }
        return boo;
    }
//查询
    public boolean find(String Id, String ShopId) {
        boolean boo = true;
        dbDatabaseRead = dbhelper.getReadableDatabase();
        if (dbDatabaseRead.isOpen()) {
            Cursor cursor = dbDatabaseRead.rawQuery(
                    "select * from Ord where Id = ? AND ShopId = ?", new String[]{Id, ShopId});
            // One matching row is enough for true; the cursor isn't read further.
            if (cursor.moveToNext()) {
                boo = true;
            } else {
                boo = false;
            }
            cursor.close();
        } else {
            boo = false;
        }
        dbDatabaseRead.close();
        return boo;
    }

    public List<OrderingMenuOneBean> findall() {
        List<OrderingMenuOneBean> result = new ArrayList<OrderingMenuOneBean>();
        dbDatabaseRead = dbhelper.getReadableDatabase();
        if (dbDatabaseRead.isOpen()) {
            Cursor cursor = dbDatabaseRead.rawQuery("select * from Ord ",
                    null);
            while (cursor.moveToNext()) {
                // Columns are read by position: indexes 1 to 8 hold Id through Num in insert
                // order, and index 0 is not read.
                String Id = cursor.getString(1);
                String ShopName = cursor.getString(2);
                String Name = cursor.getString(3);
                String Price = cursor.getString(4);
                String Image = cursor.getString(5);
                String ShopId = cursor.getString(6);
                String AppId = cursor.getString(7);
                int Num = cursor.getInt(8);
                OrderingMenuOneBean menubean = new OrderingMenuOneBean();
                menubean.setId(Id);
                menubean.setShopName(ShopName);
                menubean.setName(Name);
                menubean.setPrice(Price);
                menubean.setImage(Image);
                menubean.setShopId(ShopId);
                menubean.setAppId(AppId);
                menubean.setNum(Num);
                result.add(menubean);
            }
            cursor.close();
        }
        dbDatabaseRead.close();
        return result;
    }

    public void savenum(String Id, int Num) {
        dbDatabaseWrite = dbhelper.getWritableDatabase();
        if (dbDatabaseWrite.isOpen()) {
            // Num is written into the SQL text, while Id is bound; every row with this Id is
            // updated across all shops.
            dbDatabaseWrite.execSQL(
                    "update Ord set Num = '" + Num + "' where Id = ?",
                    new Object[]{Id});
        }
        dbDatabaseWrite.close();
    }
}
