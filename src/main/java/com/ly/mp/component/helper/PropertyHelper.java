package com.ly.mp.component.helper;

import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PropertyHelper {

	private static Logger logger = LoggerFactory.getLogger(PropertyHelper.class);
	/**
	 * The properties that have been loaded.
	 */
	private Properties properties = new Properties();

	/**
	 * The old properties are cleared first, so a failed load leaves the helper empty.
	 */
	public void load(String fileName) {
		properties.clear();
		// The thread context loader is preferred; the class's own loader is used when it is
		// absent.
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		if (classLoader == null)
			classLoader = PropertyHelper.class.getClassLoader();
		try (InputStream is = classLoader.getResourceAsStream(fileName)) {
			// A missing resource gives a null stream, and that failure is caught and only logged.
			properties.load(is);
		} catch (Exception e1) {
			logger.error("加载属性文件" + fileName + "出错!");
			e1.printStackTrace();
		}
	}

	/**
	 * 取属性名称为propertyName的属性的字符串值
	 * 
	 * @param propertyName
	 *            -- 属性名称
	 * @return String -- 属性值
	 */
	public String getProperty(String propertyName) {
		return properties.getProperty(propertyName);
	}

	/**
	 * Returns the value of the key, or defaultValue if the key does not exist.
	 */
	public String getValue(String key, String defaultValue) {
		// defaultValue is returned only when the key is absent.
		return properties.getProperty(key, defaultValue);
	}

	/**
	 * Removes the property for the given key.
	 */
	public void removeProperty(String key) {
		properties.remove(key);
	}

	/**
	 * Assigns the specified value to the key.
	 */
	public void setProperty(String key, String value) {
		properties.setProperty(key, value);
	}
}
