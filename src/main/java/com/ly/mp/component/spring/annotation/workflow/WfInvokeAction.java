/*
 * Attribute-less marker for methods or types, kept at runtime so reflection can find it, and
 * inherited by subclasses when placed on a class.
 */
package com.ly.mp.component.spring.annotation.workflow;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
public @interface WfInvokeAction {
}
