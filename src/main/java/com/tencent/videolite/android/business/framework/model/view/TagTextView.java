/*
 * Renders a RichTextInfo string in a TextView, turning each attribute range into a coloured
 * clickable span, an icon image span or, for displayOnOneLine ranges, a bitmap of the text. Icons
 * come from IconDrawableCache when present; otherwise Glide loads them, snapshots them to a
 * bitmap, caches them by URL and inserts them later on the main thread. The ellipsis setters show
 * plain text at once through fixFlicker. A posted runnable or onMeasure (when mNeedMeasure is
 * true) then runs setStringEndWithEll, which tells ShowEllTextListener whether the text overflows
 * maxLines and re-applies the spans. onTouch maps touches to span offsets, sends taps to
 * SpanClickListener and schedules a long-press check.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextAttributeInfo;

import app.ui.util.TextFormatUtils;
import com.app.base.common.ui.image.cache.IconDrawableCache;

/**
 * 支持标签的textview
 */
public class TagTextView extends AppCompatTextView implements View.OnTouchListener {

    /**
     * 用于测量的文字结尾
     */
    public static final String DEFAULT_STRING_FULL_TEXT = "...";

    /**
     * Captured by each span when it is built, so changing it later does not affect spans already
     * in the text.
     */
    public SpanClickListener mSpanClickListener;

    public ShowEllTextListener showEllTextListener;

    /**
     * When true, each onMeasure with non-empty text repeats the ellipsis pass. setTagText and the
     * String-colour setter clear it; the int setter and the forward setter set it.
     */
    public boolean mNeedMeasure;

    /**
     * Current text and attribute list, read by onMeasure, by the posted runnables and by
     * doSpecialSpannableString.
     */
    public RichTextInfo mRichTextInfo;

    /**
     * Read from the auto_warp styleable attribute, false when absent.
     */
    public boolean isAutoWarp;

    /**
     * Set true when onMeasure runs the ellipsis pass; every ellipsis setter resets it to false.
     */
    public boolean isHasMeasure = false;

    /**
     * Icon edge length in dp, converted with dip2px for bounds and for the Glide target size.
     */
    public int imageSize = 20;

    /**
     * Only the String-colour ellipsis setter turns it on and the forward setter turns it off;
     * other setters keep the previous value.
     */
    public boolean isNeedBold = false;

    /**
     * When non-empty it replaces each attribute's own textColor and is parsed with
     * Color.parseColor.
     */
    public String textColor;

    public TagTextView(Context context) {
        this(context, null);
    }

