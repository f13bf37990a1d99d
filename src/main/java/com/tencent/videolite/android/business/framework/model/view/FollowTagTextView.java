/*
 * A text view that appends a tag image, read from the tag_img styleable attribute, to the end of
 * its text. On its first measure it rewrites its own text once. When the text plus a 20dp image
 * allowance exceeds maxLines times the measured width, it truncates the text and adds "... " and
 * the image. When the text leaves a gap narrower than the image, the last character moves to a new
 * line. The image is attached as a span on appended trailing spaces.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;

import app.lottie2.VerticalImageSpan;
import app.ai.digest.markdown.CctvTextUtils;

public class FollowTagTextView extends AppCompatTextView {
    public static final String DEFAULT_STRING_FULL_TEXT = "... ";
    public BitmapDrawable drawable;
    /**
     * True from construction and cleared on the first measure, so text set after that is shown
     * unprocessed.
     */
    public boolean isNeedMeasure;

    public FollowTagTextView(@NonNull Context context) {
        super(context);
        isNeedMeasure = true;
        init(context,null);
    }

    public FollowTagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        isNeedMeasure = true;
        init(context,attrs);
    }

    public FollowTagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isNeedMeasure = true;
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // attrs is null from the one-argument constructor; nId then stays 0 and no drawable is
        // made.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FollowTagTextView);
        int nId = typedArray.getResourceId(R.styleable.FollowTagTextView_tag_img,0);
        typedArray.recycle();
        if(nId != 0){
            drawable = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), nId));
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(isNeedMeasure){
            isNeedMeasure = false;
            // setText inside onMeasure asks for another layout; clearing the flag first stops that
            // pass from rewriting again.
            setText(handleText(getText()));
        }
    }

    private SpannableString handleText(CharSequence text){
        String result = text.toString();
        if (TextUtils.isEmpty(result)) {
            return new SpannableString(result);
        }
        if (drawable != null && drawable.getBitmap() != null) {
            TextPaint pointF = getPaint();
            int nImgW = AppUtils.dip2px(20);
            // The font size is passed in dp, converted from the pixel text size.
            final int nFontPx = AppUtils.px2dip((int) getTextSize());
            int nCurW = (int) pointF.measureText(result);
            // Example at density 3 with a 300 px width and 2 max lines: 560 px of text plus 60 px
            // for the image is 620, which exceeds 600, so the text is truncated to leave room for
            // the image and the ellipsis.
            if (nImgW + nCurW > getMaxLines() * getMeasuredWidth()) {
                float fIndexW = pointF.measureText(DEFAULT_STRING_FULL_TEXT);
                int nInterVal = (int) (nImgW + fIndexW);
                result = CctvTextUtils.truncateToLines(getPaint(), nFontPx, result, getMaxLines(), getMeasuredWidth(),nInterVal);
                return getSpannableString(result +DEFAULT_STRING_FULL_TEXT);
            }
            // Example: with a 300 px width, 260 px of text leaves a 40 px gap, which is smaller
            // than 60, so the last character moves to a new line and the image follows it.
            if (getMeasuredWidth() - nCurW > 0 && getMeasuredWidth() - nCurW < nImgW) {
                String spanStr = result.substring(0, result.length() - 1) + "\n" + result.charAt(result.length()-1);
                return getSpannableString(spanStr);
            }
            return getSpannableString(result);
        }

        // No drawable means no image, but spans on the original text are still lost because the
        // result was built from toString.
        return new SpannableString(result);
    }

    @NonNull
    private SpannableString getSpannableString(String result) {
        // Two spaces are appended and the image span covers only the last one, so the first space
        // separates the text from the image. The bounds use the bitmap's pixel size.
        SpannableString spannableString = new SpannableString(result + "  ");
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
        drawable.setBounds(0, 0, drawable.getBitmap().getWidth(), drawable.getBitmap().getHeight());
        spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
