/*
 * Holds one shared, mutable static string with the order info for payment, empty at start.
 */
package com.dradatro.shopping.pay;

/**
 * 支付宝订单信息
 */
public class PartnerConfig {
	public static String info = "";
}
