/*
 * Runs in the shared Spring context, where a throwing service-bean call gives exactly one runBiz
 * event and the exception still reaches the caller. The event text holds the method signature, the
 * parameter names and the argument values as JSON arrays, and the stack trace. The runLog flag on
 * LogProperties is read at call time and switches all of this off.
 */
package com.ly.mp.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.util.ReflectionTestUtils;

import com.ly.mp.component.log.LogEvent;
import com.ly.mp.component.log.LogProperties;
import com.ly.mp.demo.service.FailingService;

/** Exceptions from service beans are handed to logEventBiz as runBiz events. */
public class LogAspectTest extends ContextTestBase {

	@Autowired
	private FailingService service;

	@Autowired
	private TestApplication.RecordingLog recordingLog;

	@Autowired
	private LogProperties logProperties;

	@Before
	public void clearEvents() {
		// The recording bean lives as long as the context, so events from earlier tests would
		// otherwise be counted.
		recordingLog.events.clear();
	}

	private LogEvent onlyRunEvent() {
		assertEquals(1, recordingLog.events.size());
		LogEvent event = recordingLog.events.get(0);
		assertEquals("runBiz", event.getSerivceName());
		return event;
	}

	@Test
	public void logsSignatureParametersAndStackTraceAndRethrows() {
		try {
			service.fail("x", 3);
			fail("the exception must reach the caller");
		} catch (IllegalArgumentException e) {
			assertEquals("bad x3", e.getMessage());
		}
		String msg = onlyRunEvent().getMsg();
		assertTrue(msg, msg.contains("com.ly.mp.demo.service.FailingService.fail(java.lang.String,int)"));
		assertTrue(msg, msg.contains("[\"name\",\"count\"]"));
		assertTrue(msg, msg.contains("[\"x\",3]"));
		assertTrue(msg, msg.contains("java.lang.IllegalArgumentException: bad x3"));
		assertTrue(msg, msg.contains("at com.ly.mp.demo.service.FailingService.fail"));
	}

	@Test
	public void logsTheParametersOfARequestArgument() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setParameter("orderId", "42");
		try {
			service.failRequest(request);
			fail("the exception must reach the caller");
		} catch (IllegalStateException expected) {
		}
		String msg = onlyRunEvent().getMsg();
		// A request argument shows up as its parameter names and, for each name, the array of its
		// values.
		assertTrue(msg, msg.contains("[\"orderId\"]"));
		assertTrue(msg, msg.contains("[[\"42\"]]"));
	}

	@Test
	public void logsNothingWhenRunLogIsOff() {
		ReflectionTestUtils.setField(logProperties, "runLog", false);
		try {
			service.fail("x", 1);
			fail("the exception must reach the caller");
		} catch (IllegalArgumentException expected) {
		} finally {
			// This is restored in finally because the same LogProperties bean serves every later
			// test in the context.
			ReflectionTestUtils.setField(logProperties, "runLog", true);
		}
		assertTrue(recordingLog.events.isEmpty());
	}
}
