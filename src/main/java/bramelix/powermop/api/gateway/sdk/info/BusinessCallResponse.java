/*
 * Pairs the gateway Result with the returned business body; both are fixed by the constructor and
 * there are no setters.
 */
package bramelix.powermop.api.gateway.sdk.info;

/**
 * 业务调用响应
 */
public class BusinessCallResponse implements Response{

	private Result result;

	/**
	 * 返回的业务数据（已解密）
	 */
	private String body;

	public BusinessCallResponse(Result result, String body) {
		this.result = result;
		this.body = body;
	}

	public Result getResult() {
		return result;
	}

	public String getBody() {
		return body;
	}
}
