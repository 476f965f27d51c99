/*
 * Unchecked wrapper DynamicTask throws when building or running a task fails.
 */
package com.ly.mp.component.task;

public class DynamicTaskException extends RuntimeException {

	private static final long serialVersionUID = 2165232229858119710L;

	public DynamicTaskException(String msg, Exception e) {
		super(msg, e);
	}
	
}
