/*
 * Wraps a SpannableStringBuilder for chained appends that attach spans only to the text just
 * appended, and separately builds a ready-made immersive title. That title is a label image with
 * coloured description text, a coloured 'more' text, and a trailing ad icon, each part with its
 * own click handler. The instance methods share and mutate the one spanBuilder, and build returns
 * that same object rather than a copy.
 */
package com.tencent.qqlive.qaduikit.common.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.qaduikit.R;

/**
 * 封装一些用到的常用spannable类
 */
public class SpannableUtil {
    public SpannableStringBuilder spanBuilder;

    public static SpannableUtil newInstance() {
        return new SpannableUtil();
    }

    public static SpannableUtil newInstance(SpannableStringBuilder builder) {
        return new SpannableUtil(builder);
    }

    public SpannableUtil() {
        this(new SpannableStringBuilder());
    }

    public SpannableUtil(SpannableStringBuilder builder) {
        spanBuilder = builder;
    }

    /**
     * Null or empty text returns early without attaching spans. Otherwise each span covers exactly
     * the appended range [oldLength, newLength), exclusive at both ends so that later appends are
     * not absorbed.
     */
    public SpannableUtil append(CharSequence text, Object... what) {
        if (text == null || text.length() == 0) {
            return this;
        }
        spanBuilder.append(text);
        if (what == null || what.length == 0) {
            return this;
        }
        for (Object o : what) {
            spanBuilder.setSpan(o, spanBuilder.length() - text.length(), spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Unlike the CharSequence overload, this always appends, and each span covers only the one new
     * character.
     */
    public SpannableUtil append(char c, Object... what) {
        spanBuilder.append(c);
        if (what == null || what.length == 0) {
            return this;
        }
        for (Object o : what) {
            spanBuilder.setSpan(o, spanBuilder.length() - 1, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return this;
    }

    public SpannableStringBuilder build() {
        return spanBuilder;
    }

    public SpannableUtil clear() {
        spanBuilder.clear();
        return this;
    }

    /**
     * Removes every span but keeps the text, whereas clear empties both.
     */
    public SpannableUtil clearSpans() {
        spanBuilder.clearSpans();
        return this;
    }

    /**
     * 创建处理沉浸式描述的富文本
     */
    @NonNull
    public static SpannableStringBuilder createNewImmersiveTitle(@NonNull Context context,
                                                                 String desc,
                                                                 @Nullable String more,
                                                                 @Nullable View.OnClickListener clickContext,
                                                                 @Nullable View.OnClickListener clickMore) {
        SpannableStringBuilder textBuilder = new SpannableStringBuilder();
        int descLength = 0;
        /*
         * step 1
         * 沉浸式标题加入标签的spannable
         */
        if (!TextUtils.isEmpty(desc)) {
            // The description section is one leading space, desc, and one trailing space. For
            // example, desc "abc" gives descLength 5 and the range [0,5).
            descLength = desc.length() + 1 + 1;
            textBuilder.append(" ").append(desc).append(" "); // 前后各加一个字符空格

            // The leading space at index 0 is drawn as the label image, with right padding d06
            // separating it from desc.
            Drawable drawable = context.getDrawable(R.drawable.qad_icon_new_immersive_title_label);
            // 显示标签图片
            textBuilder.setSpan(new CenterAlignWithPaddingImageSpan(drawable, 0,
                    context.getResources().getDimensionPixelOffset(R.dimen.d06)), 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.skin_cb)), 0, descLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textBuilder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(R.dimen.d15)), 0, descLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        /**
         * step 2
         * 加入标题
         */
        if (more == null) {
            more = "";
        }
        // The more section is more followed by two spaces. For example, desc "abc" and more "xy"
        // give length 9, with more coloured over [5,9), the ad icon on index 7 and a plain space
        // at index 8. A null more still appends the two spaces.
        int moreLength = more.length() + 1 + 1;
        textBuilder.append(more).append(" ").append(" ");

        textBuilder.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.skin_cf1)),
                descLength, descLength + moreLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textBuilder.setSpan(
                new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(R.dimen.d15)),
                descLength, descLength + moreLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        /****
         * 对内容点击的Span处理
         */
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Either listener may be null, in which case a tap does nothing.
                if (clickContext != null) {
                    clickContext.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super skips ClickableSpan's default link colour and
                // underline, so the colour spans set above stay visible.
                ds.setUnderlineText(false);
            }
        };
        // The content click covers everything before the icon slot, [0, length-2), which is [0,7)
        // in the example above.
        textBuilder.setSpan(clickSpan, 0, textBuilder.length() - 1 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        /**************************************************************************************
         *                            Ad标签，及Ad标签点击事件
         **************************************************************************************/
        Drawable drawable = context.getDrawable(R.drawable.qad_icon_new_immersive_ad_icon);
        // The ad icon is drawn over the character at length-2, padded on its left by d10 from the
        // text before it.
        textBuilder.setSpan(new CenterAlignWithPaddingImageSpan(drawable,
                context.getResources().getDimensionPixelOffset(R.dimen.d10), 0), textBuilder.length() - 1 - 1,
                textBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan adClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (clickMore != null) {
                    clickMore.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // A separate click span on that same single character sends icon taps to clickMore.
        textBuilder.setSpan(adClickSpan, textBuilder.length() - 1 - 1, textBuilder.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return textBuilder;
    }
}
