// Stand-in for TextLayoutBuilder of the text layout library, which is not served: builds an android.text.StaticLayout from the options the app sets.
package com.text.layout.builder;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Collects the text, paint and layout options and turns them into a StaticLayout in build; the
 * ellipsize setting is used only when ellipsizeEnabled is true, and empty text or a width of zero
 * or less gives null.
 */
public class TextLayoutBuilder {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private CharSequence text;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private int width;
    private int maxLines = Integer.MAX_VALUE;
    private boolean includeFontPadding = true;
    private boolean ellipsizeEnabled;
    private TextUtils.TruncateAt ellipsize;

    public TextLayoutBuilder text(CharSequence text) { this.text = text; return this; }
    public TextLayoutBuilder textColor(int color) { paint.setColor(color); return this; }
    public TextLayoutBuilder alignment(Layout.Alignment alignment) { this.alignment = alignment; return this; }
    public TextLayoutBuilder textSize(int size) { paint.setTextSize(size); return this; }
    public TextLayoutBuilder shadow(float radius, float dx, float dy, int color) { paint.setShadowLayer(radius, dx, dy, color); return this; }
    public TextLayoutBuilder width(int width) { this.width = width; return this; }
    public TextLayoutBuilder maxLines(int maxLines) { this.maxLines = maxLines; return this; }
    public TextLayoutBuilder includeFontPadding(boolean include) { this.includeFontPadding = include; return this; }
    public TextLayoutBuilder ellipsizeEnabled(boolean enabled) { this.ellipsizeEnabled = enabled; return this; }
    public TextLayoutBuilder ellipsize(TextUtils.TruncateAt where) { this.ellipsize = where; return this; }

    public Layout build() {
        if (TextUtils.isEmpty(text) || width <= 0) {
            return null;
        }
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(alignment)
                .setMaxLines(maxLines)
                .setIncludePad(includeFontPadding)
                .setEllipsize(ellipsizeEnabled ? ellipsize : null)
                .build();
    }
}
