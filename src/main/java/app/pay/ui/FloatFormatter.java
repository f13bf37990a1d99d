/*
 * Formats a float for display, dropping the fractional part when the value is a whole number.
 */
package app.pay.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FloatFormatter {
    public static String formatFloat(float value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4572, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, new Object[]{Float.valueOf(value)});
        }
        // 12.0f gives "12" and 12.5f gives "12.5". The int cast saturates, so 3e9f fails this test
        // and prints "3.0E9", and NaN prints "NaN".
        if (value == (int) value) {
            // 整数形式
            return String.valueOf((int) value);
        } else {
            // 原始小数形式
            return String.valueOf(value);
        }
    }

    public FloatFormatter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4572, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
