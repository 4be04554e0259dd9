/*
 * 替身：代替无法获取的API网关服务器，只作测试代码，不进SDK的jar。
 * 只监听本机回环地址，用SDK自己的CommonUtil、Jackson和MapConvertUtil按协议验签、解密并应答：
 * 路径以/token结尾时签发随机令牌，其他路径作为业务调用，后端原样回显业务数据；未加密时应答体为JSON对象。
 * 启动：GatewayStub PORT KEY（KEY为Base64的AES秘钥）。
 */
package gateway;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import com.sun.net.httpserver.HttpServer;

import bramelix.powermop.api.gateway.sdk.constant.Constant;
import bramelix.powermop.api.gateway.sdk.constant.ReturnCode;
import bramelix.powermop.api.gateway.sdk.info.AccessToken;
import bramelix.powermop.api.gateway.sdk.info.GrantAccessToken;
import bramelix.powermop.api.gateway.sdk.info.Result;
import bramelix.powermop.api.gateway.sdk.util.CommonUtil;
import bramelix.powermop.api.gateway.sdk.util.Jackson;
import bramelix.powermop.api.gateway.sdk.util.MapConvertUtil;
import bramelix.powermop.api.gateway.sdk.util.StringUtils;
import bramelix.powermop.encrypt.core.EncryptException;

/**
 * API网关替身
 */
public class GatewayStub {

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("GatewayStub listening on http://127.0.0.1:" + server.getAddress().getPort());
	}

	/**
	 * 在127.0.0.1:port启动网关替身，port为0时任选空闲端口
	 */
	public static HttpServer start(int port, String key) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			Scanner scanner = new Scanner(exchange.getRequestBody(), Constant.CHARSET_UTF8).useDelimiter("\\A");
			Map<String, Object> reply;
			try {
				reply = answer(exchange.getRequestURI().getPath(), scanner.hasNext() ? scanner.next() : "", key);
			} catch (Exception e) {
				reply = reply(ReturnCode.EXCEPTION, null);
			}
			byte[] bytes = Jackson.toJsonString(reply).getBytes(Constant.CHARSET_UTF8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=" + Constant.CHARSET_UTF8);
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		return server;
	}

	/**
	 * 验签、解密，按路径处理请求，返回应答
	 */
	private static Map<String, Object> answer(String path, String text, String key) throws Exception {
		Map<String, Object> request = Jackson.fromJson(text, Map.class);
		Object sign = MapConvertUtil.getValue((Map) request.get(Constant.HEAD), Constant.SIGN);
		if (sign == null || !CommonUtil.verifySign(text, sign.toString())) {
			return reply(ReturnCode.VERIFY_SIGN_EXCEPTION, null);
		}
		Object body = request.get(Constant.BODY);
		boolean encrypted = body instanceof String && !StringUtils.isEmpty((String) body);
		String content;
		try {
			content = encrypted ? CommonUtil.decodeData("AES", key, (String) body)
					: body instanceof String ? (String) body : Jackson.toJsonString(body);
		} catch (EncryptException e) {
			return reply(ReturnCode.DECODE_DATA_EXCEPTION, null);
		}
		if (path.endsWith("/token")) {
			GrantAccessToken grant = Jackson.fromJson(content, GrantAccessToken[].class)[0];
			if (StringUtils.isEmpty(grant.getGrantType())) {
				return reply(ReturnCode.GRANT_TYPE_NULL, null);
			}
			AccessToken token = new AccessToken();
			token.setAccessToken(UUID.randomUUID().toString());
			token.setRefreshToken(UUID.randomUUID().toString());
			token.setExpiresIn(7200L);
			content = Jackson.toJsonString(token);
		}
		return reply(ReturnCode.SUCCESS, encrypted ? CommonUtil.encryptData("AES", key, content)
				: StringUtils.isEmpty(content) ? content : Jackson.fromJson(content, Object.class));
	}

	private static Map<String, Object> reply(ReturnCode code, Object body) {
		Result result = new Result();
		result.setCode(code.getCode());
		result.setMsg(code.getMsg());
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put(Constant.RESULT, result);
		if (body != null) {
			reply.put(Constant.BODY, body);
		}
		return reply;
	}
}
