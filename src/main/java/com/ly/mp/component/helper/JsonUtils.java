/*
 * Wraps two shared Jackson ObjectMapper configurations: one skips default-valued properties and
 * one writes all of them. Both sort properties by name and accept beans without properties.
 * Callers get the first through nonDefaultMapper, while object2json always uses the second.
 */
package com.ly.mp.component.helper;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

/**
 * JSON辅助方法，属性按名称排序输出
 */
public class JsonUtils {

	private static Logger logger = LoggerFactory.getLogger(JsonUtils.class);

	private static final JsonUtils NON_DEFAULT = new JsonUtils(Include.NON_DEFAULT);

	private static final JsonUtils ALWAYS = new JsonUtils(Include.ALWAYS);

	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * The mapper field is already built when this body runs. With FAIL_ON_EMPTY_BEANS off, a bean
	 * with no properties becomes {} instead of an exception.
	 */
	private JsonUtils(Include include) {
		mapper.setSerializationInclusion(include);
		mapper.configure(MapperFeature.SORT_PROPERTIES_ALPHABETICALLY, true);
		mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
	}

	/**
	 * 不输出默认值属性的Mapper
	 */
	public static JsonUtils nonDefaultMapper() {
		return NON_DEFAULT;
	}

	/**
	 * 对象转换为JSON字符串，转换失败时返回null
	 */
	public String toJson(Object object) {
		try {
			// Jackson's processing exceptions are IOExceptions, so a serialization failure is
			// logged and gives null rather than throwing.
			return mapper.writeValueAsString(object);
		} catch (IOException e) {
			logger.warn("对象转换JSON出错:" + object, e);
			return null;
		}
	}

	/**
	 * 对象转换为JSON字符串，null转换为""
	 */
	public static String object2json(Object obj) {
		if (obj == null) {
			// null becomes the JSON text "" (two quote marks), not the literal null.
			return "\"\"";
		}
		return ALWAYS.toJson(obj);
	}
}
