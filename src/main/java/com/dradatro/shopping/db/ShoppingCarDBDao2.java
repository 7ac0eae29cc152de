/*
 * Keeps cart entries that carry a product specification in the table shopping2, managed by
 * ShoppingCarDBOpenHelper2, where a row is identified by shopping_id, spec_id and userId together.
 * The same product can thus appear once per specification for each user. Every method takes its
 * own readable or writable handle, runs a bound-argument statement and closes the handle before
 * returning. delete2 and save2 rely on find2, which opens a separate handle, to check whether the
 * row exists after or before writing.
 */
package com.dradatro.shopping.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dradatro.shopping.bean.ShoppingCarGood;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarDBDao2 {
    /**
     * Built in the constructor; supplies a new database handle to each call.
     */
    private ShoppingCarDBOpenHelper2 helper2;

    public ShoppingCarDBDao2(Context context) {
        super();
        helper2 = new ShoppingCarDBOpenHelper2(context);

    }

    /**
     * Reports success as the absence of the row afterward, so removing a triple that was never
     * stored still returns true.
     */
    public boolean delete2(String shopping_id, String spec_id, String userId) {

        SQLiteDatabase database = helper2.getWritableDatabase();
        if (database.isOpen()) {
            database.execSQL("delete from shopping2 where shopping_id=? AND spec_id=? AND userId = ?", new Object[]{shopping_id, spec_id, userId});

        }
        // Closed before find2 reopens the database for the check.
        database.close();
        return !find2(shopping_id, spec_id, userId);


    }

    /**
     * True only if a row matches all three keys; a database that is not open yields false.
     */
    public boolean find2(String shopping_id, String spec_id, String userId) {
        boolean result = true;
        SQLiteDatabase database = helper2.getReadableDatabase();
        if (database.isOpen()) {
            Cursor cursor = database.rawQuery("select * from shopping2 where shopping_id=? AND spec_id=? AND userId = ?", new String[]{shopping_id, spec_id, userId});
            result = cursor.moveToNext();
            cursor.close();
        } else {
            result = false;
        }

        database.close();
        return result;
    }

    /**
     * Indexes follow the select list: spec_id, spec_color and spec_style sit at 3 to 5 and money
     * at 6, so any change to the column list must shift these reads. Returns an empty list rather
     * than null when nothing matches or the database is not open.
     */
    public List<ShoppingCarGood> findAll2(String userId) {
        List<ShoppingCarGood> shoppinglist = new ArrayList<ShoppingCarGood>();

        SQLiteDatabase database = helper2.getReadableDatabase();
        if (database.isOpen()) {
            Cursor cursor = database.rawQuery("select shopping_id,url,title,spec_id,spec_color, spec_style,money,count,allcount from shopping2 where userId = ?", new String[]{userId});
            while (cursor.moveToNext()) {
                String shopping_id = cursor.getString(0);
                String url = cursor.getString(1);
                String title = cursor.getString(2);
                String spec_id = cursor.getString(3);
                String spec_color = cursor.getString(4);
                String spec_style = cursor.getString(5);
                String money = cursor.getString(6);
                int count = cursor.getInt(7);
                int allcount = cursor.getInt(8);

                ShoppingCarGood good = new ShoppingCarGood();
                good.setShopping_id(shopping_id);
                good.setUrl(url);
                good.setTitle(title);
                good.setSpec_id(spec_id);
                good.setSpec_color(spec_color);
                good.setSpec_style(spec_style);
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
     * Looks up by shopping_id only, so when one product has several specs or users, the first row
     * the query returns is used; null when no row matches, and the Object result needs a cast.
     */
    public Object findone2(String shopping_id) {
        ShoppingCarGood good = null;
        SQLiteDatabase database = helper2.getReadableDatabase();
        if (database.isOpen()) {
            Cursor cursor = database.rawQuery("select  shopping_id,url,title,spec_id,spec_color, spec_style,money,count,allcount from shopping2 where shopping_id=?", new String[]{shopping_id});
            if (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String url = cursor.getString(1);
                String title = cursor.getString(2);
                String spec_id = cursor.getString(3);
                String spec_color = cursor.getString(4);
                String spec_style = cursor.getString(5);
                String money = cursor.getString(6);
                int count = cursor.getInt(7);
                int allcount = cursor.getInt(8);

                good = new ShoppingCarGood();
                good.setShopping_id(id);
                good.setUrl(url);
                good.setTitle(title);
                good.setSpec_id(spec_id);
                good.setSpec_color(spec_color);
                good.setSpec_style(spec_style);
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
     * Acts as insert-or-update: a new triple is inserted with all fields, while an existing one
     * has only count replaced by the given value, leaving url, title, money, allcount and the spec
     * fields as first stored. For example, saving count 3 and then count 5 for the same triple
     * leaves one row with count 5.
     */
    public void save2(String shopping_id, String url, String title, String spec_id, String spec_color, String spec_style, String money, int count, int allcount, String userId) {
        if (!find2(shopping_id, spec_id, userId)) {
            SQLiteDatabase database = helper2.getWritableDatabase();
            if (database.isOpen()) {
                database.execSQL("insert into shopping2(shopping_id,url,title,spec_id,spec_color,spec_style,money,count,allcount,userId) values (?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{shopping_id, url, title, spec_id, spec_color, spec_style, money, count, allcount, userId});
            }
            database.close();
        } else {
            // find2 has already closed its handle, so a writable one is opened here for the
            // update.
            SQLiteDatabase database = helper2.getWritableDatabase();
            database.execSQL("update shopping2 set count=? where shopping_id=? AND spec_id=? AND userId = ?", new Object[]{count, shopping_id, spec_id, userId});
            database.close();
        }
    }
}
