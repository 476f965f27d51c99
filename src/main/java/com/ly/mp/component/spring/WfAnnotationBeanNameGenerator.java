/*
 * Names a bean whose class carries WfAction as mp_wfaction_ followed by the annotation's value;
 * for example, a class annotated WfAction(3) becomes bean mp_wfaction_3. Every other bean gets
 * Spring's default annotation-based name.
 */
package com.ly.mp.component.spring;

import com.ly.mp.component.spring.annotation.workflow.WfAction;

import java.util.Map;

import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;

public class WfAnnotationBeanNameGenerator extends AnnotationBeanNameGenerator {
	
	@Override
	protected String buildDefaultBeanName(BeanDefinition definition) {
		Map<String, Object> actionValue = null;
		// Only annotated definitions expose metadata; any other kind keeps actionValue null and
		// takes the default branch.
		if(definition instanceof AnnotatedBeanDefinition) {
				actionValue = ((AnnotatedBeanDefinition)definition).getMetadata().getAnnotationAttributes(WfAction.class.getName());
				}
		if(actionValue!=null&&actionValue.get("value") != null){
			return "mp_wfaction_"
					+ actionValue.get("value");
		}else{
			return super.buildDefaultBeanName(definition);
		}
	}
}
