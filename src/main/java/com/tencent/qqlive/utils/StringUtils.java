package com.tencent.qqlive.utils;

import app.ui.util.UriUtils2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class StringUtils {
    /**
     * Has two alternatives. The first matches http or https links on one fixed short-link host
     * followed by any run of path characters. The second matches an http, https or ftp address
     * whose host ends in a dot and two to four letters, with an optional :port and an optional
     * path.
     */
    public static final String HTTP_PATTERN_STR = "((http(s)?://url\\.cn/)([-A-Za-z0-9_\\$\\+\\!*:@&=?/~#%'`]*)*)|((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
    /**
     * Shared formatter used by decimalFormat; the pattern keeps at least one integer digit and
     * exactly one fraction digit, so 3.14159 becomes "3.1" and 0 becomes "0.0".
     */
    public static DecimalFormat dFormat = new DecimalFormat("#0.0");
    public static String editTextStr = null;

    /**
     * Maps MotionEvent action codes to their constant names. Codes 5 and 6 are not listed as plain
     * cases, so they reach the default branch: a bare 5 yields "ACTION_POINTER_DOWN(0)". Any other
     * unknown value comes back as its decimal text.
     */
    public static String actionToString(int action) {
        switch (action) {
            case 0:
                return "ACTION_DOWN";
            case 1:
                return "ACTION_UP";
            case 2:
                return "ACTION_MOVE";
            case 3:
                return "ACTION_CANCEL";
            case 4:
                return "ACTION_OUTSIDE";
            case 7:
                return "ACTION_HOVER_MOVE";
            case 8:
                return "ACTION_SCROLL";
            case 9:
                return "ACTION_HOVER_ENTER";
            case 10:
                return "ACTION_HOVER_EXIT";
            case 11:
                return "ACTION_BUTTON_PRESS";
            case 12:
                return "ACTION_BUTTON_RELEASE";
            default:
                // Pointer actions carry the pointer index in the second byte
                int index = (action & 0xff00) >> 8;
                // For example 0x0105 gives index 1 and low byte 5, so "ACTION_POINTER_DOWN(1)";
                // 0x0206 gives "ACTION_POINTER_UP(2)".
                switch (action & 0xff) {
                    case 5:
                        return "ACTION_POINTER_DOWN(" + index + ")";
                    case 6:
                        return "ACTION_POINTER_UP(" + index + ")";
                    default:
                        return Integer.toString(action);
                }
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String dataFormat(Date date, String datePattern) {
        // A null date yields an empty string rather than an exception.
        if (date == null) {
            return "";
        }
        // A new formatter is built on every call with the default locale, so no formatter state is
        // shared between callers or patterns.
        SimpleDateFormat sdf = new SimpleDateFormat(datePattern);

        return sdf.format(date);
    }

    public static String dataFormat(Date date) {
        return dataFormat(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Adds a query fragment to a URL, choosing the joiner from the URL's current shape; appendStr
     * is added as given, with no encoding. For example, with "x=1": "a/b" gives "a/b?x=1",
     * "a/b?y=2" gives "a/b?y=2&x=1", and a URL already ending in ? or & gets the fragment appended
     * directly.
     */
    public static String appendUrl(String url, String appendStr) {
        String str = url;
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.indexOf("?") <= 0) {
            str += "?" + appendStr;
        } else if (url.endsWith("?")) {
            str += appendStr;
        } else if (url.endsWith("&")) {
            str += appendStr;
        } else {
            str += "&" + appendStr;
        }
        return str;
    }

    @SuppressLint("SimpleDateFormat")
    public static String dateString2String(String dateStr, String datePattern) {
        try {
            return dataFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr), datePattern);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static Date dateString2Date(String dateStr, String datePattern) {
        try {
            return new SimpleDateFormat(datePattern).parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Formats a millisecond duration as HH:mm:ss, dropping leftover milliseconds; hours are not
     * wrapped at 24. Example: 3725000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, so
     * "01:02:05".
     */
    public static String stringForTime(int timeMs) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return formatter.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}).toString();
    }

    /**
     * Unlike isEmpty, the literal text "null" counts as non-empty here.
     */
    public static boolean isEmptyStr(String inputStr) {
        return inputStr == null || "".equals(inputStr);
    }

    public static boolean isNotEmptyStr(String inputStr) {
        return inputStr == null ? false : inputStr.length() > 0;
    }

    public static boolean isNotEmpty(String inputStr) {
        return inputStr != null && inputStr.length() > 0;
    }

    public static int matchFirstLong(String str) {
        Matcher m = Pattern.compile("[0-9]*").matcher(str);
        while (m.find()) {
            return Integer.valueOf(m.group(0)).intValue();
        }
        return 0;
    }

    public static String decimalFormat(Object obj, double defaultVal) {
        return dFormat.format(toDouble(obj, defaultVal));
    }

    /**
     * Removes the code points between offset and the end position passed as length, under the same
     * range rules as replaceString.
     */
    public static String deleteString(String str, int offset, int length) {
        return replaceString(str, offset, length, "");
    }

    /**
     * The length argument acts as an end code-point position, not a count. checkRange requires 0
     * <= offset <= length <= code point count, and the text between the two converted char indices
     * is replaced. For plain ASCII, replaceString("abcdef", 1, 3, "X") keeps "a", inserts "X" and
     * resumes at index 3, giving "aXdef".
     */
    public static String replaceString(String str, int offset, int length, String replacementStr) {
        checkRange(str, offset, length);
        int fullLength = str.length();
        int adjustedOffset = getCharIndexAt(str, offset);
        int adjustedLengthPlusOffset = getCharIndexAt(str, length);
        return str.substring(0, adjustedOffset) + replacementStr + str.substring(adjustedLengthPlusOffset, fullLength);
    }

    // Maps a code point offset to a char index, stepping over surrogate pairs
    public static int getCharIndexAt(CharSequence str, int offset) {
        int count = 0;
        int charIndex = 0;
        while (count < offset) {
            char c = str.charAt(charIndex);
            charIndex++;
            if (!Character.isHighSurrogate(c)) {
                count++;
            }
            if (Character.isLowSurrogate(c)) {
                charIndex++;
            }
        }
        return charIndex;
    }

    /**
     * Counts in code points, not chars. Throws IndexOutOfBoundsException when offset is negative,
     * when the end position exceeds the code point count, or when offset lies past the end. An end
     * equal to the count is allowed.
     */
    public static void checkRange(String str, int offset, int length) {
        int len = str.codePointCount(0, str.length());
        if (offset < 0 || length > len || offset > length) {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Picks the unit whose next 1024 boundary the size has not reached and trims the quotient with
     * calXB. For example, 1536 gives 1.5 and prints "1.5KB", while anything under 1024 prints as
     * whole bytes. Sizes of 1024 GB or more fall through to the plain byte count.
     */
    public static String byte2XB(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1048576) {
            return calXB(((float) bytes) * 1.0f / 1024.0f) + "KB";
        }
        if (bytes < 1073741824) {
            return calXB(((float) bytes) * 1.0f / 1048576.0f) + "MB";
        }
        if (bytes < 1099511627776L) {
            return calXB(((float) bytes) * 1.0f / 1073741824.0f) + "GB";
        }
        return bytes + "B";
    }

    // Keeps at most two digits after the decimal point
    public static String calXB(float num) {
        // Works on the float's text form and truncates rather than rounds, so 1.0742188 (1100
        // bytes in KB) becomes "1.07" and 1.999 becomes "1.99".
        String str = num + "";
        int dot = str.indexOf(".") + 1;
        String left = str.substring(0, dot);
        String right = str.substring(dot);
        if (right.length() > 1) {
            right = right.substring(0, 2);
        }
        return left + right;
    }

    /**
     * Accepts anything Double.parseDouble accepts, including surrounding whitespace, exponents
     * such as "1e3" and "NaN". Null or unparseable text returns false because every exception is
     * caught.
     */
    public static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Double string2DoubleScale(String str, int scale) {
        if (isEmpty(str)) {
            return Double.valueOf(0.0d);
        }
        BigDecimal bd = new BigDecimal(str);
        bd = bd.setScale(2, 4);
        double f1 = bd.doubleValue();
        return Double.valueOf(f1 / 100.0d);
    }

    /**
     * Rounds str half-up (mode 4) to scale decimals, multiplies by 100 and truncates to int, so
     * "1.5" with scale 1 gives 150. Null, empty, the text "null" or a scale below 1 yields 0.
     * Non-numeric text throws NumberFormatException from BigDecimal.
     */
    public static Integer toDoubleScale(String str, int scale) {
        if (isEmpty(str) || scale < 1) {
            return Integer.valueOf(0);
        }
        BigDecimal bd = new BigDecimal(str);
        bd = bd.setScale(scale, 4);
        return Integer.valueOf((int) (bd.doubleValue() * 100.0d));
    }

    /**
     * Null, empty or "null" input gives an empty string; anything else goes through
     * UriUtils2.encode.
     */
    public static String encoding(String data) {
        return isEmpty(data) ? "" : UriUtils2.encode(data);
    }

    /**
     * Scans every name=value pair made of word characters and returns the value of the first whose
     * name equals key exactly. Values stop at the first character that is not a letter, digit or
     * underscore, so in "p?id=42&q=a-b" key "q" gives "a". A missing key gives an empty string.
     */
    public static String getValueFromUri(String uri, String key) {
        if (TextUtils.isEmpty(uri)) {
            return "";
        }
        Matcher matcher = Pattern.compile("(\\w+)=(\\w+)").matcher(uri);
        while (matcher.find()) {
            if (matcher.group(1).equals(key)) {
                return matcher.group(2);
            }
        }
        return "";
    }

    /**
     * Strips key=value from the query in three regex passes. The first removes any &key=value. The
     * second replaces ?key=value and the & after it with ?. The third drops a ? left dangling at
     * the end. With "h/p?a=1&b=2", removing a yields "h/p?b=2" and removing b yields "h/p?a=1".
     */
    public static String removeUrlParam(String url, String key) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.replaceAll("&" + key + "=[^&]*", "").replaceAll("\\?" + key + "=[^&]*[&]?", "?").replaceAll("\\?$", "");
    }

    // Collects the values of public getters (getX / isX) as a JSON object
    public static String object2Json(Object obj) {
        if (obj == null) {
            return "{}";
        }
        Map map = new HashMap();
        Class<? extends Object> cls = obj.getClass();
        Method[] methods = null;
        // Classes with a class loader expose public methods, inherited ones included, through
        // getMethods. Classes whose loader is null are read through getDeclaredMethods, which
        // covers only their own declarations.
        if (cls.getClassLoader() != null) {
            methods = cls.getMethods();
        } else {
            methods = cls.getDeclaredMethods();
        }
        for (int i = 0; i < methods.length; i++) {
            try {
                Method method = methods[i];
                if (Modifier.isPublic(method.getModifiers())) {
                    String getter = method.getName();
                    String field = "";
                    if (getter.startsWith("get")) {
                        if (!"getClass".equals(getter) && !"getDeclaringClass".equals(getter)) {
                            field = getter.substring(3);
                        }
                    } else if (getter.startsWith("is")) {
                        field = getter.substring(2);
                    }
                    if (field.length() > 0 && method.getParameterTypes().length == 0) {
                        Object val = method.invoke(obj, new Object[0]);
                        if (val != null) {
                            map.put(field, val);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return new JSONObject(map).toString();
    }

    /**
     * Same getter walk and naming as object2Json, but returns the raw map, and null rather than an
     * empty result for a null object.
     */
    public static Map object2Map(Object obj) {
        if (obj == null) {
            return null;
        }
        Map map = new HashMap();
        Class<? extends Object> cls = obj.getClass();
        Method[] methods = null;
        if (cls.getClassLoader() != null) {
            methods = cls.getMethods();
        } else {
            methods = cls.getDeclaredMethods();
        }
        for (int i = 0; i < methods.length; i++) {
            try {
                Method method = methods[i];
                if (Modifier.isPublic(method.getModifiers())) {
                    String getter = method.getName();
                    String field = "";
                    if (getter.startsWith("get")) {
                        if (!"getClass".equals(getter) && !"getDeclaringClass".equals(getter)) {
                            field = getter.substring(3);
                        }
                    } else if (getter.startsWith("is")) {
                        field = getter.substring(2);
                    }
                    if (field.length() > 0 && method.getParameterTypes().length == 0) {
                        Object val = method.invoke(obj, new Object[0]);
                        if (val != null) {
                            map.put(field, val);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * Falls back to the unformatted pattern when String.format throws, for example on an argument
     * of the wrong type for its conversion.
     */
    public static String format(String str, Object... args) {
        try {
            return String.format(str, args);
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Treats null, "" and the word null in any letter case as empty. The to* converters depend on
     * this because String.valueOf(null) produces "null".
     */
    public static boolean isEmpty(String src) {
        return src == null || "".equals(src) || "NULL".equals(src.toUpperCase());
    }

    /**
     * Returns "" for exactly the inputs isEmpty accepts, and the input itself otherwise.
     */
    public static String maskNull(String src) {
        return (isEmpty(src) || "NULL".equals(src.toUpperCase())) ? "" : src;
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.size() == 0;
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.size() == 0;
    }

    public static boolean isEmptyArray(Object[] list) {
        return isEmptyArray(list, 1);
    }

    public static boolean isEmptyArray(Object[] list, int least) {
        return list == null || list.length < least;
    }

    /**
     * Only checks for null; any non-null object, array or not, counts as non-empty.
     */
    public static boolean isEmptyArray(Object array) {
        return array == null;
    }

    /**
     * Drops every newline and tab anywhere in the text, then trims the ends; inputs isEmpty
     * accepts, null included, are returned unchanged.
     */
    public static String removeBlankAndN(String src) {
        return !isEmpty(src) ? src.replace("\n", "").replace("\t", "").trim() : src;
    }

    /**
     * Null elements contribute no text, a null separator means elements are joined directly, and a
     * null list gives an empty string.
     */
    public static String join(List<Object> data, String split) {
        if (split == null) {
            split = "";
        }
        StringBuilder builder = new StringBuilder();
        if (data == null) {
            return builder.toString();
        }
        int i = 0;
        int size = data.size();
        while (i < size) {
            Object temp = data.get(i);
            if (temp != null) {
                builder.append(temp.toString());
                if (i != size - 1) {
                    builder.append(split);
                }
            }
            i++;
        }
        return builder.toString();
    }

    /**
     * Returns the text before the first space, such as the date part of a yyyy-MM-dd HH:mm:ss
     * value; null and empty input are returned as given.
     */
    public static String getDate(String text) {
        if (text == null || text.equals("")) {
            return text;
        }
        return text.split(" ")[0];
    }

    /**
     * Splits on a literal separator rather than a regex, and null arguments give null. Text
     * without the separator comes back as a one-element array. With "," the text "a,,b" gives
     * ["a", "", "b"].
     */
    public static String[] split(String regex, String text) {
        if (regex == null || text == null) {
            return null;
        }
        Vector v = new Vector();
        String temp = text;
        int pos = text.indexOf(regex);
        if (pos == -1) {
            v.addElement(temp);
        } else {
            while (pos != -1) {
                v.addElement(temp.substring(0, pos));
                temp = temp.substring(pos + 1, temp.length());
                pos = temp.indexOf(regex);
            }
            // pos is always -1 after the loop, so this only skips the remainder when it is empty:
            // "a,b," yields ["a", "b"].
            if (pos != temp.length() - 1) {
                v.addElement(temp);
            }
        }
        String[] returnStr = new String[v.size()];
        v.copyInto(returnStr);
        return returnStr;
    }

    /**
     * Removes one trailing 期 character when present; null and empty input pass through.
     */
    public static String cleanperiod(String e) {
        if (e == null || e.length() < 1) {
            return e;
        }
        if (e.endsWith("期")) {
            e = (String) e.subSequence(0, e.length() - 1);
        }
        return e;
    }

    public static int toInt(String o) {
        return toInt((Object) o, 0);
    }

    /**
     * String.valueOf turns null into "null", which isEmpty rejects. So null, empty and unparseable
     * input such as "12.5" all return defaultVal.
     */
    public static int toInt(Object o, int defaultVal) {
        if (isEmpty(String.valueOf(o))) {
            return defaultVal;
        }
        try {
            return Integer.parseInt(String.valueOf(o));
        } catch (Exception e) {
            return defaultVal;
        }
    }

    public static long toLong(String o) {
        return toLong((Object) o, 0);
    }

    /**
     * Same rules as toInt, parsed as a long.
     */
    public static long toLong(Object o, long defaultVal) {
        if (isEmpty(String.valueOf(o))) {
            return defaultVal;
        }
        String value = String.valueOf(o);
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    public static float toFloat(Object o, float defaultVal) {
        if (isEmpty(String.valueOf(o))) {
            return defaultVal;
        }
        try {
            return Float.parseFloat(String.valueOf(o));
        } catch (Exception e) {
            return defaultVal;
        }
    }

    public static double toDouble(Object o, double defaultVal) {
        if (isEmpty(String.valueOf(o))) {
            return defaultVal;
        }
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (Exception e) {
            return defaultVal;
        }
    }

    /**
     * Returns defaultVal for null, empty or the word null in any case; otherwise the object's
     * string form.
     */
    public static String toStr(Object o, String defaultVal) {
        if (isEmpty(String.valueOf(o))) {
            return defaultVal;
        }
        return String.valueOf(o);
    }

    /**
     * Returns true only when Build.MANUFACTURER equals the literal below exactly, case included.
     * The trimmed number must also be at least five characters long and parse as a double.
     */
    public static boolean isXiaomiAutoNumeric(String number) {
        if (Build.MANUFACTURER.compareTo("Xiaomi") != 0 || number == null || number.trim().length() < 5) {
            return false;
        }
        number = number.trim();
        if (isNumeric(number)) {
            return true;
        }
        return false;
    }

    public static boolean isHtmlText(String value) {
        // Needs an opening <...> followed later on the same line by a closing </...>, since . does
        // not match line breaks; "<b>x</b>" matches but "a < b" does not.
        return Pattern.compile(".*<.*>.*</.*>.*").matcher(value).find();
    }

    public static String getEscapeHtmlText(String value) {
        if (isHtmlText(value)) {
            // Deletes every <...> run, leaving only the text between tags.
            return Pattern.compile("<[^>]*>").matcher(value).replaceAll("");
        }
        return value;
    }

    public static String maskUrl(String src) {
        if (isEmpty(src)) {
            return "";
        }
        src = src.trim();
        src = src.replaceAll("&amp;", "&").replaceAll(" ", "%20").trim();
        if (isEmpty(src)) {
            return "";
        }
        if (src.startsWith("http://")) {
            return src;
        }
        return "http://" + src;
    }

    /**
     * Gives "null" for a null object, otherwise its hashCode as decimal text.
     */
    public static String nullOrHash(Object obj) {
        return obj == null ? "null" : String.valueOf(obj.hashCode());
    }

    /**
     * Resolves the string through the context returned by UtilsConfig.getAppContext().
     */
    public static String getString(int resid) {
        return UtilsConfig.getAppContext().getResources().getString(resid);
    }

    public static String getString(int resid, Object... formatArgs) {
        return UtilsConfig.getAppContext().getResources().getString(resid, formatArgs);
    }

    public static String getNonNullString(String str) {
        return str == null ? "" : str;
    }

    public static String getNonNullNumString(String str) {
        return str == null ? "0" : str;
    }

    /**
     * Reads values as alternating key and value, ignoring an odd trailing item, so five values
     * make two pairs. Null keys or values become "", a repeated key keeps its last value, and any
     * exception yields null.
     */
    public static String getJsonString(String... values) {
        try {
            JSONObject obj = new JSONObject();
            if (values != null && values.length >= 2) {
                int count = (values.length / 2) * 2;
                for (int i = 0; i < count; i += 2) {
                    String key = values[i];
                    String val = values[i + 1];
                    if (key == null) {
                        key = "";
                    }
                    if (val == null) {
                        val = "";
                    }
                    obj.put(key, val);
                }
            }
            return obj.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Current local time as month-day and time of day with milliseconds.
     */
    public static String getLongTimeStr() {
        return dataFormat(new Date(), "MM-dd HH:mm:ss.SSS");
    }

    /**
     * Abbreviates counts in units of ten thousand (万) and hundred million (亿) with one truncated
     * decimal. For 123456, count/10000 is 12 and (123456 % 10000)/1000 is 3, giving "12.3万". For
     * 250000000 the 亿 part is 2 and the remaining 5000 ten-thousands give 5, so "2.5亿". Counts
     * under 10000 print whole, and a zero decimal is omitted, so 120000 gives "12万".
     */
    public static String formatViewCount(long count) {
        if (count == 0) {
            return "0";
        }
        StringBuilder builder = new StringBuilder();
        long left = count / 10000;
        if (left > 0) {
            long out = left / 10000;
            if (out > 0) {
                left %= 10000;
                builder.append(out);
                long in = left / 1000;
                if (in > 0) {
                    builder.append(".").append(in);
                }
                builder.append("亿");
            } else {
                builder.append(left % 10000);
                long in = (count % 10000) / 1000;
                if (in > 0) {
                    builder.append(".").append(in);
                }
                builder.append("万");
            }
        } else {
            builder.append(count);
        }
        return builder.toString();
    }
}
