/*
 * Two unrelated HTTP helpers: a blocking form POST that returns the response body as UTF-8 text,
 * and a User-Agent classifier.
 */
package com.ly.mp.component.helper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.springframework.util.StreamUtils;

/**
 * HTTP辅助方法
 */
public class HttpHelper {

	/**
	 * 以表单方式POST参数，返回响应内容
	 */
	public static String sendPost(String url, String params) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			// setDoOutput must be set before getOutputStream. The body is written and closed
			// before the response is read.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(params.getBytes(StandardCharsets.UTF_8));
			}
			// For a status of 400 or above, getInputStream throws IOException, so error replies
			// also end as IllegalStateException.
			try (InputStream in = conn.getInputStream()) {
				return StreamUtils.copyToString(in, StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			throw new IllegalStateException("POST " + url + " 失败", e);
		}
	}

	/**
	 * 由小写的User-Agent得到浏览器类型
	 */
	public static String GetBrowseType(String userAgent) {
		// Order matters: Edge and Opera agents also contain chrome and safari, and Chrome agents
		// contain safari, so the narrower tests come first; "...chrome/... safari/... edg/..."
		// gives edge. Matching is case-sensitive, hence the lowercase input.
		if (userAgent.contains("edge") || userAgent.contains("edg/")) {
			return "edge";
		}
		if (userAgent.contains("opr/") || userAgent.contains("opera")) {
			return "opera";
		}
		if (userAgent.contains("msie") || userAgent.contains("trident")) {
			return "ie";
		}
		if (userAgent.contains("firefox")) {
			return "firefox";
		}
		if (userAgent.contains("chrome")) {
			return "chrome";
		}
		if (userAgent.contains("safari")) {
			return "safari";
		}
		return "other";
	}
}
