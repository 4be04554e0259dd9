/*
 * Request header for the token call, serialized as encrypt_type, sign_type and sign. The sign
 * field needs no @JsonProperty because its Java name already matches the key.
 */
package bramelix.powermop.api.gateway.sdk.info;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 请求头
 */
public class Head {

	/**
	 * 加解密类型
	 */
	@JsonProperty("encrypt_type")
	private String encryptType;

	/**
	 * 签名类型
	 */
	@JsonProperty("sign_type")
	private String signType;

	/**
	 * 签名
	 */
	private String sign;

	public String getEncryptType() {
		return encryptType;
	}

	public void setEncryptType(String encryptType) {
		this.encryptType = encryptType;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
