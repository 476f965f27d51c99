/*
 * Checks a login token by posting it to "oauthAction/oauth.do" under the configured oauthUrl. The
 * token counts as valid only when the JSON reply has a "result" of "1". A null or empty token
 * returns false without any request.
 */
package com.ly.mp.component.helper;

import com.ly.mp.component.constant.Constant;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginAuthHelper {
	private static Logger logger = LoggerFactory.getLogger(LoginAuthHelper.class);
	public static Boolean isValid(String strToken) {
		long start=System.currentTimeMillis();
		if (strToken == null) {
			return false;
		}
		if (strToken.length() == 0) {
			return false;
		}
		String url = Constant.p.getProperty("oauthUrl") + "oauthAction/oauth.do";
		String strResult = HttpHelper.sendPost(url, "token=" + strToken);
		// A reply that is not a JSON object makes fromObject throw, so isValid fails with an
		// exception instead of returning false.
		JSONObject jo = JSONObject.fromObject(strResult);
		Object obj = jo.get("result");
		long end=System.currentTimeMillis();
		// The elapsed time is logged at error level on every call that reaches the server.
		logger.error("服务验证耗时：" + (end - start) + "ms");
		if (obj != null && obj.toString().equals("1")) {
			return true;
		} else {
			return false;
		}
	}

}
