package com.ly.mp.component.entities;

import net.sf.json.JSONObject;

/**
 * Result And Message 对象
 *
 */
public class ResultMessage {

	/**
	 * Returns a JSON string with result and msg keys, e.g. {"result":"1","msg":"ok"}.
	 */
	public static String getCommonResultMessage(String result, String msg) {
		JSONObject jo = new JSONObject();
		jo.element("result", result).element("msg", msg);
		return jo.toString();
	}

}
