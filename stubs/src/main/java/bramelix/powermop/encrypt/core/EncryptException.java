/*
 * 替身：代替无法获取的加密库 bramelix.powermop.encrypt，只含SDK调用到的部分。
 */
package bramelix.powermop.encrypt.core;

/**
 * 加解密、签名异常
 */
public class EncryptException extends Exception {

	public EncryptException(String message) {
		super(message);
	}
}
