/*
 * JSON helpers built on Jackson: serialize objects to compact or pretty text, bind text to a class
 * or a generic TypeReference, and read one top-level field as a string. Each call builds a new
 * ObjectMapper; the writer and field reader print errors and return an empty string, while the
 * binders throw IOException.
 */
package bramelix.powermop.api.gateway.sdk.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;

/**
 * json操作类
 * 
 */
public class Jackson {
	/**
	 * 对象转换成JSON串
	 * 
	 * @param obj
	 * @return
	 */
	public static String toJsonString(Object obj) {

		String result = "";
		ObjectMapper objectMapper = new ObjectMapper();
		// With empty-bean failure turned off, an object exposing no properties is written as {}
		// instead of causing an error.
		objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		try {
			result = objectMapper.writeValueAsString(obj);
		} catch (JsonProcessingException e) {
			// On failure the stack trace is printed and the empty initial result is returned.
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 对JSON串进行页面显示性的格式化处理
	 * 
	 * @param obj
	 * @return
	 */
	public static String toPrettyString(Object obj) {

		String result = "";
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		try {
			// A String is parsed as JSON first so its content is reindented; serializing it
			// directly would yield a quoted string literal.
			if (obj instanceof String) {
				JsonNode jsonNode = objectMapper.readTree((String) obj);
				result = objectMapper.writerWithDefaultPrettyPrinter()
						.writeValueAsString(jsonNode);
			} else {
				result = objectMapper.writerWithDefaultPrettyPrinter()
						.writeValueAsString(obj);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * JSON串转换成对象
	 * 
	 * @param jsonString
	 * @param clazz
	 * @return
	 * @throws IOException 
	 */
	public static <T> T fromJson(String jsonString, Class<T> clazz) throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		// Properties in the JSON that the target class lacks are skipped instead of failing the
		// bind.
		objectMapper.configure(
				DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		return objectMapper.readValue(jsonString, clazz);
	}
	
	
	/**
	 * JSON串转换成对象
	 * 
	 * @param jsonString
	 * @param jsonTypeReference
	 * @return
	 * @throws IOException 
	 */
	public static <T> T fromJson(String jsonString, TypeReference<T> jsonTypeReference) throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.configure(
				DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		return objectMapper.readValue(jsonString, jsonTypeReference);
	}


	/**
	 * 根据json串和节点元素取出指定内容
	 * 
	 * @param jsonString
	 * @param property
	 * @return
	 */
	public static String fromJson(String jsonString, String property) {
		String result = "";
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		try {
			JsonNode jsonNode = objectMapper.readTree(jsonString);
			JsonNode node = jsonNode.get(property);
			if (null != node) {
				// Text nodes come back unquoted, and other nodes as JSON text: in
				// {"a":"x","b":{"c":1}}, "a" gives x and "b" gives {"c":1}. A missing field or a
				// parse error gives an empty string.
				result = node.isTextual() ? node.asText() : node.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
