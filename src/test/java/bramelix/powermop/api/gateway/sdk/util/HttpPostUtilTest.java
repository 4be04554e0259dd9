/*
 * Checks that a refused connection gives the CONNECTION_REFUSED message and that the configured
 * call timeout is 5.
 */
package bramelix.powermop.api.gateway.sdk.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

import bramelix.powermop.api.gateway.sdk.constant.GatewaySdkConfig;
import bramelix.powermop.api.gateway.sdk.constant.ReturnCode;

/**
 * HTTP调用的失败信息与超时配置
 */
class HttpPostUtilTest {

	@Test
	void refusedConnectionIsNamed() throws Exception {
		int port;
		// The socket is closed before the call, so nothing listens on that port and the connection
		// is expected to be refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Exception e = assertThrows(Exception.class, () -> HttpPostUtil.sendMessage("{}", "http://127.0.0.1:" + port + "/call"));
		assertEquals(ReturnCode.CALL_API_GATEWAY_CONNECTION_REFUSED.getMsg(), e.getMessage());
	}

	@Test
	void callTimeOutIsReadFromConfigProperties() {
		// HttpPostUtil multiplies this by 1000, giving 5000 ms for connecting and for each read.
		assertEquals(5, GatewaySdkConfig.CALL_TIME_OUT);
	}
}
