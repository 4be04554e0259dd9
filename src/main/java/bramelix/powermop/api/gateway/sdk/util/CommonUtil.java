/*
 * Helpers for gateway calls: removing tabs and line breaks, AES encryption and decryption chosen
 * by a type code, MD5 signing, posting a body to a URL, and checking a response's MD5 signature
 * after its sign value is blanked. Type strings other than the SecretStutas.AES or SignType.MD5
 * values raise an EncryptException with the matching ReturnCode message.
 */
package bramelix.powermop.api.gateway.sdk.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bramelix.powermop.api.gateway.sdk.constant.Constant;
import bramelix.powermop.api.gateway.sdk.constant.ReturnCode;
import bramelix.powermop.api.gateway.sdk.constant.SecretStutas;
import bramelix.powermop.api.gateway.sdk.constant.SignType;
import bramelix.powermop.encrypt.EncryptHelper;
import bramelix.powermop.encrypt.core.EncryptException;
import bramelix.powermop.encrypt.core.signature.MD5Signature;

public class CommonUtil {
	/*
	 * 正则表达式：匹配制表符、回车和换行
	 */
	static Pattern pattern = Pattern.compile("\t|\r|\n");

	/**
	 * 去除制表符、回车和换行
	 * 
	 * @param text
	 *            待处理的文本
	 * @return
	 */
	public static String replaceBlank(String text) {
		// Stays empty when StringUtils.isEmpty accepts the text; otherwise every tab, CR and LF is
		// removed, so "a\tb\r\n" becomes "ab".
		String res = "";
		if (!StringUtils.isEmpty(text)) {
			Matcher matcher = pattern.matcher(text);
			res = matcher.replaceAll("");
		}
		return res;
	}

	/**
	 * 数据加密
	 * 
	 * @param encryptType
	 *            加密方式
	 * @param secretKey
	 *            秘钥信息
	 * @param content
	 *            加密的内容
	 * @return
	 * @throws EncryptException
	 */
	public static String encryptData(String encryptType, String secretKey, String content)
			throws EncryptException {
		if (SecretStutas.AES.getStutas().equals(encryptType)) {
			return EncryptHelper.encrypt("AES", secretKey, content, null);
		} else {
			throw new EncryptException(ReturnCode.ENCRYPT_TYPE_ILLEGAL.getMsg());
		}
	}

	/**
	 * 签名
	 * 
	 * @param content
	 *            内容
	 * @param signType
	 *            签名方式
	 * @return
	 * @throws EncryptException
	 */
	public static String signData(String content, String signType) throws EncryptException {
		if (SignType.MD5.getValue().equals(signType)) {
			// Blanks are stripped before hashing, so content with or without tabs and line breaks
			// gets the same UTF-8 MD5 signature.
			content = replaceBlank(content);
			return MD5Signature.sign(content,Constant.CHARSET_UTF8);
		} else {
			throw new EncryptException(ReturnCode.SIGN_TYPE_ILLEGAL.getMsg());
		}

	}

	/**
	 * 通过url来调用接口
	 * 
	 * @param requestData
	 *            请求数据
	 * @param url
	 *            接口地址
	 * @return
	 * @throws Exception
	 */
	public static String callUrl(String requestData, String url)
			throws  Exception {
		return HttpPostUtil.sendMessage(requestData, url);
	}

	/**
	 * 验证签名
	 * 
	 * @param resp
	 *            返回数据
	 * @param sign
	 *            签名过后的内容
	 * @return
	 * @throws EncryptException 
	 */
	public static boolean verifySign(String resp, String sign) throws EncryptException {
		
		// 将返回数据中的sign字段值置空后验签
		String signKey = "\"sign\"";
		int signIndex  = resp.indexOf(signKey);
		// A response with no quoted sign key is rejected without hashing.
		if(signIndex < 0){
			return false;
		}
		String signNextStr = resp.substring(signIndex);
		// The sign entry ends at the first comma, or at the first closing brace when no comma
		// follows or the brace comes first; in {"a":1,"sign":"xy"} the tail has no comma, so
		// preStr is "sign":"xy".
		int commaIndex = signNextStr.indexOf(",");
		if(commaIndex <= 0 || signNextStr.indexOf("}") < commaIndex){
			commaIndex = signNextStr.indexOf("}");
		}
		String preStr = resp.substring(signIndex,signIndex + commaIndex);
		
		int colonIndex = preStr.indexOf(":");
		String newStr = "";
		if(colonIndex > 0){
			// Text between the colon and the first quote is kept, so "sign": "xy" gives quoteIndex
			// 2, a one-space value and newStr "sign": "".
			String afterColon = preStr.substring(colonIndex);
			int quoteIndex = afterColon.indexOf("\"");
			if(quoteIndex > 0){
				String value = afterColon.substring(1,quoteIndex);
				newStr = signKey + ":" + value + "\"\"";
			}
		}
		
		if(StringUtils.isEmpty(newStr)){
			newStr =  signKey + ":" + "\"\"";
		}
		// The signature is then checked in UTF-8 against the response text with its sign value
		// emptied.
		resp = resp.replace(preStr, newStr);
		
		return MD5Signature.verify(resp, Constant.CHARSET_UTF8, sign);
	}
	
	/**
	 * 数据解密
	 * 
	 * @param encryptType
	 *            解密方式
	 * @param secretKey
	 *            秘钥信息
	 * @param content
	 *            解密的内容
	 * @return
	 * @throws EncryptException
	 */
	public static String decodeData(String encryptType, String secretKey, String content)
			throws EncryptException {
		// As in encryptData, only the AES type code is handled.
		if (SecretStutas.AES.getStutas().equals(encryptType)) {
			return EncryptHelper.decrypt("AES", secretKey, content, null);
		} else {
			throw new EncryptException(ReturnCode.ENCRYPT_TYPE_ILLEGAL.getMsg());
		}
	}
}
