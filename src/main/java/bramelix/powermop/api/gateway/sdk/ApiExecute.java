/*
 * Builds signed, optionally encrypted JSON envelopes for an API gateway and posts them to one
 * configured URL. A caller gets an instance from Builder, which supplies the key, the URL and the
 * encrypt flag (default true). businessCall and accessToken each check the key and the head, then
 * put head and body into an ordered map. They sign that map while its sign slot is empty, write
 * the signature back, and send the map through CommonUtil.callUrl. Each then reads result and body
 * from the reply, decoding the body with the key when encryption is on.
 */
package bramelix.powermop.api.gateway.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import bramelix.powermop.api.gateway.sdk.constant.Constant;
import bramelix.powermop.api.gateway.sdk.constant.ReturnCode;
import bramelix.powermop.api.gateway.sdk.info.AccessToken;
import bramelix.powermop.api.gateway.sdk.info.BusinessCallRequest;
import bramelix.powermop.api.gateway.sdk.info.BusinessCallResponse;
import bramelix.powermop.api.gateway.sdk.info.GrantAccessToken;
import bramelix.powermop.api.gateway.sdk.info.GrantAccessTokenRequest;
import bramelix.powermop.api.gateway.sdk.info.GrantAccessTokenResponse;
import bramelix.powermop.api.gateway.sdk.info.Head;
import bramelix.powermop.api.gateway.sdk.info.Result;
import bramelix.powermop.api.gateway.sdk.util.CommonUtil;
import bramelix.powermop.api.gateway.sdk.util.Jackson;
import bramelix.powermop.api.gateway.sdk.util.MapConvertUtil;
import bramelix.powermop.api.gateway.sdk.util.StringUtils;

/**
 * Instances hold mutable settings that are read on every call, so the setters change how later
 * businessCall and accessToken calls behave.
 */
public class ApiExecute {

    /**
     * 数据加解密公钥
     */
    private String publicKey;

    /**
     * api网关请求地址
     */
    private String url;
    /**
     * 请求数据是否加密，请求数据默认加密
     */
    private boolean isEncrypt;

