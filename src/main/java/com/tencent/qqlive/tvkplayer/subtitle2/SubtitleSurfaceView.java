/*
 * Transparent SurfaceView that subtitle bitmaps are drawn onto, sizing itself to the video's
 * aspect ratio according to a scale mode set through setVideoParams. surfaceReady follows the
 * holder's created and destroyed callbacks.
 */
package com.tencent.qqlive.tvkplayer.subtitle2;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class SubtitleSurfaceView extends SurfaceView {
    public boolean surfaceReady = false;
    public int videoWidth;
    public int videoHeight;
    public int scaleMode;

    public SubtitleSurfaceView(Context context) {
        super(context);
        setupSurface();
        getHolder().addCallback(surfaceCallback);
    }

    private void setupSurface() {
        // Translucent format lets the video beneath show through transparent pixels; media-overlay
        // z-order is turned on only below Android O.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setZOrderMediaOverlay(false);
        } else {
            setZOrderMediaOverlay(true);
        }
    }

    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceReady = true;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
        }
    };

    public void setVideoParams(int width, int height, int scaleMode) {
        this.videoWidth = width;
        this.videoHeight = height;
        this.scaleMode = scaleMode;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, final int heightMeasureSpec) {
        if (videoWidth > 0 && videoHeight > 0) {
            int width = getDefaultSize(videoWidth, widthMeasureSpec);
            int height = getDefaultSize(videoHeight, heightMeasureSpec);
            float sw = 1.0f;
            // Modes 1 and 2 call super.onMeasure, but setMeasuredDimension below still overrides
            // it with width and height from getDefaultSize.
            if (scaleMode == 2) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                if (scaleMode == 6) {
                    // Mode 6 traced: video 1080x1920 in a 1000x1000 spec gives width
                    // 1000*1080/1920 = 562 and sw = 1000/(0.5625*1000) ≈ 1.78, so the measured
                    // size is 999x1777.
                    if (videoWidth * height > width * videoHeight) {
                        height = width * videoHeight / videoWidth;
                    } else if (videoWidth * height < width * videoHeight) {
                        width = height * videoWidth / videoHeight;
                        sw = (float) height / ((float) videoWidth / videoHeight * (float) height);
                    }
                } else if (scaleMode == 1) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                } else {
                    // Any other mode, including 0, fits inside the spec while keeping the aspect
                    // ratio: 1920x1080 in 1000x1000 gives 1000x562.
                    if (videoWidth * height > width * videoHeight) {
                        height = width * videoHeight / videoWidth;
                    } else if (videoWidth * height < width * videoHeight) {
                        width = height * videoWidth / videoHeight;
                    }
                }
            }
            setMeasuredDimension((int) (sw * width * 1), (int) (sw * height * 1));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
