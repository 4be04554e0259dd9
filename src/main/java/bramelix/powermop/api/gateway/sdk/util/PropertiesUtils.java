/*
 * Reads one key from a properties file on the classpath, loading the file again on every call.
 */
package bramelix.powermop.api.gateway.sdk.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 配置文件读取工具类
 */
public class PropertiesUtils {

	/**
	 * 从类路径上的配置文件path中读取key的值，文件或键不存在时返回null
	 */
	public static String getProperty(String key, String path) {
		Properties properties = new Properties();
		try (InputStream in = PropertiesUtils.class.getClassLoader().getResourceAsStream(path)) {
			// A missing resource and a read failure both give null, just as an absent key does, so
			// callers cannot tell these cases apart.
			if (in == null) {
				return null;
			}
			properties.load(in);
		} catch (IOException e) {
			return null;
		}
		return properties.getProperty(key);
	}
}
