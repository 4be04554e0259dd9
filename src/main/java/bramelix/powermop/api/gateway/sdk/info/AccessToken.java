/*
 * Holds a granted token as read from JSON: @JsonProperty maps the snake_case keys access_token,
 * refresh_token and expires_in onto these fields.
 */
package bramelix.powermop.api.gateway.sdk.info;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 访问令牌
 */
public class AccessToken {

	/**
	 * 访问令牌
	 */
	@JsonProperty("access_token")
	private String accessToken;

	/**
	 * 刷新令牌
	 */
	@JsonProperty("refresh_token")
	private String refreshToken;

	/**
	 * 有效期（秒）
	 */
	@JsonProperty("expires_in")
	private Long expiresIn;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	/**
	 * This value is boxed, so it stays null when the JSON has no expires_in, rather than becoming
	 * 0.
	 */
	public Long getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(Long expiresIn) {
		this.expiresIn = expiresIn;
	}

	/**
	 * Both token values are written in full, and the example prints this through string
	 * concatenation.
	 */
	@Override
	public String toString() {
		return "AccessToken{accessToken=" + accessToken + ", refreshToken=" + refreshToken
				+ ", expiresIn=" + expiresIn + '}';
	}
}
