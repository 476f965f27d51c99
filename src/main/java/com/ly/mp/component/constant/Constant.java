/*
 * Loads ly-mp-component.properties from the classpath once, when the class is first used, into the
 * shared public Properties p.
 */
package com.ly.mp.component.constant;

import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 本地参数
 *
 */
public class Constant {

	private static final Logger logger = LoggerFactory.getLogger(Constant.class);

	// 套件部分常量
	public static final String COMPONENT_PROP_FILE = "ly-mp-component.properties";

	// 套件属性配置信息对象
	public static Properties p = null;

	// 读取套件属性配置文件
	static {
		p = new Properties();
		// A missing file gives a null stream, so load fails and is logged below; p then stays
		// empty, not null.
		try (InputStream in = Constant.class.getClassLoader().getResourceAsStream(COMPONENT_PROP_FILE)) {

			p.load(in);

		} catch (Exception e) {
			logger.error("读取" + COMPONENT_PROP_FILE + "文件出错!", e);
		}
	}

}
