/*
 * Builds standalone views for mark labels: a styled TextView for text labels and a LiteImageView
 * for image labels, which loads the label's image URL. createTextLabel reads the label's TextInfo
 * and applies text, size, font, colors, a rounded background, padding, gravity, shadow and line
 * limits. Most parsed values are wrapped so that a malformed one leaves a default rather than
 * failing the whole view. Views are built with the Context held from construction, while fonts are
 * loaded from AppHolder.provide().
 */
package app.ui.mark;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.common.AppHolder;
import app.image.request.ImageRequestBuilder2;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

public class TextMarkViewFactory {
    public Context context;

    public TextMarkViewFactory(Context context) {
        // Hot-patch hook: when a patch is registered it replaces this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4197, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        this.context = context;
    }

    /**
     * isCTL, isCTR, isCBL and isCBR choose which corners are rounded. outerRadius is the dp radius
     * used only when TextInfo's own corner value fails to parse. padding is the vertical padding
     * in dp, and isCenterVertical picks CENTER_VERTICAL over CENTER.
     */
    public View createTextLabel(
        MarkLabel label,
        int padding,
        boolean isCTL,
        boolean isCTR,
        boolean isCBL,
        boolean isCBR,
        int outerRadius,
        boolean isCenterVertical) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4197, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, this, label, Integer.valueOf(padding), Boolean.valueOf(isCTL),
                    Boolean.valueOf(isCTR), Boolean.valueOf(isCBL), Boolean.valueOf(isCBR), Integer.valueOf(outerRadius),
                    Boolean.valueOf(isCenterVertical));
        }
        TextInfo textInfo = label.getTextInfo();
        TextView textView = new TextView(context);
        textView.setText(textInfo.text);
        try {
            // If reading the size throws, the text falls back to 10, which setTextSize treats as
            // sp.
            textView.setTextSize(Integer.valueOf(textInfo.textSize));
        } catch (Exception e) {
            textView.setTextSize(10);
            e.printStackTrace();
        }
        // A font failure is only logged, and the TextView keeps its default typeface.
        try {
            applyFont(textInfo, textView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Color.parseColor throws on a malformed string such as "#12345", in which case the
            // text falls back to white.
            textView.setTextColor(Color.parseColor(textInfo.textColor));
        } catch (Exception e) {
            textView.setTextColor(Color.parseColor("#FFFFFFFF"));
            e.printStackTrace();
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        int bgConnor = outerRadius;
        try {
            // A value that fails to parse keeps outerRadius as the radius.
            bgConnor = Integer.valueOf(textInfo.bgConnor);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // 圆角
        if (isCTL && isCTR && isCBL && isCBR) {
            gradientDrawable.setCornerRadius(AppUIUtils.dip2px(bgConnor));
        } else {
            // Example: with only isCTL and isCBR set, only the top-left and bottom-right corners
            // are rounded, and the other two corners get 0.
            int radiiLT = isCTL ? AppUIUtils.dip2px(bgConnor) : 0;
            int radiiRT = isCTR ? AppUIUtils.dip2px(bgConnor) : 0;
            int radiiLB = isCBL ? AppUIUtils.dip2px(bgConnor) : 0;
            int radiiRB = isCBR ? AppUIUtils.dip2px(bgConnor) : 0;
            // setCornerRadii takes an x/y pair per corner in the order top-left, top-right,
            // bottom-right, bottom-left, which is why the bottom pairs appear swapped relative to
            // the variable order.
            gradientDrawable.setCornerRadii(new float[] { radiiLT, radiiLT, radiiRT, radiiRT, radiiRB, radiiRB, radiiLB, radiiLB });
        }
        // Default background color, kept when TextInfo's color fails to parse.
        int bgColor = Color.parseColor("#9915141A");
        try {
            bgColor = Color.parseColor(textInfo.bgColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        gradientDrawable.setColor(bgColor);
        textView.setBackground(gradientDrawable);

        applyLayoutPadding(textInfo, textView, padding);

        if (isCenterVertical) {
            textView.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            textView.setGravity(Gravity.CENTER);
        }

        try {
            // A shadow is applied only when both a color and a positive radius are given. It has
            // no offset, and a bad color just skips it.
            if (!TextUtils.isEmpty(textInfo.textShadowColor) && textInfo.textShadowSize > 0) {
                textView.setShadowLayer(textInfo.textShadowSize, 0, 0, Color.parseColor(textInfo.textShadowColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A maxLines of zero or below leaves the line count unlimited; otherwise overflow is
        // ellipsized at the end.
        if (textInfo.maxLines > 0) {
            textView.setMaxLines((int) textInfo.maxLines);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        return textView;
    }

    private void applyLayoutPadding(TextInfo textInfo, TextView textView, int padding) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4197, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, textInfo, textView, Integer.valueOf(padding)});
            return;
        }
        // This replaces any earlier layout params with LinearLayout params, whatever parent the
        // view is later added to.
        LinearLayout.LayoutParams textViewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textViewLp);
        // 默认内边距
        int paddingTop = AppUIUtils.dip2px((float) padding);
        int paddingBottom = AppUIUtils.dip2px((float) padding);
        int paddingLeft = 0;
        int paddingRight = 0;
        if (textInfo.innerLayoutInfo != null) {
            // 横向内边距
            paddingLeft = AppUIUtils.dip2px(textInfo.innerLayoutInfo.leftPending);
            paddingRight = AppUIUtils.dip2px(textInfo.innerLayoutInfo.rightPending);
        }
        // Font padding is turned off so the explicit padding alone sets the spacing, and the top
        // padding is reduced by one pixel.
        textView.setIncludeFontPadding(false);
        textView.setPadding(paddingLeft, paddingTop - 1, paddingRight, paddingBottom);
    }

    private void applyFont(TextInfo textInfo, TextView textView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4197, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, textInfo, textView);
            return;
        }
        // With no font name, textStyle 1 selects bold and any other value selects normal. A name
        // outside the six cases below leaves the typeface unchanged and ignores textStyle.
        if (TextUtils.isEmpty(textInfo.fontName)) {
            if (textInfo.textStyle == 1) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else {
            switch (textInfo.fontName) {
                case "Oswald-Extralight":
                    // Each font is loaded through AppHolder.provide() rather than the factory's
                    // context; a load failure is caught by createTextLabel.
                    textView.setTypeface(ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_extralight));
                    break;
                case "Oswald-Bold":
                    textView.setTypeface(ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_bold));
                    break;
                case "Oswald-Light":
                    textView.setTypeface(ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_light));
                    break;
                case "Oswald-Medium":
                    textView.setTypeface(ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_medium));
                    break;
                case "Oswald-Regular":
                    textView.setTypeface(ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_regular));
                    break;
                case "Oswald-Semibold":
                    textView.setTypeface(ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_semibold));
                    break;
                default:
                    break;
            }
        }
    }

    public View createImageLabel(MarkLabel label) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4197, (short) 5);
        if (redirector != null) {
            return (View) redirector.redirect((short) 5, this, label);
        }
        // adjustViewBounds lets the view follow the loaded image's proportions. Both the error and
        // placeholder drawables are transparent, so the slot shows nothing unless the image loads.
        LiteImageView imageView = new LiteImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageRequestBuilder2.create().loadString(imageView, label.getImageUrl())
            .setError(R.color.transparent, ImageView.ScaleType.CENTER_CROP)
            .setPlaceholder(R.color.transparent, ImageView.ScaleType.CENTER_CROP).execute();
        return imageView;
    }

    /**
     * Like createImageLabel, except the caller's scale type is used for both the view and the load
     * request, while the error and placeholder still use CENTER_CROP.
     */
    public View createScaledImageLabel(MarkLabel label, ImageView.ScaleType scaleTye) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4197, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this, label, scaleTye);
        }
        LiteImageView imageView = new LiteImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(scaleTye);
        ImageRequestBuilder2.create().loadStringWithScale(imageView, label.getImageUrl(), scaleTye)
            .setError(R.color.transparent, ImageView.ScaleType.CENTER_CROP)
            .setPlaceholder(R.color.transparent, ImageView.ScaleType.CENTER_CROP).execute();
        return imageView;
    }

}
