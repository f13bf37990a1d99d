/*
 * Shows a bitmap in an image view added as the first child, scaled uniformly so its width matches
 * the window, inside a strip whose height is kept in height. The height starts at 88dp, plus the
 * status-bar height on API 23 and above, and updateHeight or updateOneChannelHeight recompute it.
 * A new height reaches the view only on the next setBitmap call. onConfigurationChanged reuses the
 * bitmap width recorded by setBitmap to rebuild the scale for the new window width.
 */
package com.tencent.videolite.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;

import app.fold.WindowBoundsUtils;

import org.cybergarage.R;

public class HomeTabBottomSmallView extends FrameLayout {
    public static final String TAG = "HomeTabBottomSmallView";

    public ImageView imageView;
    /**
     * Target pixel height for the image view, applied only inside setBitmap.
     */
    public int       height;
    public int       bitmapHeight;
    public int       bitmapWidth;
    /**
     * Value in dp, converted to pixels in updateOneChannelHeight.
     */
    public int oneChannelHeight = 48;

    public HomeTabBottomSmallView(Context context) {
        super(context);
        init(context);
    }

    public HomeTabBottomSmallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeTabBottomSmallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Casts the context to Activity, so the view must be created with an Activity context or this
     * throws ClassCastException.
     */
    private int getViewWidth() {
        return WindowBoundsUtils.getWindowWidth((Activity) getContext());
    }

    /**
     * Swaps in a color resource; the recorded bitmap sizes remain for onConfigurationChanged.
     */
    public void resetImage() {
        if (imageView != null) {
            imageView.setImageResource(R.color.color_747884);
        }
    }

    public void init(Context context) {
        imageView = new ImageView(context);
        // -1 is MATCH_PARENT, and index 0 places the image beneath any other children.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.addView(imageView, 0);
        // Below API 23 the status-bar height is not added.
        if (Build.VERSION.SDK_INT < 23) {
            height = AppUtils.dip2px(88);
        } else {
            height = AppUtils.dip2px(88) + UIHelper.getStatusBarHeight(getContext());
        }
    }

    public void setBitmap(Bitmap bitmap) {
        // Any exception is swallowed, and the view keeps its previous image.
        try {
            if (imageView == null || bitmap == null || bitmap.isRecycled()) {
                return;
            }

            bitmapHeight = bitmap.getHeight();
            bitmapWidth = bitmap.getWidth();
            // Displays the bitmap returned by BitmapUtil.copyBitmap rather than the argument
            // itself.
            Bitmap tempBitmap = BitmapUtil.copyBitmap(bitmap);
            UIHelper.setLayoutSize(imageView, -100, height);
            int w = getViewWidth();
            Matrix matrix = new Matrix();
            // Both axes use the width ratio to keep the aspect ratio: window 1080, bitmap 540 wide
            // gives 2.0 on both axes.
            float kx = w * 1.0f / tempBitmap.getWidth();
            float ky = w * 1.0f / tempBitmap.getWidth();
            matrix.setScale(kx, ky);
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            imageView.setImageMatrix(matrix);
            imageView.setImageBitmap(tempBitmap);
        } catch (Exception e) {
        }
    }

    /**
     * Only updates the field; call setBitmap afterwards to resize the view.
     */
    public void updateHeight() {
        if (Build.VERSION.SDK_INT < 23) {
            height = AppUtils.dip2px(88);
        } else {
            height = AppUtils.dip2px(88) + UIHelper.getStatusBarHeight(getContext());
        }
    }

    /**
     * Same as updateHeight but uses oneChannelHeight dp, so call setOneChannelHeight first for a
     * new value to count.
     */
    public void updateOneChannelHeight() {
        if (Build.VERSION.SDK_INT < 23) {
            height = AppUtils.dip2px(oneChannelHeight);
        } else {
            height = AppUtils.dip2px(oneChannelHeight) + UIHelper.getStatusBarHeight(getContext());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Acts only for portrait or landscape; the layout height is not changed, only the uniform
        // matrix.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int width = getViewWidth();
            Matrix matrix = new Matrix();
            float kx = width * 1.0f / bitmapWidth;
            float ky = width * 1.0f / bitmapWidth;
            matrix.setScale(kx, ky);
            if (imageView != null) {
                imageView.setImageMatrix(matrix);
            }
        }
    }

    /**
     * Delegates to UIHelper with the inner image view; the frame's own visibility is untouched.
     */
    public void setImageViewVisibility(int visibility) {
        UIHelper.setViewVisibility(imageView,visibility);
    }

    public void setOneChannelHeight(int oneChannelHeight) {
        this.oneChannelHeight = oneChannelHeight;
    }
}
