/*
 * Draws a sticky section header over the top edge of a RecyclerView that uses a
 * LinearLayoutManager. The HeaderListener says which positions are headers and which label belongs
 * to a position. onDrawOver asks for the label of the first visible item and paints a background
 * strip, the label and a thin bottom line inside the top padding. When the next item is a header
 * and the first item's bottom has risen to within headerHeight, the strip shrinks so it looks
 * pushed off by the incoming header. Like the rest of this package, every method first checks
 * PatchRedirectCenter, here with class id 4374.
 */
package com.tencent.videolite.android.business.framework.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;

public class HeaderDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = "TextDecoration";
    public Paint bgPaint;
    /**
     * Added to the first visible item's bottom before it is compared with headerHeight, so a
     * positive value delays the push-up effect.
     */
    public int extraHeight = 0;
    public HeaderListener headerListener;
    /**
     * Height in pixels of the drawn header strip; it also sets the threshold at which push-up
     * starts.
     */
    public int headerHeight;
    public Paint linePaint;
    public int marginLeft;
    public int marginRight;
    public TextPaint textPaint;
    public Rect rect;

    /**
     * Both methods take an adapter position: HeaderName gives the label shown while that position
     * is first visible, and isHeader marks section starts.
     */
    public interface HeaderListener {
        String HeaderName(int i);

        boolean isHeader(int i);
    }

    /**
     * Takes effect on the next draw pass, because onDrawOver reads the field each time.
     */
    public void setExtraHeight(int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4374, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, height);
            return;
        }
        this.extraHeight = height;
    }

    /**
     * The base call already clears outRect and header positions are set to zero again, so this
     * decoration never reserves space; the sticky header is painted over the items.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4374, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, outRect, view, parent, state);
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        if (this.headerListener != null) {
            int position = parent.getChildLayoutPosition(view);
            if (this.headerListener.isHeader(position)) {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4374, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, c, parent, state);
            return;
        }
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Canvas canvas = c;
        RecyclerView recyclerView = parent;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4374, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, canvas, recyclerView, state);
            return;
        }
        super.onDrawOver(canvas, recyclerView, state);
        // Any exception in drawing, for example a null view holder for the first visible position,
        // is caught and ends this frame's header drawing.
        try {
            int top = parent.getPaddingTop();
            int left = parent.getPaddingLeft() + this.marginLeft;
            // right bounds the background and respects right padding, while end bounds the divider
            // line and uses marginRight from the full width instead.
            int right = parent.getWidth() - parent.getPaddingRight();
            int end = parent.getWidth() - this.marginRight;
            // Other layout managers get no header at all.
            if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                int firstVisiblePosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
                int nextPosition = firstVisiblePosition + 1;
                View holder = parent.findViewHolderForAdapterPosition(firstVisiblePosition).itemView;
                if (this.headerListener != null) {
                    String label = this.headerListener.HeaderName(firstVisiblePosition);
                    if (!TextUtils.isEmpty(label)) {
                        // isAlign is true once the first item's bottom, plus extraHeight, is at or
                        // above headerHeight measured from the RecyclerView's top edge.
                        int viewBottom = holder.getBottom() + this.extraHeight;
                        boolean isAlign = viewBottom <= this.headerHeight;
                        // A full header is drawn unless both conditions hold: the next item starts
                        // a new section and the current item has scrolled up far enough to
                        // collide.
                        if (!this.headerListener.isHeader(nextPosition) || !isAlign) {
                            String label2 = label;
                            if (!TextUtils.isEmpty(label2)) {
                                int mHeaderBottom = top + this.headerHeight;
                                float startX = (float) left;
                                canvas.drawRect(startX, (float) top, (float) right, (float) mHeaderBottom, this.bgPaint);
                                this.textPaint.getTextBounds(label2, 0, label2.length(), this.rect);
                                Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
                                // Baseline that centres the text vertically in the strip. With top
                                // 0, headerHeight 40, ascent -28 and descent 8, it gives 20 - 8 +
                                // 18 = 30, so the glyphs span 2 to 38 around the centre 20.
                                // headerHeight / 2 uses integer division.
                                canvas.drawText(label2, startX, top + this.headerHeight / 2 - fontMetrics.descent
                                        + (fontMetrics.descent - fontMetrics.ascent) / 2.0f, this.textPaint);
                                canvas.drawLine(startX, (float) mHeaderBottom, (float) end, (float) mHeaderBottom, this.linePaint);
                            }
                        } else {
                            // The next item is a header: push the current header up as it scrolls in
                            int dieTop = Math.min(this.headerHeight, viewBottom - top);
                            float startX = (float) left;
                            // Example: top 0, headerHeight 40, viewBottom 25 gives dieTop 25, so
                            // the strip covers 0 to 25 and its line sits at 25.
                            int headerBottom = top + dieTop;
                            canvas.drawRect(startX, (float) top, (float) right, (float) headerBottom, this.bgPaint);
                            this.textPaint.getTextBounds(label, 0, label.length(), this.rect);
                            Paint.FontMetrics fontMetrics2 = this.textPaint.getFontMetrics();
                            // The same centred baseline moved up by headerHeight - dieTop; with
                            // the numbers above, 30 - 15 = 15, so the label slides up with the
                            // strip.
                            canvas.drawText(label, startX, top + this.headerHeight / 2 - fontMetrics2.descent
                                    + (fontMetrics2.descent - fontMetrics2.ascent) / 2.0f - this.headerHeight + dieTop,
                                    this.textPaint);
                            canvas.drawLine(startX, (float) headerBottom, (float) end, (float) headerBottom, this.linePaint);
                        }
                    } else {
                        // An empty label means the first visible item is outside any section, so
                        // no header is drawn.
                        return;
                    }
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Sets up the drawing tools once: 16dp side margins, a background paint of colour -1, an
     * anti-aliased 0.5dp divider paint, and a 14dp anti-aliased text paint. The Rect is reused by
     * getTextBounds on each draw instead of being allocated per frame.
     */
    public HeaderDecoration(int headerHeight, HeaderListener headerListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4374, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, headerHeight, headerListener);
            return;
        }
        this.headerListener = headerListener;
        this.headerHeight = headerHeight;
        this.marginLeft = AppUIUtils.dip2px(16.0f);
        this.marginRight = AppUtils.dip2px(16.0f);
        this.bgPaint = new Paint();
        this.linePaint = new Paint();
        this.bgPaint.setColor(-1);
        this.linePaint.setColor(Color.parseColor("#FFEBEAEA"));
        this.textPaint = new TextPaint();
        this.textPaint.setTextSize((float) AppUIUtils.dip2px(14.0f));
        this.textPaint.setAntiAlias(true);
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStrokeWidth((float) AppUIUtils.dip2px(0.5f));
        this.textPaint.setColor(Color.parseColor("#747884"));
        this.rect = new Rect();
    }
}
