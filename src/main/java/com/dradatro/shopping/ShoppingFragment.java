package com.dradatro.shopping;

public class ShoppingFragment {
	public static boolean isGroupon;
}
