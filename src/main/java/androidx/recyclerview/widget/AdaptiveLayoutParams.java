/*
 * Layout params for RecyclerView children that also carry a full-span flag and the item's
 * SpanItem, which holds its span index and size. Each instance starts with mFullSpan false and its
 * own fresh SpanItem, and the constructors only forward to RecyclerView.LayoutParams.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class AdaptiveLayoutParams extends RecyclerView.LayoutParams {
    public static final int INVALID_SPAN_ID = -1;
    public boolean mFullSpan;
    public SpanItem mSpanItem = new SpanItem();

    public final int getSpanIndex() {
        SpanItem spanItem = this.mSpanItem;
        // After setSpanItem(null), the index falls back to -1, the same value as INVALID_SPAN_ID.
        if (spanItem == null) {
            return -1;
        }
        return spanItem.getSpanIndex();
    }

    public SpanItem getSpanItem() {
        return this.mSpanItem;
    }

    public final int getSpanSize() {
        SpanItem spanItem = this.mSpanItem;
        // A missing SpanItem counts as a single span.
        if (spanItem == null) {
            return 1;
        }
        return spanItem.getSpanSize();
    }

    public boolean isFullSpan() {
        return this.mFullSpan;
    }

    public void resetSpanItem() {
        // Assigns a new SpanItem rather than clearing the old one, so any other holder of the
        // previous SpanItem keeps its values.
        this.mSpanItem = new SpanItem();
    }

    public void setFullSpan(boolean fullSpan) {
        this.mFullSpan = fullSpan;
    }

    public void setSpanItem(SpanItem spanItem) {
        this.mSpanItem = spanItem;
    }

    public AdaptiveLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AdaptiveLayoutParams(int width, int height) {
        super(width, height);
    }

    public AdaptiveLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public AdaptiveLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public AdaptiveLayoutParams(RecyclerView.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
