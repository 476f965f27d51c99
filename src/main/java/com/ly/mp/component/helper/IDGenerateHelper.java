package com.ly.mp.component.helper;

import java.util.UUID;

/**
 * id辅助方法
 */
public class IDGenerateHelper {
	/**
	 * 生成UUID
	 * @return UUID
	 */
	public static UUID UUIDGenerate() {
		// Each call returns a new random UUID.
		return UUID.randomUUID();
	}
	/**
	 * 生成UUID
	 * @param format
	 * @return UUID
	 */
	public static UUID UUIDGenerate(String format) {
		// This parses the given text and creates nothing new. Text not in UUID form throws
		// IllegalArgumentException.
		return UUID.fromString(format);
	}
	/**
	 * 生成简单UUID
	 * @return String
	 */
	public static String SimpleUUIDStringGenerate() {
		// Removing the four hyphens turns the 36-character form into 32 hex characters.
		return UUIDStringGenerate().replace("-", "");
	}
	/**
	 * 生成UUID
	 * @return String
	 */
	public static String UUIDStringGenerate() {
		return UUIDGenerate().toString();
	}
	/**
	 * 生成UUID
	 * @param format
	 * @return String
	 */
	public static String UUIDStringGenerate(String format) {
		return UUIDGenerate(format).toString();
	}
}
