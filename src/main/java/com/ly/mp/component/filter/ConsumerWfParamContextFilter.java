/*
 * A Dubbo consumer-side filter that copies the workflow action parameters held in
 * WfActionParamThreadLocal into the RPC context attachments before each remote call. The Activate
 * annotation orders it before the consumercontext filter.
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

@Activate(group = "consumer",before = "consumercontext")
public class ConsumerWfParamContextFilter implements Filter {

	@Override
	public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
		// Replaces the context's attachments with the thread-local map on every call.
		RpcContext.getContext().setAttachments(WfActionParamThreadLocal.getActionParam());
		// Attaches the invoker to the invocation before passing it down the chain.
		if (invocation instanceof RpcInvocation) {
            ((RpcInvocation) invocation).setInvoker(invoker) ;
        }
		return invoker.invoke(invocation);
	}

}
