/*
 * Blurs bitmaps either synchronously or on an IO thread, and can show the result in an ImageView.
 * The view path runs blurIntoView to blurIntoViewRadius to blurIntoViewRemoveAlpha to
 * blurInBackground. That last method calls blurSync on the IO thread and hands the result to
 * DefaultBlurListener, which posts it to a handler to set on the view. blurSync tries blurWithMode
 * with mode 1, then mode 0, and otherwise falls back to the unblurred bitmap. blurWithRenderScript
 * is a separate path that downscales and runs the RenderScript intrinsic blur. Every method first
 * asks PatchRedirectCenter for a redirector; if one is returned, the call is handed to it and the
 * rest of the body is skipped.
 */
package com.tencent.videolite.android.basicapi.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Matrix;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import androidx.annotation.IntRange;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;

import java.lang.ref.WeakReference;

import app.blur.BlurProcessor;
import app.blur.BlurTask;
import app.config.flags.AppContextHolder;
import app.threading.ThreadDispatcher;

public class BitmapBlurUtil {
    /**
     * Used by blurIntoView when no radius is given; it equals the upper bound declared on
     * blurWithRenderScript's radius.
     */
    public static final int DEFAULT_RADIUS = 25;
    public static final String TAG = "BitmapBlurUtil";

    /**
     * Builds a BlurTask for the given mode and blurs with it. Any Throwable, including
     * OutOfMemoryError, is swallowed and null is returned, and blurSync relies on that null to try
     * its next fallback.
     */
    public static Bitmap blurWithMode(Bitmap bmp, int blurRadius, @BlurProcessor.BlurMode int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11657, (short) 8);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 8,
                    new Object[]{bmp, Integer.valueOf(blurRadius), Integer.valueOf(mode)});
        }
        Bitmap ret = null;
        try {
            ret = new BlurTask(bmp, mode).blur(blurRadius);
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * Shrinks each side to one eighth before blurring, so an 800x400 bitmap becomes 100x50, which
     * is 1/64 of the pixels. The callback receives that scaled bitmap as its source, not the
     * caller's original.
     */
    public static void blurScaled(Bitmap bmp, int blurRadius, BlurCallback listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11657, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, bmp, blurRadius, listener);
            return;
        }
        blurInBackground(scaleBitmap(bmp, 1f / 8), blurRadius, false, listener);
    }

    /**
     * Returns immediately. The listener runs on the IO thread, not the UI thread, so a callback
     * that touches views must post back, as DefaultBlurListener does. listener must not be null,
     * because run calls it unconditionally.
     */
    public static void blurInBackground(final Bitmap source, final int blurRadius, final boolean removeAlpha, final BlurCallback listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11657, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6,
                    new Object[]{source, Integer.valueOf(blurRadius), Boolean.valueOf(removeAlpha), listener});
            return;
        }
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11653, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, source, Integer.valueOf(blurRadius),
                            Boolean.valueOf(removeAlpha), listener);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11653, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                Bitmap blurred = blurSync(source, blurRadius, removeAlpha);
                // The blurred bitmap can be the same object as source when the source was invalid
                // or every blur attempt failed.
                listener.onBlurred(source, blurred);
            }
        });
    }

    /**
     * Synchronous call that keeps alpha; it adds no redirector check of its own beyond blurSync's.
     */
    public static Bitmap blur(Bitmap source, int radius) {
        return blurSync(source, radius, false);
    }

    public static Bitmap blurSync(Bitmap source, int radius, boolean removeAlpha) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11657, (short) 7);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 7,
                    new Object[]{source, Integer.valueOf(radius), Boolean.valueOf(removeAlpha)});
        }
        Bitmap target = null;
        // An invalid source skips blurring and is returned as is, so the caller gets the same
        // reference back, null included.
        if (Utils.isValidBitmap(source)) {
            if (removeAlpha) {
                // Round-tripping through RGB_565 drops the alpha channel
                target = source.copy(Config.RGB_565, true).copy(Config.ARGB_8888, true);
            } else {
                target = source;
            }
            // Mode 1 is tried first and mode 0 only when it yields null. If both yield null, the
            // unblurred target is returned instead.
            Bitmap blurred = blurWithMode(target, radius, 1);
            if (blurred == null) {
                blurred = blurWithMode(target, radius, 0);
            }
            if (blurred == null) {
                blurred = target;
            }
            target = blurred;
        } else {
            target = source;
        }
        return target;
    }

    public static void blurIntoView(ImageView imageView, Bitmap source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11657, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, imageView, source);
            return;
        }
        // Chains down with DEFAULT_RADIUS and alpha kept.
        blurIntoViewRadius(imageView, source, DEFAULT_RADIUS);
    }

    public static void blurIntoViewRadius(ImageView imageView, Bitmap source, int radius) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11657, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, imageView, source, radius);
            return;
        }
        blurIntoViewRemoveAlpha(imageView, source, radius, false);
    }

    public static void blurIntoViewRemoveAlpha(ImageView imageView, Bitmap source, int radius, boolean removeAlpha) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11657, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4,
                    new Object[]{imageView, source, Integer.valueOf(radius), Boolean.valueOf(removeAlpha)});
            return;
        }
        // The callback holds only a weak reference to the view, so a blur still in flight does not
        // keep the view alive.
        blurInBackground(source, radius, removeAlpha, new DefaultBlurListener(imageView));
    }

    /**
     * Result depends on the platform check and the pixel format. Before JellyBean MR1 it is the
     * scaled but unblurred bitmap. With a format other than RGB_565 or ARGB_8888 it is null.
     * Otherwise it is the scaled bitmap blurred in place.
     */
    public static Bitmap blurWithRenderScript(Bitmap src, @IntRange(from = 0, to = 25) int radius) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11657, (short) 11);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 11, src, radius);
        }
        Bitmap result = null;
        // Reassigns the parameter, so an 800x400 input is blurred as 100x50 and returned at that
        // size.
        src = scaleBitmap(src, 1f / 8);
        if (AndroidUtils.hasJellyBeanMR1()) {
            if (src.getConfig() == Config.RGB_565) {
                // RGB_565 input is converted because only ARGB_8888 reaches the blur below.
                // toArgb8888 recycles the bitmap it is given.
                src = toArgb8888(src);
            }

            if (src.getConfig() == Config.ARGB_8888) {
                RenderScript rs = RenderScript.create(AppContextHolder.getAppContext());
                if (rs != null) {
                    // Input and output allocations are both backed by src. After forEach the
                    // output is copied back into src, so src ends up holding the blurred pixels.
                    // The allocations and script are then destroyed.
                    Allocation input = Allocation.createFromBitmap(rs, src);
                    Allocation output = Allocation.createFromBitmap(rs, src);
                    ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, input.getElement());
                    script.setInput(input);
                    script.setRadius(radius);
                    script.forEach(output);
                    output.copyTo(src);
                    input.destroy();
                    output.destroy();
                    script.destroy();
                    result = src;
                }
                rs.destroy();
            }
        } else {
            result = src;
        }
        return result;
    }

    public static Bitmap toArgb8888(Bitmap src) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11657, (short) 10);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 10, src);
        }
        // Needs one int per pixel, for example 5000 for a 100x50 bitmap.
        int[] dst = new int[src.getWidth() * src.getHeight()];
        src.getPixels(dst, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        Bitmap nSrc = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Config.ARGB_8888);
        nSrc.setPixels(dst, 0, nSrc.getWidth(), 0, 0, nSrc.getWidth(), nSrc.getHeight());
        // The input is recycled, so callers must use only the returned bitmap afterwards.
        src.recycle();
        return nSrc;
    }

    /**
     * A filtered matrix scale is applied to both axes. If createBitmap throws, the original bitmap
     * is returned unchanged.
     */
    public static Bitmap scaleBitmap(Bitmap bmp, float scale) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11657, (short) 9);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 9, new Object[]{bmp, Float.valueOf(scale)});
        }
        try {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        } catch (Exception e) {
        }
        return bmp;
    }

    /**
     * All behaviour is static; the constructor only consults the redirector.
     */
    public BitmapBlurUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11657, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Listener used by the ImageView helpers; it keeps only a weak reference to the target view.
     */
    public static class DefaultBlurListener implements BlurCallback {
        public WeakReference<ImageView> viewRef;

        public DefaultBlurListener(ImageView imageView) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11655, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, imageView);
                return;
            }
            viewRef = new WeakReference(imageView);
        }

        @Override
        public void onBlurred(Bitmap source, final Bitmap blurred) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11655, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, source, blurred);
                return;
            }
            // An invalid blurred bitmap posts nothing, leaving the view as it was.
            if (Utils.isValidBitmap(blurred)) {
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11654, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, DefaultBlurListener.this, blurred);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11654, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, this);
                            return;
                        }
                        // The view may be gone by the time the handler runs, and the bitmap is
                        // checked again because it could have become invalid after posting.
                        ImageView imageView = (ImageView) DefaultBlurListener.this.viewRef.get();
                        if (imageView != null && Utils.isValidBitmap(blurred)) {
                            imageView.setImageBitmap(blurred);
                        }
                    }
                });
            }
        }
    }

    /**
     * blurInBackground passes the bitmap it was given first and the blur result second.
     */
    public interface BlurCallback {
        void onBlurred(Bitmap bitmap, Bitmap bitmap2);
    }
}
