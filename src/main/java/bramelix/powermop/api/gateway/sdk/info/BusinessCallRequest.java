/*
 * Carries a business call as two JSON strings, head and body, that the caller has already
 * serialized.
 */
package bramelix.powermop.api.gateway.sdk.info;

/**
 * 业务调用请求，head和body均为JSON串
 */
public class BusinessCallRequest implements Request{

	private String head;

	private String body;

	/**
	 * Leaves head and body null until the setters are called.
	 */
	public BusinessCallRequest() {

	}

	public BusinessCallRequest(String head, String body) {
		super();
		this.head = head;
		this.body = body;
	}

	public String getHead() {
		return head;
	}
	public void setHead(String head) {
		this.head = head;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}

	@Override
	public String toString() {
		return "BusinessCallRequest{head=" + head + ", body=" + body + '}';
	}

}
