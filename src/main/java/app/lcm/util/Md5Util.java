/*
 * Computes MD5 digests and renders them as uppercase hexadecimal. md5HexOfString encodes text as
 * UTF-8 and passes it to md5HexOfBytes, which digests the bytes and formats them with toHex. Any
 * method returns null instead of throwing when its input is empty or null or hashing fails, unless
 * a PatchRedirectCenter redirector takes the call.
 */
package app.lcm.util;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.security.MessageDigest;

public class Md5Util {
    /**
     * Uppercase digits, so every result uses 'A'–'F'; the array stays null when the static
     * redirector is present.
     */
    public static final char[] hexDigits;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14944, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
            hexDigits = null;
        } else {
            hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        }
    }

    public Md5Util() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14944, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static String md5HexOfString(String oriString) {
        byte[] data;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14944, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, oriString);
        }
        // Both null and "" return null rather than the digest of empty input.
        if (TextUtils.isEmpty(oriString)) {
            return null;
        }
        try {
            data = oriString.getBytes("UTF-8");
        } catch (Exception e) {
            return null;
        }
        return md5HexOfBytes(data);
    }

    public static String md5HexOfBytes(byte[] data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14944, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, data);
        }
        if (data == null) {
            return null;
        }
        MessageDigest digest;
        try {
            // A missing algorithm or digest failure returns null, so callers must handle null as
            // well as a 32-character string.
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(data);
        } catch (Exception e) {
            return null;
        }
        return toHex(digest.digest());
    }

    public static String toHex(byte[] by) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14944, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, by);
        }
        if (by == null) {
            return null;
        }
        // Two characters per byte, so an MD5 digest of 16 bytes gives 32 characters.
        char[] str = new char[(by.length * 2)];
        int k = 0;
        for (byte byte0 : by) {
            // The byte is sign-extended to int before >>> 4, so the mask with 15 is what keeps
            // only the high nibble; byte -1 (0xFF) gives 'F', 'F', and 0x0A gives '0', 'A'.
            str[k] = hexDigits[(byte0 >>> 4) & 15];
            str[k + 1] = hexDigits[byte0 & 15];
            k += 2;
        }
        return new String(str);
    }
}
