// Stand-in for Android-PickerView's wheel (com.contrarywind:wheelview, not served): a vertical wheel of text items, dragged or flung to a selection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Keeps one pixel offset in which item i sits at i times itemHeight, and itemHeight is twice the
 * font's line height. A drag moves the offset directly, and a fling runs it through an
 * OverScroller. When the finger lifts with no fling running, or when a fling ends, settle rounds
 * to the nearest index and calls the listener only if the selection changed. Items are drawn flat
 * and evenly spaced, without the curved wheel projection of the library's view.
 */
public class WheelView extends View {

    /** How the lines around the selected item are drawn. */
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int visibleCount = 7;
    private final int textColorCenter = 0xFF2A2A2A;
    private final int textColorOut = 0xFFA8A8A8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final OverScroller scroller;
    private final GestureDetector gestures;
    /** Scroll offset in pixels; item i is centred at offset i * itemHeight. */
    private float offset;
    private int selected;
    private boolean alphaGradient;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        dividerPaint.setColor(0xFFD5D5D5);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollBy(dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((count() - 1) * itemHeight());
                scroller.fling(0, (int) offset, 0, (int) -vy, 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(Math.min(selected, Math.max(0, count() - 1)));
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        selected = index;
        offset = index * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // an odd count keeps the selection in the middle
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setTextSize(float size) {
        if (size > 0) {
            paint.setTextSize(getResources().getDisplayMetrics().density * size);
            requestLayout();
            invalidate();
        }
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (fm.descent - fm.ascent) * 2f;
    }

    private void scrollBy(float dy) {
        offset += dy;
        if (!cyclic) {
            offset = Math.max(0, Math.min(offset, Math.max(0, count() - 1) * itemHeight()));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            if (scroller.isFinished()) {
                settle();
            }
            postInvalidateOnAnimation();
        }
    }

    /** Snaps to the nearest item and reports it when it changed. */
    private void settle() {
        int n = count();
        if (n == 0) {
            return;
        }
        // In cyclic mode the offset keeps the unwrapped index, so it can run past the item range.
        // With 5 items and an offset of 7 heights, item 2 is selected while the offset stays at 7
        // heights.
        int index = Math.round(offset / itemHeight());
        int item = Math.floorMod(index, n);
        if (!cyclic) {
            item = Math.max(0, Math.min(index, n - 1));
        }
        offset = (cyclic ? index : item) * itemHeight();
        boolean changed = item != selected;
        selected = item;
        invalidate();
        if (changed && listener != null) {
            listener.onItemSelected(item);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float ih = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - ih / 2f;
        float bottom = centerY + ih / 2f;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
        if (n == 0) {
            return;
        }
        int first = (int) Math.floor(offset / ih) - visibleCount / 2 - 1;
        int last = (int) Math.ceil(offset / ih) + visibleCount / 2 + 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = first; i <= last; i++) {
            if (!cyclic && (i < 0 || i >= n)) {
                continue;
            }
            Object item = adapter.getItem(Math.floorMod(i, n));
            float y = centerY + i * ih - offset;
            paint.setColor(Math.abs(y - centerY) < ih / 2f ? textColorCenter : textColorOut);
            if (alphaGradient && Math.abs(y - centerY) >= ih / 2f) {
                float fade = 1f - Math.min(1f, Math.abs(y - centerY) / (ih * (visibleCount / 2 + 1)));
                paint.setAlpha((int) (255 * fade));
            }
            canvas.drawText(String.valueOf(item), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }
}
