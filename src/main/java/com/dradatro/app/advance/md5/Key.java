/*
 * Computes a lowercase hex MD5 of the package name joined directly to the class name as UTF-8,
 * giving 32 characters, or an empty string if the digest setup throws.
 */
package com.dradatro.app.advance.md5;

import java.security.MessageDigest;

/**
 * 请求校验串：Pack 与 Class 的 MD5
 */
public class Key {

	public String getChecksum(String packageName, String className) {
		StringBuilder sb = new StringBuilder();
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest((packageName + className).getBytes("UTF-8"));
			for (byte b : digest) {
				// Masking with 0xff turns the signed byte into 0..255 so each byte prints as
				// exactly two hex digits, e.g. -1 becomes ff.
				sb.append(String.format("%02x", b & 0xff));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
