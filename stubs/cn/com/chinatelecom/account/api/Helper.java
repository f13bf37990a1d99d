// Stand-in for the China Telecom account SDK's native crypto helper (libCtaApiLib). The native
// library is absent, so every call is refused and yields no data.
package cn.com.chinatelecom.account.api;

import android.content.Context;

public final class Helper {
    private Helper() {
    }

    public static String dnepah(Context context, String appId, String appSecret, String uuid, long date,
            boolean debug, boolean sign, String origin) {
        return null;
    }

    public static byte[] dnepmret(byte[] data, String key) {
        return null;
    }

    public static String cepahsul(boolean sign) {
        return null;
    }

    public static String guulam(Context context, String data) {
        return null;
    }

    public static String eneulret(String data) {
        return null;
    }

    public static byte[] dneulret(byte[] data) {
        return new byte[0];
    }
}
