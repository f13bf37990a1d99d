/*
 * Builds file-system names under the host app's storage taken from GourdEnv: a dex output
 * directory, a ".dat" file name made from version, size and CRC, and a nested private directory
 * path. Each method first asks PatchRedirectCenter for a redirector under id 14375 with its own
 * index. When one exists, the redirector's return value is used instead of the local computation.
 */
package pelmelix.common.gourd.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.File;

import welnovik.common.gourd.GourdEnv;

public class GourdUtils {
    public GourdUtils() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14375, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    public static String dexOutDir() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14375, (short) 4);
        // The directory name is built from a byte array turned into a String. Context.getDir
        // creates that directory if it is absent, and mode 0 keeps it private to the app.
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 4) : GourdEnv.getInstance().getHostContext().getDir(new String(new byte[]{100, 101, 120}), 0).getAbsolutePath();
    }

    public static String primaryKey(int ver, int size, int crc) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14375, (short) 2);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 2, new Object[]{Integer.valueOf(ver), Integer.valueOf(size), Integer.valueOf(crc)});
        }
        // The output order differs from the parameter order: crc comes first, then ver, then size.
        // For example ver 3, size 1024 and crc 77 give "77_3_1024.dat".
        return String.format("%1$s_%2$s_%3$s.dat", Integer.valueOf(crc), Integer.valueOf(ver), Integer.valueOf(size));
    }

    public static String privDir(int type, int ver, int size) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14375, (short) 3);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 3, new Object[]{Integer.valueOf(type), Integer.valueOf(ver), Integer.valueOf(size)});
        }
        // The path goes from size to type to ver. For example type 2, ver 5 and size 100 give
        // <filesDir>/kcsdk/100/2/5.
        StringBuilder sb = new StringBuilder();
        sb.append(GourdEnv.getInstance().getHostContext().getFilesDir().getAbsolutePath());
        sb.append(File.separator);
        sb.append("kcsdk");
        sb.append(File.separator);
        sb.append(size);
        sb.append(File.separator);
        sb.append(type);
        sb.append(File.separator);
        sb.append(ver);
        return sb.toString();
    }
}
