/*
 * Writes text as a UTF-8 JSON response body and flushes it.
 */
package com.ly.mp.component.helper;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * 响应输出辅助方法
 */
public class ResponseHelper {

	/**
	 * 以UTF-8的JSON内容输出文本
	 */
	public static void write(String text, HttpServletResponse response) throws IOException {
		// Encoding and content type are set before getWriter, because the writer's charset is
		// fixed once the writer is obtained.
		response.setCharacterEncoding("UTF-8");
		response.setContentType("application/json;charset=UTF-8");
		response.getWriter().write(text);
		response.getWriter().flush();
	}
}
