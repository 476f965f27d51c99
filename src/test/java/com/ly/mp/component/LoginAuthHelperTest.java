/*
 * Checks LoginAuthHelper.isValid against a token service run as a child process. The process
 * listens on the port of the configured oauthUrl and knows only the token "abc".
 */
package com.ly.mp.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;

import org.junit.Test;

import com.ly.mp.component.constant.Constant;
import com.ly.mp.component.helper.LoginAuthHelper;

/** The OAuth token check against the stand-in started as the README starts it. */
public class LoginAuthHelperTest {

	@Test
	public void onlyATokenTheServiceKnowsIsValid() throws Exception {
		// No service runs yet: an empty token must not reach it.
		assertFalse(LoginAuthHelper.isValid(""));
		assertFalse(LoginAuthHelper.isValid(null));

		int port = new URL(Constant.p.getProperty("oauthUrl")).getPort();
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// Runs the source file directly with the current Java; the relative path assumes the
		// project root is the working directory.
		Process stub = new ProcessBuilder(java, "stubs/OAuthStub.java", String.valueOf(port), "abc")
				.redirectErrorStream(true).start();
		try {
			// The stand-in prints one line once it listens.
			new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
			assertTrue(LoginAuthHelper.isValid("abc"));
			assertFalse(LoginAuthHelper.isValid("zzz"));
		} finally {
			// The process is destroyed in finally, so the port is released even when an assertion
			// fails.
			stub.destroy();
		}
	}
}
