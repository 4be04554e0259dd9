/*
 * Holds a return code and its message from a response. The tests compare the code with
 * ReturnCode.SUCCESS.getCode(), and toString prints both values.
 */
package bramelix.powermop.api.gateway.sdk.info;

/**
 * 调用结果，取值见ReturnCode
 */
public class Result {

	/**
	 * 返回码
	 */
	private String code;

	/**
	 * 返回码说明
	 */
	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "Result{code=" + code + ", msg=" + msg + '}';
	}
}
