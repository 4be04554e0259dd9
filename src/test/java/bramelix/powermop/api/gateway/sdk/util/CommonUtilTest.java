/*
 * Checks CommonUtil directly. AES data must round-trip with its own key and raise EncryptException
 * under another key, and an unknown sign type must be rejected. A signature computed over a
 * document with an empty sign must verify once it is placed in that sign field.
 */
package bramelix.powermop.api.gateway.sdk.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import bramelix.powermop.encrypt.core.EncryptException;

/**
 * 加解密、签名与验签
 */
class CommonUtilTest {

	static final String KEY = "MDEyMzQ1Njc4OWFiY2RlZg==";

	@Test
	void encryptedDataDecodesOnlyWithItsKey() throws Exception {
		String cipherText = CommonUtil.encryptData("AES", KEY, "{\"name\":\"张三\"}");
		assertEquals("{\"name\":\"张三\"}", CommonUtil.decodeData("AES", KEY, cipherText));
		assertThrows(EncryptException.class, () -> CommonUtil.decodeData("AES", "ZmVkY2JhOTg3NjU0MzIxMA==", cipherText));
	}

	@Test
	void signDataRejectsUnknownSignType() {
		assertThrows(EncryptException.class, () -> CommonUtil.signData("{}", "sha1"));
	}

	@Test
	void verifySignWithSignLastInHead() throws Exception {
		// The sign is computed while the sign field is empty and only then inserted, so verifySign
		// is expected to recompute it without its own value; changing the body from x to y must
		// then fail verification.
		String sign = CommonUtil.signData("{\"head\":{\"sign_type\":\"md5\",\"sign\":\"\"},\"body\":\"x\"}", "md5");
		String signed = "{\"head\":{\"sign_type\":\"md5\",\"sign\":\"" + sign + "\"},\"body\":\"x\"}";
		assertTrue(CommonUtil.verifySign(signed, sign));
		assertFalse(CommonUtil.verifySign(signed.replace("\"x\"", "\"y\""), sign));
	}
}
