/*
 * Posts one JSON string over HTTP and returns the whole reply body, decoded with the charset named
 * by Constant.CHARSET_UTF8. Every failure, including an empty reply, is rethrown as a plain
 * Exception whose message is a ReturnCode message. GatewaySdkConfig.CALL_TIME_OUT, in seconds,
 * bounds both connecting and each read.
 */
package bramelix.powermop.api.gateway.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import bramelix.powermop.api.gateway.sdk.constant.Constant;
import bramelix.powermop.api.gateway.sdk.constant.GatewaySdkConfig;
import bramelix.powermop.api.gateway.sdk.constant.ReturnCode;

/**
 * HTTP POST调用工具类
 */
public class HttpPostUtil {

	/**
	 * 以POST方式发送JSON数据到url，返回应答内容
	 * 
	 * @param requestData
	 *            请求数据
	 * @param url
	 *            接口地址
	 * @return
	 * @throws Exception
	 *             消息为对应的返回码说明
	 */
	public static String sendMessage(String requestData, String url) throws Exception {
		String response;
		HttpURLConnection connection = null;
		// SocketTimeoutException and ConnectException are both subclasses of IOException, so their
		// catches must stay ahead of the IOException one, or their specific messages would never
		// be used.
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// The value is multiplied by 1000 because the API takes milliseconds; with
			// CALL_TIME_OUT at 5, each timeout is 5000 ms.
			connection.setConnectTimeout(GatewaySdkConfig.CALL_TIME_OUT * 1000);
			connection.setReadTimeout(GatewaySdkConfig.CALL_TIME_OUT * 1000);
			connection.setRequestProperty("Content-Type", "application/json;charset=" + Constant.CHARSET_UTF8);
			// Closing this stream finishes the request body before the response is read.
			try (OutputStream out = connection.getOutputStream()) {
				out.write(requestData.getBytes(Constant.CHARSET_UTF8));
			}
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			// getInputStream throws for HTTP status 400 and above, and that exception falls to the
			// generic IOException branch.
			try (InputStream in = connection.getInputStream()) {
				byte[] chunk = new byte[4096];
				for (int n; (n = in.read(chunk)) != -1;) {
					buffer.write(chunk, 0, n);
				}
			}
			response = buffer.toString(Constant.CHARSET_UTF8);
		} catch (SocketTimeoutException e) {
			throw new Exception(ReturnCode.CALL_API_GATEWAY_TIMEOUT.getMsg());
		} catch (ConnectException e) {
			throw new Exception(ReturnCode.CALL_API_GATEWAY_CONNECTION_REFUSED.getMsg());
		} catch (IOException e) {
			// The cause's message is appended straight after the ReturnCode text.
			throw new Exception(ReturnCode.CALL_API_GATEWAY_EXCEPTION.getMsg() + e.getMessage());
		} finally {
			// Runs on success and on every failure path, releasing the connection.
			if (connection != null) {
				connection.disconnect();
			}
		}
		// A reply of zero bytes is treated as an error rather than returned as "".
		if (StringUtils.isEmpty(response)) {
			throw new Exception(ReturnCode.CALL_API_RESPONSE_DATA_NULL.getMsg());
		}
		return response;
	}
}
