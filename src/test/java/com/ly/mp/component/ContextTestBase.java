/*
 * Shared Spring Boot test setup: one TestApplication context on a random port, with RunLog and
 * InvokingLog on and Tomcat's work files under target.
 */
package com.ly.mp.component;

import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.test.context.junit4.SpringRunner;

/** Starts TestApplication once for every test that extends it. */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = TestApplication.class, webEnvironment = WebEnvironment.RANDOM_PORT, properties = {
		"RunLog=true", "InvokingLog=true", "server.tomcat.basedir=target/test-tomcat" })
public abstract class ContextTestBase {

	// Polls the condition up to 60 times, 100 ms apart, which is about six seconds, then fails
	// naming what was awaited.
	static void await(BooleanSupplier condition, String what) throws InterruptedException {
		for (int i = 0; i < 60; i++) {
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(100);
		}
		fail("timed out waiting for " + what);
	}
}
