/*
 * Servlet filter that adds CORS headers to every response and always passes the request on down
 * the chain. Any origin is allowed, and the allowed request headers include token so browsers can
 * send it cross-origin. Preflight OPTIONS requests also continue to the chain.
 */
package com.ly.mp.component.helper;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * 跨域访问过滤器：添加CORS响应头后继续处理请求
 */
public class CorsFilter implements Filter {

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		// The cast assumes an HTTP servlet container. The headers are set before the chain runs,
		// so they are in place before any body is written.
		HttpServletResponse httpResponse = (HttpServletResponse) response;
		httpResponse.setHeader("Access-Control-Allow-Origin", "*");
		httpResponse.setHeader("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, OPTIONS");
		httpResponse.setHeader("Access-Control-Allow-Headers", "Origin, X-Requested-With, Content-Type, Accept, token");
		chain.doFilter(request, response);
	}

	@Override
	public void destroy() {
	}
}
