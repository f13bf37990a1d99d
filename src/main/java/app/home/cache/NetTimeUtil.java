/*
 * Computes how many whole days have passed since a fixed build time, using time from an NTP server
 * or the device clock if that fails. fetchNetTime calls the callback only when that count reaches
 * the validity limit from getGrayValidDays.
 */
package app.home.cache;

import android.os.SystemClock;

import com.tencent.videolite.android.basicapi.net.SntpClient;
import com.tencent.videolite.android.component.log.LogTools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.config.flags.RemoteConfig;
import app.config.flags.AppContextHolder;

public class NetTimeUtil {
    public static final String TAG = "NetTimeUtil";

    public static int daysBetween(Date smdate, Date bdate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        // Integer division truncates, so 30 days and 23 hours gives 30, and a bdate before smdate
        // gives a negative count.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        // Going through a string means a day count outside int range throws NumberFormatException
        // instead of silently overflowing.
        return Integer.parseInt(String.valueOf(between_days));
    }

    public interface TimeSyncCallback {
        void onTimeSynced();
    }

    // 灰度包有效天数，默认30天
    public static int getGrayValidDays() {
        // Only gray builds read the limit from remote config; other builds always use 30.
        if (AppContextHolder.isGrayBuild()) {
            return RemoteConfig.getInt4("page_channel_home_switch", "gray_valid_date", 30);
        } else {
            return 30;
        }
    }

    public static void fetchNetTime(TimeSyncCallback callback) {
        try {
            long curTime = System.currentTimeMillis();
            SntpClient sntpClient = new SntpClient();
            long netTime = curTime;
            // requestTime runs on the calling thread with a 3000 timeout; on success, the cached
            // NTP time plus the realtime elapsed since it was taken gives the current time, and on
            // failure 0 makes the code keep the device time.
            long ntpTime = sntpClient.requestTime("ntp.aliyun.com", 3000) ?
                    sntpClient.getCachedNtpTime() + SystemClock.elapsedRealtime() - sntpClient.getCachedElapsedTime() : 0;
            if (ntpTime != 0) {
                netTime = ntpTime;
            }
            final Calendar c = Calendar.getInstance();
            c.setTimeInMillis(netTime);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss");
            String netTimeFormat = String.valueOf(format.format(c.getTime()));
            String compileTime = "2025-09-08,10:00:00";
            // For example, a network time 31 days and 5 hours after the build time gives 31, which
            // meets the default limit of 30 and fires the callback.
            int vaildTime = NetTimeUtil.daysBetween(format.parse(compileTime), c.getTime());
            LogTools.logInfo2(TAG, "netTime: " + netTime + ",ntpTime: " + ntpTime + ", curTime:" + curTime);
            LogTools.logInfo2(TAG, "当前网络时间为: " + netTimeFormat + "," + "编包时间: " + compileTime + ", 相差" + vaildTime + "天");

            if (vaildTime >= getGrayValidDays()) {
                ///时间相差x天执行
                callback.onTimeSynced();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogTools.logVerbose2(TAG, "getNetTime e = " + e);
        }
    }
}
