package bramelix.powermop.api.gateway.sdk.info;

/**
 * 请求接口
 * 
 *@Description 供各个模块的请求对象继承
 *
 */
public interface Request {

}
