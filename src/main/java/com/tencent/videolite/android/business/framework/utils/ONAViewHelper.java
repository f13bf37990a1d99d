/*
 * Static helpers that copy server-sent display data (text entries, button entries, decor labels,
 * colour strings) onto Android views. Most text binders follow one sequence: hide the view when
 * the text is empty, or show it and set HTML-parsed or direction-normalized text. They then apply
 * optional colour, background, size in sp, max lines, bold or normal style and line spacing, and
 * always end-ellipsize. Variants differ in fallback colours, visibility on empty text, padding, a
 * leading VIP icon or an asynchronously loaded trailing icon, and several delegate to one another
 * with default arguments. isHtmlText decides between Html.fromHtml and plain text throughout, and
 * the only shared mutable state is the static htmlEnabled flag that parseHtmlSafely clears.
 */
package com.tencent.videolite.android.business.framework.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.QQLiveDebug;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.item.CenterAlignImageSpan;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ButtonInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchGameListItemTitle;
import com.tencent.videolite.android.datamodel.cctvjce.SearchMatchTitle;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInnerLayoutInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.image.loader.ImageLoader;
import app.image.request.ImageRequestBuilder2;
import app.ui.util.NumberParser;
import app.ui.util.TextFormatUtils;
import app.gesture.TextViewHelper;
import app.lottie2.VerticalImageSpan;
import app.ui.mark.MarkLabel;

public final class ONAViewHelper {

    /**
     * Tag passed to every LogTools call in this class.
     */
    public static final String LOG_TAG = "ONAViewHelper";
    /**
     * Matches a '<', at least one character that is not '>', then '>'; "<b>" and "</font>" match,
     * while "<>" and a lone "a < b" do not.
     */
    public static final String HTML_TAG_PATTERN = "<[^>]+>";
    /**
     * Starts true and is set to false by parseHtmlSafely after Html.fromHtml throws; nothing in
     * this class sets it back to true.
     */
    public static boolean htmlEnabled = true;

    public ONAViewHelper() {
    }

    /**
     * Copies six fields of the list-item title into a new SearchMatchTitle in constructor order; a
     * null title throws NullPointerException on the first field access.
     */
    public static SearchMatchTitle toSearchMatchTitle(ONAMatchGameListItemTitle title) {
        return new SearchMatchTitle(title.icon, title.title, title.subtitle,
                title.bgImageUrl, title.action, title.titleRightIcon);
    }

    /**
     * Returns null for a null list and an empty list for an empty one, otherwise one MarkLabel per
     * Decor in the same order.
     */
    public static ArrayList<MarkLabel> buildDecorList(List<Decor> decorList) {
        if (decorList == null) {
            return null;
        }
        ArrayList<MarkLabel> markLabels = new ArrayList<>();
        for (Decor d : decorList) {
            MarkLabel markLabel = new MarkLabel();
            // The sixth assign argument is always null here; only the five Decor fields are
            // carried over.
            markLabel.assign(d.type, d.position, d.primeText, d.markImageUrl, d.layoutInfo, null);
            markLabels.add(markLabel);
        }
        return markLabels;
    }

    /**
     * Removes every substring matching HTML_TAG_PATTERN, e.g. "<b>Hi</b> there" becomes "Hi
     * there"; the pattern is recompiled on each call.
     */
    public static String stripHtmlTags(String origin) {
        return Pattern.compile(HTML_TAG_PATTERN, Pattern.CASE_INSENSITIVE)
                .matcher(origin).replaceAll("");
    }

    /**
     * Builds a single-space placeholder that carries the vip_tag drawable as a centred image span,
     * followed by a space and the HTML-parsed alternativeText.
     */
    public static SpannableStringBuilder buildVipTagText(Context context, String alternativeText) {
        // The one-character string gives the image span a character to replace; without it there
        // would be no index 0 to attach the icon to.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(" ");
        // With no context the bare placeholder space is returned, so the caller still gets
        // non-null text.
        if (context == null) {
            return spannableStringBuilder;
        }
        try {
            Drawable icon = context.getResources().getDrawable(R.drawable.vip_tag);
            if (icon != null) {
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                // Bounds use the drawable's intrinsic size, so the icon is drawn at its natural
                // dimensions over index 0.
                spannableStringBuilder.setSpan(new CenterAlignImageSpan(icon), 0, 1, 1);
            }
            // The parsed text is concatenated into a String before appending, with one space
            // separating it from the icon.
            spannableStringBuilder.append(" " + Html.fromHtml(alternativeText));

        } catch (Exception e) {
        }
        // Any exception is swallowed, so the result holds whatever was built before it: the space,
        // possibly with the icon span, possibly without the text.
        return spannableStringBuilder;
    }

