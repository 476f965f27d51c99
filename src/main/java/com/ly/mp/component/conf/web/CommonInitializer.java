/*
 * Configures the embedded web container at startup. It imports the cache configuration, loads the
 * cache properties file, and puts a SysInterceptor in front of .do requests. It also sets the
 * container's document root to a base directory and wraps every URL in a CorsFilter. Spring calls
 * addInterceptors, customize and the @Bean methods while the context starts.
 */
package com.ly.mp.component.conf.web;

import com.ly.mp.component.conf.cache.CachingConfig;
import com.ly.mp.component.helper.CorsFilter;
import com.ly.mp.component.helper.SysInterceptor;

import java.io.File;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.embedded.ConfigurableEmbeddedServletContainer;
import org.springframework.boot.context.embedded.EmbeddedServletContainerCustomizer;
import org.springframework.boot.context.embedded.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.PropertySource;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * Web初始化信息配置类
 *
 */
@Configuration
@PropertySource("classpath:ly-mp-cache.properties")
@Import(CachingConfig.class)
public class CommonInitializer extends WebMvcConfigurerAdapter implements EmbeddedServletContainerCustomizer {

	// 根目录
	@Value("${server.tomcat.basedir:/springboot/tmp}")
	private String baseDir;

	/**
	 * 添加拦截器，以.do结尾的请求（/mp/login/**除外）经过拦截器处理
	 */
	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		// Ant-style patterns: "/order/list.do" goes through the interceptor, while
		// "/mp/login/check.do" skips it. Because this is a @Configuration class, calling
		// sysInterceptor() here yields the container's singleton bean.
		registry.addInterceptor(sysInterceptor()).addPathPatterns("/**/*.do").excludePathPatterns("/mp/login/**");
		super.addInterceptors(registry);
	}

	/**
	 * 创建拦截器
	 *
	 * @return 创建出的拦截器实例
	 */
	@Bean
	public SysInterceptor sysInterceptor() {
		return new SysInterceptor();
	}

	/**
	 * 定制容器根目录
	 */
	public void customize(ConfigurableEmbeddedServletContainer container) {
		// baseDir falls back to /springboot/tmp when server.tomcat.basedir is unset.
		File root = new File(baseDir);
		if (!root.exists())
			root.mkdirs();
		// Checked again because mkdirs can fail or the path can be a plain file; in those cases
		// the container keeps its default document root.
		if (root.exists() && root.isDirectory())
			container.setDocumentRoot(root);
	}

	/**
	 * 注册CorsFilter
	 *
	 * @return 注册产生的FilterRegistrationBean实例
	 */
	@Bean
	public FilterRegistrationBean filterRegistrationBean() {
		CorsFilter corsFilter = new CorsFilter();
		FilterRegistrationBean filterRegistrationBean = new FilterRegistrationBean();
		filterRegistrationBean.setFilter(corsFilter);
		filterRegistrationBean.setEnabled(true);
		filterRegistrationBean.addUrlPatterns("/*");
		return filterRegistrationBean;
	}
}
