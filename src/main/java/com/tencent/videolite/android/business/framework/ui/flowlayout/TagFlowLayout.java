/*
 * Lays out one child view per adapter item and keeps the children in step with the adapter.
 * setAdapter registers this layout as the adapter's change listener and builds the children, and
 * each later data change rebuilds all of them from scratch. Each child gets a click handler that
 * passes its adapter index to the tag click listener. Items the adapter reports as selected are
 * handed back to it after they are added.
 */
package com.tencent.videolite.android.business.framework.ui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ui.tag.TagAdapter;

/**
 * A FlowLayout whose items come from a TagAdapter; it rebuilds them when the adapter reports a
 * change and hands item clicks to its OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        // This runs even for a null adapter, so passing null removes every child.
        populate();
    }

    @Override
    public void onDataChanged() {
        populate();
    }

    @SuppressWarnings("unchecked")
    private void populate() {
        // Each rebuild starts from an empty layout, so children from the previous data never
        // linger and no item is added twice.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View view = adapter.getView(this, i, item);
            if (view == null) {
                // A null view skips the item, but positions stay the adapter's indexes, so click
                // positions still match the data.
                continue;
            }
            // The listener field is read at click time rather than here, so a listener set after
            // population still receives clicks.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(view);
            // Selection is applied after addView, so onItemSelected receives a view that is
            // already a child of this layout.
            if (adapter.isItemSelected(i, item)) {
                adapter.onItemSelected(i, view);
            }
        }
    }
}
