/*
 * Small system lookups: boot time as a wall-clock value, the package name, the time zone, the OS
 * release, and a per-install id stored in the app's files directory. The string getters strip '='
 * and '&' and map exceptions to "CK_PE".
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.TimeZone;
import java.util.UUID;

public class SystemInfoUtil {
    // Wall-clock time at which the device booted.
    public static long getCurrentTimeOffset() {
        // Subtracts the time since boot from the current time, e.g. 10,000,000 − 3,600,000 =
        // 6,400,000 ms.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static String getPackageNameSafe(Context context) {
        try {
            if (context != null) {
                // A null context gives "CK_N"; any exception gives "CK_PE".
                return context.getPackageName().replace("=", "").replace("&", "");
            }
            return "CK_N";
        } catch (Throwable th) {
            return "CK_PE";
        }
    }

    public static String getTimeZoneInfo() {
        try {
            TimeZone timeZone = TimeZone.getDefault();
            return ("[" + timeZone.getDisplayName(false, 0) + "," + timeZone.getID() + "]").replace("=", "").replace("&", "");
        } catch (Throwable th) {
            return "CK_PE";
        }
    }

    public static String getOsRelease() {
        try {
            // A null RELEASE value throws in replace and is reported as "CK_PE".
            return Build.VERSION.RELEASE.replace("=", "").replace("&", "");
        } catch (Throwable th) {
            return "CK_PE";
        }
    }

    // Reads the stored id; if it cannot be read, a new random id is generated and stored.
    public static String getOrCreateDeviceId(Context context) {
        // The id is kept in a file named estTmp in the app's internal files directory. A null
        // context throws here, before any try block.
        String filePath = context.getFilesDir().getPath() + "/estTmp";
        File file = new File(filePath);
        // The buffer is sized from the file length, which is 0 for a missing file. An existing
        // empty file reads nothing, and the method then returns "".
        byte[] buffer = new byte[Long.valueOf(file.length()).intValue()];
        try {
            FileInputStream fis = new FileInputStream(file);
            fis.read(buffer);
            fis.close();
            // Returns the text before the first "\r\n". The id is written without a line break, so
            // the whole stored text is returned.
            return new String(buffer).split("\r\n")[0];
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A new random UUID string (36 characters) is returned even if writing it fails, so in
        // that case the next call generates a different id.
        String uuid = UUID.randomUUID().toString();
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(uuid.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uuid;
    }
}