    /**
     * Leaves the background untouched when the view is null, the colour is empty, or
     * Color.parseColor rejects the string.
     */
    public static void setBackgroundColorSafe(View view, String backgroundColor) {
        if (view == null || TextUtils.isEmpty(backgroundColor)) {
            return;
        }
        try {
            view.setBackgroundColor(Color.parseColor(backgroundColor));
        } catch (Exception e) {
        }
    }

    /**
     * Binds a ButtonInfo's inner button description onto a TextView; nothing happens if the view,
     * the info or its button is null.
     */
    public static void bindButtonInfo(TextView main, ButtonInfo buttonInfo) {
        if (main == null || buttonInfo == null || buttonInfo.button == null) {
            return;
        }
        if (!Utils.isEmpty(buttonInfo.button.textColor)) {
            // Text colour is applied only when the string is non-empty; otherwise the view keeps
            // its current colour.
            main.setTextColor(ColorUtils.parseColor(buttonInfo.button.textColor));
        }
        // Empty text hides the view with GONE, but the remaining style properties below are still
        // applied.
        if (Utils.isEmpty(buttonInfo.button.text)) {
            UIHelper.setViewVisibility(main, View.GONE);
        } else {
            UIHelper.setViewVisibility(main, View.VISIBLE);
            if (isHtmlText(buttonInfo.button.text)) {
                main.setText(Html.fromHtml(buttonInfo.button.text));
            } else {
                main.setText(buttonInfo.button.text);
            }
        }
        if (!Utils.isEmpty(buttonInfo.button.bgColor)) {
            main.setBackgroundColor(ColorUtils.parseColor(buttonInfo.button.bgColor));
        }
        if (!Utils.isEmpty(buttonInfo.button.textSize)) {
            try {
                // The size must be a whole number of sp: "14" works, while "14.5" or "14sp" makes
                // Integer.valueOf throw.
                main.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(buttonInfo.button.textSize));
            } catch (Exception e) {
                // Debug builds rethrow the parse error so bad data surfaces immediately; release
                // builds only log it and keep the previous size.
                if (QQLiveDebug.isDebug()) {
                    throw e;
                }
                LogTools.logVerboseException(LOG_TAG, e);
            }
        }
        // Non-positive maxLines leaves the existing line limit in place.
        if (buttonInfo.button.maxLines > 0) {
            main.setMaxLines((int) buttonInfo.button.maxLines);
        }
        // Style 1 selects bold, 2 normal; any other value keeps the current typeface.
        if (buttonInfo.button.textStyle == 1) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (buttonInfo.button.textStyle == 2) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Ellipsizing is set unconditionally, so text beyond maxLines ends with an ellipsis.
        main.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Applies a TextInfo to a TextView using the sequence shared by the other binders; colours and
     * size change only when their strings are non-empty.
     */
    public static void bindTextInfo(TextView main, TextInfo textInfo) {
        if (main == null || textInfo == null) {
            return;
        }
        if (Utils.isEmpty(textInfo.text)) {
            UIHelper.setViewVisibility(main, View.GONE);
        } else {
            UIHelper.setViewVisibility(main, View.VISIBLE);
            if (isHtmlText(textInfo.text)) {
                main.setText(Html.fromHtml(textInfo.text));
            } else {
                // Non-HTML text goes through TextFormatUtils.normalizeDirection before being set.
                main.setText(TextFormatUtils.normalizeDirection(textInfo.text));
            }
        }
        if (!Utils.isEmpty(textInfo.textColor)) {
            main.setTextColor(ColorUtils.parseColor(textInfo.textColor));
        }
        if (!Utils.isEmpty(textInfo.bgColor)) {
            main.setBackgroundColor(ColorUtils.parseColor(textInfo.bgColor));
        }
        if (!Utils.isEmpty(textInfo.textSize)) {
            // 14 is passed as the default to NumberParser.parsePixelOrDefault, and the parsed
            // value is applied as sp.
            main.setTextSize(TypedValue.COMPLEX_UNIT_SP, NumberParser.parsePixelOrDefault(textInfo.textSize, 14));
        }
        if (textInfo.maxLines > 0) {
            main.setMaxLines((int) textInfo.maxLines);
        }
        if (textInfo.textStyle == 1) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (textInfo.textStyle == 2) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // lineMargin is added to each line's height in pixels while the multiplier 1 keeps normal
        // spacing; 0 leaves the spacing as it was.
        if (textInfo.lineMargin != 0) {
            main.setLineSpacing(textInfo.lineMargin, 1f);
        }
        main.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Same as bindTextInfo except that an empty textColor falls back to the colour resource
     * textColorRes rather than keeping the old colour.
     */
    public static void bindTextInfoWithColorRes(TextView main, TextInfo textInfo, int textColorRes) {
        if (main == null || textInfo == null) {
            return;
        }
        if (Utils.isEmpty(textInfo.text)) {
            UIHelper.setViewVisibility(main, View.GONE);
        } else {
            UIHelper.setViewVisibility(main, View.VISIBLE);
            if (isHtmlText(textInfo.text)) {
                main.setText(Html.fromHtml(textInfo.text));
            } else {
                main.setText(TextFormatUtils.normalizeDirection(textInfo.text));
            }
        }
        if (!Utils.isEmpty(textInfo.textColor)) {
            main.setTextColor(ColorUtils.parseColor(textInfo.textColor));
        } else {
            // ColorUtils.getColor resolves the resource id, so textColorRes must be a colour
            // resource, not a colour value.
            main.setTextColor(ColorUtils.getColor(textColorRes));
        }
        if (!Utils.isEmpty(textInfo.bgColor)) {
            main.setBackgroundColor(ColorUtils.parseColor(textInfo.bgColor));
        }
        if (!Utils.isEmpty(textInfo.textSize)) {
            main.setTextSize(TypedValue.COMPLEX_UNIT_SP, NumberParser.parsePixelOrDefault(textInfo.textSize, 14));
        }
        if (textInfo.maxLines > 0) {
            main.setMaxLines((int) textInfo.maxLines);
        }
        if (textInfo.textStyle == 1) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (textInfo.textStyle == 2) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (textInfo.lineMargin != 0) {
            main.setLineSpacing(textInfo.lineMargin, 1f);
        }
        main.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Writes typicalSize into the caller's TextInfo when it has no size, so the object keeps that
     * size for later binds; e.g. typicalSize 16 sets textSize to "16" before delegating.
     */
    public static void bindTextInfoWithSize(TextView main, TextInfo textInfo, int textColorRes, int typicalSize) {
        if (textInfo != null) {
            if (Utils.isEmpty(textInfo.textSize)) {
                textInfo.textSize = String.valueOf(typicalSize);
            }
        }
        ONAViewHelper.bindTextInfoWithColorRes(main, textInfo, textColorRes);

    }

    /**
     * Delegates with an empty highlight colour, which then delegates to bindTextInfoWithIcon with
     * showIcon false.
     */
    public static void bindTextInfoWithFallbackColor(TextView main, TextInfo textInfo, String iconUrl) {
        ONAViewHelper.bindTextInfoWithFallbackColors(main, textInfo, iconUrl, "");
    }

    public static void bindTextInfoWithFallbackColors(TextView main, TextInfo textInfo, String iconUrl, String highlightColor) {
        ONAViewHelper.bindTextInfoWithIcon(main, textInfo, iconUrl, highlightColor, false);
    }

    /**
     * Binds TextInfo styling at once but sets the text only after the icon at iconUrl finishes
     * loading, with the icon as an image span on an added trailing space.
     */
    public static void bindTextInfoWithIcon(TextView main, TextInfo textInfo, String iconUrl, String highlightColor, final boolean showIcon) {
        if (main == null || textInfo == null) {
            return;
        }
        if (Utils.isEmpty(textInfo.text)) {
            UIHelper.setViewVisibility(main, View.GONE);
        } else {
            UIHelper.setViewVisibility(main, View.VISIBLE);
            final SpannableString string;
            if (isHtmlText(textInfo.text)) {
                // A space is appended to reserve the last character for the icon span; HTML text
                // is flattened to a String by the concatenation.
                string = new SpannableString(Html.fromHtml(textInfo.text) + " ");
            } else {
                string = new SpannableString(TextFormatUtils.normalizeDirection(textInfo.text) + " ");
            }
            // Captured for the span range; for "Goal" the string is "Goal " with length 5, so the
            // icon covers index 4.
            final int length = string.length();

            // Until one of these callbacks runs, the TextView shows whatever text it had before
            // this call.
            ImageLoader.loadUrlDirect(iconUrl, new ImageLoader.ResultCallback() {
                @Override
                public void onCancel(String url) {
                    // Cancelled or failed loads fall back to the text with its trailing space and
                    // no icon.
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            if (main != null) {
                                main.setText(string);
                            }
                        }
                    });
                }

                @Override
                public void onFail(String url) {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            if (main != null) {
                                main.setText(string);
                            }
                        }
                    });
                }

