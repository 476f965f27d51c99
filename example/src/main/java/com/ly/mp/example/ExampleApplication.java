/*
 * Starts a Spring Boot application that scans com.ly.mp, names beans with
 * WfAnnotationBeanNameGenerator, and supplies what the component expects from it: a task
 * scheduler, a DynamicTask and an ILog bean. A client first calls the login endpoint with an OAuth
 * token. On success a UserEntity is stored in the session cache under a fresh token, which is
 * returned as msg. The demo endpoint then returns whatever SysInfoHelper.getLoginInfo finds for
 * the request.
 */
package com.ly.mp.example;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import com.ly.mp.component.entities.ResultMessage;
import com.ly.mp.component.entities.UserEntity;
import com.ly.mp.component.helper.CacheHelper;
import com.ly.mp.component.helper.IDGenerateHelper;
import com.ly.mp.component.helper.LoginAuthHelper;
import com.ly.mp.component.helper.SessionHelper;
import com.ly.mp.component.helper.SysInfoHelper;
import com.ly.mp.component.log.ILog;
import com.ly.mp.component.log.LogEvent;
import com.ly.mp.component.spring.WfAnnotationBeanNameGenerator;
import com.ly.mp.component.task.DynamicTask;

/**
 * An application using ly-mp-component: the jar's own configuration is found by the scan of
 * com.ly.mp; the application hands in logEventBiz, a TaskScheduler and a DynamicTask.
 */
@Configuration
@EnableAutoConfiguration
@ComponentScan(basePackages = "com.ly.mp", nameGenerator = WfAnnotationBeanNameGenerator.class)
public class ExampleApplication {

	public static void main(String[] args) {
		SpringApplication.run(ExampleApplication.class, args);
	}

	/**
	 * Returned as a bean, so Spring initializes the scheduler through its afterPropertiesSet; one
	 * built with new outside Spring would need initialize() called first.
	 */
	@Bean
	public ThreadPoolTaskScheduler taskScheduler() {
		return new ThreadPoolTaskScheduler();
	}

	@Bean
	public DynamicTask dynamicTask() {
		return new DynamicTask();
	}

	@Component("logEventBiz")
	public static class ConsoleLog implements ILog {
		private static final Logger logger = LoggerFactory.getLogger(ConsoleLog.class);

		@Override
		public String log(LogEvent event) {
			// The getters are called as spelled, getSerivceName included. Returning null gives the
			// caller no result text.
			logger.info("{} token={} url={} browser={} ip={} msg={}", event.getSerivceName(), event.getToken(),
					event.getServiceUrl(), event.getBrowser(), event.getAccessIp(), event.getMsg());
			return null;
		}
	}

	@RestController
	public static class LoginController {
		/**
		 * Checks the OAuth token; when valid, stores the user under a new session token, given as msg.
		 */
		@RequestMapping(value = "/mp/login/login.do", produces = "application/json;charset=UTF-8")
		public String login(@RequestParam("token") String oauthToken) {
			if (!LoginAuthHelper.isValid(oauthToken)) {
				return ResultMessage.getCommonResultMessage("0", "invalid token");
			}
			UserEntity user = new UserEntity();
			// The OAuth token serves as the user ID and also builds the name: token abc gives ID
			// abc and name user-abc.
			user.setUserID(oauthToken);
			user.setUserName("user-" + oauthToken);
			// The session key is a new UUID string, so the OAuth token itself never becomes a
			// session key.
			String token = IDGenerateHelper.SimpleUUIDStringGenerate();
			// This is the same cache that SessionHelper.get reads, keyed by that UUID.
			CacheHelper.put(SessionHelper.SESSION_CACHE, token, user);
			return ResultMessage.getCommonResultMessage("1", token);
		}
	}

	@RestController
	public static class DemoController {
		/**
		 * Matches one path segment ending in .do under /demo, such as /demo/info.do. The user
		 * comes from the request itself, not from a parameter.
		 */
		@RequestMapping("/demo/*.do")
		public UserEntity userInfo(HttpServletRequest request) {
			return SysInfoHelper.getLoginInfo(request);
		}
	}
}
