/*
 * Renders a throwable's full printed stack trace, causes included, into a string, and exposes the
 * platform line separator.
 */
package com.ly.mp.component.log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常信息辅助类
 */
public class ThrowableInformation {

	public static final String LINE_SEP = System.getProperty("line.separator");

	/**
	 * The whole stack trace as text, causes included.
	 */
	public static String getThrowableDetail(Throwable throwable) {
		StringWriter writer = new StringWriter();
		// The PrintWriter writes straight into the StringWriter's buffer, so nothing needs
		// flushing or closing.
		throwable.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
