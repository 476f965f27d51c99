/*
 * Collects stored-procedure parameters as name-to-value maps, split into inRef and outRef. The
 * maps are filled only through setRef, and each is created on its first matching call, so its
 * getter returns null until then.
 */
package com.ly.mp.component.entities;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 存储过程返回对象
 *
 *
 */
public class ProcParaEntity implements Serializable {

	private static final long serialVersionUID = -5566512648881060666L;
	private Map<String, Object> inRef;
	private Map<String, Object> outRef;

	public ProcParaEntity() {

	}

	/**
	 * 获取inRef
	 *
	 * @return inRef
	 */
	public Map<String, Object> getInRef() {
		return inRef;
	}

	/**
	 * 设置inRef
	 *
	 * @param strName 参数名
	 * @param strVal 参数值
	 */
	private void setInRef(String strName, String strVal) {
		if (inRef == null) {
			inRef = new HashMap<String, Object>();
		}
		// The first value for a name wins; later duplicates are ignored.
		if (!inRef.containsKey(strName)) {
			inRef.put(strName, strVal);
		}
	}

	/**
	 * 获取outRef
	 *
	 * @return outRef
	 */
	public Map<String, Object> getOutRef() {
		return outRef;
	}

	/**
	 * 设置outRef
	 *
	 * @param strName 参数名
	 * @param strVal 参数值
	 */
	private void setOutRef(String strName, String strVal) {
		if (outRef == null) {
			outRef = new HashMap<String, Object>();
		}
		if (!outRef.containsKey(strName)) {
			outRef.put(strName, strVal);
		}
	}

	public void setRef(String strName, String strVal, String strType) {
		// The type is matched after trimming and lowercasing, so " OUT " goes to outRef. Other
		// types are dropped, and a null type throws.
		if ("in".equals(strType.toLowerCase().trim())) {
			// Newlines are stripped from the name, so "a\nb" is stored as "ab".
			setInRef(strName.replaceAll("\n", ""), strVal);
		} else if ("out".equals(strType.toLowerCase().trim())) {
			setOutRef(strName.replaceAll("\n", ""), strVal);
		}
	}
}
