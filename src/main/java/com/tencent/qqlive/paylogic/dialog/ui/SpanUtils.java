/*
 * Holds a text span that forces one Typeface onto the paint for both drawing and measuring. When
 * the paint's current typeface has a bold or italic style the new one lacks, the span fakes that
 * style so the text still looks bold or slanted.
 */
package com.tencent.qqlive.paylogic.dialog.ui;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class SpanUtils {
    private static final String lineSeparator = System.getProperty("line.separator");

    @SuppressLint("ParcelCreator")
    static class CustomTypefaceSpan extends TypefaceSpan {
        private Typeface typeface;

        @Override
        public void updateDrawState(TextPaint tp) {
            applyTypeface(tp, typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeface(paint, typeface);
        }

        /**
         * fakeStyle holds the styles the old typeface had but tf lacks; for example old
         * BOLD_ITALIC (3) against a tf of BOLD (1) gives 3 & ~1 = 2, so only italic is faked with
         * a skew of -0.25. With no old typeface the old style is 0 and nothing is faked.
         */
        private void applyTypeface(Paint paint, Typeface tf) {
            Typeface oldTf = paint.getTypeface();
            int oldStyle = oldTf == null ? 0 : oldTf.getStyle();
            int fakeStyle = oldStyle & ~tf.getStyle();

            if ((fakeStyle & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fakeStyle & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(tf);
        }

        /**
         * The family name passed to the superclass is null because the typeface drawn comes from
         * the typeface field, not from a family lookup.
         */
        protected CustomTypefaceSpan() {
            super((String) null);
        }
    }
}
