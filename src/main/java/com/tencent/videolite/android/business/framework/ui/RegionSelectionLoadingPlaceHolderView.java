/*
 * Shows a placeholder image while the region selection page loads, with the image height following
 * the window width and the drawable's aspect ratio. It acts as a RefreshableView for the refresh
 * framework. Starting a refresh notifies the stored listener and shows the view, and stopping
 * hides it. Apart from that listener, the refresh calls only read or write visibility.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.fold.WindowBoundsUtils;
import refresh.ui.api.RefreshableView;
import refresh.ui.api.RefreshListener;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 地区选择页面加载时显示的图片占位
 */
public final class RegionSelectionLoadingPlaceHolderView extends ConstraintLayout implements RefreshableView {
    /**
     * Both shorter constructors chain to the three-argument one, so inflation and sizing happen
     * once in every case.
     */
    public RegionSelectionLoadingPlaceHolderView(@NotNull Context context) {
        this(context, null, 0);
    }

    public RegionSelectionLoadingPlaceHolderView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public RegionSelectionLoadingPlaceHolderView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // ivPlaceHolder is assigned right after inflation, before updateCropStyle reads it.
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true);

        View view = findViewById(R.id.iv_place_holder);
        ivPlaceHolder = (ImageView) view;

        updateCropStyle(context);
    }

    private void updateCropStyle(Context context) {
        // Returns early when the drawable cannot be loaded, which leaves the layout's own size on
        // the image.
        Drawable drawable = context.getDrawable(getImageResource());
        if (drawable == null) return;
        int windowWidth;
        // An Activity context gives its window width. Any other context falls back to the width
        // from UIHelper.getContextScreenWidth.
        if (context instanceof Activity) {
            windowWidth = WindowBoundsUtils.getWindowWidth((Activity) context);
        } else {
            windowWidth = UIHelper.getContextScreenWidth(context);
        }
        // This is height over width. For example, a 1080x540 drawable gives 0.5, so a 1080 px wide
        // window gets a 540 px tall image.
        float ratio = (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
        // Only the height is computed here; the width argument is passed as it stands.
        UIHelper.setLayoutSize(ivPlaceHolder, -100, (int) (windowWidth * ratio));
    }

    public final int getImageResource() {
        return R.drawable.place_holder_region_selection;
    }

    /**
     * {@link refresh.ui.api.RefreshableView#setOnRefreshListener(RefreshListener)}
     */
    @Nullable
    public RefreshListener onRefreshCall;

    @Override
    public void setOnRefreshListener(@Nullable RefreshListener callback) {
        this.onRefreshCall = callback;
    }

    /**
     * {@link refresh.ui.api.RefreshableView#setRefreshing}
     */
    @Override
    public void setRefreshing(boolean refreshing, int type) {
        // Starting a refresh calls the listener, if one is set, with the code 1003 before making
        // the view visible. Stopping only hides the view.
        if (refreshing) {
            if (onRefreshCall != null) {
                onRefreshCall.onRefresh(1003);
            }
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * {@link refresh.ui.api.RefreshableView#setVisible}
     */
    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * {@link refresh.ui.api.RefreshableView#canBeSeen}
     */
    @Override
    public boolean canBeSeen() {
        // Only VISIBLE counts as seen; INVISIBLE and GONE both return false.
        return getVisibility() == View.VISIBLE;
    }

    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Layout inflated by every constructor; its value is assigned in the static block below.
     */
    public static final int LAYOUT_RES;
    @NotNull
    public ImageView ivPlaceHolder;
    static {
        LAYOUT_RES = R.layout.layout_region_selection_loading_place_holder;
    }

    public static final class Companion {
        public Companion() {
        }
    }

}
