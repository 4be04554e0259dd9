/*
 * Runs the SDK calls end to end against GatewayStub, an HTTP server started once on a free
 * loopback port and stopped after all tests. Each test builds a fresh ApiExecute with the shared
 * key and a path, /token or /call. The parameterized tests run once with encryption on and once
 * with it off. The tests check a successful grant, a business body returned unchanged, a head
 * without sign, a head missing encrypt_type failing with the ENCRYPT_TYPE_NULL message, and a
 * builder without a URL giving null.
 */
package bramelix.powermop.api.gateway.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.sun.net.httpserver.HttpServer;

import bramelix.powermop.api.gateway.sdk.constant.ReturnCode;
import bramelix.powermop.api.gateway.sdk.info.BusinessCallRequest;
import bramelix.powermop.api.gateway.sdk.info.BusinessCallResponse;
import bramelix.powermop.api.gateway.sdk.info.GrantAccessToken;
import bramelix.powermop.api.gateway.sdk.info.GrantAccessTokenRequest;
import bramelix.powermop.api.gateway.sdk.info.GrantAccessTokenResponse;
import bramelix.powermop.api.gateway.sdk.info.Head;
import gateway.GatewayStub;

/**
 * 两个调用经网关替身端到端运行
 */
class ApiExecuteTest {

    /**
     * Passed both to the gateway stub and to every client, so data encrypted on one side can be
     * decoded on the other.
     */
    static final String KEY = "MDEyMzQ1Njc4OWFiY2RlZg==";

    static HttpServer gateway;

    static String url;

    @BeforeAll
    static void startGateway() throws Exception {
        // Port 0 lets the system choose a free port, so url is built from the port actually bound
        // and is valid only after this runs.
        gateway = GatewayStub.start(0, KEY);
        url = "http://127.0.0.1:" + gateway.getAddress().getPort();
    }

    @AfterAll
    static void stopGateway() {
        gateway.stop(0);
    }

    /**
     * Builds a new client for each call, relying on url being set by startGateway.
     */
    static ApiExecute api(String path, boolean encrypt) {
        return ApiExecute.newBuilder().publicKey(KEY).url(url + path).isEncrypt(encrypt).build();
    }

    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void accessTokenIsGranted(boolean encrypt) throws Exception {
        Head head = new Head();
        head.setEncryptType("AES");
        head.setSignType("md5");
        GrantAccessToken grant = new GrantAccessToken();
        grant.setGrantType("authorization_code");
        grant.setAuthCode("code");
        GrantAccessTokenResponse response = api("/token", encrypt).accessToken(new GrantAccessTokenRequest(head, grant));
        assertEquals(ReturnCode.SUCCESS.getCode(), response.getResult().getCode());
        assertNotNull(response.getAccessToken().getAccessToken());
    }

    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void businessCallEchoesBody(boolean encrypt) throws Exception {
        BusinessCallResponse response = api("/call", encrypt).businessCall(new BusinessCallRequest(
                "{\"encrypt_type\":\"AES\",\"sign_type\":\"md5\",\"sign\":\"\"}", "{\"order_id\":\"1001\"}"));
        assertEquals(ReturnCode.SUCCESS.getCode(), response.getResult().getCode());
        assertEquals("{\"order_id\":\"1001\"}", response.getBody());
    }

    @Test
    void businessCallSignsHeadWithoutSign() throws Exception {
        // Unlike the other calls, this head has no sign key at all, and the call is still expected
        // to succeed.
        BusinessCallResponse response = api("/call", true).businessCall(new BusinessCallRequest(
                "{\"encrypt_type\":\"AES\",\"sign_type\":\"md5\"}", "{\"order_id\":\"1001\"}"));
        assertEquals(ReturnCode.SUCCESS.getCode(), response.getResult().getCode());
    }

    @Test
    void headWithoutEncryptTypeIsRefused() {
        Exception e = assertThrows(Exception.class, () -> api("/call", true).businessCall(
                new BusinessCallRequest("{\"sign_type\":\"md5\",\"sign\":\"\"}", "{}")));
        assertEquals(ReturnCode.ENCRYPT_TYPE_NULL.getMsg(), e.getMessage());
    }

    @Test
    void buildWithoutUrlGivesNull() {
        assertNull(ApiExecute.newBuilder().publicKey(KEY).build());
    }
}
