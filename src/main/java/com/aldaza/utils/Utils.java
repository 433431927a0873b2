package com.aldaza.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Utils {
	/**
	 * Returns the MD5 of the UTF-8 bytes of str as 32 lowercase hex digits.
	 */
	public static String getMD5Str(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			// Sign 1 keeps the number positive, and %032x puts back the leading zeros the number
			// drops.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
