/*
 * Builds text from a list of MarginSpan items that mixes coloured text and images, and makes
 * single pieces clickable. setRichText appends text directly and writes a three-letter placeholder
 * for each image, recording its character range. Image and click spans for those ranges wait in
 * two maps and are applied only after the whole list is appended. Images from URLs come through
 * Fresco: they join the maps if they arrive during the build, or are set on the finished text
 * afterwards. onTouchEvent finds the CustomClickSpan under a press, follows it through moves, and
 * fires it on release if the finger stayed inside the touch slop.
 */
package com.tencent.qqlive.qaduikit.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Range;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.qqlive.imagelib.utils.FileUtil;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.common.span.CenterAlignImageSpan;
import com.tencent.qqlive.qaduikit.common.span.CenterAlignWithPaddingImageSpan;
import com.tencent.qqlive.utils.ColorUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

public class SpanSequenceTextView extends AppCompatTextView {
    /**
     * Placeholder text that each image occupies. Its length of 3 fixes the size of every image
     * range.
     */
    public static final String IMG_REPLACE_FLG = "img";
    /**
     * Touch state for one press. The slop and long-press timeout come from ViewConfiguration in
     * init. The begin point and mDownSpan are set on ACTION_DOWN over a click span.
     */
    public float mTouchSlop;
    public float mBeginX;
    public float mBeginY;
    public long mLongPressTimeout;
    public CustomClickSpan mDownSpan;
    public List<MarginSpan> mMarginSpanList;

    /**
     * Last Spannable given to setText, or null for plain text. When null, touch handling falls
     * back to the default.
     */
    public Spannable mSpannable;
    /**
     * Pending image spans keyed by placeholder range. Range equality is by its bounds, and each
     * placeholder starts at a new offset, so keys do not collide within one build.
     */
    public HashMap<Range<Integer>,ImageSpan> replaceMap = new HashMap<>();
    public HashMap<Range<Integer>, ClickableSpan> replaceClickSpanMap = new HashMap<>();
    /**
     * True only inside setRichText. It tells an image callback whether the builder can still take
     * pending spans, or must get the span directly and be set again.
     */
    public boolean isProcessingRichText = false;

    /**
     * Zero-size view that stands in for a clickable piece of text. It gives the listener a real
     * View with an id for reporting and click handling, without taking any space.
     */
    public class ClickSpanView extends View {


        public ClickSpanView(Context context) {
            super(context);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(0, 0);
        }
    }

    public interface CustomClickSpanListener {
        /**
         * 返回clickView对象，用于绑定上报信息
         */
        void onBindReport(View clickView);

        /**
         * 具体点击事件的处理
         */
        void onSpanClick(View clickView);
    }


    public SpannableStringBuilder stringBuilder;

    /**
     * Clears what a previous build left and starts a new builder. The flag is raised before any
     * image load starts, so a callback that runs at once goes into the maps.
     */
    private void reset() {
        replaceMap.clear();
        replaceClickSpanMap.clear();
        isProcessingRichText = true;
        stringBuilder = new SpannableStringBuilder();
    }

    /**
     * Order matters here. A text item's margin gap is appended before its text, and both maps are
     * applied after the loop, once the builder holds every placeholder. Items of other MarginSpan
     * subclasses add nothing.
     */
    public void setRichText(List<MarginSpan> spans) {
        reset();
        for (MarginSpan span : spans) {
            if (span.marginLeft > 0) {
                appendMarginSpaceSpan(span);
            }
            if (span instanceof TextMarginSpan) {
                appendTextMarginSpan((TextMarginSpan) span);
            } else if (span instanceof DrawableMarginSpan) {
                appendDrawableMarginSpan((DrawableMarginSpan) span);
            }
        }
        replaceDrawable();
        replaceDrawableClickSpan();
        isProcessingRichText = false;
        // The flag is cleared before setText, so any image that loads later sets its span on the
        // builder and calls setText again.
        setText(stringBuilder);
    }

    /**
     * Only text items get a gap. It is a transparent square drawable, marginLeft pixels wide and
     * high (10 gives a 10x10 blank), appended as an image placeholder. Image items carry their
     * margin as span padding instead.
     */
    private void appendMarginSpaceSpan(MarginSpan span) {
        if (span instanceof TextMarginSpan) {
            DrawableMarginSpan marginSpan = new DrawableMarginSpan(0, span.marginLeft, new PaintDrawable(ColorUtils.getColor(R.color.transparent)));
            appendDrawableMarginSpan(marginSpan);
        }
    }

