/*
 * Looks up a map value by key, ignoring case: keys are scanned in iteration order and the first
 * match wins; a null or empty map, or no match, yields null.
 */
package bramelix.powermop.api.gateway.sdk.util;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapConvertUtil {

	/**
	 * 按键名（忽略大小写）取出map中的值
	 */
	public static Object getValue(Map map, String key) {
		Object value = null;
		if (null != map && map.keySet().size() > 0) {
			Set<String> set = map.keySet();
			Iterator<String> iterator = set.iterator();
			while (iterator.hasNext()) {
				String oldKey = iterator.next();
				if(oldKey.equalsIgnoreCase(key)){
					value = map.get(oldKey);
					break;
				} 
			}
		}
		return value;
	}

}
