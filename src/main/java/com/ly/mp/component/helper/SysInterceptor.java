/*
 * Spring MVC interceptor that gates each request on a session token and writes an invoking log
 * afterwards. preHandle stops the request in three cases: the session flag "notAuthorized" is
 * true, the token is missing, or no session entry exists for the token. In the last two cases it
 * writes a JSON error with result "0". Otherwise it stores the token, lower-cased URI, browser and
 * client IP in ContextLocalHold, which afterCompletion turns into a LogEvent.
 */
package com.ly.mp.component.helper;

import com.ly.mp.component.entities.CommonErrorOutput;
import com.ly.mp.component.entities.ContextLocalHold;
import com.ly.mp.component.entities.WfActionParamThreadLocal;
import com.ly.mp.component.log.ILog;
import com.ly.mp.component.log.LogEvent;
import com.ly.mp.component.log.LogProperties;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

public class SysInterceptor implements HandlerInterceptor {

    @Autowired
    private LogProperties logPro;

    /**
     * Spring calls this only when preHandle returned true, so the context it reads is the one set
     * at the end of preHandle.
     */
    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex)
            throws Exception {
        if (logPro.isInvokingLog()) {
            LogEvent logEntity = new LogEvent(ContextLocalHold.getContext());
            // The log bean is looked up by name on each call; if it is missing, logging is
            // skipped.
            ILog log = SpringContextHolder.getBean("logEventBiz", ILog.class);
            if (log != null) {
                log.log(logEntity);
            }
        }
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView)
            throws Exception {

    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
            throws Exception {
        // 判断token是否有效

        Object notAuthorized = SessionHelper.get("notAuthorized");
        // Rejects the request without writing any response body. A stored value that is not a
        // Boolean throws ClassCastException at the cast.
        if (notAuthorized != null && (boolean) notAuthorized) {
            return false;
        }

        String strToken = request.getParameter("token");
        // A missing token and a token with no session entry are answered with different message
        // codes.
        if (StringUtils.isEmpty(strToken)) {
            CommonErrorOutput error = new CommonErrorOutput();
            error.setMsg("l9900000002");
            error.setResult("0");
            error.setToken("");
            ResponseHelper.write(error.toJsonStr(), response);
            return false;
        }
		// The sub-parameters go into the thread-local before the session check, so they are set
		// even when the request is later rejected.
		if (StringUtils.isNotEmpty(request.getParameter("subJson"))) {
			Map<String, String> param = new HashMap<>();
			param.put("subtoken", strToken);
			param.put("subJson", request.getParameter("subJson"));
			WfActionParamThreadLocal.setActionParam(param);
		}
        Object userEntity = SessionHelper.get(strToken);
        if (userEntity == null) {
            CommonErrorOutput error = new CommonErrorOutput();
            error.setMsg("l9900000001");
            error.setResult("0");
            error.setToken("");
            ResponseHelper.write(error.toJsonStr(), response);
            return false;
        }
        // 保存日志上下文
        String serviceUrl = request.getRequestURI().toLowerCase();
        String browser = HttpHelper.GetBrowseType(StringHelper.TranString(request.getHeader("User-Agent")).toLowerCase());
        String accessIp = IPAddressHelper.getClientAddress(request);

        Map<String,String> context=new HashMap<String,String>();
        context.put("token", strToken);
        context.put("serviceUrl",serviceUrl);
        context.put("browser", browser);
        context.put("accessIp", accessIp);
        // The context is replaced on each accepted request, so one request's values never carry
        // into the next on the same thread.
        ContextLocalHold.setContext(context);
        return true;
    }

}
