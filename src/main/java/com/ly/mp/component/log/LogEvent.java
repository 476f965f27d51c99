/*
 * Serializable log record made of a context map given at construction, a service name (default
 * invokingBiz) and a message. The token, URL, browser and IP getters read fixed keys from that
 * map.
 */
package com.ly.mp.component.log;

import java.io.Serializable;
import java.util.Map;

public class LogEvent implements Serializable{

	private static final long serialVersionUID = -985451989464279745L;
	/**
	 * Request context values used in this event.
	 */
	private Map<String, String> context;
	/**
	 * serviceInfo
	 */
	private String serivceName = "invokingBiz";
	/**
	 * logInfo
	 */
	private String msg;
	
	/**
	 * Keeps the caller's map itself rather than a copy, and every context getter depends on it
	 * being non-null.
	 */
	public LogEvent(Map<String, String> source) {
		context = source;
	}
	
	public String getToken(){
		return context.get("token");
	}
	public String getServiceUrl(){
		return context.get("serviceUrl");
	}
	public String getBrowser(){
		return context.get("browser");
	}
	public String getAccessIp(){
		return context.get("accessIp");
	}
	public String getSerivceName() {
		return serivceName;
	}
	public void setSerivceName(String serivceName) {
		this.serivceName = serivceName;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
}
