/*
 * Stores, lists and removes cart entries in a SQLite table named shopping, where a row is keyed by
 * a shopping_id together with a userId, through database handles from ShoppingCarDBOpenHelper.
 * Each method opens its own handle, runs one statement or query with bound arguments, and closes
 * the handle before returning, so no connection is held between calls. delete and save both call
 * find, which opens and closes a separate handle, to check whether the row exists after or before
 * writing.
 */
package com.dradatro.shopping.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dradatro.shopping.bean.ShoppingCarGood;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarDBDao {
    /**
     * Created once per DAO; every method asks it for a fresh readable or writable database.
     */
    private ShoppingCarDBOpenHelper helper;

    public ShoppingCarDBDao(Context context) {
        super();
        helper = new ShoppingCarDBOpenHelper(context);

    }

    /**
     * Returns true when, after the delete, find sees no row for this pair, so deleting a pair that
     * was never stored also returns true.
     */
    public boolean delete(String shopping_id,String userId) {

        SQLiteDatabase database = helper.getWritableDatabase();
        if (database.isOpen()) {
            database.execSQL("delete from shopping where shopping_id=? AND userId = ?", new Object[]{shopping_id, userId});

        }
        // The handle is closed before find runs, since find opens its own.
        database.close();
        return !find(shopping_id,userId);

    }

    /**
     * True when at least one row matches both shopping_id and userId; false when none does or the
     * database is not open.
     */
    public boolean find(String shopping_id,String userId) {
        boolean result = true;
        SQLiteDatabase database = helper.getReadableDatabase();
        if (database.isOpen()) {
            Cursor cursor = database.rawQuery("select * from shopping where shopping_id=? AND userId = ?", new String[]{shopping_id,userId});
            result = cursor.moveToNext();
            cursor.close();
        } else {
            result = false;
        }

        database.close();
        return result;
    }

    /**
     * Columns are read by their position in the select list, so reordering the query means
     * reordering these indexes. An unknown userId or a database that is not open gives an empty
     * list, never null.
     */
    public List<ShoppingCarGood> findAll(String userId) {
        List<ShoppingCarGood> shoppinglist = new ArrayList<ShoppingCarGood>();

        SQLiteDatabase database = helper.getReadableDatabase();
        if (database.isOpen()) {
            Cursor cursor = database.rawQuery("select shopping_id,url,title,money,count,allcount from shopping where userId = ?", new String[]{userId});

            while (cursor.moveToNext()) {
                String shopping_id = cursor.getString(0);
                String url = cursor.getString(1);
                String title = cursor.getString(2);
                String money = cursor.getString(3);
                int count = cursor.getInt(4);
                int allcount = cursor.getInt(5);
                ShoppingCarGood good = new ShoppingCarGood();
                good.setShopping_id(shopping_id);
                good.setUrl(url);
                good.setTitle(title);
                good.setMoney(money);
                good.setCount(count);
                good.setAllcount(allcount);

                shoppinglist.add(good);
            }
            cursor.close();
        }
        database.close();
        return shoppinglist;
    }


    /**
     * Matches on shopping_id alone, ignoring userId, and returns the first row found as a
     * ShoppingCarGood, or null when there is none; callers must cast the Object result.
     */
    public Object findone(String shopping_id) {
        ShoppingCarGood good = null;
        SQLiteDatabase database = helper.getReadableDatabase();
        if (database.isOpen()) {
            Cursor cursor = database.rawQuery("select  shopping_id,url,title,money,count,allcount from shopping where shopping_id=?", new String[]{shopping_id});
            if (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String url = cursor.getString(1);
                String title = cursor.getString(2);
                String money = cursor.getString(3);
                int count = cursor.getInt(4);
                int allcount = cursor.getInt(5);
                good = new ShoppingCarGood();
                good.setShopping_id(id);
                good.setUrl(url);
                good.setTitle(title);
                good.setMoney(money);
                good.setCount(count);
                good.setAllcount(allcount);
            }
            cursor.close();
        }
        database.close();
        return good;
    }

    /**
     * Inserts only when no row exists for this shopping_id and userId; if one does, the call does
     * nothing and the stored count and other fields stay as they were.
     */
    public void save(String shopping_id, String url, String title, String money, int count, int allcount,String userId) {

        if (!find(shopping_id,userId)) {
            SQLiteDatabase database = helper.getWritableDatabase();
            if (database.isOpen()) {
                database.execSQL("insert into shopping(shopping_id,url,title,money,count,allcount,userId) values (?,?,?,?,?,?,?)", new Object[]{shopping_id, url, title, money, count, allcount,userId});
            }
            database.close();
        }

    }

}
