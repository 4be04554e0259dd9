/*
 * Checks only for null or zero length; a string of spaces counts as non-empty.
 */
package bramelix.powermop.api.gateway.sdk.util;

/**
 * 字符串工具类
 */
public class StringUtils {

	/**
	 * 字符串为null或""时返回true
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
