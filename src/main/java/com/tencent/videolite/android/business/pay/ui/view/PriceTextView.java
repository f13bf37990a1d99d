/*
 * Text view that shows a price as a tag prefix, a space, then the formatted number, with the
 * prefix drawn at its own absolute size. init builds the prefix once from the price_tag and
 * tag_size attributes into stringBuilder, and setTagTextSize can rebuild it. Each setPrice call
 * copies the prefix in front of the number. The update*Style methods only change the text color.
 * Each method first asks PatchRedirectCenter for a redirector under id 4602 and hands the call to
 * it when one exists.
 */
package com.tencent.videolite.android.business.pay.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;

import app.pay.ui.FloatFormatter;

public class PriceTextView extends AppCompatTextView {
    /**
     * Holds only the styled prefix (the tag plus a space), which every setPrice call reuses. Each
     * constructor creates it before calling init because init appends to it.
     */
    public SpannableStringBuilder stringBuilder;
    public String tag;
    /**
     * Last value passed to setPrice; it is 0 until then.
     */
    public float price;


    public PriceTextView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4602, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        stringBuilder = new SpannableStringBuilder();
        init(context, null);
    }

    public PriceTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4602, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        stringBuilder = new SpannableStringBuilder();
        init(context, attrs);
    }

    public PriceTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4602, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        stringBuilder = new SpannableStringBuilder();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4602, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs);
            return;
        }
        // Without attrs the prefix stays empty, so setPrice shows only the formatted number.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PriceTextView);
            tag = array.getString(R.styleable.PriceTextView_price_tag);
            // getDimension returns pixels, and the fallback of 14 is also taken as pixels.
            float size = array.getDimension(R.styleable.PriceTextView_tag_size, 14);
            stringBuilder.append(tag);
            stringBuilder.append(" ");
            // The pixel size is converted back to dp and the span is flagged as dp. It covers the
            // tag and the trailing space; for example, a one-character tag gives a span over two
            // characters.
            stringBuilder.setSpan(new AbsoluteSizeSpan(AppUIUtils.px2dip(size), true), 0, stringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            array.recycle();
        }

    }

    public float getPrice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4602, (short) 7);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 7, this);
        }
        return price;
    }

    public void setPrice(float price) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4602, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Float.valueOf(price)});
            return;
        }
        this.price = price;
        // A fresh builder is used so that appending the number never alters the shared prefix. The
        // copied prefix keeps its size span, while the number uses the view's own text size.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(stringBuilder);
        builder.append(FloatFormatter.formatFloat(price));
        setText(builder);
    }

    public void setTagTextSize(int textSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4602, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, textSize);
            return;
        }
        // Rebuilds the prefix with textSize read as dp. The shown text does not change until
        // setPrice is called again, because this method never calls setText.
        stringBuilder.clear();
        stringBuilder.append(tag);
        stringBuilder.append(" ");
        stringBuilder.setSpan(new AbsoluteSizeSpan(textSize, true), 0, stringBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void updateVipStyle(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4602, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Each style method only sets the text color from a color resource; the prefix also takes
        // this color, since its span sets size only.
        setTextColor(getContext().getResources().getColor(R.color.color_B77D1A));
    }

    public void updateNormalStyle(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4602, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        setTextColor(getContext().getResources().getColor(R.color.color_d7000f));
    }

    public void updateBlackStyle(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4602, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        setTextColor(getContext().getResources().getColor(R.color.c1));
    }
}
