package com.ly.mp.component.conf.cache;

import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;

/**
 * 缓存配置类
 * 加载ly-mp-cache-appcontext.xml,并开启缓存功能
 *
 */
@Configuration
@EnableCaching
@ImportResource({"classpath:ly-mp-cache-appcontext.xml"})
public class CachingConfig{

	
}
