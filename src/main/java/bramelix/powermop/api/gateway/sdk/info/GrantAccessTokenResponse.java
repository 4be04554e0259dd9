/*
 * Pairs the gateway Result with the granted AccessToken; both are set only by the constructor and
 * read through getters.
 */
package bramelix.powermop.api.gateway.sdk.info;

/**
 * 获取令牌响应
 */
public class GrantAccessTokenResponse implements Response{

	private Result result;

	private AccessToken accessToken;

	public GrantAccessTokenResponse(Result result, AccessToken accessToken) {
		this.result = result;
		this.accessToken = accessToken;
	}

	public Result getResult() {
		return result;
	}

	public AccessToken getAccessToken() {
		return accessToken;
	}
}
