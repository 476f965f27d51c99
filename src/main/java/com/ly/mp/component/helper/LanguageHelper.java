/*
 * Returns the given string unchanged; no translation happens.
 */
package com.ly.mp.component.helper;

public class LanguageHelper {
	public static String Trans(String strLang)
	{
		return strLang;
	}
}
