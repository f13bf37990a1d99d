/*
 * Builds a StaticLayout that reproduces a TextView's text layout at a given width, so the text can
 * be measured or drawn outside the view. On API 23 and above it copies spacing, padding, break
 * strategy, hyphenation, max lines, justification (API 26+) and ellipsizing from the view. Below
 * 23 the legacy constructor copies only spacing, padding and ellipsize.
 */
package com.tencent.qqlive.qaduikit.feed.utils;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public class StaticLayoutBuilder {
    public static StaticLayout getStaticLayout(TextView textView, int maxWidth) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getStaticLayout23(textView, maxWidth);
        }
        return getStaticLayoutLow(textView, maxWidth);
    }

    @RequiresApi(api = 23)
    public static StaticLayout getStaticLayout23(TextView textView, int maxWidth) {
        // A getMaxLines value of -1 is replaced by Integer.MAX_VALUE, leaving the line count
        // unlimited.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(
                textView.getText(), 0, textView.getText().length(),
                textView.getPaint(), maxWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                // 当前的文本方向启发法
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                // 是否为额外的字体顶部和底部留出空间
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.getJustificationMode());
        }
        // 若文本内容超出宽度，则末尾自动添加...
        // 当EllipsizeWhere不为NONE且KeyListener为null时才会生效，否则SDK自动忽略ellipsize
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            // The ellipsized width equals the layout width, so truncation fills the whole line.
            builder.setEllipsize(textView.getEllipsize())
                    .setEllipsizedWidth(maxWidth);
        }
        return builder.build();
    }

    public static StaticLayout getStaticLayoutLow(TextView tv, int destWidth) {
        // The legacy constructor takes spacing as (multiplier, extra), the reverse of
        // setLineSpacing's order, and it applies no line limit, so results can differ from the API
        // 23 path.
        StaticLayout staticLayout = new StaticLayout(tv.getText(),
                0,
                tv.getText().length(),
                tv.getPaint(),
                destWidth,
                Layout.Alignment.ALIGN_NORMAL,
                tv.getLineSpacingMultiplier(),
                tv.getLineSpacingExtra(),
                tv.getIncludeFontPadding(),
                tv.getEllipsize(),
                destWidth);
        return staticLayout;
    }
}
