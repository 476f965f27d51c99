/*
 * Unmarshals XML text into an object of the given class, building a new JAXBContext on every call.
 */
package com.ly.mp.component.helper;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * XML与对象的映射辅助方法（JAXB）
 */
public class JaxbMapper {

	/**
	 * XML文本转换为指定类的对象
	 */
	public static <T> T fromXml(String xml, Class<T> clazz) {
		try {
			return clazz.cast(JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(new StringReader(xml)));
		} catch (JAXBException e) {
			// A JAXBException, whether from the context or from unmarshalling, becomes an
			// unchecked IllegalArgumentException naming the target class.
			throw new IllegalArgumentException("XML转换为" + clazz.getName() + "出错", e);
		}
	}
}
