/*
 * Static helpers for string checks and encodings: null-tolerant map lookup and comparison, blank
 * and printable tests, SHA-1, gzip with Base64 packing, reflective access to system properties and
 * an Environment directory, and stack-trace capture. isBlank is the shared test reused by
 * isNotBlank, sha1String and gzipBase64. In the hashing, compression and reflection helpers,
 * exceptions are caught and turned into null, an empty string or the supplied default. Each method
 * first looks up a PatchRedirectCenter redirector under class id 13063 and delegates when one
 * exists.
 */
package com.alipay.security.mobile.module.util;

import android.os.Environment;
import android.util.Base64;

import com.alipay.security.mobile.module.util.codec.StringDecoder;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class StringUtils2 {
    public static String getOrDefault(Map<String, String> map, String key, String defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13063, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, map, key, defaultValue);
        }
        if (map == null) {
            return defaultValue;
        }
        // A key mapped to null is treated like a missing key, so both return defaultValue.
        String value = map.get(key);
        return value != null ? value : defaultValue;
    }

    public static boolean isBlank(String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13063, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, value);
        }
        // Null, empty and whitespace-only strings all count as blank. For example, " \t\n" returns
        // true, while " a " stops at 'a' and returns false.
        if (value != null) {
            int length = value.length();
            if (length != 0) {
                for (int i = 0; i < length; i++) {
                    if (!Character.isWhitespace(value.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean isNotBlank(String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13063, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, value);
        }
        return !isBlank(value);
    }

    public static boolean isPrintable(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13063, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, str);
        }
        // Encodes with the platform default charset and throws NullPointerException on null input.
        // Bytes 0 to 31 and 127 are rejected. Java bytes are signed, so the bytes of multibyte
        // characters are negative and pass this test.
        for (byte b : str.getBytes()) {
            if ((b >= 0 && b <= 31) || b >= Byte.MAX_VALUE) {
                return false;
            }
        }
        return true;
    }

    public static String nullToEmpty(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13063, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, str);
        }
        return str == null ? "" : str;
    }

    public static boolean equalsNullSafe(String str1, String str2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13063, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, str1, str2);
        }
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equals(str2);
    }

    public static String sha1String(String data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13063, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, data);
        }
        try {
            // Blank input returns null without hashing, as does any exception from the digest
            // lookup or encoding.
            if (isBlank(data)) {
                return null;
            }
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(data.getBytes("UTF-8"));
            byte[] digest = sha1.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                sb.append(String.format("", Byte.valueOf(digest[i])));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    // 4-byte little-endian length prefix followed by the gzip data, URL-safe Base64 encoded
    public static String gzipWithLengthBase64(String content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13063, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, content);
        }
        try {
            // The prefix is String.length(), the UTF-16 char count of the text, not its UTF-8 or
            // compressed byte count. For example, "héllo" stores 5 although it encodes to 6 UTF-8
            // bytes. A null content throws here and is caught, giving an empty string.
            byte[] content2 = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(content.length()).array();
            ByteArrayOutputStream cacheBuffer = new ByteArrayOutputStream(content.length());
            GZIPOutputStream gos = new GZIPOutputStream(cacheBuffer);
            gos.write(content.getBytes("UTF-8"));
            gos.close();
            cacheBuffer.close();
            // close() has written the gzip trailer, so the buffer now holds the complete stream,
            // which goes after the 4 prefix bytes.
            byte[] retBytes = new byte[content2.length + cacheBuffer.toByteArray().length];
            System.arraycopy(content2, 0, retBytes, 0, content2.length);
            System.arraycopy(cacheBuffer.toByteArray(), 0, retBytes, content2.length, cacheBuffer.toByteArray().length);
            // Flag 8 is Base64.URL_SAFE alone. Without NO_WRAP, the output carries line breaks
            // every 76 characters.
            return Base64.encodeToString(retBytes, 8);
        } catch (Exception e) {
            return "";
        }
    }

    public static String gzipBase64(String content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13063, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, content);
        }
        // Whitespace-only text also short-circuits here and is never compressed.
        if (isBlank(content)) {
            return "";
        }
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(content.getBytes("utf-8"));
            ByteArrayOutputStream outPutStream = new ByteArrayOutputStream();
            GZIPOutputStream gos = new GZIPOutputStream(outPutStream);
            // Copies the UTF-8 bytes in 1024-byte chunks. For example, 2500 bytes are written as
            // 1024, 1024 and 452, and then read returns -1.
            byte[] buf = new byte[1024];
            while (true) {
                int count = in.read(buf, 0, 1024);
                if (count != -1) {
                    gos.write(buf, 0, count);
                } else {
                    gos.flush();
                    // close() writes the gzip trailer, so the bytes must be taken only after it.
                    gos.close();
                    byte[] zipBytes = outPutStream.toByteArray();
                    outPutStream.flush();
                    outPutStream.close();
                    in.close();
                    // Flag 2 is Base64.NO_WRAP, giving one line in the standard alphabet, unlike
                    // the wrapped URL-safe form of gzipWithLengthBase64.
                    return new String(Base64.encode(zipBytes, 2));
                }
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static File getEnvironmentDirectory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13063, (short) 9);
        if (redirector != null) {
            return (File) redirector.redirect((short) 9);
        }
        try {
            // Looks up a no-argument static method of Environment by a name that StringDecoder
            // produces at runtime, and invokes it with a null receiver. A reflection failure, or a
            // result that is not a File, yields null.
            return (File) Environment.class.getMethod(new String(StringDecoder.decode(""))).invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getSystemProperty(String key, String val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13063, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, key, val);
        }
        try {
            // android.os.SystemProperties is a hidden platform class reached by reflection. Its
            // get returns the given default when the property is unset, and any reflection failure
            // also falls back to val.
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, key, val);
        } catch (Exception e) {
            return val;
        }
    }

    public static String stackTraceToString(Throwable e) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13063, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, e);
        }
        StringWriter writer = new StringWriter();
        // Captures the full trace, including causes, into memory; a null argument throws
        // NullPointerException.
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
