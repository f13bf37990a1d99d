/*
 * Loads an image by URL through ImageLoader, blurs the loaded bitmap with
 * BitmapBlurUtil.blurWithRenderScript at the current radius, and hands the result to the
 * registered BlurCallback from a Runnable given to HandlerUtils.post. Radius (default 10) and
 * callback are plain fields set by setRadius and setCallback. Both are read only when a load
 * succeeds, so their values at that moment, not at loadBlurBitmap time, decide the blur and the
 * receiver. Each method first asks PatchRedirectCenter for a redirector; when one is returned, the
 * call goes to it and the method's own body is skipped.
 */
package com.tencent.videolite.android.basiccomponent.utils;

import android.graphics.Bitmap;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.utils.BitmapBlurUtil;
import com.tencent.videolite.android.component.log.LogTools;

import app.image.loader.ImageLoader;

public class BitmapBlurModel {
    public static final String TAG = "BitmapBlurModel";
    /**
     * Starting radius set by the constructor; setRadius overwrites it with any int, with no range
     * check.
     */
    public static final int DEFAULT_RADIUS = 10;
    public int radius;

    /**
     * Read only inside the posted Runnable, so a callback set or cleared after loadBlurBitmap but
     * before delivery still decides who gets the result, and null drops it.
     */
    public BlurCallback callback;

    public BitmapBlurModel() {
        // When a redirector is returned, the body below is skipped, so radius is not set to
        // DEFAULT_RADIUS here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10138, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        radius = DEFAULT_RADIUS;
    }

    public void loadBlurBitmap(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10138, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, url);
            return;
        }
        // Taken before the load starts, so the logged time covers both the image load and the
        // blur; e.g. a load finishing after 120 ms plus a 30 ms blur logs time= 150.
        final long startTime = System.currentTimeMillis();
        ImageLoader.loadUrl(url, new ImageLoader.ResultCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10136, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, new Object[]{this, BitmapBlurModel.this, Long.valueOf(startTime)});
                }
            }

            @Override
            public void onSuccess(final Bitmap bitmap, String picUrl) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10136, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, bitmap, picUrl);
                    return;
                }
                // radius is read here rather than when the load began, so a setRadius call between
                // loadBlurBitmap and success changes this blur.
                Bitmap blurBitmap = BitmapBlurUtil.blurWithRenderScript(bitmap, radius);
                LogTools.logInfo2(TAG, "doBlur:time= " + (System.currentTimeMillis() - startTime) + ",url=" + picUrl);
                final Bitmap blurBitmap1 = blurBitmap;
                final ImageLoader.ResultCallback loadCallback = this;
                // The callback is not called inside onSuccess; it runs from the posted Runnable,
                // which carries the blurred bitmap in blurBitmap1.
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10135, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, loadCallback, blurBitmap1);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10135, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        if (callback != null) {
                            callback.onGetBlurBitmap(blurBitmap1);
                        }
                    }
                });
            }

            @Override
            public void onCancel(String picUrl) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10136, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, picUrl);
                }
            }

            @Override
            public void onFail(String picUrl) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10136, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, picUrl);
                }
            }
        });
    }

    public void setRadius(int radius) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10138, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, radius);
            return;
        }
        this.radius = radius;
    }

    public void setCallback(BlurCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10138, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, callback);
            return;
        }
        this.callback = callback;
    }

    public interface BlurCallback {
        void onGetBlurBitmap(Bitmap blurBitmap);
    }
}
