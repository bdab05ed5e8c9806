/*
 * Base64-encodes a string's UTF-8 bytes with the JDK's basic encoder, without line breaks.
 */
package com.ralviria.ictjs.httptransfer.utils;

import java.nio.charset.StandardCharsets;

/**
 * Base64编码
 */
public class Base64 {

	/**
	 * 字符串按UTF-8编码为Base64
	 */
	public static String encode(String str) {
		return java.util.Base64.getEncoder().encodeToString(str.getBytes(StandardCharsets.UTF_8));
	}
}
