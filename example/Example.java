/*
 * Runs both SDK calls from the command line, where args[0] is the gateway base URL and args[1] is
 * the key given to the builder. It first requests an access token at the base URL plus /token,
 * using a typed Head and a GrantAccessToken. It then points the same ApiExecute at /call and sends
 * a business call whose JSON body carries that token. It prints the Result of each call.
 */
import bramelix.powermop.api.gateway.sdk.ApiExecute;
import bramelix.powermop.api.gateway.sdk.info.BusinessCallRequest;
import bramelix.powermop.api.gateway.sdk.info.BusinessCallResponse;
import bramelix.powermop.api.gateway.sdk.info.GrantAccessToken;
import bramelix.powermop.api.gateway.sdk.info.GrantAccessTokenRequest;
import bramelix.powermop.api.gateway.sdk.info.GrantAccessTokenResponse;
import bramelix.powermop.api.gateway.sdk.info.Head;

/**
 * 示例：先获取令牌，再带着令牌做一次业务调用。参数：网关地址 秘钥
 */
public class Example {

    public static void main(String[] args) throws Exception {
        String url = args[0], key = args[1];
        ApiExecute api = ApiExecute.newBuilder().publicKey(key).url(url + "/token").build();

        Head head = new Head();
        head.setEncryptType("AES");
        head.setSignType("md5");
        GrantAccessToken grant = new GrantAccessToken();
        grant.setAppId("demo-app");
        grant.setEnterpriseId("demo-enterprise");
        grant.setGrantType("authorization_code");
        grant.setAuthCode("demo-auth-code");
        GrantAccessTokenResponse token = api.accessToken(new GrantAccessTokenRequest(head, grant));
        System.out.println("token: " + token.getResult() + " " + token.getAccessToken());

        // setUrl changes the shared client in place, so the token request above must finish before
        // the URL is switched.
        api.setUrl(url + "/call");
        String body = "{\"access_token\":\"" + token.getAccessToken().getAccessToken() + "\",\"order_id\":\"1001\"}";
        // The business head is passed as a raw JSON string with an empty sign, not as a typed
        // Head.
        BusinessCallResponse call = api.businessCall(new BusinessCallRequest(
                "{\"encrypt_type\":\"AES\",\"sign_type\":\"md5\",\"sign\":\"\"}", body));
        System.out.println("call: " + call.getResult() + " " + call.getBody());
    }
}
