/*
 * Spring Boot configuration for the context tests. It scans all of com.ly.mp with
 * WfAnnotationBeanNameGenerator and adds a four-thread task scheduler and a DynamicTask bean. It
 * also nests the beans the tests drive: a recording logger, a controller for .do paths, menu-cache
 * methods, task targets and a @WfAction class.
 */
package com.ly.mp.component;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;

import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import com.ly.mp.component.helper.SysInfoHelper;
import com.ly.mp.component.log.ILog;
import com.ly.mp.component.log.LogEvent;
import com.ly.mp.component.spring.WfAnnotationBeanNameGenerator;
import com.ly.mp.component.spring.annotation.cache.MenuRefreshCache;
import com.ly.mp.component.spring.annotation.workflow.WfAction;
import com.ly.mp.component.task.DynamicTask;

/** The application the context tests start, joined to the jar as an application joins it. */
@Configuration
@EnableAutoConfiguration
@ComponentScan(basePackages = "com.ly.mp", nameGenerator = WfAnnotationBeanNameGenerator.class)
public class TestApplication {

	@Bean
	public ThreadPoolTaskScheduler taskScheduler() {
		ThreadPoolTaskScheduler scheduler = new ThreadPoolTaskScheduler();
		scheduler.setPoolSize(4);
		return scheduler;
	}

	@Bean
	public DynamicTask dynamicTask() {
		return new DynamicTask();
	}

	/**
	 * Taking the bean name logEventBiz makes this the logger that events are handed to, so tests
	 * can read them from the list.
	 */
	@Component("logEventBiz")
	public static class RecordingLog implements ILog {
		/**
		 * A copy-on-write list, because invocation events arrive asynchronously while the tests
		 * read the list.
		 */
		public final List<LogEvent> events = new CopyOnWriteArrayList<>();

		@Override
		public String log(LogEvent event) {
			events.add(event);
			return null;
		}
	}

	@RestController
	public static class DemoController {
		/**
		 * This handler runs only once the .do guard has accepted the token, and it answers with
		 * that session's user name.
		 */
		@RequestMapping("/demo/*.do")
		public String user(HttpServletRequest request) {
			return SysInfoHelper.getLoginInfo(request).getUserName();
		}

		/**
		 * A login path that the guard lets through without a token.
		 */
		@RequestMapping("/mp/login/open.do")
		public String open() {
			return "open";
		}
	}

	@Component
	public static class MenuService {
		@MenuRefreshCache
		public void refresh() {
		}

		/**
		 * This method always throws, which gives the cache annotation a failing call.
		 */
		@MenuRefreshCache
		public void refreshFails() {
			throw new IllegalStateException("refresh failed");
		}
	}

	@Component("taskTarget")
	public static class TaskTarget {
		/**
		 * The counters are static, so a test can read them without holding the bean.
		 */
		public static final AtomicInteger ticks = new AtomicInteger();
		public static final AtomicInteger tocks = new AtomicInteger();

		public void tick() {
			ticks.incrementAndGet();
		}

		public void tock() {
			tocks.incrementAndGet();
		}
	}

	@WfAction(7)
	public static class SevenAction {
	}
}