                @Override
                public void onSuccess(final Bitmap bitmap, String url) {
                    // Span and text changes are posted through HandlerUtils rather than done in
                    // the loader callback.
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            Drawable icon = new BitmapDrawable(bitmap);
                            if (main != null && string != null) {
                                // The drawn width is width minus startMargin, 24dp in both cases
                                // (34-10 or 28-4); showIcon only moves the icon from 4dp to 10dp
                                // after the text.
                                int startMargin = showIcon ? 10 : 4;
                                int width = showIcon ? 34 : 28;
                                icon.setBounds(AppUIUtils.dip2px(startMargin), 0, AppUIUtils.dip2px(width), AppUIUtils.dip2px(24));
                                VerticalImageSpan span = new VerticalImageSpan(icon);
                                // Replaces the reserved trailing space with the icon, range
                                // length-1 to length.
                                string.setSpan(span, length - 1, length, 1);
                                main.setText(string);
                                // On API 27 and below, rebind as plain text when the icon leaves the text ellipsized
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && TextViewHelper.isEllipsized(main)) {
                                    // The rebind sets the text without the icon span and uses
                                    // highlightColor as the fallback text colour.
                                    bindTextInfoWithTextColor(main, textInfo, highlightColor);
                                }
                            }
                        }
                    });
                }
            });
        }
        // These properties run immediately, before the posted text update; textColor wins, then
        // highlightColor, otherwise the colour is left unchanged.
        if (!Utils.isEmpty(textInfo.textColor)) {
            main.setTextColor(ColorUtils.parseColor(textInfo.textColor));
        } else if (!Utils.isEmpty(highlightColor)) {
            int color = ColorUtils.parseColor(highlightColor);
            main.setTextColor(color);
        }
        if (!Utils.isEmpty(textInfo.bgColor)) {
            main.setBackgroundColor(ColorUtils.parseColor(textInfo.bgColor));
        }
        if (!Utils.isEmpty(textInfo.textSize)) {
            main.setTextSize(TypedValue.COMPLEX_UNIT_SP, NumberParser.parsePixelOrDefault(textInfo.textSize, 14));
        }
        if (textInfo.maxLines > 0) {
            main.setMaxLines((int) textInfo.maxLines);
        } else {
            // Resetting to Integer.MAX_VALUE keeps a limit set by an earlier bind on the same view
            // from carrying over.
            main.setMaxLines(Integer.MAX_VALUE);
        }
        if (textInfo.textStyle == 1) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (textInfo.textStyle == 2) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (textInfo.lineMargin != 0) {
            main.setLineSpacing(textInfo.lineMargin, 1f);
        }
        main.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Like bindTextInfoWithColorRes, but the caller chooses the visibility used for empty text and
     * whether bgColor may be applied.
     */
    public static void bindTextInfoWithVisibility(TextView main, TextInfo textInfo, boolean setBgWhenVisible, int whenEmpty, int textColorRes) {
        if (main == null || textInfo == null) {
            return;
        }
        if (Utils.isEmpty(textInfo.text)) {
            // whenEmpty is passed straight to setViewVisibility, e.g. View.INVISIBLE keeps the
            // empty view's space in the layout while GONE removes it.
            UIHelper.setViewVisibility(main, whenEmpty);
        } else {
            UIHelper.setViewVisibility(main, View.VISIBLE);
            if (isHtmlText(textInfo.text)) {
                main.setText(Html.fromHtml(textInfo.text));
            } else {
                main.setText(TextFormatUtils.normalizeDirection(textInfo.text));
            }
        }
        if (!Utils.isEmpty(textInfo.textColor)) {
            main.setTextColor(ColorUtils.parseColor(textInfo.textColor));
        } else {
            main.setTextColor(ColorUtils.getColor(textColorRes));
        }
        // With setBgWhenVisible false, bgColor is ignored even when present, and the view's
        // background is not touched.
        if (setBgWhenVisible && !Utils.isEmpty(textInfo.bgColor)) {
            main.setBackgroundColor(ColorUtils.parseColor(textInfo.bgColor));
        }
        if (!Utils.isEmpty(textInfo.textSize)) {
            main.setTextSize(TypedValue.COMPLEX_UNIT_SP, NumberParser.parsePixelOrDefault(textInfo.textSize, 14));
        }
        if (textInfo.maxLines > 0) {
            main.setMaxLines((int) textInfo.maxLines);
        }
        if (textInfo.textStyle == 1) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (textInfo.textStyle == 2) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (textInfo.lineMargin != 0) {
            main.setLineSpacing(textInfo.lineMargin, 1f);
        }
        main.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Shortcut with no fallback colour: an empty textColor leaves the view's colour as it was.
     */
    public static void bindTextInfoDefault(TextView main, TextInfo textInfo) {
        ONAViewHelper.bindTextInfoWithTextColor(main, textInfo, "");
    }

    /**
     * Like bindTextInfo, with textColor as a fallback colour string and a max-lines reset when
     * maxLines is not positive.
     */
    public static void bindTextInfoWithTextColor(TextView main, TextInfo textInfo, String textColor) {
        if (main == null || textInfo == null) {
            return;
        }
        if (Utils.isEmpty(textInfo.text)) {
            UIHelper.setViewVisibility(main, View.GONE);
        } else {
            UIHelper.setViewVisibility(main, View.VISIBLE);
            if (isHtmlText(textInfo.text)) {
                main.setText(Html.fromHtml(textInfo.text));
            } else {
                main.setText(TextFormatUtils.normalizeDirection(textInfo.text));
            }
        }
        if (!Utils.isEmpty(textInfo.textColor)) {
            main.setTextColor(ColorUtils.parseColor(textInfo.textColor));
        } else if (!TextUtils.isEmpty(textColor)) {
            int color = ColorUtils.parseColor(textColor);
            main.setTextColor(color);
        }
        if (!Utils.isEmpty(textInfo.bgColor)) {
            main.setBackgroundColor(ColorUtils.parseColor(textInfo.bgColor));
        }
        if (!Utils.isEmpty(textInfo.textSize)) {
            main.setTextSize(TypedValue.COMPLEX_UNIT_SP, NumberParser.parsePixelOrDefault(textInfo.textSize, 14));
        }
        if (textInfo.maxLines > 0) {
            main.setMaxLines((int) textInfo.maxLines);
        } else {
            main.setMaxLines(Integer.MAX_VALUE);
        }
        if (textInfo.textStyle == 1) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (textInfo.textStyle == 2) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (textInfo.lineMargin != 0) {
            main.setLineSpacing(textInfo.lineMargin, 1f);
        }
        main.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Like bindTextInfo, but text is set through setDecoratedText so a VIP icon can lead it.
     */
    public static void bindTextInfoWithSpanOption(TextView main, TextInfo textInfo, boolean hasSpanOption) {
        if (main == null || textInfo == null) {
            return;
        }
        if (Utils.isEmpty(textInfo.text)) {
            UIHelper.setViewVisibility(main, View.GONE);
        } else {
            UIHelper.setViewVisibility(main, View.VISIBLE);
            // Only reached for non-empty text, which setDecoratedText relies on because it does no
            // checks of its own.
            setDecoratedText(main, textInfo, hasSpanOption);
        }
        if (!Utils.isEmpty(textInfo.textColor)) {
            main.setTextColor(ColorUtils.parseColor(textInfo.textColor));
        }
        if (!Utils.isEmpty(textInfo.bgColor)) {
            main.setBackgroundColor(ColorUtils.parseColor(textInfo.bgColor));
        }
        if (!Utils.isEmpty(textInfo.textSize)) {
            main.setTextSize(TypedValue.COMPLEX_UNIT_SP, NumberParser.parsePixelOrDefault(textInfo.textSize, 14));
        }
        if (textInfo.maxLines > 0) {
            main.setMaxLines((int) textInfo.maxLines);
        }
        if (textInfo.textStyle == 1) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (textInfo.textStyle == 2) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (textInfo.lineMargin != 0) {
            main.setLineSpacing(textInfo.lineMargin, 1f);
        }
        main.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Like bindTextInfo, then applies innerLayoutInfo as padding after all text properties.
     */
    public static void bindTextInfoWithPadding(TextView main, TextInfo textInfo) {
        if (main == null || textInfo == null) {
            return;
        }
        if (Utils.isEmpty(textInfo.text)) {
            UIHelper.setViewVisibility(main, View.GONE);
        } else {
            UIHelper.setViewVisibility(main, View.VISIBLE);
            if (isHtmlText(textInfo.text)) {
                main.setText(Html.fromHtml(textInfo.text));
            } else {
                main.setText(TextFormatUtils.normalizeDirection(textInfo.text));
            }
        }
        if (!Utils.isEmpty(textInfo.textColor)) {
            main.setTextColor(ColorUtils.parseColor(textInfo.textColor));
        }
        if (!Utils.isEmpty(textInfo.bgColor)) {
            main.setBackgroundColor(ColorUtils.parseColor(textInfo.bgColor));
        }
        if (!Utils.isEmpty(textInfo.textSize)) {
            main.setTextSize(TypedValue.COMPLEX_UNIT_SP, NumberParser.parsePixelOrDefault(textInfo.textSize, 14));
        }
        if (textInfo.maxLines > 0) {
            main.setMaxLines((int) textInfo.maxLines);
        }
        if (textInfo.textStyle == 1) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (textInfo.textStyle == 2) {
            main.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (textInfo.lineMargin != 0) {
            main.setLineSpacing(textInfo.lineMargin, 1f);
        }
        main.setEllipsize(TextUtils.TruncateAt.END);
        // With no innerLayoutInfo the view keeps its existing padding.
        TextInnerLayoutInfo innerLayoutInfo = textInfo.innerLayoutInfo;
        if (innerLayoutInfo != null) {
            // The four pending values are in dp and converted to pixels; setPadding takes left,
            // top, right, bottom, so the order differs from the variable order above.
            int left = AppUIUtils.dip2px(innerLayoutInfo.leftPending);
            int right = AppUIUtils.dip2px(innerLayoutInfo.rightPending);
            int top = AppUIUtils.dip2px(innerLayoutInfo.topPending);
            int bottom = AppUIUtils.dip2px(innerLayoutInfo.bottomPending);
            main.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Picks one background: transparent if backgroundColorString is non-empty, else the parsed
     * highlight colour, else defaultColor.
     */
    public static void setBackgroundColorWithFallback(View ui, String backgroundColorString, String highlightColorString, @ColorInt int defaultColor) {
        if (ui == null) {
            return;
        }
        // backgroundColorString is only tested for emptiness, never parsed; any non-empty value
        // yields a transparent background.
        if (!TextUtils.isEmpty(backgroundColorString)) {
            ui.setBackgroundColor(Color.TRANSPARENT);
        } else if (!TextUtils.isEmpty(highlightColorString)) {
            // An unparseable highlight colour is logged and the old background remains;
            // defaultColor is not used in that case.
            try {
                ui.setBackgroundColor(Color.parseColor(highlightColorString));
            } catch (Exception e) {
                LogTools.logVerbose2(LOG_TAG, "setBackgroundColor exception" + e.getMessage());
            }
        } else {
            ui.setBackgroundColor(defaultColor);
        }
    }

    /**
     * Uses CENTER_CROP as the scale type for the image branch.
     */
    public static void setCommentBackground(CommentBgView ui, String normalColorString, String highlightColorString,
                                            @ColorInt int defaultColor) {
        setCommentBackgroundImage(ui, normalColorString, highlightColorString, defaultColor, ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Gives an image precedence over a colour: a non-empty normalColorString is loaded into the
     * inner image view, otherwise a colour is shown and the image view is hidden.
     */
    public static void setCommentBackgroundImage(CommentBgView ui, String normalColorString, String highlightColorString,
                                                 int defaultColor, ImageView.ScaleType scaleType) {
        // Returns early when the view or its inner image view is missing, so nothing is changed.
        if (ui == null || ui.getImageView() == null) {
            return;
        }
        LiteImageView liteImageView = ui.getImageView();
        // The string is passed to loadStringWithScale as an image source, and the container turns
        // transparent so the image shows.
        if (!TextUtils.isEmpty(normalColorString)) {
            UIHelper.setViewVisibility(liteImageView, View.VISIBLE);
            ui.setBackgroundColor(Color.TRANSPARENT);
            ImageRequestBuilder2
                    .create()
                    .loadStringWithScale(liteImageView, normalColorString, scaleType)
                    .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                        @Override
                        public void onStart(String pageName, ImageRequestBuilder2.ImageLoadRequest param) {
                        }

                        @Override
                        public void onSuccess(String pageName,
                                              ImageRequestBuilder2.ImageLoadRequest param,
                                              ImageRequestBuilder2.LoadResult result,
                                              Bitmap bitmap) {
                            if (param != null) {
                                LogTools.logVerbose2(LOG_TAG, "onSuccess: " + param.getUri());
                            }
                        }

                        @Override
                        public void onFailure(String pageName,
                                              ImageRequestBuilder2.ImageLoadRequest param,
                                              ImageRequestBuilder2.LoadResult result) {
                            if (param != null) {
                                LogTools.logVerbose2(LOG_TAG, "onFailure: " + param.getUri());
                            }
                        }
                    })
                    .execute();
        } else if (!TextUtils.isEmpty(highlightColorString)) {
            try {
                // The image view is hidden before parsing, so a bad highlight colour still hides
                // it but leaves the background unchanged.
                UIHelper.setViewVisibility(liteImageView, View.GONE);
                ui.setBackgroundColor(Color.parseColor(highlightColorString));
            } catch (Exception e) {
                LogTools.logVerbose2(LOG_TAG, "setBackgroundColor exception" + e.getMessage());
            }
        } else {
            // Neither string is set: the image view is hidden and defaultColor fills the
            // background.
            UIHelper.setViewVisibility(liteImageView, View.GONE);
            ui.setBackgroundColor(defaultColor);
        }
    }

    /**
     * Tints the background with the parsed colour string, or with fallbackColor when the string is
     * empty.
     */
    public static void setBackgroundTintWithFallback(View view, String colorString, @ColorInt int fallbackColor) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(colorString)) {
            try {
                view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorString)));
            } catch (Exception e) {
                LogTools.logVerbose2(LOG_TAG, "setBackgroundTintList exception" + e.getMessage());
            }
        } else {
            view.setBackgroundTintList(ColorStateList.valueOf(fallbackColor));
        }
    }

    /**
     * Tints the background only for a non-empty, parseable colour; otherwise the tint is left
     * unchanged.
     */
    public static void setBackgroundTintSafe(View view, String colorString) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(colorString)) {
            try {
                view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorString)));
            } catch (Exception e) {
                LogTools.logVerbose2(LOG_TAG, "setBackgroundTintList exception" + e.getMessage());
            }
        }
    }

    /**
     * Treats text as HTML only if it has a '<' and either a closing tag or "<br/>": "a<b>x</b>"
     * and "x<br/>y" are HTML, "<b>x" and "a<br>b" are not.
     */
    public static boolean isHtmlText(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return text.contains("<") && (text.contains("</") || text.contains("<br/>"));
    }

    /**
     * Sets text with an optional leading VIP icon; callers must ensure main and textInfo are
     * non-null and the text non-empty.
     */
    public static void setDecoratedText(TextView main, final TextInfo textInfo, boolean hasSpanOption) {
        if (hasSpanOption) {
            final SpannableStringBuilder spannableStringBuilder;
            if (isHtmlText(textInfo.text)) {
                // Both branches go through buildVipTagText, which runs Html.fromHtml on the
                // string, so normalized plain text is also HTML-parsed there.
                spannableStringBuilder = buildVipTagText(main.getContext(), textInfo.text);
            } else {
                spannableStringBuilder = buildVipTagText(main.getContext(), TextFormatUtils.normalizeDirection(textInfo.text));
            }
            main.setText(spannableStringBuilder);
        } else {
            if (isHtmlText(textInfo.text)) {
                main.setText(Html.fromHtml(textInfo.text));
            } else {
                main.setText(TextFormatUtils.normalizeDirection(textInfo.text));
            }
        }
    }

    /**
     * Returns Html.fromHtml output for text isHtmlText accepts and the raw string otherwise; a
     * null or empty input is returned as is.
     */
    public static CharSequence parseHtmlSafely(String rawText) {
        try {
            CharSequence processedText = rawText;
            if (isHtmlText(rawText)) {
                processedText = Html.fromHtml(rawText);
            }
            return processedText;
        } catch (Throwable e) {
            // Any Throwable from parsing clears htmlEnabled and falls through to return the
            // unparsed string.
            htmlEnabled = false;
        }
        return rawText;
    }
}
