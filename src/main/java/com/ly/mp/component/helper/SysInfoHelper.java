/*
 * Returns the session object stored under the request's "token" parameter, or null when that
 * parameter is missing or empty.
 */
package com.ly.mp.component.helper;

import com.ly.mp.component.entities.UserEntity;

import javax.servlet.http.HttpServletRequest;

public class SysInfoHelper {
	public static UserEntity getLoginInfo(HttpServletRequest request) {
		String token = request.getParameter("token");
		if (StringHelper.IsEmptyOrNull(token)) {
			return null;
		}
		return (UserEntity) SessionHelper.get(token);
	}
}
