/*
 * Decodes byte arrays into strings by XOR against a shared static key, which is set in the static
 * initializer unless a redirector under id 14665 handles class setup or the call itself.
 */
package cn.com.chinatelecom.account.api.crypto;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 使用异或运算对字符串进行解码
 */
public class XorDecoder {

	public static final String className;

	/**
	 * Public and mutable; decode reads its current contents on every call.
	 */
	public static byte key[];

	static {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14665, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3);
			className = null;
		} else {
			className = XorDecoder.class.getSimpleName();
			key = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 }; // XOR key placeholder
		}
	}

	public XorDecoder() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14665, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
		}
	}

	/**
	 * 解码一个字节数组，每个字节依次与密钥的所有字节异或
	 */
	public static String decode(final byte[] encode) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14665, (short) 2);
		if (redirector != null) {
			return (String) redirector.redirect((short) 2, encode);
		}
		try {

			byte previos = 0;

			int length = encode.length;

			byte[] decodes = new byte[length];

			// Each byte is XORed with every key byte in turn, which equals one XOR with all key
			// bytes combined; for a key {0x0F, 0x03}, 0x41 becomes 0x4E and then 0x4D.
			for (int i = 0; i < length; i++) {
				previos = encode[i];
				for (int j = 0, m = key.length; j < m; j++)
					previos = (byte) (previos ^ key[j]);

				decodes[i] = previos;
			}

			// Decoded with the platform default charset; a null input throws on encode.length, is
			// caught, and yields the empty string, as does an empty array.
			return new String(decodes);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return "";
	}

}
