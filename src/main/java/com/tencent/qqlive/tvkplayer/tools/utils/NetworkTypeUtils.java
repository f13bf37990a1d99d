/*
 * Reports the device's mobile data network type as a TelephonyManager network type value, or 0
 * when it cannot be read.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.tencent.videolite.android.aop.NetWorkInfoHook;

public class NetworkTypeUtils
{
    /**
     * Returns 0 without querying when the telephony service is missing, when READ_PHONE_STATE is
     * not granted (checkSelfPermission returns 0 only when it is granted), or when the API level
     * is below 29. Otherwise it returns the value from NetWorkInfoHook.getNetworkType; LTE and
     * other values are logged differently but returned alike. Any Throwable is logged, and the
     * value read so far is returned, which is 0 if the query threw.
     */
    public static int getNetworkType(Context paramContext)
    {
        int i = 0;
        try
        {
            TelephonyManager localTelephonyManager = (TelephonyManager)paramContext.getSystemService("phone");
            if (localTelephonyManager == null)
            {
                LogUtil.error("TVKPlayer[TVKVcSystemInfo]", "TVKDetect5G TelephonyManager is null");
                return 0;
            }
            if (paramContext.checkSelfPermission("android.permission.READ_PHONE_STATE") != 0)
            {
                LogUtil.error("TVKPlayer[TVKVcSystemInfo]", "TVKDetect5G no permission");
                return 0;
            }
            if (Build.VERSION.SDK_INT < 29)
            {
                LogUtil.error("TVKPlayer[TVKVcSystemInfo]", "TVKDetect5G less api 29");
                return 0;
            }
            i = NetWorkInfoHook.getNetworkType(localTelephonyManager);
            // 13 is TelephonyManager.NETWORK_TYPE_LTE
            if (i != 13)
            {
                LogUtil.info("TVKPlayer[TVKVcSystemInfo]", "TVKDetect5G not NETWORK_TYPE_LTE");
                return i;
            }
        }
        catch (Throwable localThrowable)
        {
            LogUtil.error("TVKPlayer[TVKVcSystemInfo]", localThrowable.getMessage());
        }
        return i;
    }
}
