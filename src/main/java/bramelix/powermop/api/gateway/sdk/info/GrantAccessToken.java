/*
 * Holds the parameters of a token request, serialized under the keys app_id, enterprise_id,
 * grant_type, auth_code and refresh_token. Callers fill only the fields their grant needs: the
 * example and the tests use grant type authorization_code with an auth code and leave
 * refresh_token null, and Jackson still writes it out as null unless configured otherwise.
 */
package bramelix.powermop.api.gateway.sdk.info;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 授权令牌获取参数
 */
public class GrantAccessToken {

	/**
	 * 开发者ID
	 */
	@JsonProperty("app_id")
	private String appId;

	/**
	 * 企业ID
	 */
	@JsonProperty("enterprise_id")
	private String enterpriseId;

	/**
	 * 授权令牌获取方式
	 */
	@JsonProperty("grant_type")
	private String grantType;

	/**
	 * 授权码
	 */
	@JsonProperty("auth_code")
	private String authCode;

	/**
	 * 刷新令牌
	 */
	@JsonProperty("refresh_token")
	private String refreshToken;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getEnterpriseId() {
		return enterpriseId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public String getGrantType() {
		return grantType;
	}

	public void setGrantType(String grantType) {
		this.grantType = grantType;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}
}