    /**
     * Private, so instances come only from Builder.build, which refuses an empty key or URL.
     */
    private ApiExecute(Builder builder) {
        this.publicKey = builder.publicKey;
        this.url = builder.url;
        this.isEncrypt = builder.isEncrypt;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isEncrypt() {
        return isEncrypt;
    }

    public void setEncrypt(boolean encrypt) {
        isEncrypt = encrypt;
    }

    /**
     * 业务调用
     */
    public BusinessCallResponse businessCall(BusinessCallRequest request) throws Exception {
        String body = null, sign="";
        String encryptType = "";
        // LinkedHashMap keeps head ahead of body, so the JSON that is signed has the same key
        // order as the JSON that is sent.
        Map<String, Object> requestData = new LinkedHashMap<String, Object>();
        // Checked on each call because setPublicKey can clear the key after build.
        if(StringUtils.isEmpty(this.publicKey)){
            throw new Exception(ReturnCode.PUBLIC_KEY_NULL.getMsg());
        }
        if (request==null || request.getHead()==null){
            throw new Exception(ReturnCode.REQUEST_DATA_NULL.getMsg());
        }
        // The head arrives as a JSON string and is parsed into a map; that same map object goes
        // into requestData, so later puts on head change what gets serialized.
        Map<String, Object> head = Jackson.fromJson(request.getHead(), Map.class);
        requestData.put(Constant.HEAD, head);
        // encrypt_type is needed later to decode the reply body; a missing or empty value ends the
        // call before anything is sent.
        encryptType=null != MapConvertUtil.getValue(head, "encrypt_type") ? MapConvertUtil.getValue(head, "encrypt_type").toString() : "";
        if (StringUtils.isEmpty(encryptType)) {
            throw new Exception(ReturnCode.ENCRYPT_TYPE_NULL.getMsg());
        }
        String signType= null != MapConvertUtil.getValue(head, "sign_type") ? MapConvertUtil.getValue(head, "sign_type").toString() : "";
        if (StringUtils.isEmpty(signType)){
            throw new Exception(ReturnCode.SIGN_TYPE_NULL.getMsg());
        }
        // With encryption on, the raw body string is encrypted using the type "AES" and the key;
        // otherwise an empty body is sent as "" and a non-empty one is parsed so it nests as a
        // JSON object rather than a quoted string.
        if(isEncrypt){
            requestData.put(Constant.BODY, CommonUtil.encryptData("AES",this.publicKey,request.getBody()));
        }else{
            if(StringUtils.isEmpty(request.getBody())){
                requestData.put(Constant.BODY, "");
            }else{
                requestData.put(Constant.BODY, Jackson.fromJson(request.getBody(), Map.class));
            }
        }
        // Reuses whatever casing of the sign key the head already has, e.g. head {"Sign":"x"}
        // gives signKey "Sign", so no second sign entry is added; if several keys match, the last
        // one in iteration order wins.
        String signKey=Constant.SIGN;
        for (String key : head.keySet()) {
            if(key.equalsIgnoreCase(Constant.SIGN)){
                signKey=key;
            }
        }
        // The slot is blanked first so the signed text is the whole envelope with an empty sign
        // value; the signature then fills that same slot and the envelope is serialized again for
        // sending.
        head.put(signKey,"");
        sign=CommonUtil.signData(Jackson.toJsonString(requestData),signType);
        head.put(signKey,sign);
        String response=CommonUtil.callUrl(Jackson.toJsonString(requestData),this.url);
        Map<String, Object> responseMap = Jackson.fromJson(response, Map.class);
        Object resObj = responseMap.get(Constant.RESULT);
        // The result object is round-tripped through JSON to bind the generic map into Result.
        Result result = Jackson.fromJson(Jackson.toJsonString(resObj), Result.class);
        Object bodyObj=responseMap.get(Constant.BODY);
        // A reply without a body leaves body null while result is still returned.
        if(null!=bodyObj){
            if(isEncrypt){
                // Decoding uses the encrypt_type taken from the request head, not a value read
                // from the reply.
                body=CommonUtil.decodeData(encryptType,this.publicKey,bodyObj.toString());
            }else{
                if(bodyObj instanceof String){
                    body=(String)bodyObj;
                }else{
                    body=Jackson.toJsonString(bodyObj);
                }
            }
        }
        return new BusinessCallResponse(result,body);
    }

    /**
     * 获取令牌
     */
    public GrantAccessTokenResponse accessToken(GrantAccessTokenRequest request) throws Exception {
        AccessToken accessToken=null;
        Map<String, Object> requestData = new LinkedHashMap<String, Object>();
        if(StringUtils.isEmpty(this.publicKey)){
            throw new Exception(ReturnCode.PUBLIC_KEY_NULL.getMsg());
        }
        // All three of request, head and grant token must be present.
        if (request==null || request.getHead()==null || request.getGrantAccessToken()==null){
            throw new Exception(ReturnCode.REQUEST_DATA_NULL.getMsg());
        }
        // Here the head is a typed Head object, and it is placed directly into requestData, so
        // setSign below changes what is serialized.
        Head head= request.getHead();
        if (StringUtils.isEmpty(head.getEncryptType())) {
            throw new Exception(ReturnCode.ENCRYPT_TYPE_NULL.getMsg());
        }
        if (StringUtils.isEmpty(head.getSignType())){
            throw new Exception(ReturnCode.SIGN_TYPE_NULL.getMsg());
        }
        GrantAccessToken grantAccessToken = request.getGrantAccessToken();
        // The single grant is wrapped in a one-element list, so the body goes out as a JSON array.
        List<GrantAccessToken> tokens = new ArrayList<GrantAccessToken>();
        tokens.add(grantAccessToken);
        requestData.put(Constant.HEAD, head);
        if(isEncrypt){
            requestData.put(Constant.BODY, CommonUtil.encryptData("AES",this.publicKey,Jackson.toJsonString(tokens)));
        }else{
            requestData.put(Constant.BODY, tokens);
        }
        // Same order as in businessCall: the signature is computed over the envelope with an empty
        // sign, then stored.
        head.setSign("");
        String sign=CommonUtil.signData(Jackson.toJsonString(requestData),head.getSignType());
        head.setSign(sign);
        String response=CommonUtil.callUrl(Jackson.toJsonString(requestData),this.url);
        Map<String, Object> responseMap = Jackson.fromJson(response, Map.class);
        Object resObj = responseMap.get(Constant.RESULT);
        Result result = Jackson.fromJson(Jackson.toJsonString(resObj), Result.class);
        Object bodyObj=responseMap.get(Constant.BODY);
        // A missing body leaves accessToken null; result is still returned.
        if(null!=bodyObj){
            if(isEncrypt){
                String bodyStr=CommonUtil.decodeData(head.getEncryptType(),this.publicKey,bodyObj.toString());
                accessToken= Jackson.fromJson(bodyStr, AccessToken.class);
            }else{
                // The plain body may be a JSON string or an already parsed structure; a structure
                // is re-serialized before binding to AccessToken.
                accessToken= Jackson.fromJson(bodyObj instanceof String ? (String)bodyObj : Jackson.toJsonString(bodyObj), AccessToken.class);
            }
        }
        return new GrantAccessTokenResponse(result,accessToken);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Fluent setters each return this, so a chain ends with build.
     */
    public static final class Builder{

        /**
         * 数据加解密公钥
         */
        private String publicKey;

        /**
         * api网关请求地址
         */
        private String url;
        /**
         * 请求数据是否加密，请求数据默认加密
         */
        private boolean isEncrypt=true;

        /**
         * Returns null instead of throwing when the key or the URL is empty, so callers must check
         * the result; the encrypt flag is not checked.
         */
        public ApiExecute build(){
            if(StringUtils.isEmpty(this.publicKey)|| StringUtils.isEmpty(this.url)){
                return null;
            }else{
                return new ApiExecute(this);
            }
        }

        public Builder publicKey(String publicKey){
            this.publicKey=publicKey;
            return this;
        }
        public Builder url(String url){
            this.url=url;
            return this;
        }

        public Builder isEncrypt(boolean isEncrypt){
            this.isEncrypt=isEncrypt;
            return this;
        }
    }
}
