/*
 * Looks up the scanned @WfAction(7) class by its generated name and checks that ordinary
 * components keep the default lower-camel class name.
 */
package com.ly.mp.component;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/** A @WfAction(7) class is the bean mp_wfaction_7 under WfAnnotationBeanNameGenerator. */
public class WfActionNameTest extends ContextTestBase {

	@Autowired
	private ApplicationContext context;

	@Test
	public void wfActionBeanIsNamedByItsValue() {
		assertTrue(context.getBean("mp_wfaction_7") instanceof TestApplication.SevenAction);
		assertTrue(context.containsBean("failingService"));
	}
}
