/*
 * Draws one line of text that, when it is wider than the view, scrolls left one pixel per frame as
 * a looping marquee, with a second copy following the first. setSingleText applies a TextInfo's
 * text and styling, resets the scroll state and measures the text width. onMeasure and
 * onSizeChanged record the view width and derive the baseline and the point where the trailing
 * copy appears. A posted runnable invalidates the view and reposts itself, first after 1200 ms and
 * then every 20 ms, and each onDraw draws both copies and advances or swaps their offsets.
 */
package com.tencent.videolite.android.basiccomponent.ui.marquee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import app.gesture.ScreenUtils;
import app.ui.util.NumberParser;
import app.ui.util.TextFormatUtils;

public class MatchMarqueeTextView extends AppCompatTextView {
    /**
     * Scroll offset of the first copy at which the trailing copy starts: text width minus view
     * width plus GAP, set in onMeasure.
     */
    public float SCROLL_THRESHOLD;
    /**
     * Pixel width of the text as measured by the paint in resetParams; zero keeps scheduleScroll
     * from posting.
     */
    public float TEXT_FILL_WIDTH;
    public int VIEW_WIDTH;
    /**
     * Baseline used for both drawText calls, computed in onMeasure.
     */
    public float y;
    public Runnable invalidateRunnable;
    public boolean isStarting;
    public boolean isViewInitMeasure;
    /**
     * Negated x position of the trailing copy, so it is drawn at -nextScrollX.
     */
    public float nextScrollX;
    public int speed;
    public int textColor;
    /**
     * Blank space in pixels between the end of one copy and the start of the next.
     */
    public int GAP = ScreenUtils.dipToPx(32.0f);
    public float firstScrollX = 0.0f;
    public Paint paint = null;
    public String singleText = "";
    public boolean needDrawNext = false;

