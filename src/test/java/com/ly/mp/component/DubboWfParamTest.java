/*
 * Exports ParamServiceImpl over the Dubbo protocol on a free local port with no registry and
 * reaches it through a direct URL reference. It checks that WfActionParamThreadLocal values set on
 * the calling thread are visible to the provider. A second call with a changed subJson proves that
 * each call carries the values current at call time.
 */
package com.ly.mp.component;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.ly.mp.component.entities.WfActionParamThreadLocal;

/** Workflow parameters travel from the calling thread to the serving thread of a Dubbo call. */
public class DubboWfParamTest {

	public interface ParamService {
		Map<String, String> currentParams();
	}

	public static class ParamServiceImpl implements ParamService {
		@Override
		public Map<String, String> currentParams() {
			// Copies the provider thread's map into a HashMap, so a plain map is serialized back
			// to the caller.
			return new HashMap<>(WfActionParamThreadLocal.getActionParam());
		}
	}

	private static Map<String, String> params(String subJson) {
		Map<String, String> params = new HashMap<>();
		params.put("subtoken", "t1");
		params.put("subJson", subJson);
		return params;
	}

	@Test
	public void providerSeesTheCallersParameters() throws Exception {
		int port;
		// Port 0 lets the system choose a free port. The socket is closed so that Dubbo can bind
		// that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		ApplicationConfig application = new ApplicationConfig("wf-param-test");
		// No registry: the service is exported directly, and the reference finds it only through
		// setUrl.
		RegistryConfig noRegistry = new RegistryConfig(RegistryConfig.NO_AVAILABLE);
		ServiceConfig<ParamService> service = new ServiceConfig<>();
		service.setApplication(application);
		service.setRegistry(noRegistry);
		service.setProtocol(new ProtocolConfig("dubbo", port));
		service.setInterface(ParamService.class);
		service.setRef(new ParamServiceImpl());
		service.export();
		ReferenceConfig<ParamService> reference = new ReferenceConfig<>();
		reference.setApplication(application);
		reference.setRegistry(noRegistry);
		reference.setInterface(ParamService.class);
		reference.setUrl("dubbo://127.0.0.1:" + port + "/" + ParamService.class.getName());
		try {
			ParamService client = reference.get();
			WfActionParamThreadLocal.setActionParam(params("{\"a\":1}"));
			Map<String, String> seen = client.currentParams();
			assertEquals("t1", seen.get("subtoken"));
			assertEquals("{\"a\":1}", seen.get("subJson"));
			WfActionParamThreadLocal.setActionParam(params("{\"b\":2}"));
			assertEquals("{\"b\":2}", client.currentParams().get("subJson"));
		} finally {
			// Clearing the thread-local keeps these values from leaking into later tests on the
			// same thread. The reference is destroyed before the service is unexported.
			WfActionParamThreadLocal.clear();
			reference.destroy();
			service.unexport();
		}
	}
}
