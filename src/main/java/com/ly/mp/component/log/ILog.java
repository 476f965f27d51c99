/*
 * Contract for a log sink that takes one LogEvent and returns a string.
 */
package com.ly.mp.component.log;

public interface ILog {
	
	public String log(LogEvent event);
}
