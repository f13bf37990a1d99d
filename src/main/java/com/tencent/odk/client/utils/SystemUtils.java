/*
 * Collects helpers for reporting: per-app traffic counters read from kernel proc files,
 * local-calendar day comparison, string cleanup and field extraction for report bodies,
 * gzip-then-RC4 encoding, and the report URL. The two traffic entry points first resolve the app
 * UID. They read /proc/net/xt_qtaguid/stats only on SDK levels above KitKat. On failure they
 * report through ErrorReporter with code 8001 and return 0. The closing helpers swallow failures
 * so they can run in finally blocks.
 */
package com.tencent.odk.client.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.odk.StatConfig;
import com.tencent.odk.client.repository.DeviceInfoProvider;
import com.tencent.odk.client.exception.ErrorReporter;
import com.tencent.odk.player.client.util.Compression;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.TimeZone;

public class SystemUtils {

    public static final char[] RST_SUFFIX = ",\"rst\":".toCharArray();

    public static long getTotalFlow(Context context) {
        long totalFlow = 0;
        try {
            // 获取应用程序的UID
            int uid = SystemUtils.getAppUid(context);
            if (uid == -1) {
                OdkLogger.logWarn("no uid");
                return totalFlow;
            }
            OdkLogger.logDebug("getCurrentTotalFlow uid : " + uid);
            // At KitKat and below nothing is read and 0 is returned. Above it, only rows
            // containing wlan0 are considered.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                totalFlow = SystemUtils.getFlowFromQtaguid(context, "wlan0", uid);
                return totalFlow;
            }
        } catch (Exception e) {
            OdkLogger.logWarnWithThrowable("getCurrentTotalFlow", e);
            ErrorReporter.getInstance(context).report(e, 8001, "getCurrentTotalFlow error : " + e.toString());
        }
        return totalFlow;
    }

    public static boolean isSameDay(long ts) {
        long now = System.currentTimeMillis();
        long span = now - ts;

        // The ±24 h window is a cheap precheck; the day-index comparison decides the result. For
        // example, 23:30 and 00:30 the next local day are one hour apart, but their indices
        // differ, so the result is false.
        return span < 86400000L && span > -86400000L
                && getDayIndex(now) == getDayIndex(ts);
    }

    public static long getDayIndex(long ts) {
        long tz = TimeZone.getDefault().getOffset(ts);
        // Adds the zone offset in effect at ts, including daylight saving, before dividing, so the
        // index counts local days since the epoch.
        long day = (long) ((ts + tz) / 86400000L);
        return day;
    }

    /**
     * 将数值除以一百万
     */
    public static long scaleDownMillion(long time) {
        // Integer division truncates: 2,999,999 becomes 2.
        return time / 1000 / 1000;
    }

    /**
     * 从上报内容中提取ei字段的值，找不到时返回空串
     */
    public static final String extractEi(String msgBody) {
        if (TextUtils.isEmpty(msgBody)) {
            return "";
        }
        String jsonPattern = "\"ei\":\"";
        int start = msgBody.indexOf(jsonPattern);
        start = start + jsonPattern.length();
        // When the key is missing, indexOf gives -1, so start becomes 5, which is below the
        // pattern length of 6, and an empty string is returned. For {"ei":"abc"}, start is 7, the
        // next quote is at 10, and "abc" is returned.
        if (start < jsonPattern.length()) {
            return "";
        }
        int end = msgBody.indexOf("\"", start);
        // A missing closing quote gives -1, which yields an empty result instead of an exception.
        if (end <= 0 || (end < start)) {
            return "";
        }
        return msgBody.substring(start, end);
    }

    /**
     * cursor非空且能移动到第一行时返回true
     */
    public static boolean hasFirstRow(Cursor cursor) {
        return cursor != null && cursor.moveToFirst();
    }


    /**
     * 替换\r,\n
     */
    public static String sanitize(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        // replaceAll takes regexes, hence the escaped $ and backslash. For example, "a,b\r\n$"
        // becomes "a b-----".
        return str.replaceAll("\r", "").replaceAll("\n", "----")
                .replaceAll("\\$", "-").replaceAll("\\\\", "-")
                .replaceAll(",", " ");
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                OdkLogger.logWarn("close io exception");
            }
        }
    }

    /**
     * gzip压缩在对数据rc4加密（key b）
     */
    public static byte[] gzipRc4EncodeKeyB(String content) {
        // Uses the platform default charset, and compresses before encrypting.
        return Rc4Cipher.rc4EncryptKeyB(Compression.compress(content.getBytes()));
    }

    /**
     * 获取应用程序的UID
     * 失败返回-1
     */
    public static int getAppUid(Context context) throws PackageManager.NameNotFoundException {
        // An unknown package makes getApplicationInfo throw NameNotFoundException, which reaches
        // the caller. So -1 covers only a null result.
        ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        if (ai != null) {
            return ai.uid;
        }
        return -1;
    }

    /**
     * 关闭cursor，为null时不处理
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor == null)
            return;
        cursor.close();
    }

    /**
     * 获取error 的栈信息，最多保留length个字符
     */
    public static String stackTraceOf(Throwable e, int length) {
        if (e == null) {
            return "";
        }
        if (length <= 0) {
            return "";
        }
        PrintWriter pw = null;
        try {
            final StringWriter sw = new StringWriter();
            pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            pw.flush();
            String ret = sw.toString();
            if (ret == null) {
                return "";
            }
            // Truncation happens before the '&' replacement. The replacement keeps the length, so
            // the result is at most length chars.
            if (ret != null && ret.length() > length) {
                ret = ret.substring(0, length);
            }
            //&替换
            ret = ret.replaceAll("&", "-");
            return ret;
        } catch (Throwable ee) {
            OdkLogger.logWarnWithThrowable("getErrorInfo", ee);
        } finally {
            closeQuietly(pw);
        }
        return "";
    }

    public static String appendRstField(String jsonReport, int rst) {

        char[] rstLen = String.valueOf(rst).toCharArray();

        // 原来的json已经有}结束标志。append... }
        char[] json = jsonReport.toCharArray();
        // Drops the last character of jsonReport, expected to be the closing brace, and writes
        // ,"rst":<rst>} in its place. For example, {"a":1} with rst 5 gives 7 + 7 + 1 = 15 chars,
        // which is {"a":1,"rst":5}. An empty input makes the copy length -1, which throws.
        char[] distJson = new char[json.length + RST_SUFFIX.length + rstLen.length];
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            System.arraycopy(json, 0, distJson, 0, json.length - 1);
            System.arraycopy(RST_SUFFIX, 0, distJson, json.length - 1, RST_SUFFIX.length);
            System.arraycopy(rstLen, 0, distJson, json.length + RST_SUFFIX.length - 1, rstLen.length);
        } else {
            System.arraycopy(json, 0, distJson, 0, json.length - 1);
            System.arraycopy(RST_SUFFIX, 0, distJson, (json.length - 1), RST_SUFFIX.length);
            System.arraycopy(rstLen, 0, distJson, (json.length + RST_SUFFIX.length - 1), rstLen.length);
        }

        // The slot freed by the dropped character receives the closing brace again.
        distJson[distJson.length - 1] = '}';
        return new String(distJson);
    }

    /**
     * gzip压缩在对数据rc4加密（key a）
     */
    public static byte[] gzipRc4EncodeKeyA(String content) {
        return Rc4Cipher.rc4EncryptKeyA(Compression.compress(content.getBytes()));
    }

    public static String buildReportUrl(final Context ctx, int type) {
        StringBuilder sb = new StringBuilder(200);
        // Query parameters: a is the operator, s is a fixed version string, k is the network type,
        // and n is the caller's type.
        return sb.append(StatConfig.getStatReportUrl())
                .append("?a=").append(DeviceInfoProvider.getOperator(ctx))
                .append("&s=").append("5.1.9.012")
                .append("&k=").append(DeviceInfoProvider.getNetworkType(ctx))
                .append("&n=").append(type)
                .toString();
    }

    public static long getMobileTotalFlow(Context context) {
        long totalFlow = 0;
        try {
            // 获取应用程序的UID
            int uid = SystemUtils.getAppUid(context);
            if (uid == -1) {
                OdkLogger.logWarn("no uid");
                return totalFlow;
            }
            OdkLogger.logDebug("getCurrentMobileTotalFlow uid : " + uid);
            // Uses the first row whose interface name contains rmnet_data, such as rmnet_data0.
            // The uid_stat fallback runs only when this call returns -1.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                totalFlow = SystemUtils.getFlowFromQtaguid(context, "rmnet_data", uid);
                if (totalFlow == -1) {
                    totalFlow = getFlowOldApi(context, uid);
                }
                return totalFlow;
            }
        } catch (Exception e) {
            OdkLogger.logWarnWithThrowable("getCurrentTotalFlow", e);
            ErrorReporter.getInstance(context).report(e, 8001, "getCurrentTotalFlow error : " + e.toString());
        }
        return totalFlow;
    }

    public static long getFlowFromQtaguid(Context context, String devName, int uid) {
        // 读取 /proc/net/xt_qtaguid/stats
        File file = new File("/proc/net/xt_qtaguid/stats");
        if (!file.exists() || !file.canRead()) {
            OdkLogger.logWarn("getCurrentFlowNewApi flowFile not exist");
            // A missing or unreadable stats file returns 0, the same value as finding no matching
            // row.
            return 0;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            // Stops at the first row that passes every filter. Later matching rows, such as other
            // interfaces or counter sets, are not added.
            while ((line = reader.readLine()) != null) {
                if (!line.contains(devName)) {
                    continue;
                }
                // Padding the uid with spaces stops uid 100 from matching inside 1000 or 10100.
                String check = " " + uid + " ";
                if (!line.contains(check)) {
                    continue;
                }
                String[] items = line.split(" ");
                // Splitting on single spaces requires at least 10 columns, and rows whose column 4
                // is "0" are skipped. A non-numeric column 5 or 7 throws, is reported, and yields
                // 0.
                if (items == null || items.length < 10 || items[4].equals("0")) {
                    continue;
                }
                long rxBytes = Long.valueOf(items[5]);
                long txBytes = Long.valueOf(items[7]);
                OdkLogger.logDebug("getCurrentFlowNewApi "
                        + devName + " rxBytes = " + rxBytes + " , txBytes = " + txBytes);
                return rxBytes + txBytes;
            }
        } catch (Exception e) {
            OdkLogger.logWarnWithThrowable("getCurrentFlowNewApi", e);
            ErrorReporter.getInstance(context).report(e, 8001, "getCurrentFlowNewApi error : " + e.toString());
        } finally {
            closeQuietly(reader);
        }

        return 0;
    }

    public static long getFlowOldApi(Context context, int uid) {
        // 读取 /proc/uid_stat/<uid> 下的 tcp_rcv 和 tcp_snd
        File dir = new File("/proc/uid_stat/" + String.valueOf(uid));
        if (!dir.exists() || !dir.canRead()) {
            OdkLogger.logWarn("getCurrentFlowOldApi uidFileDir not exist");
            return 0;
        }
        File uidFileReceived = new File(dir, "tcp_rcv");
        File uidActualFileSent = new File(dir, "tcp_snd");
        if (!uidFileReceived.exists() || !uidFileReceived.canRead()) {
            OdkLogger.logWarn("getCurrentFlowOldApi uidActualFileReceived not exist");
            return 0;
        }
        if (!uidActualFileSent.exists() || !uidActualFileSent.canRead()) {
            OdkLogger.logWarn("getCurrentFlowOldApi uidActualFileSent not exist");
            return 0;
        }
        BufferedReader receiveReader = null;
        BufferedReader sendReader = null;
        try {
            receiveReader = new BufferedReader(new FileReader(uidFileReceived));
            sendReader = new BufferedReader(new FileReader(uidActualFileSent));
            String receivedLine = receiveReader.readLine();
            // An empty file counts as 0 bytes. A non-numeric line throws NumberFormatException,
            // which is reported and makes the whole result 0.
            String receivedStr = receivedLine == null ? "0" : receivedLine;
            String sentLine = sendReader.readLine();
            String sentStr = sentLine == null ? "0" : sentLine;
            OdkLogger.logDebug("getCurrentFlowOldApi received = " + receivedStr + " , send = " + sentStr);
            long received = Long.valueOf(receivedStr);
            long send = Long.valueOf(sentStr);

            return received + send;
        } catch (Exception e) {
            OdkLogger.logWarnWithThrowable("getCurrentFlowOldApi", e);
            ErrorReporter.getInstance(context).report(e, 8001, "getCurrentFlowOldApi error : " + e.toString());
        } finally {
            // Both readers are closed even if opening the second one failed, since closeQuietly
            // ignores null.
            closeQuietly(receiveReader);
            closeQuietly(sendReader);
        }

        return 0;
    }
}
