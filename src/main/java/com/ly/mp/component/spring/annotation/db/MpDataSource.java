package com.ly.mp.component.spring.annotation.db;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * MpDataSource annotation for dynamic dataSourcing.
 */
@Target({ ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MpDataSource {
    /**
     * value method.
     */
    String value() default "default_dataSource";
    
    /**
     * cascading(cascading transaction on different dbs) method flag.
     */
    boolean cascading() default true;
    
    /**
     * whether to invoke wfAction.
     */
    boolean invokeWfAction() default false;
}
