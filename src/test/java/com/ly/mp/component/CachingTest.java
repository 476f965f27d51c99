/*
 * Exercises CacheHelper put, get, remove and removeAll on named caches, where a key in one cache
 * is independent of the same key in another. It then checks that MenuService methods carrying
 * @MenuRefreshCache empty six menu caches, but only when they return normally.
 */
package com.ly.mp.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.ly.mp.component.helper.CacheHelper;

/** Named caches through CacheHelper, and @MenuRefreshCache. */
public class CachingTest extends ContextTestBase {

	/**
	 * The six caches the menu refresh advice clears; each one gets key k before the calls.
	 */
	private static final String[] MENU_CACHES = { "allMenuByUserId", "allFunctionByUserId", "mp_sys_userallpurview",
			"mp_sys_orgpurviewinit", "mp_sys_rolepurviewinit", "mp_sys_userPuerTree" };

	@Autowired
	private TestApplication.MenuService menuService;

	@Test
	public void putGetRemoveAndRemoveAll() {
		CacheHelper.put("testCache", "a", "1");
		CacheHelper.put("testCache", "b", "2");
		assertEquals("1", CacheHelper.get("testCache", "a"));
		assertNull(CacheHelper.get("testCache", "missing"));
		assertNull(CacheHelper.get("otherCache", "a"));
		CacheHelper.remove("testCache", "a");
		assertNull(CacheHelper.get("testCache", "a"));
		assertEquals("2", CacheHelper.get("testCache", "b"));
		CacheHelper.removeAll("testCache");
		assertNull(CacheHelper.get("testCache", "b"));
	}

	@Test
	public void menuRefreshClearsItsSixCachesOnlyAfterReturning() {
		for (String cache : MENU_CACHES) {
			CacheHelper.put(cache, "k", "v");
		}
		// refreshFails throws, and the caches must still hold v afterwards, so the clearing runs
		// only after a normal return.
		try {
			menuService.refreshFails();
			fail("the exception must reach the caller");
		} catch (IllegalStateException expected) {
		}
		for (String cache : MENU_CACHES) {
			assertEquals(cache, "v", CacheHelper.get(cache, "k"));
		}
		menuService.refresh();
		for (String cache : MENU_CACHES) {
			assertNull(cache, CacheHelper.get(cache, "k"));
		}
	}
}
