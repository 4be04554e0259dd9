/*
 * Lists encryption type names, each carrying the same string as its constant name.
 */
package bramelix.powermop.api.gateway.sdk.constant;

/**
 * 数据加密类型
 */
public enum SecretStutas {
    AES("AES"),
    RSA("RSA"),
    BRAMELIX("BRAMELIX");

    private String stutas;

    public String getStutas() {
        return stutas;
    }

    SecretStutas(String stutas){
        this.stutas=stutas;
    }
}
