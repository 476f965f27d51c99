/*
 * Drives the running server through TestRestTemplate. Requests to .do paths pass only with a token
 * parameter found in the session cache. Rejected and accepted responses both carry an open CORS
 * header. An accepted call is logged asynchronously as an invokingBiz event with its URL, browser
 * and client address. SysInfoHelper looks up the user the same way, from the token parameter.
 */
package com.ly.mp.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Predicate;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.mock.web.MockHttpServletRequest;

import com.ly.mp.component.entities.UserEntity;
import com.ly.mp.component.helper.CacheHelper;
import com.ly.mp.component.helper.SessionHelper;
import com.ly.mp.component.helper.SysInfoHelper;
import com.ly.mp.component.log.LogEvent;

/** The .do guard, the invocation log and the login info. */
public class WebRequestTest extends ContextTestBase {

	@Autowired
	private TestRestTemplate rest;

	@Autowired
	private TestApplication.RecordingLog recordingLog;

	/**
	 * Signs in by putting the user straight into the session cache under the token, then returns
	 * the token for chaining.
	 */
	private static String login(String token, String userName) {
		UserEntity user = new UserEntity();
		user.setUserName(userName);
		CacheHelper.put(SessionHelper.SESSION_CACHE, token, user);
		return token;
	}

	@Test
	public void rejectsMissingOrUnknownTokenWithCorsHeaders() {
		ResponseEntity<String> none = rest.getForEntity("/demo/hello.do", String.class);
		// No token gives l9900000002 and an unknown one gives l9900000001; the allow-origin header
		// is set even on rejection.
		assertEquals("{\"result\":\"0\",\"msg\":\"l9900000002\",\"token\":\"\"}", none.getBody());
		assertEquals("*", none.getHeaders().getFirst("Access-Control-Allow-Origin"));
		assertEquals("{\"result\":\"0\",\"msg\":\"l9900000001\",\"token\":\"\"}",
				rest.getForObject("/demo/hello.do?token=unknown", String.class));
	}

	@Test
	public void loginPathsPassUnchecked() {
		ResponseEntity<String> open = rest.getForEntity("/mp/login/open.do", String.class);
		assertEquals("open", open.getBody());
		assertEquals("*", open.getHeaders().getFirst("Access-Control-Allow-Origin"));
	}

	@Test
	public void sessionTokenRunsHandlerAndLogsInvocation() throws Exception {
		String token = login("web-token", "alice");
		HttpHeaders headers = new HttpHeaders();
		headers.set("User-Agent", "Mozilla/5.0 (X11; Linux x86_64; rv:120.0) Gecko/20100101 Firefox/120.0");
		headers.set("X-Forwarded-For", "127.0.0.2, 127.0.0.1");
		// The path has a capital H, yet the logged URL below is lower-cased.
		ResponseEntity<String> answer = rest.exchange("/demo/Hello.do?token=" + token, HttpMethod.GET,
				new HttpEntity<Void>(headers), String.class);
		assertEquals("alice", answer.getBody());
		Predicate<LogEvent> ofThisRequest = e -> "invokingBiz".equals(e.getSerivceName()) && token.equals(e.getToken());
		// The event is written after the response, so the test waits for it. Matching on the token
		// skips events from other tests, since this list is not cleared here.
		await(() -> recordingLog.events.stream().anyMatch(ofThisRequest), "invocation log");
		LogEvent event = recordingLog.events.stream().filter(ofThisRequest).findFirst().get();
		assertEquals("/demo/hello.do", event.getServiceUrl());
		// The Firefox agent string yields the browser name "firefox".
		assertEquals("firefox", event.getBrowser());
		// The first X-Forwarded-For entry is taken as the client address.
		assertEquals("127.0.0.2", event.getAccessIp());
	}

	@Test
	public void tomcatDocumentRootIsTheConfiguredBaseDir() throws Exception {
		File baseDir = new File("target/test-tomcat");
		// The embedded Tomcat uses this directory as its base, and files written into it are
		// served from the root path.
		assertTrue(baseDir.isDirectory());
		Files.write(new File(baseDir, "hello.txt").toPath(), "static".getBytes(StandardCharsets.UTF_8));
		assertEquals("static", rest.getForObject("/hello.txt", String.class));
	}

	@Test
	public void loginInfoComesFromTheSessionOfTheTokenParameter() {
		login("info-token", "bob");
		MockHttpServletRequest request = new MockHttpServletRequest();
		assertNull(SysInfoHelper.getLoginInfo(request));
		request.setParameter("token", "nobody");
		// Neither a missing nor an unknown token yields a user.
		assertNull(SysInfoHelper.getLoginInfo(request));
		request.setParameter("token", "info-token");
		UserEntity user = SysInfoHelper.getLoginInfo(request);
		assertEquals("bob", user.getUserName());
		user.setUserPass("bob-secret");
		// toString shows the user name but leaves the password out.
		assertTrue(user.toString().contains("bob") && !user.toString().contains("bob-secret"));
	}
}
