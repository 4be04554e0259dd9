/*
 * 替身：代替无法获取的加密库 bramelix.powermop.encrypt，只含SDK调用到的部分。
 */
package bramelix.powermop.encrypt;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import bramelix.powermop.encrypt.core.EncryptException;

/**
 * 数据加解密：只支持AES（AES/ECB/PKCS5Padding），秘钥与密文均为Base64文本
 */
public class EncryptHelper {

	/**
	 * 加密，返回Base64密文
	 */
	public static String encrypt(String encryptType, String secretKey, String content, String charset)
			throws EncryptException {
		try {
			byte[] data = cipher(encryptType, secretKey, Cipher.ENCRYPT_MODE).doFinal(content.getBytes(charset(charset)));
			return Base64.getEncoder().encodeToString(data);
		} catch (Exception e) {
			throw new EncryptException(e.getMessage());
		}
	}

	/**
	 * 解密Base64密文，返回明文
	 */
	public static String decrypt(String encryptType, String secretKey, String content, String charset)
			throws EncryptException {
		try {
			byte[] data = cipher(encryptType, secretKey, Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(content));
			return new String(data, charset(charset));
		} catch (Exception e) {
			throw new EncryptException(e.getMessage());
		}
	}

	private static Cipher cipher(String encryptType, String secretKey, int mode) throws Exception {
		if (!"AES".equals(encryptType)) {
			throw new NoSuchAlgorithmException("unsupported encrypt type: " + encryptType);
		}
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(Base64.getDecoder().decode(secretKey), "AES"));
		return cipher;
	}

	private static Charset charset(String charset) {
		return charset == null ? StandardCharsets.UTF_8 : Charset.forName(charset);
	}
}
