package bramelix.powermop.api.gateway.sdk.info;

/**
 * 响应接口
 * 
 *@Description 供各个模块的响应对象继承
 *
 */
public interface Response {

}
