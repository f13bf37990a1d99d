// Stand-in for the China Telecom account SDK's cipher provider interface.
package cn.com.chinatelecom.account.api.crypto;

import android.content.Context;

public interface CipherProvider {
    String encrypt(Context context, String appId, String appSecret, String uuid, long date, boolean sign, String origin);

    String decrypt(String cipher, String key);

    String getDeviceInfo(boolean sign);
}
