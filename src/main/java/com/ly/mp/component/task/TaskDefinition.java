/*
 * Describes one scheduled job: the cron expression, the bean (by bean name or by class name) and
 * the method to run on it. DynamicTask reads these fields and writes start and description back,
 * as DynamicTaskTest shows. start becomes FALSE when a task is stopped. When starting fails, start
 * stays not TRUE and description is set.
 */
package com.ly.mp.component.task;

/**
 * 任务定义：按cron表达式调用Bean（beanName或beanClass）的方法
 */
public class TaskDefinition {

	private String id;

	// 任务名
	private String name;

	private String cron;

	/**
	 * In the tests, a set beanName goes with a null beanClass, and the by-class case sets
	 * beanClass with a null beanName.
	 */
	private String beanName;

	private String beanClass;

	private String methodName;

	// 是否已启动
	private Boolean start;

	// 描述，启动出错时为错误信息
	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCron() {
		return cron;
	}

	public void setCron(String cron) {
		this.cron = cron;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public String getBeanClass() {
		return beanClass;
	}

	public void setBeanClass(String beanClass) {
		this.beanClass = beanClass;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public Boolean getStart() {
		return start;
	}

	public void setStart(Boolean start) {
		this.start = start;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
