/*
 * Schedules Spring bean methods on cron triggers at runtime. Definitions are registered by name in
 * one map, and each scheduled definition maps to its ScheduledFuture in another, while the
 * definition's start flag tracks whether it counts as running. Starting looks up the TaskScheduler
 * bean, wraps the target method in a MethodInvoker-backed Runnable and schedules it; stopping
 * cancels the stored future. Adding a definition only registers it, so startTask must be called
 * before anything runs. Every public method except addTaskDefinition is synchronized.
 */
package com.ly.mp.component.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

import javax.annotation.PostConstruct;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.TaskScheduler;
import org.springframework.scheduling.support.CronTrigger;
import org.springframework.util.MethodInvoker;

public class DynamicTask implements DynamicTaskApi {

	private final Logger logger = LoggerFactory.getLogger(DynamicTask.class);

	/**
	 * Keyed by the TaskDefinition object, so stop and delete find a future only through an object
	 * equal to the one that was started.
	 */
	private Map<TaskDefinition, ScheduledFuture<?>> taskMap = new ConcurrentHashMap<TaskDefinition, ScheduledFuture<?>>();

	/**
	 * The definitions added, keyed by task name.
	 */
	private Map<String, TaskDefinition> taskDefinitions = new ConcurrentHashMap<String, TaskDefinition>();

	private TaskScheduler taskScheduler;

	@Autowired
	private ApplicationContext applicationContext;

	@PostConstruct
	public void initTask() {
		/**
		 * java代码的方式可以没有。 从数据库的方式，可以在这里将 配置的任务全部取出
		 */
	}

	/**
	 * 按cron表达式调度每个任务定义；forceStart为true时已启动的任务也会重新调度
	 * 
	 * @param forceStart
	 * @param taskDefinitions
	 */
	private synchronized void startTask(boolean forceStart, TaskDefinition... taskDefinitions) {
		for (TaskDefinition taskDefinition : taskDefinitions) {
			// Skip nulls and, unless forced, skip definitions whose start flag is TRUE; a null
			// flag counts as not started.
			if (taskDefinition == null || !forceStart && Boolean.TRUE.equals(taskDefinition.getStart())) {
				continue;
			}
			try {
				// Looked up on every start; if no single TaskScheduler bean exists, getBean throws
				// and the catch below records it.
				taskScheduler = applicationContext.getBean(TaskScheduler.class);
				ScheduledFuture<?> future = taskScheduler.schedule(createTask(taskDefinition),
						new CronTrigger(taskDefinition.getCron()));
				taskMap.put(taskDefinition, future);
				taskDefinition.setStart(Boolean.TRUE);
			} catch (Exception e) {
				// On failure the start flag is left unchanged, the message is stored in the
				// description, and the loop moves on to the next definition.
				logger.error("start task error, task id:" + taskDefinition.getId(), e);
				taskDefinition.setDescription(e.getMessage());
			}
		}

	}

	@Override
	public void addTaskDefinition(TaskDefinition task) {
		// Registers without scheduling; an entry with the same name is replaced but not stopped.
		taskDefinitions.put(task.getName(), task);
	}

	/**
	 * Replaces the definition of the same name; if the old one was started, it is stopped and the
	 * new one started.
	 */
	@Override
	public synchronized void updateTaskDefinition(TaskDefinition task) {
		TaskDefinition old = taskDefinitions.put(task.getName(), task);
		// Only a started old definition leads to a restart; otherwise the new one is stored but
		// not scheduled.
		if (old != null && Boolean.TRUE.equals(old.getStart())) {
			stopTask(false, old);
			// Goes through the public startTask, so the new definition is skipped if its own start
			// flag is already TRUE.
			startTask(task);
		}
	}

	@Override
	public synchronized void deleteTaskDefinition(boolean interruptIfRunning, String... taskNames) {
		for (String taskName : taskNames) {
			TaskDefinition td = taskDefinitions.remove(taskName);
			if (td != null) {
				stopTask(interruptIfRunning, td);
				// stopTask only cancels, so the future entry is removed here to drop the deleted
				// definition from the map.
				taskMap.remove(td);
			}
		}
	}

	@Override
	public synchronized void startTask(TaskDefinition... taskDefinition) {
		applicationContext.getBeanNamesForType(TaskScheduler.class);

		startTask(false, taskDefinition);
	}

	@Override
	public synchronized void stopTask(boolean forceTermination, TaskDefinition... taskDefinitions) {
		for (TaskDefinition td : taskDefinitions) {
			// FALSE is skipped but null is not, so a never-started definition reaches the cancel
			// step, finds no future, and has its flag set to FALSE.
			if (td == null || Boolean.FALSE.equals(td.getStart())) {
				continue;
			}
			try {
				ScheduledFuture<?> future = taskMap.get(td);
				if (future != null) {
					// true interrupts a run in progress; false lets it finish but prevents later
					// cron firings.
					future.cancel(forceTermination);
				}
				td.setStart(Boolean.FALSE);
			} catch (Exception e) {
				logger.error("stop task error, task id:" + td.getId(), e);
				td.setDescription(e.getMessage());
			}
		}
	}

	/**
	 * Resolves the target eagerly so setup errors appear at start time. A non-empty beanName wins;
	 * otherwise beanClass is loaded and a new instance is built through the autowire-capable
	 * factory. Any failure becomes a DynamicTaskException, which the private startTask catches.
	 */
	private Runnable createTask(final TaskDefinition td) {
		final MethodInvoker methodInvoker = new MethodInvoker();
		try {
			methodInvoker.setTargetMethod(td.getMethodName());
			Object bean = null;
			if (StringUtils.isNotEmpty(td.getBeanName())) {
				bean = applicationContext.getBean(td.getBeanName());
			} else {
				bean = applicationContext.getAutowireCapableBeanFactory().createBean(Class.forName(td.getBeanClass()));
			}
			methodInvoker.setTargetObject(bean);
			// Resolves the named method on the target, so it must follow both setters.
			methodInvoker.prepare();
		} catch (Exception e) {
			throw new DynamicTaskException("create task runnable error, task id is : " + td.getId(), e);
		}
		return new Runnable() {

			@Override
			public void run() {
				try {
					methodInvoker.invoke();
				} catch (Exception e) {
					logger.error("run dynamic task error, task id is:" + td.getId(), e);
					// The failure is logged, then rethrown wrapped so the scheduler sees the run
					// fail.
					throw new DynamicTaskException("run dynamic task error, task id is:" + td.getId(), e);
				}
			}
		};
	}
}
