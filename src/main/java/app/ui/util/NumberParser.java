/*
 * Turns text into numbers without throwing on bad input, returning a default or 0 instead, and
 * provides the character checks that decide whether parsing is attempted. parseIntOrZero and
 * parseLongOrZero first check isDigitsOnly. parseDoubleOrZero first checks isNumericString. None
 * of these three accepts a sign.
 */
package app.ui.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

public class NumberParser {

    public static int parsePixelOrDefault(String text, int defaultInt) {
        if (!TextUtils.isEmpty(text)) {
            try {
                // Every "px" anywhere in the text is removed, so "12px" gives 12 and "1px2px"
                // gives 12; "12 px" keeps a space and falls back to the default.
                String noPx = text.replaceAll("px", "");
                return Integer.parseInt(noPx);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return defaultInt;
            }
        } else {
            return defaultInt;
        }
    }

    public static final long parseLongOrDefault(final String text, final long defaultValue) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * Matches an optional minus, digits, and an optional fraction, so "-3.5" passes while ".5" and
     * "3." fail. The pattern is compiled again on every call.
     */
    public boolean isDecimalPattern(String value) {
        String regex = "-?\\d+(\\.\\d+)?";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(value).matches();
    }

    public static boolean isDigitsOnly(@NonNull CharSequence str) {
        // Empty input returns true because the loop never runs. Callers here reject empty text
        // before calling.
        final int len = str.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNumericString(@NonNull CharSequence str) {
        final int len = str.length();
        int mLen = 0;
        int dLen = 0;
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) == '.') {
                dLen++;
                continue;
            }
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
            mLen++;
        }
        // "." alone fails because it has no digit, "1.2.3" fails with two dots, and "-1" fails
        // because '-' is not a digit.
        return (mLen > 0) && (dLen <= 1);
    }

    public static final int parseIntOrZero(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return 0;
        }
        // A leading minus fails the digit check, so "-5" gives 0. Digits that overflow an int,
        // such as "99999999999", throw in parseInt and also give 0.
        if (isDigitsOnly(charSequence)) {
            try {
                return Integer.parseInt(charSequence.toString());
            } catch (NumberFormatException warn) {
                return 0;
            }
        }
        return 0;
    }

    public static final long parseLongOrZero(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return 0;
        }
        if (isDigitsOnly(charSequence)) {
            try {
                return Long.parseLong(charSequence.toString());
            } catch (NumberFormatException warn) {
                return 0;
            }
        }
        return 0;
    }

    public static final double parseDoubleOrZero(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return 0;
        }
        if (isNumericString(charSequence)) {
            // The parse is not wrapped in a try; the isNumericString check guards it, so ".5"
            // gives 0.5 and "5." gives 5.0.
            return Double.parseDouble(charSequence.toString());
        }
        return 0;
    }
}
