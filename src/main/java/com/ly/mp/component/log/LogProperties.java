/*
 * Holds three logging switches read from the RunLog, InvokingLog and BssLog properties, each false
 * when unset; LogAspect checks only the run-log switch.
 */
package com.ly.mp.component.log;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class LogProperties {
	
	@Value("${RunLog:false}")
	private boolean runLog ;
	@Value("${InvokingLog:false}")
	private boolean invokingLog;
	@Value("${BssLog:false}")
	private boolean bssLog;
	
	public boolean isRunLog() {
		return runLog;
	}

	public boolean isInvokingLog() {
		return invokingLog;
	}

	public boolean isBssLog() {
		return bssLog;
	}
}