    public MatchMarqueeTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.speed = 1;
        this.isStarting = false;
        this.isViewInitMeasure = false;
        this.textColor = -1;
        // Each run redraws the view and queues the next run, so one post keeps the marquee moving
        // until release removes it.
        this.invalidateRunnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                MatchMarqueeTextView.this.invalidate();
                MatchMarqueeTextView.this.scheduleScroll();
            }
        };
    }

    // Starts drawing the trailing copy once the first one has scrolled far enough,
    // and swaps it in as the first copy when the first one has scrolled out.
    private void adapterScrollState() {
        // Example with text width 500, view 300 and GAP 96: the threshold is 296, where the first
        // copy ends at x 204, so the next copy starts at x 300, just past the right edge, leaving
        // a 96 px gap.
        if (this.firstScrollX >= this.SCROLL_THRESHOLD && !this.needDrawNext) {
            this.needDrawNext = true;
            this.nextScrollX = -this.VIEW_WIDTH;
        }
        // Once the first copy has fully left on the left (offset 500 in the example), the trailing
        // copy has moved 204 px to nextScrollX -96 and becomes the first copy at that offset.
        if (this.firstScrollX >= this.TEXT_FILL_WIDTH) {
            this.firstScrollX = this.nextScrollX;
            this.needDrawNext = false;
        }
    }

    private void drawNextText(Canvas canvas) {
        if (this.paint == null || !this.needDrawNext) {
            return;
        }
        canvas.drawText(this.singleText, -this.nextScrollX, this.y, this.paint);
        this.nextScrollX += 1.0f;
    }

    private void inflatePosterTv(TextInfo textInfo, int colorRes) {
        if (Utils.isEmpty(textInfo.text)) {
            // Visibility 8 hides the view without keeping its space; singleText keeps its previous
            // value in this case.
            UIHelper.setViewVisibility(this, 8);
        } else {
            UIHelper.setViewVisibility(this, 0);
            setText(TextFormatUtils.normalizeDirection(textInfo.text));
            this.singleText = textInfo.text;
        }
        if (!Utils.isEmpty(textInfo.textColor)) {
            setTextColor(ColorUtils.parseColor(textInfo.textColor));
        } else {
            setTextColor(ColorUtils.getColor(colorRes));
        }
        if (!Utils.isEmpty(textInfo.bgColor)) {
            setBackgroundColor(ColorUtils.parseColor(textInfo.bgColor));
        }
        if (!Utils.isEmpty(textInfo.textSize)) {
            // Unit 2 is scaled pixels; a size that cannot be parsed falls back to 14.
            setTextSize(2, NumberParser.parsePixelOrDefault(textInfo.textSize, 14));
        }
        long maxLines = textInfo.maxLines;
        if (maxLines > 0) {
            setMaxLines((int) maxLines);
        }
        int textStyle = textInfo.textStyle;
        // Style 1 selects bold and style 2 normal; any other value leaves the current typeface.
        if (textStyle == 1) {
            setTypeface(Typeface.defaultFromStyle(1));
        } else if (textStyle == 2) {
            setTypeface(Typeface.defaultFromStyle(0));
        }
        int lineMargin = textInfo.lineMargin;
        if (lineMargin != 0) {
            setLineSpacing(lineMargin, 1.0f);
        }
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Clears both offsets and isStarting, so the next scheduleScroll waits the 1200 ms start delay
     * again.
     */
    private void resetParams(int color) {
        this.firstScrollX = 0.0f;
        this.nextScrollX = 0.0f;
        this.isStarting = false;
        this.needDrawNext = false;
        Paint paint = getPaint();
        this.paint = paint;
        if (paint != null) {
            paint.setColor(color);
            // The width is measured from the text stored by inflatePosterTv, before singleText is
            // replaced with the view's displayed text below.
            this.TEXT_FILL_WIDTH = this.paint.measureText(this.singleText);
        }
        this.singleText = getText().toString();
    }

    private void scheduleScroll() {
        // Does nothing until both the text width and the view width are known, and nothing when
        // the text fits.
        if (this.TEXT_FILL_WIDTH != 0.0f && this.VIEW_WIDTH != 0) {
            int viewWidth = this.VIEW_WIDTH;
            float textWidth = this.TEXT_FILL_WIDTH;
            if (viewWidth >= textWidth) {
                return;
            }
            if (!this.isStarting) {
                this.isStarting = true;
                // The first post waits 1200 ms so the text is readable before it starts moving;
                // later posts are 20 ms apart.
                HandlerUtils.postDelayed(this.invalidateRunnable, 1200L);
                return;
            }
            HandlerUtils.postDelayed(this.invalidateRunnable, 20L);
        }
    }

    public void drawFirstText(Canvas canvas) {
        if (this.paint == null) {
            return;
        }
        // Text that fits is drawn at x 0 and its offset is not advanced.
        if (this.VIEW_WIDTH >= this.TEXT_FILL_WIDTH) {
            canvas.drawText(this.singleText, 0.0f, this.y, this.paint);
            return;
        }
        canvas.drawText(this.singleText, -this.firstScrollX, this.y, this.paint);
        this.firstScrollX += 1.0f;
    }

    @Override // android.widget.TextView, android.view.View
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only these two drawText calls render the text.
        drawFirstText(canvas);
        drawNextText(canvas);
        adapterScrollState();
        // The first draw starts the scroll cycle; later draws rely on the runnable reposting
        // itself.
        if (!this.isViewInitMeasure) {
            this.isViewInitMeasure = true;
            scheduleScroll();
        }
    }

    @Override // androidx.appcompat.widget.AppCompatTextView, android.widget.TextView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.VIEW_WIDTH = getMeasuredWidth();
        this.y = (getTextSize() / 2.0f) + (getMeasuredHeight() / 2.0f) + getPaddingTop();
        // Uses the text width from the last resetParams, so a text set after measuring keeps the
        // previous threshold until the next measure.
        this.SCROLL_THRESHOLD = (this.TEXT_FILL_WIDTH - getMeasuredWidth()) + this.GAP;
        initLinearGradient();
    }

    @Override // android.widget.TextView, android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.VIEW_WIDTH = w;
        scheduleScroll();
    }

    public void release() {
        HandlerUtils.removeCallbacks(this.invalidateRunnable);
    }

    public void setSingleText(TextInfo textInfo, int colorRes) {
        int parseColor;
        if (textInfo == null) {
            return;
        }
        // Removes any pending run before the state is reset, so the old cycle does not keep
        // advancing the new text.
        HandlerUtils.removeCallbacks(this.invalidateRunnable);
        if (!Utils.isEmpty(textInfo.textColor)) {
            parseColor = ColorUtils.parseColor(textInfo.textColor);
        } else {
            // The paint color falls back to this resource color, not to colorRes, which only sets
            // the TextView's own text color.
            parseColor = ColorUtils.getColor(R.color.c1_40per);
        }
        this.textColor = parseColor;
        inflatePosterTv(textInfo, colorRes);
        resetParams(this.textColor);
        invalidate();
        scheduleScroll();
    }

    public MatchMarqueeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.speed = 1;
        this.isStarting = false;
        this.isViewInitMeasure = false;
        this.textColor = -1;
        // Same defaults and self-reposting runnable as the three-argument constructor.
        this.invalidateRunnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                MatchMarqueeTextView.this.invalidate();
                MatchMarqueeTextView.this.scheduleScroll();
            }
        };
    }

    public MatchMarqueeTextView(Context context) {
        super(context);
        this.speed = 1;
        this.isStarting = false;
        this.isViewInitMeasure = false;
        this.textColor = -1;
        this.invalidateRunnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                MatchMarqueeTextView.this.invalidate();
                MatchMarqueeTextView.this.scheduleScroll();
            }
        };
    }

    // Hook for subclasses; does nothing here.
    public void initLinearGradient() {
    }
}
