/*
 * Draws a home-tab background image stretched to the window width, and keeps this frame and its
 * inner image view sized to the scaled image height. setBitmap and setDefaultBackground build a
 * scale matrix from the window width and the source size. loadImage instead sizes the views from
 * the sample size reported when the request succeeds. setScaleAndHeight adds a vertical offset to
 * a base height and enlarges the image by the same ratio, storing the offset so later setBitmap
 * calls can add it. The bitmap size recorded by setBitmap is reused in onConfigurationChanged to
 * rebuild the matrix, and heightCallback is told each new height.
 */
package com.tencent.videolite.android.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hippy.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;

import app.fold.FoldTransitionGuard;
import app.image.request.ImageRequestBuilder2;

public class HomeTabBottomBGView extends FrameLayout {
    public static final String TAG = "HomeTabBottomBGView";

    /**
     * Child inflated from the layout; every sizing and matrix step in this class targets it.
     */
    public LiteImageView  imageView;
    public HeightCallback heightCallback;
    /**
     * Recorded by setBitmap and divided by in onConfigurationChanged, so both stay 0 until a
     * bitmap has been set.
     */
    public int            bitmapHeight;
    public int            bitmapWidth;
    /**
     * When true, setScaleAndHeight also pins the horizontal pivot to the left edge, so scaling
     * grows rightwards as well as downwards.
     */
    public boolean needSetPivotX = false;
    /**
     * Last offset passed to setScaleAndHeight; setBitmap adds it to the height unless switching,
     * and setDefaultBackground reapplies it.
     */
    public float   offsetY       = 0;

    public HomeTabBottomBGView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeTabBottomBGView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeTabBottomBGView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is attached to this frame (attachToRoot true), and its image view is kept for
     * later sizing.
     */
    private void initView(Context context) {
        this.imageView =
                LayoutInflater.from(context).inflate(com.pelvania.yangshipin.app.androidp.R.layout.view_home_tab_bottom_bg_view, this, true).findViewById(R.id.home_tab_bg_view);
    }

    /**
     * The width comes from the window, not from this view's measured width, so scales can be
     * computed before layout.
     */
    private int getViewWidth() {
        return FoldTransitionGuard.getWindowWidth(getContext());
    }

    /**
     * 使用默认背景图，宽度按视图宽度缩放
     */
    public void setDefaultBackground() {
        // First resizes using the stored offset against a 280dp base. It then scales the
        // drawable's reported outWidth and outHeight on each axis separately to fill the window
        // width by 280dp. Example: window 1080 px, drawable 540x400, 280dp = 840 px gives kx 2.0
        // and ky 2.1.
        if (imageView != null) {
            setScaleAndHeight(offsetY, AppUIUtils.dip2px(280));
            Matrix matrix = new Matrix();
            Resources res = getResources();
            BitmapFactory.Options options = BitmapUtil.getResourceOptions(res, com.pelvania.yangshipin.app.androidp.R.drawable.home_bottom_bg);
            float kx = getViewWidth() * 1.0f / options.outWidth;
            float ky = AppUIUtils.dip2px(280) * 1.0f / options.outHeight;
            matrix.setScale(kx, ky);
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            imageView.setImageMatrix(matrix);
            imageView.setImageResource(com.pelvania.yangshipin.app.androidp.R.drawable.home_bottom_bg);
        }
    }

