/*
 * Draws a given string struck through in one fixed colour. setLineText wraps the whole string in a
 * SpannableString that carries the nested StrikeThroughSpan. The span's updateDrawState sets the
 * paint colour and strike-through flag whenever the covered characters are drawn. The constructors
 * add no setup of their own beyond the superclass ones.
 */
package com.tencent.videolite.android.business.pay.ui.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LineTextVIew extends AppCompatTextView {

    public LineTextVIew(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4594, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LineTextVIew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4594, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LineTextVIew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4594, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    public void setLineText(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4594, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, text);
            return;
        }
        SpannableString content;
        content = new SpannableString(text);
        // The span covers 0 to length, so every character is struck. With INCLUSIVE_EXCLUSIVE,
        // text later inserted at the start joins the span and text appended at the end does not.
        // The colour is read from the resource once, when the span is created.
        content.setSpan(new StrikeThroughSpan(getContext().getResources().getColor(R.color.color_1D1B2880)), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(content);
    }

    /**
     * Implementing UpdateAppearance rather than UpdateLayout marks this span as changing only how
     * characters look, not their size. Changing it therefore affects drawing without forcing a
     * re-layout.
     */
    public static class StrikeThroughSpan extends CharacterStyle implements UpdateAppearance {
        public int color;
        public StrikeThroughSpan(@ColorInt int color) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4593, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, color);
                return;
            }
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4593, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, tp);
                return;
            }
            // This replaces the view's own text colour for the covered characters, and the strike
            // flag is applied to the same characters.
            tp.setColor(color);
            tp.setStrikeThruText(true);
        }
    }
}
