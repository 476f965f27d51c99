/*
 * Null-tolerant string checks and conversions, plus byte decoding with a named charset.
 */
package com.ly.mp.component.helper;

import java.nio.charset.Charset;

/**
 * 字符串辅助方法
 */
public class StringHelper {

	/**
	 * 判断字符串是否为null或空串
	 */
	public static boolean IsEmptyOrNull(String str) {
		// Whitespace counts as content, so " " is not empty.
		return str == null || str.length() == 0;
	}

	/**
	 * 转换为字符串，null转换为空串
	 */
	public static String TranString(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	/**
	 * 按指定字符编码转换字节数组到String
	 */
	public static String ByteToString(byte[] bytes, String encoding) {
		// An unknown encoding name makes Charset.forName throw.
		return new String(bytes, Charset.forName(encoding));
	}

	/**
	 * 按UTF-16转换字节数组到String
	 */
	public static String ByteToString(byte[] bytes) {
		// UTF-16 decoding reads a byte-order mark when one is present and assumes big-endian
		// without one.
		return ByteToString(bytes, "UTF-16");
	}
}
