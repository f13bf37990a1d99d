package app.gesture;

import android.text.TextUtils;
import android.util.Base64;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public class TextUtil {
    public static final String  EMPTY_STRING        = "";
    public static final int     INDEX_NONE          = -1;

    public static final long    KILOBYTE            = 1024;
    public static final long    MEGABYTE            = KILOBYTE * 1024;
    public static final long    GIGABYTE            = MEGABYTE * 1024;
    public static final long    TERABYTE            = GIGABYTE * 1024;

    public TextUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static boolean isEmpty(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, str)).booleanValue();
        } else {
            return (str == null || str.length() == 0);
        }
    }

    public static boolean isCjkChar(char c) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 12);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 12, new Object[]{Character.valueOf(c)})).booleanValue();
        } else {
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);

            return unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                    || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION
                    || unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
        }
    }

    public static boolean equalsNullSafe(String str1, String str2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, str1, str2)).booleanValue();
        } else {
            return (isEmpty(str1) && isEmpty(str2)) || (str1 != null && str1.equals(str2));
        }
    }

    public static String stripQuotes(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, str);
        } else {
            int beginIndex = str.indexOf('"');
            int endIndex = str.lastIndexOf('"');
            if (beginIndex >= 0 && endIndex > beginIndex) {
                return str.substring(beginIndex + 1, endIndex).trim();
            } else {
                return str;
            }
        }
    }

    /**
     * Returns the part between the first '-' and the last ':', or the input when either is missing.
     */
    public static String extractBetweenDashAndColon(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, str);
        } else {
            int beginIndex = str.indexOf('-') + 1;
            int endIndex = str.lastIndexOf(':');
            return beginIndex > 0 && endIndex > 0 ? str.substring(beginIndex, endIndex) : str;
        }
    }

    /**
     * 字符串转全角
     */
    public static String toFullWidth(String sourceStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, sourceStr);
        } else {
            char[] c = sourceStr.toCharArray();
            for (int i = 0; i < c.length; i++) {
                if (c[i] == ' ') { // 检测是否为空格符
                    c[i] = '\u3000';
                } else if (c[i] < '\177' && c[i] > ' ') {
                    c[i] = (char) (c[i] + 65248);
                }
            }
            return new String(c);
        }
    }

    /**
     * 字符串转半角
     */
    public static String toHalfWidth(String sourceStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, sourceStr);
        } else {
            char[] c = sourceStr.toCharArray();

            for (int i = 0; i < c.length; i++) {
                if (!isCjkChar(c[i])) {
                    continue;
                }
                if (c[i] == '\u3000') {
                    c[i] = ' ';
                } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                    c[i] = (char) (c[i] - 65248);
                }
            }
            return new String(c);
        }
    }

    public static String urlDecode(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 18);
        if (redirector != null) {
            return (String) redirector.redirect((short) 18, str);
        } else {
            String result = str;
            if (isEmpty(str) == false) {
                try {
                    result = java.net.URLDecoder.decode(str, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
            }
            return result;
        }
    }

    public static Map<String, String> parseJsonInto(String jsonString, Map<String, String> innerMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 16);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 16, jsonString, innerMap);
        } else if (isEmpty(jsonString) || innerMap == null) {
            return null;
        } else {
            try {
                JSONObject json = new JSONObject(jsonString);
                Iterator<String> it = json.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = json.getString(key);
                    if (isEmpty(key) == false && isEmpty(value) == false) {
                        innerMap.put(key, value);
                    }
                }
            } catch (Exception e) {
            }
            return innerMap;
        }
    }

    public static String nullToEmpty(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 24);
        if (redirector != null) {
            return (String) redirector.redirect((short) 24, str);
        } else {
            return TextUtils.isEmpty(str) ? "" : str;
        }
    }

    public static String firstNonEmpty(String str1, String str2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 25);
        if (redirector != null) {
            return (String) redirector.redirect((short) 25, str1, str2);
        } else if (TextUtils.isEmpty(str1)) {
            return (TextUtils.isEmpty(str2) ? "" : str2);
        } else {
            return str1;
        }
    }

    public static String urlEncode(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 17);
        if (redirector != null) {
            return (String) redirector.redirect((short) 17, str);
        } else {
            String result = str;
            if (isEmpty(str) == false) {
                try {
                    result = java.net.URLEncoder.encode(str, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
            }
            return result;
        }
    }

    public static String extractDigits(String from) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, from);
        } else {
            if (isEmpty(from)) {
                return "";
            }

            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < from.length(); i++) {
                if (from.charAt(i) >= '0' && from.charAt(i) <= '9') {
                    buf.append(from.charAt(i));
                }
            }
            return buf.toString();
        }
    }

    /**
     * 分割MapString
     * <p>
     * a:a,b:b,c:c,d:{}
     *
     * @param mapString {a:a,b:b,c:c,d:{}}
     */
    public static HashMap<String, String> parseMapString(String mapString) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 7);
        if (redirector != null) {
            return (HashMap<String, String>) redirector.redirect((short) 7, mapString);
        } else {
            String subString = mapString.substring(mapString.indexOf('{') + 1, mapString.lastIndexOf('}'));
            String[] splits = subString.split(",");
            for (int i = 0; i < splits.length; i++) {
                splits[i] = splits[i].trim();
            }
            HashMap<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < splits.length; i++) {
                String line = splits[i];
                String[] fields = line.split(":", 2);
                map.put(stripQuotes(fields[0]), stripQuotes(fields[1]));
            }
            return map;
        }
    }

    /**
     * Format a file size
     *
     * @param sized number of bytes in the file
     */
    public static String formatFileSize(long sized) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 15);
        if (redirector != null) {
            return (String) redirector.redirect((short) 15, new Object[]{Long.valueOf(sized)});
        } else {
            long[] bytes = {TERABYTE, GIGABYTE, MEGABYTE, KILOBYTE, 1};
            String[] suffix = {"TB", "GB", "MB", "KB", "B"};
            String format = null;
            if (sized < 1) {
                return "0 " + suffix[suffix.length - 1];
            }
            for (int i = 0; i < bytes.length; i++) {
                if (sized >= bytes[i]) {
                    format = formatUnit(sized, bytes[i], suffix[i]);
                    break;
                }
            }
            return format;
        }
    }

    public static String formatUnit(long size, long divider, String unitName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, new Object[]{Long.valueOf(size), Long.valueOf(divider), unitName});
        } else {
            double _size = size;
            if (divider > 1) {
                _size = (double) size / divider;
            }
            final DecimalFormat df = new DecimalFormat("#.##");
            return df.format(_size) + " " + unitName;
        }
    }

    public static String truncateDisplay(String original, int maxDisplayLength) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, original, maxDisplayLength);
        } else {
            if (original == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            int display = 0;
            for (int i = 0; i < original.length(); ++i) {
                char charAt = original.charAt(i);
                if (charAt > '\u0000' && charAt <= '\u00FF') {
                    display += 1;
                } else {
                    display += 2;
                }
                if (display > maxDisplayLength) {
                    builder.append("...");
                    break;
                }
                builder.append(charAt);
            }
            return builder.toString();
        }
    }

    public static void appendJsonEscaped(StringBuilder json, String str, boolean doubleQuote) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{json, str, Boolean.valueOf(doubleQuote)});
        } else {
            if (doubleQuote) {
                json.append("\"");
            }
            int length = str.length();
            for (int i = 0; i < length; i++) {
                char c = str.charAt(i);
                switch (c) {
                    case '\"':
                    case '\\':
                        json.append('\\').append(c);
                        break;
                    case '\b':
                        json.append("\\b");
                        break;
                    case '\t':
                        json.append("\\t");
                        break;
                    case '\n':
                        json.append("\\n");
                        break;
                    case '\f':
                        json.append("\\f");
                        break;
                    case '\r':
                        json.append("\\r");
                        break;
                    default:
                        if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                            json.append(String.format("\\u%04x", (int) c));
                        } else {
                            json.append(c);
                        }
                        break;
                }
            }
            if (doubleQuote) {
                json.append("\"");
            }
        }
    }

    // XORs each UTF-8 byte with 5 and hex-encodes the result
    public static String xorEncode(String source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 19);
        if (redirector != null) {
            return (String) redirector.redirect((short) 19, source);
        } else {
            try {
                if (TextUtils.isEmpty(source)) {
                    return null;
                }
                byte[] data = source.getBytes("UTF-8");
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= 5;
                }
                source = HexDigestUtils.toHexRange(data, 0, data.length);
            } catch (Exception ex) {
            }
            return source;
        }
    }

    // Reverses xorEncode; the input is Base64 instead of hex when base64[0] is true
    public static String xorDecode(String source, Boolean... base64) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 20);
        if (redirector != null) {
            return (String) redirector.redirect((short) 20, source, base64);
        } else {
            try {
                if (TextUtils.isEmpty(source)) {
                    return null;
                }
                byte[] data;
                if (base64 != null && base64.length > 0 && base64[0]) {
                    data = Base64.decode(source, Base64.DEFAULT);
                } else {
                    data = HexDigestUtils.hexToBytes(source);
                }
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= 5;
                }
                return new String(data, 0, data.length, "UTF-8");
            } catch (Exception ex) {
                return source;
            }
        }
    }

    public static String gzipCompressToString(String source) throws IOException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 22);
        if (redirector != null) {
            return (String) redirector.redirect((short) 22, source);
        } else {
            if (TextUtil.isEmpty(source)) {
                return null;
            }

            ByteArrayOutputStream outputStream = null;
            GZIPOutputStream gzipOutputStream = null;
            try {
                outputStream = new ByteArrayOutputStream(source.length());
                gzipOutputStream = new GZIPOutputStream(outputStream);

                // 压缩
                gzipOutputStream.write(source.getBytes(Charset.forName("UTF-8")));
                gzipOutputStream.close();
                byte[] byteArray = outputStream.toByteArray();
                String result = HexDigestUtils.toHexRange(byteArray, 0, byteArray.length);
                return result;
            } catch (Throwable th) {
                return null;
            } finally {
                try {
                    if (gzipOutputStream != null) {
                        gzipOutputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Throwable th) {
                }
            }
        }
    }

    public static String gzipDecompressFromString(String compressed) throws IOException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 23);
        if (redirector != null) {
            return (String) redirector.redirect((short) 23, compressed);
        } else {
            if (TextUtil.isEmpty(compressed)) {
                return null;
            }

            ByteArrayInputStream byteArrayInputStream = null;
            GZIPInputStream gzipInputStream = null;
            BufferedReader reader = null;
            try {
                // 解压缩
                byte[] data = HexDigestUtils.hexToBytes(compressed);
                byteArrayInputStream = new ByteArrayInputStream(data);
                gzipInputStream = new GZIPInputStream(byteArrayInputStream);
                reader = new BufferedReader(new InputStreamReader(gzipInputStream, "UTF-8"));
                StringBuilder output = new StringBuilder();
                String raw;
                while ((raw = reader.readLine()) != null) {
                    output.append(raw);
                }
                String result = output.toString();
                return result;
            } catch (Throwable t) {
                return null;
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (gzipInputStream != null) {
                        gzipInputStream.close();
                    }
                    if (byteArrayInputStream != null) {
                        byteArrayInputStream.close();
                    }
                } catch (Throwable ex) {
                }
            }
        }
    }

    public static String replaceRandomPlaceholders(String source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 13);
        if (redirector != null) {
            return (String) redirector.redirect((short) 13, source);
        } else {
            if (!isEmpty(source)) {
                try {
                    source = source.replace("[ss_random]", String.valueOf(new Random().nextLong()));
                    source = source.replace("[ss_timestamp]", String.valueOf(System.currentTimeMillis()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return source;
        }
    }

    public static boolean isBlank(String src) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 28);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 28, src)).booleanValue();
        } else {
            int length;
            if ((src == null) || ((length = src.length()) == 0)) {
                return true;
            }

            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(src.charAt(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    public static String trimSafe(String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 21);
        if (redirector != null) {
            return (String) redirector.redirect((short) 21, value);
        } else if (value == null || value.length() == 0)
            return value;
        else
            return value.trim();
    }

    /**
     * Joins the entries with non-empty values as key + eq + URL-encoded value, separated by divider.
     */
    public static String joinMapParams(LinkedHashMap<String, String> map, String divider, String eq) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 26);
        if (redirector != null) {
            return ((String) redirector.redirect((short) 26, map, divider, eq));
        } else {
            if (Utils.isEmpty(map) || Utils.isEmpty(divider)) {
                return "";
            }
            Set<String> s = map.keySet();
            String[] keys = s.toArray(new String[s.size()]);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < keys.length; i++) {

                if (!Utils.isEmpty(map.get(keys[i]))) {
                    sb.append(keys[i]).append(eq).append(urlEncode(map.get(keys[i])));
                    if (i != keys.length - 1) {
                        sb.append(divider);
                    }
                }
            }
            return sb.toString();
        }
    }

    public static void parseKeyValues(String params, String divider, Map<String, String> map, String eq) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, params, divider, map, eq);
        } else {
            if (Utils.isEmpty(params) || Utils.isEmpty(divider) || map == null) {
                return;
            }
            String[] kvs = params.split(divider);
            if (Utils.isEmpty(kvs)) {
                return;
            }
            for (String kv : kvs) {
                String[] infos = kv.split(eq);
                if (Utils.isEmpty(infos) || infos.length != 2) {
                    continue;
                }
                String k = infos[0];
                String v = infos[1];

                map.put(k, urlDecode(v));
            }
        }
    }

    public static String substringAfter(String str, String separator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11527, (short) 29);
        if (redirector != null) {
            return (String) redirector.redirect((short) 29, str, separator);
        } else {
            if (isEmpty(str)) {
                return str;
            }
            if (separator == null) {
                return EMPTY_STRING;
            }
            int pos = str.indexOf(separator);
            if (pos == INDEX_NONE) {
                return EMPTY_STRING;
            }
            return str.substring(pos + separator.length());
        }
    }
}
