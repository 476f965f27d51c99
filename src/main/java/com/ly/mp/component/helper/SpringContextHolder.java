/*
 * Spring calls setApplicationContext when it creates this component, storing the context in a
 * static field that the static getBean methods read. Calls made before that point fail with a
 * NullPointerException.
 */
package com.ly.mp.component.helper;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 保存ApplicationContext，供静态方法取Bean
 */
@Component
public class SpringContextHolder implements ApplicationContextAware {

	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext context) {
		applicationContext = context;
	}

	/**
	 * An unknown name makes getBean throw NoSuchBeanDefinitionException. The two-argument form
	 * checks first and returns null instead.
	 */
	public static Object getBean(String name) {
		return applicationContext.getBean(name);
	}

	/**
	 * 没有该名称的Bean时返回null
	 */
	public static <T> T getBean(String name, Class<T> requiredType) {
		if (!applicationContext.containsBean(name)) {
			return null;
		}
		return applicationContext.getBean(name, requiredType);
	}
}
