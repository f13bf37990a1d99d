package com.tencent.videolite.android.basicapi.helper;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

/**
 * Sets a text view's font weight (100 to 900, 400 regular, 700 bold).
 */
public class TextStyleHelper {

    /**
     * From Android 9 the exact weight is used; before, weights from 600 up show bold, others normal.
     */
    public static void setFontWeight(TextView textView, int weight) {
        if (textView == null) {
            return;
        }
        Typeface current = textView.getTypeface();
        boolean italic = current != null && current.isItalic();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textView.setTypeface(Typeface.create(current, weight, italic));
        } else {
            int style = (weight >= 600 ? Typeface.BOLD : Typeface.NORMAL) | (italic ? Typeface.ITALIC : Typeface.NORMAL);
            textView.setTypeface(Typeface.create(current, style));
        }
    }
}
