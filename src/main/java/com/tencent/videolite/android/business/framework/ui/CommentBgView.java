/*
 * Wraps its content over a background image: a full-size LiteImageView is inserted as the first
 * child, so every child added after it draws on top of it. Any padding set on this layout is also
 * applied to the image, keeping both insets equal.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.component.imageloader.LiteImageView;

public class CommentBgView extends FrameLayout {
    public LiteImageView imageView;

    public CommentBgView(@NonNull Context context) {
        super(context);
        initImageView(context);
    }

    public CommentBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initImageView(context);
    }

    public CommentBgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImageView(context);
    }

    public void initImageView(Context context) {
        imageView = new LiteImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        // Index 0 keeps the image behind every other child, including ones added later.
        addView(imageView, 0);
    }

    public LiteImageView getImageView() {
        return imageView;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // The null check covers any setPadding call made before initImageView has assigned the
        // image view.
        if (imageView != null) {
            imageView.setPadding(left, top, right, bottom);
        }
    }
}
