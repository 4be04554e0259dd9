/*
 * Reads the call timeout once, when the class is first initialized, from the gateway.call.time.out
 * entry in config.properties, keeping 30 when the entry is missing or empty.
 */
package bramelix.powermop.api.gateway.sdk.constant;

import bramelix.powermop.api.gateway.sdk.util.PropertiesUtils;
import bramelix.powermop.api.gateway.sdk.util.StringUtils;

/**
 * 配置文件加载
 */
public class GatewaySdkConfig {
    public static final String CONFIG_PATH="config.properties";

    /**
     * 调用超时，默认30
     */
    public static int CALL_TIME_OUT=30;

    public GatewaySdkConfig(){

    }
    static {
        String timeOut=PropertiesUtils.getProperty(Constant.GATEWAY_CALL_TIME_OUT,CONFIG_PATH);
        if(!StringUtils.isEmpty(timeOut)){
            // A value such as " 60 " is trimmed and becomes 60; a non-numeric value makes parseInt
            // throw during class initialization.
            CALL_TIME_OUT=Integer.parseInt(timeOut.trim());
        }
    }
}
