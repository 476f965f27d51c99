/*
 * Both methods always throw; fail builds its message from its arguments, so ("x", 3) gives "bad
 * x3".
 */
package com.ly.mp.demo.service;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

/** A service bean in a com.ly.mp.*.service package, where LogAspect applies. */
@Service
public class FailingService {

	public String fail(String name, int count) {
		throw new IllegalArgumentException("bad " + name + count);
	}

	public String failRequest(HttpServletRequest request) {
		throw new IllegalStateException("bad request");
	}
}
