/*
 * Drives the DynamicTask bean with TaskDefinitions that call TaskTarget once a second, counting
 * runs through the static ticks and tocks counters. A task counts as stopped when its counter
 * holds still for longer than one period.
 */
package com.ly.mp.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.ly.mp.component.task.DynamicTask;
import com.ly.mp.component.task.TaskDefinition;

/** Cron tasks started, stopped, added, updated and deleted through DynamicTask. */
public class DynamicTaskTest extends ContextTestBase {

	@Autowired
	private DynamicTask dynamicTask;

	/**
	 * Id and name share one value. The cron has a seconds field and fires every second.
	 */
	private static TaskDefinition definition(String name, String beanName, String beanClass, String method) {
		TaskDefinition td = new TaskDefinition();
		td.setId(name);
		td.setName(name);
		td.setCron("*/1 * * * * *");
		td.setBeanName(beanName);
		td.setBeanClass(beanClass);
		td.setMethodName(method);
		return td;
	}

	/**
	 * The 300 ms pause lets a run already in progress finish. The 1500 ms wait is longer than the
	 * one-second period, so a live task would change the counter.
	 */
	private static void assertStaysStill(AtomicInteger counter) throws InterruptedException {
		Thread.sleep(300);
		int before = counter.get();
		Thread.sleep(1500);
		assertEquals(before, counter.get());
	}

	@Test
	public void runsByBeanNameOrClassUntilStopped() throws Exception {
		// The counters are static, so each test resets them before counting.
		TestApplication.TaskTarget.ticks.set(0);
		TaskDefinition byName = definition("byName", "taskTarget", null, "tick");
		dynamicTask.startTask(byName);
		await(() -> TestApplication.TaskTarget.ticks.get() >= 2, "two runs");
		dynamicTask.stopTask(true, byName);
		assertEquals(Boolean.FALSE, byName.getStart());
		assertStaysStill(TestApplication.TaskTarget.ticks);

		TestApplication.TaskTarget.tocks.set(0);
		// By class: beanName is null and beanClass holds the fully qualified name of TaskTarget.
		TaskDefinition byClass = definition("byClass", null, TestApplication.TaskTarget.class.getName(), "tock");
		dynamicTask.startTask(byClass);
		await(() -> TestApplication.TaskTarget.tocks.get() >= 1, "a run by class");
		dynamicTask.stopTask(true, byClass);
	}

	@Test
	public void unknownMethodIsLeftUnstartedWithItsError() {
		TaskDefinition bad = definition("bad", "taskTarget", null, "noSuchMethod");
		dynamicTask.startTask(bad);
		// A missing method leaves start null or FALSE and puts an error text in description.
		assertNotEquals(Boolean.TRUE, bad.getStart());
		assertNotNull(bad.getDescription());
	}

	@Test
	public void updateSwitchesTheMethodAndDeleteStops() throws Exception {
		TestApplication.TaskTarget.ticks.set(0);
		TestApplication.TaskTarget.tocks.set(0);
		TaskDefinition first = definition("switching", "taskTarget", null, "tick");
		dynamicTask.addTaskDefinition(first);
		dynamicTask.startTask(first);
		await(() -> TestApplication.TaskTarget.ticks.get() >= 1, "a tick");

		// A new definition with the same id replaces the first: the old task is stopped, so
		// first's start becomes FALSE, and the new method runs.
		dynamicTask.updateTaskDefinition(definition("switching", "taskTarget", null, "tock"));
		assertEquals(Boolean.FALSE, first.getStart());
		await(() -> TestApplication.TaskTarget.tocks.get() >= 1, "a tock");
		assertStaysStill(TestApplication.TaskTarget.ticks);

		// deleteTaskDefinition with true and the id also stops the running task.
		dynamicTask.deleteTaskDefinition(true, "switching");
		assertStaysStill(TestApplication.TaskTarget.tocks);
	}
}
