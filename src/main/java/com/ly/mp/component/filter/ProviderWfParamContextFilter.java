/*
 * The provider-side counterpart. After the context filter has loaded the incoming attachments into
 * RpcContext, this filter stores them in WfActionParamThreadLocal so that service code on this
 * thread can read the workflow parameters.
 */
package com.ly.mp.component.filter;

import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;
import com.alibaba.dubbo.rpc.RpcInvocation;
import com.ly.mp.component.entities.WfActionParamThreadLocal;

import java.util.Map;

@Activate(group = "provider",after="context")
public class ProviderWfParamContextFilter implements Filter {

	@Override
	public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
		Map<String, String> param = RpcContext.getContext().getAttachments();
		// Set on every call, so each request replaces whatever map the previous call on this
		// thread left behind.
		WfActionParamThreadLocal.setActionParam(param);
		// Attaches the invoker to the invocation, as the consumer filter does, before invoking.
		if (invocation instanceof RpcInvocation) {
            ((RpcInvocation)invocation).setInvoker(invoker);
        }
		return invoker.invoke(invocation);
	}

}
