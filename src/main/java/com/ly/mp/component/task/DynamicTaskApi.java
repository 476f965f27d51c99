package com.ly.mp.component.task;

/**
 * Definitions are deleted by task name, but started and stopped by passing the definitions
 * themselves.
 */
public interface DynamicTaskApi {

	/**
	 * 添加任务定义
	 * 
	 * @param task
	 *            任务定义
	 */
	public void addTaskDefinition(TaskDefinition task);

	/**
	 * 更新任务定义
	 * 
	 * @param task
	 *            任务定义
	 */
	public void updateTaskDefinition(TaskDefinition task);

	/**
	 * 删除任务定义
	 * 
	 * @param interruptIfRunning
	 *            是否立即中断正在执行的任务
	 * @param taskNames
	 *            任务名
	 */
	public void deleteTaskDefinition(boolean interruptIfRunning, String... taskNames);

	/**
	 * 启动任务
	 * 
	 * @param task
	 *            任务定义集合
	 */
	public void startTask(TaskDefinition... task);

	/**
	 * 停止任务
	 * 
	 * @param interruptIfRunning
	 *            是否立即中断正在执行的任务
	 * @param task
	 *            任务定义集合
	 */
	public void stopTask(boolean interruptIfRunning, TaskDefinition... task);

}
