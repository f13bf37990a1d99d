/*
 * A ConstraintLayout that inflates the badge detail layout into itself when built and lets callers
 * show or hide its badge wall entry, remembering the last choice.
 */
package com.tencent.videolite.android.business.badge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;

public class BadgeDetailView extends ConstraintLayout {

    /**
     * Holds the last requested visibility even when the entry view is absent.
     */
    private boolean mEntryVisible;

    public BadgeDetailView(Context context) {
        this(context, null);
    }

    public BadgeDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so every instance has its layout inflated before
     * children are looked up.
     */
    public BadgeDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.badge_detail_view, this);
    }

    public void setEntryVisible(boolean visible) {
        mEntryVisible = visible;
        View entry = findViewById(R.id.layer_badge_wall_entry);
        if (entry != null) {
            entry.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isEntryVisible() {
        return mEntryVisible;
    }
}
