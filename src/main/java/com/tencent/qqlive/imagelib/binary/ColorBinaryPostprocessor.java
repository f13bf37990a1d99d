/*
 * A single shared Fresco postprocessor that turns a mutable bitmap grey in place, using red, green
 * and blue weights from the image load manager's color filter config. process copies every pixel
 * into an int array and computes a weighted sum for each pixel. It keeps the low 8 bits of that
 * sum, writes it into all three colour channels with alpha unchanged, and copies the array back.
 * It returns without touching the bitmap when the bitmap is null, recycled or immutable, or when
 * either config is null.
 */
package com.tencent.qqlive.imagelib.binary;

import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.qqlive.modules.vb.image.export.config.VBImageColorFilterConfig;
import com.tencent.qqlive.modules.vb.image.export.config.VBImageLoadManagerConfig;
import com.tencent.qqlive.modules.vb.image.impl.VBImageLoadManager;

import com.facebook.imagepipeline.request.BasePostprocessor;

public class ColorBinaryPostprocessor extends BasePostprocessor {
    public static final String TAG = "ColorBinaryPostprocessor";

    /**
     * The holder class is initialised only on first access, so the instance is created on the
     * first call here.
     */
    public static ColorBinaryPostprocessor getInstance() {
        return ColorBinaryHolder.INSTANCE;
    }

    public static class ColorBinaryHolder {
        public static ColorBinaryPostprocessor INSTANCE = new ColorBinaryPostprocessor();
    }

    private ColorBinaryPostprocessor() {

    }

    // get the name of the postprocessor for internal logging purposes
    @Override
    public String getName() {
        return TAG;
    }

    /**
     * When getGreenWeight() == getRedWeight() == getBlueWeight(), decolorization can be achieved.
     * @param bitmap a bitmap containing the image to post process must be mutable
     */
    @Override
    public void process(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()) { //not isMutable whill crash in setPixels
            return;
        }

        VBImageLoadManagerConfig managerConfig = VBImageLoadManager.getInstance().getConfig();
        if (managerConfig == null) {
            return;
        }
        VBImageColorFilterConfig colorFilterConfig = managerConfig.getColorFilterConfig();
        if (colorFilterConfig == null) {
            return;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];

        //将bitmap中的所有像素加载到pixels中
        try {
            // A failure is only logged; the loop below still runs over whatever the array holds.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            pelmelix.common.gourd.utils.Log.i(TAG, "bitmap.getPixels err : " + Log.getStackTraceString(e));
        }

        //取出每个像素点中的RGB值，并按照一定的比例求取灰度值，最后设置回像素点的ARGB中
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                //获取当前像素点的像素值
                int index = y * width + x;
                int pixel = pixels[index];
                //分离得到当前像素点三个颜色的值
                int r = (pixel & 0x00FF0000) >> 16;
                int g = (pixel & 0x0000FF00) >> 8;
                int b = pixel & 0x000000FF;
                //计算当前像素点的灰度值
                int gray = (int) (r * colorFilterConfig.getRedWeight() +
                        g * colorFilterConfig.getGreenWeight() +
                        b * colorFilterConfig.getBlueWeight());
                //设置出来像素点的灰度值
                gray &= 0x000000FF;
                // Alpha is copied from the source pixel, and the same grey value goes into the
                // red, green and blue bytes.
                pixels[index] = (pixel & 0xFF000000) | (gray << 16) | (gray << 8) | gray;
            }
        }
        try {
            // Failures here are only logged, so process never throws back to the pipeline.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            pelmelix.common.gourd.utils.Log.i(TAG, "bitmap.setPixels err : " + Log.getStackTraceString(e));
        }
    }
}