    public interface ShowEllTextListener {
        void showEllText(boolean isEllText);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view is its own touch listener, so span taps are resolved in onTouch before
        // TextView's own handling.
        this.setOnTouchListener(this);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray array =
                context.obtainStyledAttributes(attrs, R.styleable.TagTextView);
            isAutoWarp = array.getBoolean(R.styleable.TagTextView_auto_warp, false);
            array.recycle();
        }

        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int heightSize;
        // Runs the normal measure first so getMeasuredWidth is valid for setStringEndWithEll
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isAutoWarp) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // Under AT_MOST the view takes the full offered width and height instead of its
            // wrapped content size.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {

                setMeasuredDimension(widthSize, heightSize);
            }
        }

        if (mRichTextInfo != null && mRichTextInfo.textInfo != null &&
            !TextUtils.isEmpty(mRichTextInfo.textInfo.text)) {
            if (mNeedMeasure) {
                isHasMeasure = true;
                // This path normalizes direction first, whereas the posted runnables pass the raw
                // text.
                setStringEndWithEll(TextFormatUtils.normalizeDirection(mRichTextInfo.textInfo.text));
            }
        }

    }

    private void setStringEndWithEll(String mAllText) {
        if (TextUtils.isEmpty(mAllText)) {
            return;
        }

        // With no line limit the ellipsis pass stops here, so the spans are not applied on this
        // path and the plain text from fixFlicker stays.
        if (getMaxLines() == Integer.MAX_VALUE || getMaxLines() == -1) {
            return;
        }
        // Content width, e.g. measured 300 px with 16 px padding on each side gives 268 px for the
        // layout.
        int mView_W = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        // handleEndString returns the text unchanged, so spans are built over the full text and
        // line truncation is left to the TextView.
        SpannableStringBuilder mSpannableStr = new SpannableStringBuilder(handleEndString(mAllText, mView_W));
        doSpecialSpannableString(mSpannableStr);
    }


    /**
     * 设置文字内容
     */
    public void setTagText(RichTextInfo richTextInfo) {
        // Plain span path with no ellipsis pass; the bold flag and colour override keep their
        // previous values.
        mNeedMeasure = false;
        mRichTextInfo = richTextInfo;
        if (mRichTextInfo == null || mRichTextInfo.textInfo == null ||
            TextUtils.isEmpty(mRichTextInfo.textInfo.text)) {
            return;
        }

        SpannableStringBuilder spannableString =
            new SpannableStringBuilder(mRichTextInfo.textInfo.text);
        doSpecialSpannableString(spannableString);
    }

    /**
     * Passes from = 0, so the pass is both posted and repeated by onMeasure.
     */
    public void setTagTextEndWithEll(RichTextInfo richTextInfo) {
        setTagTextEndWithEll(richTextInfo, 0);
    }


    /**
     * Enables bold and the colour override and runs the pass once, after layout, in a posted
     * runnable; mNeedMeasure stays false, so onMeasure does not repeat it.
     */
    public void setTagTextEndWithEll(RichTextInfo richTextInfo, String textColor) {
        mNeedMeasure = false;
        isHasMeasure = false;
        mRichTextInfo = richTextInfo;
        this.textColor = textColor;
        isNeedBold = true;
        // Shows the plain text immediately so the view has content and a size before the posted
        // pass adds spans.
        fixFlicker(richTextInfo);
        post(new Runnable() {
            @Override
            public void run() {
                if (mRichTextInfo != null && mRichTextInfo.textInfo != null &&
                    !TextUtils.isEmpty(mRichTextInfo.textInfo.text)) {
                    setStringEndWithEll(mRichTextInfo.textInfo.text);
                }
            }
        });
        requestLayout();

    }


    public void setTagTextEndWithEll(RichTextInfo richTextInfo, int from) {
        mNeedMeasure = true;
        isHasMeasure = false;
        mRichTextInfo = richTextInfo;
        fixFlicker(richTextInfo);
        // When from is 1 nothing is posted and the pass relies on onMeasure, since mNeedMeasure is
        // true.
        if (from != 1) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mRichTextInfo != null && mRichTextInfo.textInfo != null &&
                        !TextUtils.isEmpty(mRichTextInfo.textInfo.text)) {
                        setStringEndWithEll(mRichTextInfo.textInfo.text);
                        requestLayout();
                    }
                }
            });
        }
        requestLayout();

    }


    /**
     * No posted runnable: the ellipsis pass happens only in onMeasure, without bold.
     */
    public void setTagTextEndWithEllForward(RichTextInfo richTextInfo, String textColor) {
        mNeedMeasure = true;
        isHasMeasure = false;
        mRichTextInfo = richTextInfo;
        this.textColor = textColor;
        isNeedBold = false;
        fixFlicker(richTextInfo);
        requestLayout();

    }

    private void fixFlicker(RichTextInfo richTextInfo) {
        // Checks the field while reading the argument; every shown caller assigns the field from
        // the argument just before the call.
        if (mRichTextInfo == null || mRichTextInfo.textInfo == null ||
            TextUtils.isEmpty(mRichTextInfo.textInfo.text)) {
            return;
        }
        setText(TextFormatUtils.normalizeDirection(richTextInfo.textInfo.text));
    }


    /**
     * 处理即将展示的文案
     */
    private String handleEndString(String mAllText, int mView_W) {
        StaticLayout staticLayout = getStaticLayout(mAllText, mView_W);
        int lineCount = staticLayout.getLineCount();
        int maxLines = getMaxLines();
        if (showEllTextListener != null) {
            // Reports overflow, e.g. text that lays out in 4 lines with maxLines 2 reports true.
            showEllTextListener.showEllText(lineCount > maxLines);
        }
        return mAllText;
    }

    /**
     * 处理支持多行的文案
     */
    private String handleMoreLine(String mAllText, int mView_W, StaticLayout staticLayout, int lineCount, float mLastlStr_W) {
        if (showEllTextListener != null) {
            showEllTextListener.showEllText(true);
        }
        int endIndex;
        // Offsets of the last laid-out line, used to split the text into the lines before it and
        // the last line.
        endIndex = staticLayout.getLineEnd(lineCount - 1);
        int startIndex = staticLayout.getLineStart(lineCount - 1);

        String lastLineText = mAllText.substring(startIndex, endIndex);
        String lineText = mAllText.substring(0, startIndex);
        if (getPaint().measureText(lastLineText) + mLastlStr_W > mView_W) {//检查重新计算的结果是否需要...
            int endRealIndex = -1;
            // Scans from the end for the shortest tail at least as wide as the suffix. Example at
            // 10 px a char: suffix 25 px, last line "abcdef" 60 px, width 70. i=5 gives "f" 10 px,
            // i=4 "ef" 20 px, i=3 "def" 30 px, so it returns "abc...".
            for (int i = lastLineText.length() - 1; i > 0; i--) {
                String subStr = "";
                if (!TextUtils.isEmpty(lastLineText)) {
                    subStr = lastLineText.substring(i);
                }
                float measureText = getPaint().measureText(subStr);
                if (measureText >= mLastlStr_W) {
                    endRealIndex = i;
                    break;
                }
            }
            // If no tail from index 1 on is wide enough, the whole last line is dropped before the
            // "...".
            if (endRealIndex == -1) {
                endRealIndex = 0;
            }
            return lineText + lastLineText.substring(0, endRealIndex) + DEFAULT_STRING_FULL_TEXT;
        }
        return lineText + lastLineText + DEFAULT_STRING_FULL_TEXT;
    }

    /**
     * 合并连续的换行符
     */
    private String handleString(String text) {
        // Collapses runs of newlines, e.g. "a\n\n\nb" becomes "a\nb".
        return text.replaceAll("\n+", "\n");
    }

    /**
     * 构建标签
     */
    private void doSpecialSpannableString(SpannableStringBuilder sb) {
        // Without attributes the text is set as a plain String, so any spans already in sb are
        // dropped.
        if (mRichTextInfo == null || mRichTextInfo.attributeList == null
            || mRichTextInfo.attributeList.isEmpty()) {
            setText(sb.toString());
            return;
        }
        try {
            // Working backward means a space inserted at one attribute's start shifts only later
            // text, so earlier attributes, handled after it, still match their offsets when the
            // list is ordered by start.
            for (int i = mRichTextInfo.attributeList.size() - 1; i >= 0; i--) {

                TextAttributeInfo attributeInfo = mRichTextInfo.attributeList.get(i);
                final int startIndex = attributeInfo.startIndex;
                final int endIndex = attributeInfo.startIndex + attributeInfo.length;

                // Stops the whole loop, not just this entry. For a length-10 text, an attribute at
                // 8 with length 5 ends at 13, so it and every earlier attribute get no span.
                if (startIndex >= sb.length() || endIndex > sb.length()) {
                    break;
                }

                // The range is replaced by a bitmap of its text, so it draws as one image and
                // cannot wrap across lines.
                if (attributeInfo.displayOnOneLine) {
                    sb.setSpan(getImageSpan(sb.toString().substring(startIndex, endIndex), attributeInfo), startIndex, endIndex,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    // An unparsable colour throws IllegalArgumentException, which is caught below
                    // and skips the final setText.
                    sb.setSpan(new TagTextViewSpan(Color.parseColor(TextUtils.isEmpty(textColor) ? attributeInfo.textColor : textColor), mSpanClickListener, attributeInfo), startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    if (isNeedBold) {
                        sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    Drawable iconDrawable = IconDrawableCache.getCachedDrawable(attributeInfo.iconUrl);
                    if (iconDrawable != null) {
                        // The icon sits on an inserted space before the tag. The tag's existing
                        // spans have exclusive starts, so they move right by one instead of
                        // growing.
                        sb.insert(startIndex, " ");
                        // Square icon of imageSize dp, raised 4 px above the baseline box.
                        iconDrawable.setBounds(0, -4, AppUIUtils.dip2px(imageSize), AppUIUtils.dip2px(imageSize) - 4);
                        TagImageSpan span = new TagImageSpan(iconDrawable, mSpanClickListener, attributeInfo);
                        sb.setSpan(span, startIndex, startIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        setText(sb);
                    } else if (!TextUtils.isEmpty(attributeInfo.iconUrl)) {
                        // Async path: the callback runs later on the main thread, inserts the
                        // space into this same builder and sets a SpannableString built from it.
                        getImageIconSpan(attributeInfo, new ImageListener() {
                            @Override
                            public void onSuccess(ImageSpan span) {
                                sb.insert(startIndex, " ");
                                SpannableString spannableString = new SpannableString(sb);
                                spannableString.setSpan(span, startIndex, startIndex + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                setText(spannableString);
                            }

                            @Override
                            public void onFail() {

                            }
                        });

                    }
                }
            }
            // Shows every span that was applied synchronously in the loop.
            setText(sb);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the icon URL with Glide into an offscreen ImageView inside a LinearLayout. On success
     * it snapshots the layout to a bitmap, caches the drawable by URL so later passes take the
     * synchronous path, and hands a TagImageSpan to the listener.
     */
    private void getImageIconSpan(final TextAttributeInfo attributeInfo, final ImageListener listener) {
        final LinearLayout linearLayout = new LinearLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        linearLayout.addView(imageView, new LinearLayout.LayoutParams(AppUIUtils.dip2px(imageSize), AppUIUtils.dip2px(imageSize)));
        Glide.with(getContext()).load(attributeInfo.iconUrl).centerCrop().addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Callbacks are posted so the listener and snapshot run on the main thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFail();
                        }
                    }
                });
                // Returning false lets Glide continue its normal handling of the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false below lets Glide put the drawable into imageView; posting the
                // snapshot gives that a chance to happen first.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            linearLayout.setDrawingCacheEnabled(true);
                            linearLayout
                                .measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                            // Lays out the offscreen layout at the icon size so the drawing cache
                            // has the icon's dimensions.
                            linearLayout.layout(0, 0, AppUIUtils.dip2px(imageSize), AppUIUtils.dip2px(imageSize));
                            Bitmap bitmap = Bitmap.createBitmap(linearLayout.getDrawingCache());
                            Drawable iconDrawable = new BitmapDrawable(bitmap);
                            IconDrawableCache.putCachedDrawable(attributeInfo.iconUrl, iconDrawable);
                            iconDrawable.setBounds(0, -4, AppUIUtils.dip2px(imageSize), AppUIUtils.dip2px(imageSize) - 4);
                            listener.onSuccess(new TagImageSpan(iconDrawable, mSpanClickListener, attributeInfo));
                        }
                    }
                });
                return false;
            }
        }).into(imageView);
    }

    public interface ImageListener {
        void onSuccess(ImageSpan span);

        void onFail();
    }

    /**
     * Renders the tag text to a bitmap using this view's background and text size and the override
     * or attribute colour, measured with no width limit, then wraps it in a clickable
     * TagImageSpan.
     */
    private ImageSpan getImageSpan(String text, TextAttributeInfo atr) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setBackground(this.getBackground());
        // getTextSize is in pixels and is converted back with px2dip before setTextSize.
        textView.setTextSize(AppUIUtils.px2dip(this.getTextSize()));
        if (atr != null) {
            try {
                textView.setTextColor(Color.parseColor(TextUtils.isEmpty(textColor) ? atr.textColor : textColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setDrawingCacheEnabled(true);
        linearLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Lays out at the text's measured size so the drawing cache holds exactly the text.
        linearLayout.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(linearLayout.getDrawingCache());
        // The bitmap is created from the drawing cache before the cache is destroyed.
        linearLayout.destroyDrawingCache();
        Drawable drawable = new BitmapDrawable(bitmap);
        // Bounds start at 0, so getSize in TagImageSpan returns the bitmap's width.
        drawable.setBounds(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        ImageSpan drawableSpan = new TagImageSpan(drawable, mSpanClickListener, atr);
        return drawableSpan;
    }

    private StaticLayout getStaticLayout(String text, int mView_W) {
        StaticLayout staticLayout;
        // Both branches lay out with this view's paint at the given width; the older constructor
        // uses centre alignment and no font padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(),
                getPaint(), mView_W).build();
        } else {
            staticLayout = new StaticLayout(text,
                getPaint(), mView_W,
                Layout.Alignment.ALIGN_CENTER,
                1, 0f, false);
        }
        return staticLayout;
    }

    public void setSpanClickListener(SpanClickListener mSpanClickListener) {
        this.mSpanClickListener = mSpanClickListener;
    }

    public void setShowEllTextListener(ShowEllTextListener listener) {
        this.showEllTextListener = listener;
    }

    public void setImageSize(int size) {
        this.imageSize = size;
    }

    public interface SpanClickListener {
        void spanClick(TextAttributeInfo textAttributeInfo, View view);
    }

    /**
     * Image span that stays clickable through onTouch and centres its drawable vertically in the
     * line.
     */
    public static class TagImageSpan extends ImageSpan {


        public TextAttributeInfo mAttributeInfo;
        public SpanClickListener mSpanClickListener;

        public TagImageSpan(Drawable drawable, SpanClickListener listener, TextAttributeInfo attributeInfo) {
            super(drawable, ALIGN_BOTTOM);
            this.mAttributeInfo = attributeInfo;
            this.mSpanClickListener = listener;
        }


        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            try {
                Drawable b = getDrawable();
                if (b == null) {
                    super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                    return;
                }
                canvas.save();
                int height = bottom - top;

                // Centres by the drawable's bottom bound, e.g. line top 0, bottom 40 and bounds
                // bottom 36 give a 2 px offset.
                int transY = top + (height - b.getBounds().bottom) / 2;

                canvas.translate(x, transY);
                b.draw(canvas);
                canvas.restore();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            if (d == null) {
                return 0;
            }

            Rect rect = d.getBounds();

            // Sets line metrics around the drawable, shifted up by a quarter of the font height.
            // Font height 40 gives a quarter of 10; a 48 px drawable gives ascent -34 and descent
            // 14.
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                int fontQuarter = fontHeight / 4;

                fm.ascent = -(drHeight / 2 + fontQuarter);
                fm.top = fm.ascent;
                fm.bottom = drHeight / 2 - fontQuarter;
                fm.descent = fm.bottom;
            }

            // Width is the right bound, which equals the drawable width because both creators set
            // left to 0.
            return rect.right;
        }


        /**
         * Not a framework callback; onTouch calls it on a tap over this span.
         */
        public void onClick(View view) {
            if (mSpanClickListener != null) {
                mSpanClickListener.spanClick(mAttributeInfo, view);
            }
        }
    }

    /**
     * Clickable coloured text span whose clicks go to the listener captured at construction.
     */
    public static class TagTextViewSpan extends ClickableSpan {

        @ColorInt
        public int mColor;

        public TextAttributeInfo mAttributeInfo;

        public SpanClickListener mSpanClickListener;


        public TagTextViewSpan(@ColorInt int color, SpanClickListener spanClickListener, TextAttributeInfo attributeInfo) {
            this.mColor = color;
            this.mSpanClickListener = spanClickListener;
            this.mAttributeInfo = attributeInfo;
        }

        @Override
        public void onClick(@NonNull
                                View widget) {
            if (mSpanClickListener != null) {
                mSpanClickListener.spanClick(mAttributeInfo, widget);
            }

        }

        @Override
        public void updateDrawState(@NonNull
                                        TextPaint ds) {
            // Not calling super keeps ClickableSpan's default link colour and underline from being
            // applied; only mColor is set.
            ds.setColor(mColor);
        }
    }

    /**
     * Written by LongClickCallback and read on ACTION_UP to tell a tap from a long press.
     */
    public boolean hasPerformedLongPress;
    /**
     * Created once on the first touch and reused, so removeCallbacks can find the pending
     * instance.
     */
    public LongClickCallback longClickCallback;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (longClickCallback == null) {
            longClickCallback = new LongClickCallback(v);
        }
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            // Clears any movement method so span clicks are dispatched only by this listener.
            textView.setMovementMethod(null);
            CharSequence text = textView.getText();
            // Gives a Spannable over the current text so getSpans works whatever CharSequence type
            // the text holds.
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {

                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts to layout coordinates, e.g. touch x 50 with total left padding 10 and
                // scroll 0 gives 40.
                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();

                x += textView.getScrollX();
                y += textView.getScrollY();
                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                final ClickableSpan[] clickableSpans = spannable.getSpans(off, off, ClickableSpan.class);
                final ImageSpan[] imageSpans = spannable.getSpans(off, off, ImageSpan.class);
                // Tags are ClickableSpans while icons and one-line tags are ImageSpans, so either
                // counts as a span hit.
                if (clickableSpans.length != 0 || imageSpans.length != 0) {
                    if (action == MotionEvent.ACTION_DOWN) {
                        hasPerformedLongPress = false;
                        // Starts the long-press timer using the system long-press timeout.
                        HandlerUtils.postDelayed(longClickCallback, ViewConfiguration.getLongPressTimeout());
                    } else if (action == MotionEvent.ACTION_UP) {
                        if (!hasPerformedLongPress) {
                            // This is a tap , so remove the longpress check
                            HandlerUtils.removeCallbacks(longClickCallback);
                            // A TagTextViewSpan at the offset wins over an image span there; other
                            // span classes are not dispatched.
                            if (clickableSpans.length > 0 && clickableSpans[0] instanceof TagTextViewSpan) {
                                clickableSpans[0].onClick(v);
                                return true;
                            } else if (imageSpans.length > 0 && imageSpans[0] instanceof TagImageSpan) {
                                ((TagImageSpan) imageSpans[0]).onClick(v);
                                return true;
                            }

                        } else {
                            HandlerUtils.removeCallbacks(longClickCallback);
                        }
                    }

                    // Consumes every event over a span so TextView does not also handle it.
                    return true;
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture drops the pending long-press check.
                HandlerUtils.removeCallbacks(longClickCallback);
            }
        }
        // Touches outside spans fall through to TextView's normal handling.
        return false;
    }

    /**
     * Inner class so it can write hasPerformedLongPress on the outer view. It first tries the
     * touched view's long click, then its parent's.
     */
    public class LongClickCallback implements Runnable {

        public View view;

        public LongClickCallback(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // The flag becomes true only when the view declines the long click and its parent
            // handles it.
            hasPerformedLongPress = false;
            if (!view.performLongClick()) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    if (((View) parent).performLongClick()) {
                        hasPerformedLongPress = true;
                    }
                }
            }
        }
    }

}
