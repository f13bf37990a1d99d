/*
 * A RecyclerView subclass with the three standard view constructors, each passed straight to
 * RecyclerView, so it can be inflated from XML or built in code with no extra behavior.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class VideoGameListView extends RecyclerView {

    public VideoGameListView(Context context) {
        super(context);
    }

    public VideoGameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoGameListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
