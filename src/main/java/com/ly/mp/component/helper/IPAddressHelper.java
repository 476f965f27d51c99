/*
 * Picks the client address from the X-Forwarded-For header when present, otherwise the
 * connection's remote address.
 */
package com.ly.mp.component.helper;

import javax.servlet.http.HttpServletRequest;

/**
 * IP地址辅助方法
 */
public class IPAddressHelper {

	/**
	 * 客户端地址：经代理时取X-Forwarded-For的第一个地址，否则取请求的远程地址
	 */
	public static String getClientAddress(HttpServletRequest request) {
		String forwarded = request.getHeader("X-Forwarded-For");
		if (StringHelper.IsEmptyOrNull(forwarded)) {
			return request.getRemoteAddr();
		}
		return forwarded.split(",")[0].trim();
	}
}
