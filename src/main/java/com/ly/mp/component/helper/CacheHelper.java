/*
 * A static facade over the Spring CacheManager bean named springcacheManager, looked up once when
 * the class loads. Each method fetches the named cache and then puts, reads, evicts or clears
 * entries.
 */
package com.ly.mp.component.helper;

import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;

public class CacheHelper {
	static CacheManager cacheManager;
	static{
		// Runs at class initialisation, so the Spring context must be ready before anything first
		// touches CacheHelper.
		cacheManager = (CacheManager)SpringContextHolder.getBean("springcacheManager");
	}
	public static void put(String cacheName, String key, Object obj) {	
		 Cache cache = cacheManager.getCache(cacheName);
		 cache.put(key, obj);
	}

	public static Object get(String cacheName, String key) {
		Object obj = null;
		Cache cache = cacheManager.getCache(cacheName);
		// A null wrapper means the key is absent. A present wrapper may still hold null, and both
		// cases return null.
		Cache.ValueWrapper value = cache.get(key);
		if(value != null){
			obj = value.get();
		}
		return obj;
	}

	public static void remove(String cacheName, String key) {
		Cache cache = cacheManager.getCache(cacheName);		
		cache.evict(key);
	}
	
	public static boolean removeAll(String cacheName){
		Cache cache = cacheManager.getCache(cacheName);
		cache.clear();
		return true;
	}


}
