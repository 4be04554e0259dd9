/*
 * 替身：代替无法获取的加密库 bramelix.powermop.encrypt，只含SDK调用到的部分。
 */
package bramelix.powermop.encrypt.core.signature;

import java.security.MessageDigest;

import bramelix.powermop.encrypt.core.EncryptException;

/**
 * MD5签名：内容按charset取字节后的小写十六进制MD5
 */
public class MD5Signature {

	/**
	 * 签名
	 */
	public static String sign(String content, String charset) throws EncryptException {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(charset));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new EncryptException(e.getMessage());
		}
	}

	/**
	 * 验签
	 */
	public static boolean verify(String content, String charset, String sign) throws EncryptException {
		return sign(content, charset).equals(sign);
	}
}
