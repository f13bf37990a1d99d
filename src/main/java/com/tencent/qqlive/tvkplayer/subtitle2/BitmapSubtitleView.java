/*
 * Shows RGBA subtitle frames from the player as bitmaps, either drawn onto a SubtitleSurfaceView
 * or set on an ImageView, inside a full-size FrameLayout added to the video view's mid layout or
 * to the parent itself. Frame data arrives through updateSubtitle and is copied into a cached
 * bitmap sized to the frame. The draw is then posted through ThreadManager2, and every view
 * creation, removal and relayout is posted the same way. attach or rebuildView must run before
 * frames become visible, since showBitmap only reaches views that initView created. Text subtitle
 * data and track selection are ignored.
 */
package com.tencent.qqlive.tvkplayer.subtitle2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager2;
import com.tencent.thumbplayer.api.common.TPSubtitleData;
import com.tencent.thumbplayer.api.common.TPSubtitleFrameBuffer;

import java.nio.ByteBuffer;

/**
 * BitmapSubtitleView 用于显示RGBA格式字幕
 */
public class BitmapSubtitleView implements SubtitleDisplay {
    public final TVKLogger logger = new TagLogger(null, "TVKSubtitleForBitmap");

    public Context context;
    public FrameLayout rootLayout;
    public ImageView imageView = null;
    public SubtitleSurfaceView surfaceView = null;

    public ViewGroup parentView;
    public int videoWidth;
    public int videoHeight;
    /**
     * pixelBitmap caches 1x1 frames and frameBitmap every other size, so alternating between a 1x1
     * frame and a full frame reuses both buffers; currentBitmap points at whichever one the latest
     * frame was copied into.
     */
    public Bitmap pixelBitmap;
    public Bitmap frameBitmap;
    public Bitmap currentBitmap = null;
    public String language = "";
    public boolean useSurfaceView = true;
    /**
     * scaleMode is never changed in this class, and SubtitleSurfaceView treats 0 as fitting inside
     * the view while keeping the video aspect ratio.
     */
    public int scaleMode = 0;
    public TVKNetVideoInfo.SubTitle subtitleInfo;

    /**
     * 构造函数
     *
     * @param context      上下文
     * @param parentView   父布局
     * @param useSurfaceView 是否使用Surface
     */
    public BitmapSubtitleView(Context context, ViewGroup parentView, boolean useSurfaceView) {
        this.context = context;
        this.parentView = parentView;
        this.useSurfaceView = useSurfaceView;
    }

