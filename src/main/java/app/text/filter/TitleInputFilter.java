/*
 * Limits title input: when an edit would push the text past maxLength and the inserted text holds
 * a character outside the accepted ranges, it shows a toast and drops the whole insertion;
 * otherwise the input is returned unchanged.
 */
package app.text.filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;

public class TitleInputFilter implements InputFilter {
    public Context context;
    public int maxLength;

    public TitleInputFilter(Context context, int maxLength) {
        this.context = context;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left is maxLength minus the text that survives the replacement, e.g. maxLength 20
        // with 18 chars, nothing selected and 5 pasted gives 2 < 5.
        if (maxLength - (dest.length() - (dend - dstart)) < (end - start)) {
            if (!TextUtils.isEmpty(source) && hasInvalidChar(source.toString())) {
                ToastHelper.i(context, "标题最多20个字");
                return "";
            }
        }
        return source;
    }

    public boolean hasInvalidChar(String s) {
        int len = s.length();
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            if (!isValidChar(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only 0x0, tab, line feed, carriage return and the ranges 0x20 to 0xD7FF and 0xE000 to 0xFFFD
     * match a char here, so surrogate halves, as in emoji, and other control characters count as
     * invalid.
     */
    private boolean isValidChar(char c) {
        return c == 0x0
                || c == 0x9
                || c == 0xA
                || c == 0xD
                || (c >= 0x20 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD)
                || (c >= 0x10000 && c <= 0x10FFFF);
    }
}
