/*
 * Lists signature type names; the only entry maps MD5 to lowercase "md5".
 */
package bramelix.powermop.api.gateway.sdk.constant;

/**
 * 数据签名类型
 */
public enum SignType {
    MD5("md5");

    private String value;

    public String getValue() {
        return value;
    }

    SignType(String value){
        this.value=value;
    }
}
