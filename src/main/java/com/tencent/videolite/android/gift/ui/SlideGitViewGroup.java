/*
 * Stacks its children vertically, stores an int id for its owner to compare, and moves sideways as
 * a whole.
 */
package com.tencent.videolite.android.gift.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SlideGitViewGroup extends LinearLayout {

    private int mOffset;
    private int mUniqueId;

    public SlideGitViewGroup(Context context) {
        this(context, null);
    }

    public SlideGitViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideGitViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * The offset is applied as translationX, which shifts the drawn group without a new layout
     * pass. mOffset only records the last value.
     */
    public void updateOffset(int offset) {
        mOffset = offset;
        setTranslationX(offset);
    }

    public void setUniqueId(int uniqueId) {
        mUniqueId = uniqueId;
    }

    public int getUniqueId() {
        return mUniqueId;
    }

    public void clear() {
        removeAllViews();
    }
}
