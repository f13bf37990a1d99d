/*
 * Static helpers with no shared state. They cover a same-day test on the device calendar, JSON
 * puts and trimming that tolerate null, and a permission check and process-name lookup for the
 * calling process. They also read, close and gzip streams, and check that an id holds only letters
 * and digits. Several of them return early or fall back on null input rather than throw.
 */
package alverex.sdk.core.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * Small helpers of the id SDK: dates, permissions, process name, streams and id checks.
 */
public class CommonUtils {

    /**
     * Whether the time (ms) falls on the current day of the device's calendar.
     */
    public static boolean isToday(long timeMillis) {
        // Both calendars use the default time zone, so a day ends at local midnight; a time at
        // 23:59 yesterday has a different DAY_OF_YEAR and fails.
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        // YEAR is compared too, so day 5 of two different years does not match.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    public static void putSafe(JSONObject json, String key, Object value) {
        // A null json, key or value leaves the object unchanged; a failing put, such as a
        // JSONException for a NaN double, is printed and swallowed.
        if (json == null || key == null || value == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A stored value without surrounding blanks; null becomes "".
     */
    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    public static boolean hasPermission(Context context, String permission) {
        // checkPermission with this process's own pid and uid asks about this process itself; a
        // null context counts as not granted.
        return context != null
                && context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getProcessName(Context context) {
        if (context == null) {
            return "";
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks for the running-process entry with our pid; when the list is unavailable or has no
        // match, the package name is returned instead.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is swallowed; runtime exceptions from close still reach the caller.
            closeable.close();
        } catch (IOException e) {
            // nothing left to do with a stream that fails to close
        }
    }

    public static byte[] encodeBody(String body) throws IOException {
        // A null body becomes an empty array.
        return body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
    }

    public static String readString(HttpURLConnection conn, String charset) throws IOException {
        InputStream in = null;
        // The stream is closed in finally whether reading succeeds or throws; errors from
        // getInputStream or read still propagate.
        try {
            in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1; decoding happens once at the end,
            // so a multi-byte character split across two chunks stays whole.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException.
            return out.toString(charset);
        } finally {
            closeQuietly(in);
        }
    }

    public static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        try {
            gzip.write(data);
        } finally {
            // Closing the gzip stream writes the last compressed data and the trailer, so out is
            // read only after it.
            gzip.close();
        }
        return out.toByteArray();
    }

    /**
     * An id is valid when it is not empty and holds only letters and digits; strict also refuses
     * an id made only of zeros.
     */
    public static boolean isValidId(String id, int type, boolean strict) {
        // Null or empty ids fail at once.
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        boolean allZero = true;
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            // Any character outside Character.isLetterOrDigit, such as '-' or a space, rejects the
            // whole id; non-ASCII letters pass.
            if (!Character.isLetterOrDigit(c)) {
                return false;
            }
            if (c != '0') {
                allZero = false;
            }
        }
        // For example "000" passes with strict false but fails with strict true, while "0a0"
        // passes both.
        return !(strict && allZero);
    }
}
