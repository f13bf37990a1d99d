/*
 * An image view that shows a placeholder resource at once and then swaps in a bitmap that
 * ImageLoader fetches asynchronously from a URL. Every updateImageView overload builds an
 * ImageParams and ends in the (String, ImageParams) version. That version stores the params,
 * applies the placeholder and scale type, records the requested URL in mImageUrlString and starts
 * the load. Successful loads are posted as message 0 to an ImageHandler on the main looper, which
 * shows the bitmap only if its URL still matches the pending one. A reused view therefore ignores
 * results from older requests.
 */
package com.tencent.videolite.android.business.framework.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.loader.ImageLoader;

/**
 * 图片展示组件
 *
 */
public class TXSimpleImageView extends AppCompatImageView {
    public static final String TAG = TXSimpleImageView.class.getSimpleName();

    public Handler mHandler;

    public Bitmap mBitmap;
    public ImageParams mParams;

    public ImageLoader.ResultCallback mListener;
    public String mImageUrlString;    // 加载中的图片地址，如果控件还存在，会在图片加载完后立刻展示，否则的话直接忽略

    /**
     * 返回图片时的数据结构
     *
     */
    public static class ImageResult {

        public ImageResult(Bitmap bitmap, String url) {
            this.bitmap = bitmap;
            this.url = url;
        }

        public Bitmap bitmap;
        public String url;
    }

    /**
     * 图片展示参数
     *
     */
    public static class ImageParams {

        // 图片缩放类型， 默认为CENTER_CROP
        public ScaleType scaleType;

        // RES图片的ID
        public int resId;

        // RES图片占位填充模式 (由于fitXY，图片可能被拉伸)
        public boolean fitXY;
        // 如果不是使用fitXY的占位模式，则使用fallbackScaleType这个缩放类型
        public ScaleType fallbackScaleType;

        /**
         * Defaults are CENTER_CROP for both scale types, no placeholder resource and no
         * stretching.
         */
        public ImageParams() {
            scaleType = ScaleType.CENTER_CROP;
            resId = 0;
            fitXY = false;
            fallbackScaleType = ScaleType.CENTER_CROP;
        }
    }

    /**
     * 异步UI消息处理器
     *
     */
    public static class ImageHandler extends Handler {
        private final TXSimpleImageView owner;

