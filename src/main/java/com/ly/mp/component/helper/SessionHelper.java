/*
 * Reads session entries from the named cache through CacheHelper. A missing token yields null, as
 * CachingTest shows for CacheHelper.get.
 */
package com.ly.mp.component.helper;

/**
 * 登录会话存储：以token为键保存UserEntity
 */
public class SessionHelper {

	/**
	 * 会话缓存名，登录时以token为键放入UserEntity
	 */
	public static final String SESSION_CACHE = "mp_sys_session";

	public static Object get(String key) {
		return CacheHelper.get(SESSION_CACHE, key);
	}
}
