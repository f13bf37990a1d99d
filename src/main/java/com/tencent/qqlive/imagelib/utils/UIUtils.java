/*
 * Bitmap and display helpers for decoding and drawing images. getSrcRect finds the part of a
 * bitmap that fills a target box with a different aspect ratio. calculateInSampleSize picks a
 * power-of-two decode factor from decoded bounds. copyBitmap redraws a bitmap into a new ARGB_8888
 * bitmap. The screen-size and dip2px helpers read the current application's display metrics and
 * return 0 when the application, its resources or its metrics are missing.
 */
package com.tencent.qqlive.imagelib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.tencent.qqlive.utils.AndroidUtils;

public class UIUtils {
    public UIUtils() {
    }

    /**
     * Alignment 0 falls through to the centering branches below.
     */
    public static Rect getSrcRect(Bitmap bitmap, float dstWidth, float dstHeight) {
        return getSrcRect(bitmap, dstWidth, dstHeight, 0, 0);
    }

    /**
     * Returns the largest region of the bitmap with the target's aspect ratio, cropping only the
     * axis that is relatively too long. Example: a 400x200 bitmap into 100x100 gives widthZoom 4
     * and heightZoom 2. The width is cropped by offset = 400 - 100*2 = 200, which centers to
     * (100,0,300,200).
     */
    public static Rect getSrcRect(Bitmap bitmap, float dstWidth, float dstHeight, int alignHorizontal, int alignVertical) {
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        float widthZoom = (float)srcWidth / dstWidth;
        float heightZoom = (float)srcHeight / dstHeight;
        int left;
        int top;
        int right;
        int bottom;
        if(widthZoom > heightZoom) {
            float offset = (float)srcWidth - dstWidth * heightZoom;
            // In the example, 1 keeps the right edge (left 200), 2 keeps the left edge (right
            // 200), and any other value centers the crop.
            if(alignHorizontal == 1) {
                left = (int)offset;
                right = srcWidth;
            } else if(alignHorizontal == 2) {
                left = 0;
                right = srcWidth - (int)offset;
            } else {
                left = (int)(offset / 2.0F);
                right = srcWidth - (int)(offset / 2.0F);
            }

            top = 0;
            bottom = srcHeight;
        } else {
            // Handles a relatively taller bitmap, or an equal ratio. With equal ratios the offset
            // is 0 and the whole bitmap is kept.
            float offset = (float)srcHeight - dstHeight * widthZoom;
            // Works like the horizontal case: 1 keeps the bottom, 2 keeps the top, and any other
            // value centers the crop.
            if(alignVertical == 1) {
                top = (int)offset;
                bottom = srcHeight;
            } else if(alignVertical == 2) {
                top = 0;
                bottom = srcHeight - (int)offset;
            } else {
                top = (int)(offset / 2.0F);
                bottom = srcHeight - (int)(offset / 2.0F);
            }

            left = 0;
            right = srcWidth;
        }

        return new Rect(left, top, right, bottom);
    }

    public static boolean isValidBitmap(Bitmap bitmap) {
        // A recycled bitmap can no longer be drawn, so it counts as invalid.
        return bitmap != null && !bitmap.isRecycled();
    }

    public static Bitmap copyBitmap(Bitmap input) {
        // The copy is always ARGB_8888 whatever the input's config, and it is mutable so the
        // canvas can draw into it.
        Bitmap bitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        if(bitmap == null) {
            return null;
        } else {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(input, 0.0F, 0.0F, null);
            return bitmap;
        }
    }

    public static int getScreenWidth() {
        Context application = AndroidUtils.getCurrentApplication();
        if(application == null) {
            return 0;
        } else {
            Resources resources = application.getResources();
            if(resources == null) {
                return 0;
            } else {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                return displayMetrics == null?0:displayMetrics.widthPixels;
            }
        }
    }

    public static int getScreenHeight() {
        Context application = AndroidUtils.getCurrentApplication();
        if(application == null) {
            return 0;
        } else {
            Resources resources = application.getResources();
            if(resources == null) {
                return 0;
            } else {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                return displayMetrics == null?0:displayMetrics.heightPixels;
            }
        }
    }

    /**
     * Doubles the factor while both half-dimensions divided by it still exceed their limits.
     * Example: 4000x3000 with limits 1000x1000 gives halves 2000 and 1500; at 1 both exceed, so
     * the factor becomes 2, and 2000/2 = 1000 stops the loop. The result is 1 if either limit is
     * not positive or the image already fits.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if(maxHeight > 0 && maxWidth > 0 && (height > maxHeight || width > maxWidth)) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;

            while(halfHeight / inSampleSize > maxHeight && halfWidth / inSampleSize > maxWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
     * 0.5, giving 28.
     */
    public static int dip2px(int dipValue) {
        Context application = AndroidUtils.getCurrentApplication();
        if(application == null) {
            return 0;
        } else {
            Resources resources = application.getResources();
            if(resources == null) {
                return 0;
            } else {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if(displayMetrics == null) {
                    return 0;
                } else {
                    float scale = displayMetrics.density;
                    return (int)((float)dipValue * scale + 0.5F);
                }
            }
        }
    }
}
