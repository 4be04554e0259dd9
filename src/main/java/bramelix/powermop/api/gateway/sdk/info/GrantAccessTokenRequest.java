/*
 * Request bean pairing a Head with a GrantAccessToken body; the no-argument constructor and
 * setters suit bean-style JSON binding, and toString prints both parts.
 */
package bramelix.powermop.api.gateway.sdk.info;

/**
 * Request is an empty marker interface, so implementing it adds no methods.
 */
public class GrantAccessTokenRequest implements Request{
	
	private Head head;
	
	private GrantAccessToken grantAccessToken;
	
	public GrantAccessTokenRequest() {
		
	}
	
	
	
	public GrantAccessTokenRequest(Head head, GrantAccessToken grantAccessToken) {
		super();
		this.head = head;
		this.grantAccessToken = grantAccessToken;
	}



	
	public Head getHead() {
		return head;
	}
	public void setHead(Head head) {
		this.head = head;
	}
	public GrantAccessToken getGrantAccessToken() {
		return grantAccessToken;
	}
	public void setGrantAccessToken(GrantAccessToken grantAccessToken) {
		this.grantAccessToken = grantAccessToken;
	}



	@Override
	public String toString() {
		return "GrantAccessTokenRequest{head=" + head + ", grantAccessToken="
				+ grantAccessToken + '}';
	}

}
