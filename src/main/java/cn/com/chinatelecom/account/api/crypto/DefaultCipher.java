/*
 * Default CipherProvider that hands encryption and device info to Helper and decrypts hex text
 * through HexCodec and Helper. Each method first checks for a redirector under id 14664 and, when
 * one is present, returns its result instead.
 */
package cn.com.chinatelecom.account.api.crypto;

import android.content.Context;

import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.codec.HexCodec;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 提供默认的加密/解密方法
 */
public class DefaultCipher implements CipherProvider {

	public DefaultCipher() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14664, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
		}
	}

	@Override
	public String encrypt(Context context, String appId, String appSecret,
			String uuid, long date, boolean sign, String origin) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14664, (short) 3);
		if (redirector != null) {
			return (String) redirector.redirect((short) 3, this, context, appId, appSecret, uuid,
					Long.valueOf(date), Boolean.valueOf(sign), origin);
		}
		// Passes a fixed false ahead of the caller's sign flag, so the signed and unsigned paths
		// differ only in that last flag.
		return Helper.dnepah(context, appId, appSecret, uuid, date, false, sign,
				origin);
	}

	@Override
	public String decrypt(String cipher, String key) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14664, (short) 4);
		if (redirector != null) {
			return (String) redirector.redirect((short) 4, this, cipher, key);
		}
		try {

			// Any throw here, including one from malformed hex, lands in the catch below.
			byte[] text = Helper.dnepmret(HexCodec.fromHex(cipher), key);

			// A null result and a failure both yield the empty string, so callers cannot tell them
			// apart from an empty plaintext; other bytes are decoded with the platform default
			// charset.
			if (text == null)
				return "";
			else
				return new String(text);

		} catch (Throwable e) {
			e.printStackTrace();
		}

		return "";
	}

	@Override
	public String getDeviceInfo(boolean sign) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14664, (short) 2);
		if (redirector != null) {
			return (String) redirector.redirect((short) 2, this, sign);
		}
		return Helper.cepahsul(sign);
	}

}
