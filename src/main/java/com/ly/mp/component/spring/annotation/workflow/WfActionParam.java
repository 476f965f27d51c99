package com.ly.mp.component.spring.annotation.workflow;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * WfActionParam class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
@Inherited
public @interface WfActionParam {

	/**
	 * 自定义方法参数(扩展)
	 */
	String value() default "subJson";
}