    public void setBitmap(Bitmap bitmap, boolean isSwitch) {
        if (imageView == null || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        // Height the bitmap takes when widened to the window width at its own aspect ratio; window
        // 1080, bitmap 720x480 gives 1080/720*480 = 720.
        double realHeight = getViewWidth() / (double) bitmap.getWidth() * (double) bitmap.getHeight();
        int measuredHeight = getMeasuredHeight();
        int result = Double.compare((double) measuredHeight, realHeight);
        LogTools.logVerbose2(TAG, "realHeight: " + realHeight + "isSwitch" + isSwitch + (" measuredHeight: " + measuredHeight));
        // With isSwitch the height is exactly realHeight and ignores the stored offset; otherwise
        // offsetY is added on top.
        if (isSwitch) {
            UIHelper.setLayoutSize(imageView, -100, (int) realHeight);
            UIHelper.setLayoutSize(this, -100, (int) realHeight);
        } else {
            UIHelper.setLayoutSize(imageView, -100, (int) (offsetY + realHeight));
            UIHelper.setLayoutSize(this, -100, (int) (offsetY + realHeight));
        }
        // The callback gets realHeight without the offset, even when the offset was added to the
        // layout.
        if (heightCallback != null) {
            heightCallback.onHeightChanged((int) realHeight, bitmap);
        }
        Matrix matrix = new Matrix();
        // kx and ky come out equal, because realHeight was derived from the same ratio (1080/720 =
        // 1.5 on both axes), so the scale is uniform.
        float kx = getViewWidth() * 1.0f / bitmap.getWidth();
        float ky = (float) (realHeight / bitmap.getHeight());
        matrix.setScale(kx, ky);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        LogTools.logVerbose2(TAG, "setScale sx: " + getViewWidth() * 1.0f / bitmap.getWidth() + "sy" + ((float) (realHeight / bitmap.getHeight())));
        imageView.setImageMatrix(matrix);
        imageView.setImageBitmap(bitmap);

    }

    /**
     * Uses a color resource as both the placeholder and the error image.
     */
    public void loadImage(String url) {
        loadImage(url, org.cybergarage.R.color.color_747884);
    }

    public void loadImage(String url, int resId) {
        // The loaded image uses MATRIX, while the placeholder and error images fill the view with
        // FIT_XY; heights change only on success.
        ImageRequestBuilder2.create()
                .loadStringWithScale(imageView, url, ImageView.ScaleType.MATRIX)
                .setError(resId, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(resId, ImageView.ScaleType.FIT_XY)
                .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                    @Override
                    public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {
                    }

                    @Override
                    public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult responseInfo,
                            Bitmap bitmap) {
                        // Sizing is posted through HandlerUtils instead of running inside the
                        // listener callback.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (imageView != null && responseInfo != null) {
                                    // The width basis is the larger of the measured width and the
                                    // screen's shorter side, so an unmeasured view still gets a
                                    // height: max(0,1080)/500*300 = 648. Unlike setBitmap, no
                                    // offset or matrix is applied.
                                    double alayst_height =
                                            (double) Math.max(imageView.getMeasuredWidth(), UIHelper.getScreenMinSide(getContext())) /
                                                    responseInfo.getSampleWidth()
                                                    * responseInfo.getSampleHeight();
                                    //设置背景高度
                                    UIHelper.setLayoutSize(imageView, -100, (int) alayst_height);
                                    UIHelper.setLayoutSize(HomeTabBottomBGView.this, -100, (int) alayst_height);
                                    if (heightCallback != null) {
                                        heightCallback.onHeightChanged((int) alayst_height, bitmap);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult responseInfo) {

                    }
                })
                .execute();
    }

    /**
     * Clears any scale to 1 and passes a zero offset, so the height becomes exactly defaultHeight.
     */
    public void resetHeight(int defaultHeight) {
        imageView.setScaleY(1.0f);
        imageView.setScaleX(1.0f);
        setScaleAndHeight(0, defaultHeight);
    }

    /**
     * Scale is 1 + offsetY/defaultHeight, anchored at the top edge. Example: offset 140 on base
     * 280 gives 1.5 and a height of 420. With a zero base and a positive offset, the ratio is
     * infinite and Math.min caps it at Integer.MAX_VALUE as a float.
     */
    public void setScaleAndHeight(float offsetY, float defaultHeight) {
        try {
            imageView.setPivotY(0);
            if (needSetPivotX) {
                imageView.setPivotX(0);
            }
            // Stored before scaling so that later setBitmap and setDefaultBackground calls reuse
            // it.
            this.offsetY = offsetY;
            float scale = Math.min(offsetY / defaultHeight + 1, Integer.MAX_VALUE);
            imageView.setScaleX(scale);
            imageView.setScaleY(scale);
        } catch (Exception e) {

        }
        // Kept outside the try so the layout heights are still applied if the scale step throws.
        UIHelper.setLayoutSize(imageView, -100, (int) (defaultHeight + offsetY));
        UIHelper.setLayoutSize(this, -100, (int) (defaultHeight + offsetY));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Acts only for portrait or landscape. Only the matrix is rebuilt for the new window
        // width; layout heights are left unchanged here.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int width = getViewWidth();
            double realHeight = width / (double) bitmapWidth * (double) bitmapHeight;
            Matrix matrix = new Matrix();
            float kx = width * 1.0f / bitmapWidth;
            // Equal to kx, as in setBitmap, so the image keeps its aspect ratio.
            float ky = (float) realHeight / bitmapHeight;
            matrix.setScale(kx, ky);
            LogTools.logVerbose2(TAG, "setScale sx: " + width * 1.0f / bitmapWidth + "sy" + ((float) realHeight / bitmapHeight));
            if (imageView != null) {
                imageView.setImageMatrix(matrix);
            }
        }
    }

    public void setBgHeightCb(HeightCallback cb) {
        this.heightCallback = cb;
    }

    /**
     * Notified by setBitmap and by a successful loadImage, with the computed height (without
     * offset) and the bitmap.
     */
    public interface HeightCallback {
        void onHeightChanged(int height, Bitmap bitmap);
    }

    /**
     * Read on the next setScaleAndHeight call only.
     */
    public void setNeedSetPivotX(boolean needSetPivotX) {
        this.needSetPivotX = needSetPivotX;
    }
}
