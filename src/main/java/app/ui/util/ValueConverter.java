/*
 * Converts loosely typed values to booleans, numbers and text by parsing the trimmed result of
 * toString(), falling back to a default instead of throwing. Each method without a default
 * forwards to its Or counterpart, passing false or zero as the fallback. Every method first hands
 * off to a redirector under id 11703 when PatchRedirectCenter returns one.
 */
package app.ui.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ValueConverter {

    public static boolean toBoolean(Object value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11703, (short) 0x0b);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 0x0b, value);
        }
        // As a result, toBoolean returns false for null and true for any value whose text is not
        // false.
        return toBooleanOr(value, false);
    }

    public static boolean toBooleanOr(Object value, boolean or) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11703, (short) 0x0C);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 0x0C, value, or);
        }
        if (value == null) {
            return false;
        }

        try {
            String str = value.toString().trim();
            str = str.trim();
            // Only the exact, case-sensitive text false gives false, and any other text, such as 0
            // or FALSE, gives true. The passed default therefore survives only when toString()
            // throws.
            or = !"false".equals(str);
        } catch (Exception ignored) {
        }
        return or;
    }

    public static double toDouble(Object value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11703, (short) 3);
        if (redirector != null) {
            return (Double) redirector.redirect((short) 3, value);
        }
        return toDoubleOr(value, 0);
    }

    public static double toDoubleOr(Object value, int or) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11703, (short) 4);
        if (redirector != null) {
            return (Double) redirector.redirect((short) 4, value, or);
        }
        // A null value returns the fallback directly, and so does text that Double.parseDouble
        // rejects, such as abc; the fallback is widened from int to double.
        if (value == null) {
            return or;
        }

        double d;
        try {
            String str = value.toString().trim();
            d = Double.parseDouble(str);
        } catch (Exception e) {
            d = or;
        }
        return d;
    }

    public static float toFloat(Object value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11703, (short) 8);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 8, value);
        }
        return toFloatOr(value, 0L);
    }

    public static float toFloatOr(Object value, long or) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11703, (short) 7);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 7, value, or);
        }
        // The fallback is a long converted to float; a null value or text that Float.parseFloat
        // rejects, such as 1,5, returns it.
        if (value == null) {
            return or;
        }

        float f;
        try {
            String str = value.toString().trim();
            f = Float.parseFloat(str);
        } catch (Exception e) {
            f = or;
        }
        return f;
    }

    public static int toInt(Object value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11703, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, value);
        }
        return toIntOr(value, 0);
    }

    public static int toIntOr(Object value, int or) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11703, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, value, or);
        }
        if (value == null) {
            return or;
        }

        int i;
        try {
            String str = value.toString().trim();
            // Everything from the last dot on is cut off before parsing, so 3.7 gives 3 and -2.9
            // gives -2 (truncation, not rounding). The text 1.2.3 becomes 1.2, which fails to
            // parse and returns the fallback, as does text out of int range.
            if (str.contains(".")) {
                int index = str.lastIndexOf(".");
                String intVal = str.substring(0, index);
                i = Integer.parseInt(intVal);
            } else {
                i = Integer.parseInt(str);
            }
        } catch (Exception e) {
            i = or;
        }
        return i;
    }

    public static long toLong(Object value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11703, (short) 6);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 6, value);
        }
        return toLongOr(value, 0L);
    }

    public static long toLongOr(Object value, long or) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11703, (short) 5);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 5, value, or);
        }
        if (value == null) {
            return or;
        }

        long l;
        try {
            String str = value.toString().trim();
            // Uses the same dot truncation as toIntOr but parses as long, so 12345678901.5 gives
            // 12345678901.
            if (str.contains(".")) {
                int index = str.lastIndexOf(".");
                String longVal = str.substring(0, index);
                l = Long.parseLong(longVal);
            } else {
                l = Long.parseLong(str);
            }
        } catch (Exception e) {
            l = or;
        }
        return l;
    }

    public static String toText(Object value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11703, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, value);
        }
        // Starts as an empty string, so a null value, whose toString() throws
        // NullPointerException, ends up returning empty text.
        String text = "";
        try {
            text = value.toString();
        } catch (Exception ignored) {
        }
        return text;
    }

    public ValueConverter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11703, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static <T> T valueOr(Object value, T defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11703, (short) 13);
        if (redirector != null) {
            return (T) redirector.redirect((short) 13, value, defaultValue);
        } else if (value == null) {
            return defaultValue;
        }
        return (T) value;
    }
}