    private void appendTextMarginSpan(TextMarginSpan span) {
        // A null text adds nothing, though the caller may already have appended its margin gap.
        if (span.text == null) {
            return;
        }
        SpannableString spannableString = new SpannableString(span.text);
        // Colour and click spans both cover the whole piece, from 0 to its length.
        spannableString.setSpan(new ForegroundColorSpan(span.textColor), 0, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setClickSpan(spannableString, span);
        stringBuilder.append(spannableString);
    }

    private void appendDrawableMarginSpan(DrawableMarginSpan span) {
        // An item with neither a URL nor a drawable is dropped without a placeholder.
        if (TextUtils.isEmpty(span.imageUrl) && span.drawable == null) {
            return;
        }
        // The range is [start, start + 3) in the builder, e.g. 5 to 8 when five characters come
        // before it.
        Range<Integer> range = new Range<>(stringBuilder.length(),
                stringBuilder.length() + IMG_REPLACE_FLG.length());
        stringBuilder.append(IMG_REPLACE_FLG);
        // The tint goes on the given drawable even when a URL is present, so a drawable used after
        // a failed load is tinted too.
        setImageColor(span.drawable, span.imageColor);
        // A URL takes precedence over a drawable. The drawable is used only if the load fails.
        if (!TextUtils.isEmpty(span.imageUrl)) {
            loadImageUrlByCache(span, range);
        } else if (span.drawable != null) {
            createImageSpanToReplaceMap(span, range);
        }
        // The click span for the placeholder is only recorded here; the deferred pass in
        // setRichText sets it.
        setDrawableClickSpan(span, range);
    }

    private void setClickSpan(SpannableString spannableString, TextMarginSpan span) {
        if (span.listener == null) {
            return;
        }
        // Hides the selection colour that onTouchEvent puts over a span while it is pressed.
        setHighlightColor(Color.TRANSPARENT);
        spannableString.setSpan(new CustomClickSpan(span.viewId, span.listener), 0, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private void setDrawableClickSpan(DrawableMarginSpan span, Range<Integer> range) {
        if (span.listener == null) {
            return;
        }
        setHighlightColor(Color.TRANSPARENT);
        CustomClickSpan customClickSpan = new CustomClickSpan(span.viewId, span.listener);
        replaceClickSpanMap.put(range, customClickSpan);
    }

    /**
     * Drawable 设置颜色滤镜
     */
    public void setImageColor(Drawable drawable, Integer color) {
        if (drawable == null || color == null) {
            return;
        }
        //先修改对象，再设置颜色过滤器
        drawable.mutate();
        // mutate gives this drawable its own state, so the filter does not spread to other
        // drawables loaded from the same resource. SRC_ATOP paints the colour over every
        // non-transparent pixel and keeps the image's alpha, so the shape shows as a flat tint.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    private void replaceDrawable() {
        Iterator<Map.Entry<Range<Integer>, ImageSpan>> iterator = replaceMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Range<Integer>, ImageSpan> entry = iterator.next();
            Range<Integer> range = entry.getKey();
            // Each span covers exactly the placeholder letters, so the image is drawn in place of
            // them.
            stringBuilder.setSpan(entry.getValue(), range.getLower(), range.getUpper(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        replaceMap.clear();
    }

    private void replaceDrawableClickSpan() {
        Iterator<Map.Entry<Range<Integer>, ClickableSpan>> iterator = replaceClickSpanMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Range<Integer>, ClickableSpan> entry = iterator.next();
            Range<Integer> range = entry.getKey();
            stringBuilder.setSpan(entry.getValue(), range.getLower(), range.getUpper(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        replaceClickSpanMap.clear();
    }

    private void createImageSpanToReplaceMap(DrawableMarginSpan span, Range<Integer> range) {
        Drawable drawable = span.drawable;
        if (drawable == null) {
            return;
        }

        // Bounds must be set before the span can size and draw the image. Width and height come
        // from the item: its intrinsic size or the size given to its constructor.
        drawable.setBounds(0, 0, span.width, span.height);
        // The item's left margin becomes padding inside the span, passed as marginLeft and 0.
        CenterAlignWithPaddingImageSpan imageSpan = new CenterAlignWithPaddingImageSpan(drawable, span.marginLeft, 0);
        replaceMap.put(range, imageSpan);
    }

    private void loadImageUrlByCache(DrawableMarginSpan marginSpan, Range<Integer> range) {
        // Callbacks arrive on the UI thread. When the image is already available they can run
        // before getBitmapByFresco returns, while isProcessingRichText is still true.
        getBitmapByFresco(marginSpan.imageUrl, getContext(), marginSpan.width, marginSpan.height, new BitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                setImageColor(drawable, marginSpan.imageColor);
                // During a build, the loaded image replaces the item's drawable and joins the
                // deferred map. Afterwards the builder already holds the placeholder, so the span
                // is set directly and the text is set again to redraw.
                if (isProcessingRichText) {
                    marginSpan.drawable = drawable;
                    createImageSpanToReplaceMap(marginSpan, range);
                } else {
                    drawable.setBounds(0, 0, marginSpan.width, marginSpan.height);
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                    stringBuilder.setSpan(imageSpan, range.getLower(), range.getUpper(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    setText(stringBuilder);
                }
            }

            @Override
            public void onFail() {
                // On failure the item's own drawable, if any, is used. With no drawable, nothing
                // is added.
                createImageSpanToReplaceMap(marginSpan, range);
            }
        });
    }

    public interface BitmapListener {
        void onSuccess(Bitmap b);

        void onFail();
    }

    /**
     * Decodes an image through Fresco's pipeline and reports the bitmap or a failure to listener.
     * A non-empty URL that FileUtil rejects fails at once, without any request.
     */
    public static void getBitmapByFresco(String url, Context ctx, int width, int height, final BitmapListener listener) {
        Uri uri = Uri.parse(url);
        if (!TextUtils.isEmpty(url) && !FileUtil.isValidUri(uri)) {
            listener.onFail();
            return;
        }
        ResizeOptions resizeOptions = null;
        // Resizes only when both sizes are non-zero. A 0 in either keeps the decoded size.
        if (width != 0 && height != 0) {
            resizeOptions = new ResizeOptions(width, height);
        }
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(resizeOptions)
                        .build();
        DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>
                dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, ctx);
        // UiThreadImmediateExecutorService runs a callback directly when already on the UI thread
        // and posts it there otherwise.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onFailureImpl(DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                listener.onFail();
                // The data source is closed after failure is reported.
                dataSource.close();
            }

            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                listener.onSuccess(bitmap);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * A text piece drawn in textColor. Its text may be null, in which case only its margin gap is
     * added.
     */
    public static class TextMarginSpan extends MarginSpan {

        public String text;
        public int textColor;

        public void setTextColor(int color) {
            this.textColor = color;
        }

        public TextMarginSpan(int marginLeft, String text, int textColor) {
            super(marginLeft);
            this.text = text;
            this.textColor = textColor;
        }
    }

    public static abstract class MarginSpan {
        public int viewId;
        public int marginLeft;
        public CustomClickSpanListener listener;

        public MarginSpan(int marginLeft) {
            this.marginLeft = marginLeft;
        }

        public void setOnClickListener(CustomClickSpanListener listener) {
            setOnClickListener(R.id.feed_ad_bottom_mk_tag, listener);
        }

        public void setOnClickListener(@IdRes int viewId, CustomClickSpanListener listener) {
            this.viewId = viewId;
            this.listener = listener;
        }


    }

    /**
     * An image piece given by a drawable, a URL, or both. Width and height set the drawn bounds
     * and the Fresco resize size, and a non-null imageColor tints it.
     */
    public static class DrawableMarginSpan extends MarginSpan {
        public String imageUrl;

        public Integer imageColor;
        public Drawable drawable;
        public int width;
        public int height;

        public DrawableMarginSpan(Drawable drawable) {
            this(0, drawable);
        }

        public DrawableMarginSpan(int marginLeft, Drawable drawable) {
            super(marginLeft);
            this.drawable = drawable;
            // Needs a non-null drawable, since its intrinsic size is read here.
            this.width = drawable.getIntrinsicWidth();
            this.height = drawable.getIntrinsicHeight();
        }

        public DrawableMarginSpan(int marginLeft, int widthSize, Drawable drawable) {
            super(marginLeft);
            this.drawable = drawable;
            this.width = widthSize;
            // A single size gives a square image.
            this.height = widthSize;
        }

        public DrawableMarginSpan(int marginLeft, int width, int height, Drawable drawable) {
            super(marginLeft);
            this.drawable = drawable;
            this.width = width;
            this.height = height;
        }

        public DrawableMarginSpan(int marginLeft, int widthSize, Drawable drawable, String url, Integer color) {
            super(marginLeft);
            this.drawable = drawable;
            this.width = widthSize;
            this.height = widthSize;
            this.imageUrl = url;
            this.imageColor = color;
        }

        public DrawableMarginSpan(int marginLeft, Drawable drawable, int width, int height, String url, Integer color) {
            super(marginLeft);
            this.drawable = drawable;
            this.width = width;
            this.height = height;
            this.imageUrl = url;
            this.imageColor = color;
        }
    }

    public class CustomClickSpan extends ClickableSpan {

        public int id;
        public CustomClickSpanListener listener;
        public ClickSpanView view;

        public CustomClickSpan(int id, CustomClickSpanListener listener) {

            this.id = id;
            this.listener = listener;

            initView();
        }

        private void initView() {
            if (listener != null) {
                view = new ClickSpanView(getContext());
                ViewParent parent = getParent();
                view.setId(id);
                if (parent != null) {
                    ((ViewGroup) parent).addView(view);
                }
                listener.onBindReport(view);
            }
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (listener != null) {
                listener.onSpanClick(view);
            }
        }

        /**
         * Left empty so the text keeps its ForegroundColorSpan colour and gets no link underline.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

        }
    }

    public SpanSequenceTextView(Context context) {
        super(context);
        init(context);
    }

    public SpanSequenceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Every text set, including those from setRichText and image callbacks, updates mSpannable,
     * which the touch code reads. Plain strings clear it.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (text instanceof Spannable) {
            this.mSpannable = (Spannable) text;
        } else {
            this.mSpannable = null;
        }
    }


    private void init(Context context){
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLongPressTimeout = ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        if (mSpannable == null) {
            return super.onTouchEvent(event);
        }

        // Down on a CustomClickSpan selects its range as press feedback, remembers the span and
        // start point, and arms mStopRunnable. Returning true keeps the rest of this gesture
        // coming here.
        if (action == MotionEvent.ACTION_DOWN) {
            CustomClickSpan clickableSpan = getClickableSpan(event);
            if (clickableSpan != null) {
                int spanStart = mSpannable.getSpanStart(clickableSpan);
                int spanEnd = mSpannable.getSpanEnd(clickableSpan);
                Selection.setSelection(mSpannable, spanStart, spanEnd);
                mDownSpan = clickableSpan;
                mBeginX = event.getX();
                mBeginY = event.getY();

                //长按超过一定时间后，设置选择范围removeSelection(Spannable text)为空
                removeCallbacks(mStopRunnable);
                postDelayed(mStopRunnable, mLongPressTimeout);
                return true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            CustomClickSpan clickableSpan = getClickableSpan(event);
            // Sliding off the pressed span, onto another span or onto none, cancels the press.
            if (mDownSpan != null && clickableSpan != mDownSpan) {
                mDownSpan = null;
                Selection.removeSelection(mSpannable);
                removeCallbacks(mStopRunnable);
            }
        } else {
            // Up and any other action end the press. The selection is cleared, and the span fires
            // only if the finger stayed within the slop of the down point.
            boolean handler = false;

            if (mDownSpan != null) {
                Selection.removeSelection(mSpannable);
                if (canPerformClick(mBeginX, mBeginY, event)) {
                    mDownSpan.onClick(this);
                    handler = true;
                }
                mDownSpan = null;
                removeCallbacks(mStopRunnable);
                if (handler) {
                    // A click consumes the event; otherwise the default handling runs.
                    return true;
                }
            }
        }

        return super.onTouchEvent(event);

    }


    /**
     * Runs when a press outlasts the long-press timeout. It clears mDownSpan so that the release
     * does not click.
     */
    public Runnable mStopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mDownSpan != null) {
                Selection.removeSelection(mSpannable);
                mDownSpan = null;
            }
        }
    };

    /**
     * 是否可以触发span的点击事件
     *
     * @param beginX 按下时的x坐标
     * @param beginY 按下时的y坐标
     * @return 移动距离在触摸阈值内时返回true
     */
    private boolean canPerformClick(float beginX, float beginY, MotionEvent event) {

        // Both axes must stay strictly below the slop. With a slop of 8, a move of 5 by 3 clicks,
        // but a move of 8 on either axis does not.
        if (Math.abs(beginX - event.getX()) < mTouchSlop && Math.abs(beginY - event.getY()) < mTouchSlop) {
            return true;
        }

        return false;

    }


    /**
     * 获取onTouch的SPAN对象
     */
    private CustomClickSpan getClickableSpan(MotionEvent event) {

        try {
            // Turns view coordinates into layout coordinates by removing padding and adding
            // scroll. A touch at x 40 with 12 left padding and no scroll becomes 28.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= getTotalPaddingLeft();
            y -= getTotalPaddingTop();

            x += getScrollX();
            y += getScrollY();

            Layout layout = getLayout();
            // getLineForVertical returns the nearest line even for a y above or below the text.
            // The check below rejects points outside that line or past its right end.
            int line = layout.getLineForVertical(y);

            //如果触摸的非文字区域，返回null
            if (y > layout.getLineBottom(line) ||
                    y < layout.getLineTop(line) || x > layout.getLineWidth(line)) {
                return null;
            }

            int off = layout.getOffsetForHorizontal(line, x);
            // Takes the first span covering the offset. A plain ClickableSpan there gives null, as
            // does any exception, such as no layout yet, which is caught below.
            ClickableSpan[] clickableSpan = mSpannable.getSpans(off, off, ClickableSpan.class);
            ClickableSpan link = null;
            if (clickableSpan != null && clickableSpan.length != 0) {
                link = clickableSpan[0];
            }

            if (link == null) {
                return null;
            }

            if (link instanceof CustomClickSpan) {
                return (CustomClickSpan) link;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
