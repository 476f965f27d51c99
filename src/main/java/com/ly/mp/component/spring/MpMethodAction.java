package com.ly.mp.component.spring;

/**
 * MpMethodAction interface.
 */
public interface MpMethodAction {

	/**
	 * proceed method.
	 * 
	 * @throws Throwable
	 */
	Object proceed() throws Throwable;

	/**
	 * getMethodName method.
	 * 
	 * @throws Throwable
	 */
	String getMethodName() throws Throwable;


}