    @Override
    public void attach(final ViewGroup parentView, final boolean useSurfaceView) {
        this.parentView = parentView;
        this.useSurfaceView = useSurfaceView;
        // The runnable reads the field parentView when it runs, not the argument. An existing root
        // layout is detached and dropped first, because initView returns early while rootLayout is
        // set; without this it would not build a fresh layout under the new parent.
        ThreadManager2.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (rootLayout != null) {
                        if (rootLayout.getParent() != null) {
                            ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
                        }
                        rootLayout = null;
                    }
                    if (BitmapSubtitleView.this.parentView != null) {
                        initView(context);
                    }
                } catch (Exception e) {
                    logger.warn(e.toString());
                }
            }
        });
    }

    @Override
    public void rebuildView() {
        // Has no effect while rootLayout is non-null, because initView returns early; it only
        // rebuilds after clear() or after attach has dropped the layout.
        ThreadManager2.getInstance().post(new Runnable() {
            @Override
            public void run() {
                initView(context);
            }
        });
    }

    @Override
    public void onViewSizeChanged(int width, int height) {
        ThreadManager2.getInstance().post(new Runnable() {
            @Override
            public void run() {
                updateLayout();
            }
        });
    }

    @Override
    public void setSubtitleInfo(TVKNetVideoInfo.SubTitle subInfo) {
        language = subInfo.getLang();
        subtitleInfo = subInfo;
    }

    @Override
    public void updateSubtitle(TPSubtitleFrameBuffer frameBuffer) {
        if (frameBuffer != null) {
            logger.info("updateSubtitle: width: " + frameBuffer.getWidth() + ", height: " + frameBuffer.getHeight());
            // prepareBitmap picks or allocates currentBitmap sized to the frame before copying.
            // Plane 0 must hold at least width*height*4 bytes, e.g. 1280*720*4 = 3686400, or
            // copyPixelsFromBuffer throws; the error is then logged and the bitmap is still shown
            // with its earlier pixels.
            prepareBitmap(frameBuffer);
            try {
                if (frameBuffer.getData() != null) {
                    ByteBuffer byteBuffer = ByteBuffer.wrap(frameBuffer.getData()[0]);
                    currentBitmap.copyPixelsFromBuffer(byteBuffer);
                }
            } catch (Exception e) {
                logger.error("updateSubtitle, createBitmap has exception:" + e.toString());
            }
            showBitmap(currentBitmap);
        } else {
            logger.debug("updateSubtitle: frameBuffer is null");
            // A null frame passes null to showBitmap, which clears the ImageView's image.
            showBitmap(null);
        }
    }

    @Override
    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public void setSubtitleTrack(int subtitleTrack) {
        // do nothing
    }

    @Override
    public void onSubtitleData(TPSubtitleData subtitleData) {
        // do nothing
    }

    @Override
    public void clear() {
        // Removal is posted, so rootLayout becomes null only after the runnable runs, not when
        // clear returns.
        removeRootLayout();
    }

    @Override
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        logger.debug("videoSizeChange, mVideoWidth:" + videoWidth + ", mVideoHeight:" + videoHeight);
        ThreadManager2.getInstance().post(new Runnable() {
            @Override
            public void run() {
                updateLayout();
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        logger.debug("initView start");
        // This guard makes repeated calls harmless: a second call while a layout exists returns
        // without touching any view.
        if (rootLayout != null) {
            return;
        }
        rootLayout = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER;
        // Each call creates only one of surfaceView or imageView. The surface gets the current
        // video size so its onMeasure can fit the aspect ratio.
        if (useSurfaceView) {
            surfaceView = new SubtitleSurfaceView(context);
            surfaceView.setVideoParams(videoWidth, videoHeight, scaleMode);
            rootLayout.addView(surfaceView, layoutParams);
        } else {
            imageView = new ImageView(context);
            rootLayout.addView(imageView, layoutParams);
        }

        // With no parent the layout is built but left unattached, and later initView calls still
        // stop at the guard above.
        if (parentView == null) {
            return;
        }
        // parentView must implement ITVKVideoViewBase, since the cast throws otherwise; the mid
        // layout is used when present.
        if (((ITVKVideoViewBase) parentView).getMidLayout() != null) {
            ((ITVKVideoViewBase) parentView).getMidLayout().addView(rootLayout);
        } else {
            parentView.addView(rootLayout);
        }
    }

    /**
     * 移除根布局
     */
    private void removeRootLayout() {
        ThreadManager2.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (rootLayout != null) {
                    if (rootLayout.getParent() != null) {
                        ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
                    }
                    rootLayout = null;
                }
            }
        });
    }

    /**
     * 更新布局
     */
    private void updateLayout() {
        // Setting video params on the surface calls requestLayout, which reruns its aspect-ratio
        // measurement.
        if (surfaceView != null) {
            surfaceView.setVideoParams(videoWidth, videoHeight, scaleMode);
        }
        if (imageView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 显示Bitmap
     */
    private void showBitmap(final Bitmap bitmap) {
        ThreadManager2.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (surfaceView != null) {
                    drawToSurface(bitmap);
                }
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }

    private void prepareBitmap(TPSubtitleFrameBuffer frameBuffer) {
        // Bitmaps are replaced only when the frame size differs from the current one. Example:
        // frames of 1280x720, then 1x1, then 1280x720 allocate bitmaps on the first two and reuse
        // frameBitmap on the third.
        if (currentBitmap == null || currentBitmap.getWidth() != frameBuffer.getWidth() || currentBitmap.getHeight() != frameBuffer.getHeight()) {
            if (frameBuffer.getWidth() == 1 && frameBuffer.getHeight() == 1) {
                pixelBitmap = reuseOrCreateBitmap(frameBuffer, pixelBitmap);
                currentBitmap = pixelBitmap;
            } else {
                frameBitmap = reuseOrCreateBitmap(frameBuffer, frameBitmap);
                currentBitmap = frameBitmap;
            }
        }
    }

    private Bitmap reuseOrCreateBitmap(TPSubtitleFrameBuffer frameBuffer, Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() != frameBuffer.getWidth() || bitmap.getHeight() != frameBuffer.getHeight()) {
            logger.debug("updateSubtitle: Bitmap.createBitmap " + frameBuffer.getWidth() + " * " + frameBuffer.getHeight());
            // ARGB_8888 stores 4 bytes per pixel, the size copyPixelsFromBuffer expects per pixel
            // from the frame data.
            bitmap = Bitmap.createBitmap(frameBuffer.getWidth(), frameBuffer.getHeight(), Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    /**
     * 清除Canvas
     *
     * @param canvas 画布
     */
    public static void clearCanvas(Canvas canvas) {
        // API 18 clears with drawColor in CLEAR mode; other levels draw a paint with a CLEAR
        // transfer mode. Either way every pixel becomes fully transparent, so the previous
        // subtitle does not remain under the new one.
        if (Build.VERSION.SDK_INT == 18) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        } else {
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPaint(paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
    }

    /**
     * 绘制Bitmap到Surface
     *
     * @param bitmap 位图
     */
    private void drawToSurface(Bitmap bitmap) {
        try {
            // lockCanvas returns null while the surface is not available; the frame is then
            // skipped and nothing is drawn.
            Canvas canvas = surfaceView.getHolder().lockCanvas();
            if (canvas != null) {
                clearCanvas(canvas);
                Paint paint = new Paint();
                paint.setFilterBitmap(true);
                // The whole bitmap is stretched to the view's full size; the aspect ratio comes
                // from SubtitleSurfaceView's measurement, not from this draw.
                Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                Rect destRect = new Rect(0, 0, surfaceView.getWidth(), surfaceView.getHeight());
                canvas.drawBitmap(bitmap, srcRect, destRect, paint);
                surfaceView.getHolder().unlockCanvasAndPost(canvas);
            }
        } catch (Exception e) {
            logger.error("drawBitmap has exception:" + e.toString());
        }
    }
}
