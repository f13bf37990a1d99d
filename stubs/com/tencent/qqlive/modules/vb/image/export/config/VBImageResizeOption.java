// Stand-in for VBImageResizeOption of the VB image library, which is not served: the size a loaded image is decoded to.
package com.tencent.qqlive.modules.vb.image.export.config;

public class VBImageResizeOption {
    public final int width;
    public final int height;
    public final float maxBitmapSize;
    public final float roundUpFraction;

    public VBImageResizeOption(int width, int height, float maxBitmapSize, float roundUpFraction) {
        this.width = width;
        this.height = height;
        this.maxBitmapSize = maxBitmapSize;
        this.roundUpFraction = roundUpFraction;
    }
}
