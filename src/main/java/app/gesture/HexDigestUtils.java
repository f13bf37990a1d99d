/*
 * Converts between byte arrays and lowercase hex text and produces MD5 digests as hex. The md5
 * methods hash a string's UTF-8 bytes, a whole array, or a slice, then pass the 16-byte digest to
 * toHexString, which forwards to toHexRange. For these methods, invalid input or any exception
 * yields null instead of throwing. hexToBytes goes the other way and throws on null or odd-length
 * input. Every method first defers to a patch redirector when one is registered.
 */
package app.gesture;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.security.MessageDigest;

public class HexDigestUtils {
    public HexDigestUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11512, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Nibble-to-digit table read by toHexRange: index 0–15 gives '0'–'9', then 'a'–'f'.
     */
    public static final char[] HEX_CHARS;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11512, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
            // A static final field must be assigned on every path, so the redirected branch sets
            // it to null.
            HEX_CHARS = null;
        } else {
            HEX_CHARS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        }
    }

    public static byte[] hexToBytes(final String hexBinary) throws IllegalArgumentException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11512, (short) 4);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 4, hexBinary);
        }
        // An empty string has even length, so it passes and yields an empty array.
        if (hexBinary == null || hexBinary.length() % 2 == 1) {
            throw new IllegalArgumentException("hexBinary needs to be even-length: " + hexBinary);
        }
        char[] hex = hexBinary.toCharArray();
        int length = hex.length;
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int pos = i / 2;
            // Character.digit accepts upper and lower case; e.g. "1F" gives h = 1, l = 15, n = 31.
            int h = Character.digit(hex[i], 16);
            int l = Character.digit(hex[i + 1], 16);
            int n = (h << 4) + l;
            // The byte cast keeps the low 8 bits, so "ff" (255) is stored as -1.
            bytes[pos] = (byte) n;
        }
        return bytes;
    }

    public static String md5OfString(final String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11512, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, str);
        }
        try {
            // A null or empty string returns null rather than the digest of zero bytes.
            if (str != null && str.length() != 0) {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(str.getBytes("UTF-8"));
                // MD5 yields 16 bytes, so the result is 32 lowercase hex characters.
                return toHexString(md5.digest());
            } else {
                return null;
            }
        } catch (Exception ignore) {
            return null;
        }
    }

    public static String md5OfBytes(final byte[] data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11512, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, data);
        }
        try {
            if (data != null && data.length != 0) {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(data);
                return toHexString(md5.digest());
            } else {
                return null;
            }
        } catch (Exception ignore) {
            return null;
        }
    }

    public static String md5OfRange(final byte[] data, int start, int length) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11512, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, new Object[]{data, Integer.valueOf(start), Integer.valueOf(length)});
        }
        try {
            // The slice must be non-empty and lie fully inside the array, otherwise the result is
            // null; e.g. array length 10, start 8, length 3 gives null.
            if (data != null && start >= 0 && length > 0 && start + length <= data.length) {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(data, start, length);
                return toHexString(md5.digest());
            } else {
                return null;
            }
        } catch (Exception ignore) {
            return null;
        }
    }

    public static String toHexString(byte[] bytes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11512, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, bytes);
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        // Covers the whole array; an empty array gives "".
        return toHexRange(bytes, 0, bytes.length);
    }

    public static String toHexRange(byte[] bytes, int start, int length) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11512, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, new Object[]{bytes, Integer.valueOf(start), Integer.valueOf(length)});
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        // start + length must not run past the end; e.g. with 4 bytes, start 2 length 2 is
        // accepted, while start 2 length 3 throws IndexOutOfBoundsException.
        if (start >= 0 && start + length <= bytes.length) {
            char[] hexChars = new char[length * 2];
            int position = 0;
            for (int i = 0; i < length; i++) {
                // Masking with 0xFF turns the signed byte into 0–255, so the shift never yields a
                // negative index. For example, -85 becomes 171, whose high nibble 10 maps to 'a'
                // and low nibble 11 to 'b'.
                final int b = bytes[i + start] & 0xFF;
                hexChars[position++] = HEX_CHARS[b >> 4];
                hexChars[position++] = HEX_CHARS[b & 0xF];
            }
            // Two characters per byte, so the string length is length × 2.
            return new String(hexChars, 0, hexChars.length);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }
}
