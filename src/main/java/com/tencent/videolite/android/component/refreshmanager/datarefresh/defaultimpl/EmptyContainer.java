/*
 * Builds a placeholder panel for a list with nothing to show: a spacer, an icon and two gray,
 * horizontally centered text lines, added in that order as children of this LinearLayout. Callers
 * fill it through setIcon and setText, toggle it with show and hide, and hook a refresh listener
 * that fires when the panel is tapped.
 */
package com.tencent.videolite.android.component.refreshmanager.datarefresh.defaultimpl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;

import refresh.ui.api.EmptyStateView;
import refresh.ui.api.RefreshListener;

public class EmptyContainer extends LinearLayout implements EmptyStateView {
    /**
     * Created in initViews by every constructor, so these children exist as soon as construction
     * returns.
     */
    public ImageView iconImage;
    public TextView titleText;
    public TextView messageText;

    public EmptyContainer(Context context) {
        super(context);
        initViews(context);
    }

    public EmptyContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EmptyContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(Context context) {
        Space space = new Space(context);
        LinearLayout.LayoutParams firstSpaceParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 3.0f);
        space.setLayoutParams(firstSpaceParams);
        this.addView(space);

        iconImage = new ImageView(context);
        LinearLayout.LayoutParams iconParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 2.0f);
        // CENTER draws the drawable unscaled in the middle of its slot, so a large icon is cropped
        // rather than shrunk.
        iconImage.setScaleType(ImageView.ScaleType.CENTER);
        this.addView(iconImage, iconParams);


        titleText = new TextView(context);
        LinearLayout.LayoutParams titleParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 6.0f);
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTextColor(Color.GRAY);
        this.addView(titleText, titleParams);

        messageText = new TextView(context);
        LinearLayout.LayoutParams messageParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 6.0f);
        messageText.setGravity(Gravity.CENTER_HORIZONTAL);
        messageText.setTextColor(Color.GRAY);
        this.addView(messageText, messageParams);
    }


    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // GONE, unlike INVISIBLE, also frees the panel's space in its parent.
        setVisibility(View.GONE);
    }

    @Override
    public void setOnRefreshListener(RefreshListener listener) {
        // A tap anywhere on the panel calls onRefresh with the fixed code 1001; calling this again
        // replaces the previous click listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRefresh(1001);
            }
        });
    }

    @Override
    public void setIcon(Drawable drawable) {
        iconImage.setImageDrawable(drawable);
    }

    @Override
    public void setText(String title, String message, int color) {
        titleText.setText(title);
        messageText.setText(message);
    }
}
