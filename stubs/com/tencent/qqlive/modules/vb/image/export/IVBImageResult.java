// Stand-in for IVBImageResult of the VB image library, which is not served: a loaded image's type and first bitmap.
package com.tencent.qqlive.modules.vb.image.export;

public class IVBImageResult {
    private final int mType;
    private final android.graphics.Bitmap mPreviewBitmap;

    public IVBImageResult(int type, android.graphics.Bitmap previewBitmap) {
        mType = type;
        mPreviewBitmap = previewBitmap;
    }

    public void close() {}
    public android.graphics.Bitmap getPreviewBitmap() { return mPreviewBitmap; }
    public int getType() { return mType; }
}
