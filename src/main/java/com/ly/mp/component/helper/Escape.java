/*
 * Decodes %XX and %uXXXX escapes in a single regex pass, copying all other text through unchanged.
 */
package com.ly.mp.component.helper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解码JavaScript escape()编码的文本
 */
public class Escape {

	private static final Pattern CODE = Pattern.compile("%u([0-9a-fA-F]{4})|%([0-9a-fA-F]{2})");

	/**
	 * %XX and %uXXXX become their characters; any other text stays as it is.
	 */
	public static String unescape(String src) {
		Matcher matcher = CODE.matcher(src);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			// Group 1 holds the four digits of a %u escape and group 2 the two digits of a %XX
			// escape: %41%u0042 yields A then B.
			String hex = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
			char c = (char) Integer.parseInt(hex, 16);
			// quoteReplacement stops a decoded $ or backslash, as from %24, from being read as a
			// group reference.
			matcher.appendReplacement(result, Matcher.quoteReplacement(String.valueOf(c)));
		}
		matcher.appendTail(result);
		return result.toString();
	}
}
