/*
 * Keeps one workflow action parameter map per thread. getActionParam returns null before set or
 * after clear, so a reused pooled thread does not see an earlier map.
 */
package com.ly.mp.component.entities;

import java.util.Map;

/**
 * Workflow参数线程安全对象
 *
 */
public class WfActionParamThreadLocal {

	private static final ThreadLocal<Map<String, String>> holder = new ThreadLocal<Map<String, String>>();

	public static void setActionParam(Map<String, String> param) {
		holder.set(param);
	}

	public static Map<String, String> getActionParam() {
		return holder.get();
	}

	public static void clear() {
		holder.set(null);
	}

}
