/*
 * Keeps one string map per thread: setContext stores it for the calling thread only, and
 * getContext on a thread that never set one returns null.
 */
package com.ly.mp.component.entities;

import java.util.Map;

/**
 * 请求日志上下文线程安全对象
 *
 */
public class ContextLocalHold {

	private static final ThreadLocal<Map<String, String>> holder = new ThreadLocal<Map<String, String>>();

	public static void setContext(Map<String, String> context) {
		holder.set(context);
	}

	public static Map<String, String> getContext() {
		return holder.get();
	}
}
