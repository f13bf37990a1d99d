/*
 * A frame layout that inflates its own layout into itself and exposes the inner image view, so a
 * caller can load an image URL into it, with a flat color shown while loading and on failure.
 */
package com.tencent.videolite.android.business.snapshot.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import app.image.request.ImageRequestBuilder2;

public class BottomBGView extends FrameLayout {
    public LiteImageView bgImageView;

    public BottomBGView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BottomBGView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomBGView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is attached to this view, so root is this frame layout and the lookup searches
     * its new children; all three constructors call this, so bgImageView is set once construction
     * ends.
     */
    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_bottom_bg_view, this, true);
        bgImageView = (LiteImageView) root.findViewById(R.id.home_tab_bg_view);
    }

    /**
     * The placeholder and the error image use the same color, stretched with FIT_XY.
     */
    public void loadBgImage(String imgUrl) {
        ImageRequestBuilder2.create().loadString(bgImageView, imgUrl)
                .setError(R.color.color_747884, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.color.color_747884, ImageView.ScaleType.FIT_XY)
                .execute();
    }
}
