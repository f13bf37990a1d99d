package androidx.recyclerview.widget;

/**
 * Span placement of one item in an adaptive layout: its span index, how many spans it takes, and
 * whether it is hidden.
 */
public class SpanItem {
    public int mSpanIndex = AdaptiveLayoutParams.INVALID_SPAN_ID;
    public int mSpanSize = 1;
    public boolean isHide;

    public int getSpanIndex() {
        return mSpanIndex;
    }

    public int getSpanSize() {
        return mSpanSize;
    }
}
