/*
 * Runs after any method matched by the service pointcut throws. It builds a text report of the
 * method signature, the argument names and values as JSON, and the exception detail. The report
 * goes into a LogEvent that is handed to the bean named logEventBiz. The advice does nothing
 * unless LogProperties reports run logging enabled. Being after-throwing advice, it does not
 * swallow the exception, which still reaches the caller.
 */
package com.ly.mp.component.log;

import com.ly.mp.component.entities.ContextLocalHold;
import com.ly.mp.component.helper.JsonUtils;
import com.ly.mp.component.helper.SpringContextHolder;

import javax.servlet.ServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Aspect
public class LogAspect {
	
	@Autowired
	private LogProperties logPro;
	
	/**
	 * 定义切入点，
	 * 只要在com.ly.mp.**.service包内的类执行任意方法都会被拦截
	 */
	@Pointcut("execution(* com.ly.mp.**.service..*.*(..))")
	public void methodLogBizPointcut() {
	}
	
	@AfterThrowing(throwing = "ex", pointcut = "methodLogBizPointcut()")
	public void logRunError(JoinPoint joinPoint, Throwable ex) {
		// RunLog defaults to false, so without that property this advice returns at once.
		if (!logPro.isRunLog())
			return;
		String[] paramName = ((MethodSignature) joinPoint.getSignature())
				.getParameterNames();
		Object[] args = joinPoint.getArgs();
		StringBuilder msg = new StringBuilder();
		String argsKeyJson = null;
		String argsValJson = null;
		// If an argument is a ServletRequest, its parameter map keys and values replace the
		// method's own parameters; only the first such argument is used.
		for (int i = 0; i < args.length; i++) {
			Object obj = args[i];
			if (obj != null && obj instanceof ServletRequest) {
				argsKeyJson = JsonUtils.nonDefaultMapper().toJson(
						((ServletRequest) obj).getParameterMap().keySet());
				argsValJson = JsonUtils.nonDefaultMapper().toJson(
						((ServletRequest) obj).getParameterMap().values());
				break;
			}
		}
		// No request argument was found, so fall back to the declared parameter names and the raw
		// argument array.
		if (argsKeyJson == null) {
			argsKeyJson = JsonUtils.nonDefaultMapper().toJson(paramName);
			argsValJson = JsonUtils.nonDefaultMapper().toJson(args);
		}
		msg.append("方法签名:").append(ThrowableInformation.LINE_SEP)
				.append(joinPoint.getSignature().toLongString())
				.append(ThrowableInformation.LINE_SEP);
		msg.append("传入方法参数名:").append(ThrowableInformation.LINE_SEP)
				.append(argsKeyJson).append(ThrowableInformation.LINE_SEP);
		msg.append("传入方法参数值:").append(ThrowableInformation.LINE_SEP)
				.append(argsValJson).append(ThrowableInformation.LINE_SEP);
		msg.append("异常信息:").append(ThrowableInformation.LINE_SEP)
				.append(ThrowableInformation.getThrowableDetail(ex));
		// The event carries the current context from ContextLocalHold; its service name is changed
		// from the default invokingBiz to runBiz.
		LogEvent log = new LogEvent(ContextLocalHold.getContext());
		log.setSerivceName("runBiz");
		log.setMsg(msg.toString());
		
		// If this lookup yields null, the report is not logged anywhere.
		ILog logbiz = SpringContextHolder.getBean("logEventBiz",ILog.class);
		if(logbiz!=null){
			logbiz.log(log);
		} 
	}
}
