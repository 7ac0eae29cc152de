/*
 * Each call builds a new cart DAO for the given context; nothing is cached, so two calls return
 * two separate objects.
 */
package com.dradatro.shopping;

import android.content.Context;

import com.dradatro.shopping.db.ShoppingCarDBDao;
import com.dradatro.shopping.db.ShoppingCarDBDao2;

/**
 * The shop's cart DAOs.
 */
public class MyApp {
	public static ShoppingCarDBDao getDao(Context context) {
		return new ShoppingCarDBDao(context);
	}

	public static ShoppingCarDBDao2 getDao2(Context context) {
		return new ShoppingCarDBDao2(context);
	}
}
