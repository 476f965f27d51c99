/*
 * Collects an error reply's result, msg and token through setters and turns them into JSON text
 * with net.sf.json; there are no getters, so toJsonStr is the only way out.
 */
package com.ly.mp.component.entities;

import net.sf.json.JSONObject;

/**
 * 通用错误输出对象
 *
 */
public class CommonErrorOutput {

	private String result;

	private String msg;

	private String token;

	public void setResult(String result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Builds JSON text with keys result, msg and token.
	 */
	public String toJsonStr() {
		JSONObject jo = new JSONObject();
		jo.element("result", result).element("msg", msg).element("token", token);
		return jo.toString();
	}
}
