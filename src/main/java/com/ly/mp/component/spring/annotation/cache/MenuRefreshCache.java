/*
 * Composed cache annotation: on a method or type handled by Spring caching, it applies six
 * CacheEvict rules that clear all entries of the listed menu, function and purview caches.
 * Eviction happens after a normal return, since beforeInvocation keeps its default.
 */
package com.ly.mp.component.spring.annotation.cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Caching;

@Caching(evict = {
		@CacheEvict(value = "allMenuByUserId", allEntries = true),
		@CacheEvict(value = "allFunctionByUserId", allEntries = true),
		@CacheEvict(value="mp_sys_userallpurview",allEntries=true),
		@CacheEvict(value="mp_sys_orgpurviewinit",allEntries=true),
		@CacheEvict(value="mp_sys_rolepurviewinit",allEntries=true),
		@CacheEvict(value="mp_sys_userPuerTree",allEntries=true)})
@Target({ ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface MenuRefreshCache {
}