        public ImageHandler(TXSimpleImageView view, Looper looper) {
            super(looper);
            owner = view;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The bitmap is stored in mBitmap before the URL check, but it is drawn only when
                // it is still the pending request. For example, if the view asked for A and then
                // B, A's late result fails the equals check and is not shown.
                case 0:    // 图片加载完成
                    final ImageResult result = (ImageResult) msg.obj;
                    if (result == null) {
                        return;
                    }

                    owner.mBitmap = result.bitmap;
                    if (owner.mBitmap != null && !owner.mBitmap.isRecycled()
                            && result.url.equals(owner.mImageUrlString)) {
                        owner.setImageWithBitmap(owner.mBitmap);
                        // Clearing the pending URL means a second message for the same URL is not
                        // drawn again.
                        owner.mImageUrlString = null;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public TXSimpleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The fields start without params, so setImageWithBitmap leaves the scale type alone until
        // updateImageView is called.
        mParams = null;

        // 主线程处理异步回调
        createHandler();
    }

    public TXSimpleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TXSimpleImageView(Context context) {
        this(context, null, 0);
    }

    /**
     * 创建UI线程处理器
     */
    private void createHandler() {
        // Binding to the main looper makes handleMessage run on the UI thread, whatever thread
        // ImageLoader calls back on.
        mHandler = new ImageHandler(this, Looper.getMainLooper());
    }

    /**
     * 设置图片，需要bitmap
     */
    final void setImageWithBitmap(Bitmap bitmap) {
        // A null or recycled bitmap clears the view instead of drawing. The params' scale type is
        // applied only when params exist.
        if (isValidBitmap(bitmap)) {
            if (mParams != null) {
                setScaleType(mParams.scaleType);
            }
            setImageBitmap(bitmap);
        } else {
            setImageBitmap(null);
        }
    }

    public final boolean isValidBitmap(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    // 若要清除图片，参数resId传0或负数即可
    public void updateImageView(int resId) {
        // An empty URL takes the resource-only branch, so a resId of 0 or less clears the image.
        updateImageView("", resId);
    }

    public void updateImageView(String imageUrlString, int resId) {
        updateImageView(imageUrlString, ScaleType.CENTER_CROP, resId, false);
    }

    public void updateImageView(String imageUrlString, ScaleType scaleType, int resId) {
        updateImageView(imageUrlString, scaleType, resId, false);
    }

    public void updateImageView(String imageUrlString, int resId, boolean fitXY) {
        updateImageView(imageUrlString, ScaleType.CENTER_CROP, resId, fitXY);
    }

    public void updateImageView(String imageUrlString,
                                ScaleType scaleType, int resId, boolean fitXY) {
        updateImageView(imageUrlString, scaleType, resId, ScaleType.CENTER_CROP, fitXY);
    }

    public void updateImageView(String imageUrlString, ScaleType scaleType, int resId,
                                ScaleType fallbackScaleType) {
        updateImageView(imageUrlString, scaleType, resId, fallbackScaleType, false);
    }

    /**
     * 更新图片区域Bitmap
     *
     * @param imageUrlString      图片地址
     * @param scaleType           图片缩放类型
     * @param resId               占位图id
     * @param fallbackScaleType   使用fitXY以外的占位方式，图片的缩放类型
     * @param fitXY               占位方式，是否使用fitXY (若为true，图片可能被拉伸)
     */
    public void updateImageView(String imageUrlString, ScaleType scaleType,
                                int resId, ScaleType fallbackScaleType,
                                boolean fitXY) {
        ImageParams params = new ImageParams();
        params.scaleType = scaleType;
        params.resId = resId;
        params.fallbackScaleType = fallbackScaleType;
        params.fitXY = fitXY;

        updateImageView(imageUrlString, params);
    }

    /**
     * 更新图片区域Bitmap
     *
     * @param imageUrlString     图片地址
     * @param params             图片基础参数(缩放类型/占位图)
     */
    public void updateImageView(String imageUrlString, ImageParams params) {
        // Null params clear the view and return without starting a load.
        mParams = params;
        if (mParams == null) {
            setImageBitmap(null);
            return;
        }

        // 通过id或者图片地址来设置图片
        if (TextUtils.isEmpty(imageUrlString)) {
            // Without a URL, a positive resId shows that resource with FIT_XY or the fallback
            // type. A resId of 0 or less applies the main scaleType and clears the image.
            if (mParams.resId > 0) {
                if (mParams.fitXY) {
                    setScaleType(ScaleType.FIT_XY);
                } else {
                    setScaleType(mParams.fallbackScaleType);
                }
                setImageResource(mParams.resId);
            } else {
                setScaleType(mParams.scaleType);
                setImageBitmap(null);
            }
        } else {
            // With a URL, resId 0 also passes this test, and setImageResource(0) drops the
            // previous drawable while loading. A negative resId leaves the current image in place
            // until the bitmap arrives.
            if (mParams.resId >= 0) {
                if (mParams.fitXY) {
                    setScaleType(ScaleType.FIT_XY);
                } else {
                    setScaleType(mParams.fallbackScaleType);
                }
                setImageResource(mParams.resId);
            }

            // 记录下这条图片地址，因为控件是一直复用的，图片加载需要一定的时间
            mImageUrlString = imageUrlString;

            /**
             * 加载图片
             */
            mListener = new ImageLoader.ResultCallback() {
                @Override
                public void onFail(String urlString) {
                    // The pending URL is cleared only if the failed URL is still the current one,
                    // so an older request cannot cancel a newer one.
                    if (urlString.equals(mImageUrlString)) {
                        mImageUrlString = null;
                    }
                }

                @Override
                public void onSuccess(Bitmap bitmap, String urlString) {
                    // The URL match is deferred to the handler on the main thread. This callback
                    // only drops recycled bitmaps and forwards the rest as message 0.
                    if (!bitmap.isRecycled()) {
                        ImageResult result = new ImageResult(bitmap, urlString);
                        mHandler.obtainMessage(0, result).sendToTarget();
                    }
                }

                @Override
                public void onCancel(String urlString) {
                    if (urlString.equals(mImageUrlString)) {
                        mImageUrlString = null;
                    }
                }

            };

            ImageLoader.loadUrl(mImageUrlString, mListener);
        }
    }


}
