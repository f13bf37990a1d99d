/*
 * Static entry points for device info, encryption and decryption that forward to one shared
 * CipherProvider. The static initializer installs a DefaultCipher unless a redirector is
 * registered for the class. Every method reads the public provider field at call time, so
 * assigning another provider changes all later calls. Each method first asks PatchRedirectCenter
 * for a redirector under id 14661 and its own index; if one exists, the arguments go there and its
 * result is returned instead of running the body. The signed and unsigned variants differ only in
 * the boolean they pass on.
 */
package cn.com.chinatelecom.account.api.crypto;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 加解密的外观类
 */
public class CipherFacade { 

	static {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14661, (short) 6);
		if (redirector != null) {
			redirector.redirect((short) 6);
		} else {
			provider = new DefaultCipher();
		}
	}
	
	/**
	 * Declared without an initializer, so the value set by the static block above, which runs
	 * first in textual order, is not overwritten.
	 */
	public static CipherProvider provider;
	
	/**
	 * 获取设备信息（sign 为 true）
	 */
	public static String getDeviceInfo() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14661, (short) 1);
		if (redirector != null) {
			return (String) redirector.redirect((short) 1);
		}
		return provider.getDeviceInfo(true);
	}
	
	/**
	 * 获取设备信息（sign 为 false）
	 */
	public static String getDeviceInfoPlain() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14661, (short) 2);
		if (redirector != null) {
			return (String) redirector.redirect((short) 2);
		}
		return provider.getDeviceInfo(false);
	}
	
	/**
	 * 加密数据（sign 为 true）
	 */
	public static String encryptSigned(final Context context, final String appId,
			final String appSecret, final String uuid, final long date,
			final String origin) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14661, (short) 3);
		if (redirector != null) {
			// The long date is boxed so it can travel among the redirector's object arguments.
			return (String) redirector.redirect((short) 3, context, appId, appSecret, uuid,
					Long.valueOf(date), origin);
		}
		return provider.encrypt(context, appId, appSecret, uuid, date, true, origin);
	}

	/**
	 * 加密数据（sign 为 false）
	 */
	public static String encryptUnsigned(final Context context, final String appId,
			final String appSecret, final String uuid, final long date,
			final String origin) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14661, (short) 4);
		if (redirector != null) {
			return (String) redirector.redirect((short) 4, context, appId, appSecret, uuid,
					Long.valueOf(date), origin);
		}
		return provider.encrypt(context, appId, appSecret, uuid, date, false, origin);
	}

	/**
	 * 解密数据
	 * @param origin 十六进制加密后的数据
	 * @param key 密钥
	 */
	public static String decrypt(final String origin,
			final String key) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14661, (short) 5);
		if (redirector != null) {
			return (String) redirector.redirect((short) 5, origin, key);
		}
		return provider.decrypt(origin, key);
	}
	

}
