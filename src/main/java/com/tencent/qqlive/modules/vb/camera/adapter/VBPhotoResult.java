package com.tencent.qqlive.modules.vb.camera.adapter;

import android.graphics.Bitmap;

/**
 * 拍照结果
 *
 */
public class VBPhotoResult {
    /**
     * Public fields, so the bitmap and path can also be set directly, bypassing the constructor.
     */
    public Bitmap mPhotoBitmap;
    public String mPhotoPath;

    /**
     * 构造
     *
     * @param photoBitmap 照片Bitmap
     * @param photoPath   照片路径
     */
    public VBPhotoResult(Bitmap photoBitmap, String photoPath) {
        this.mPhotoBitmap = photoBitmap;
        this.mPhotoPath = photoPath;
    }

    /**
     * 获取照片Bitmap
     *
     * @return 照片Bitmap
     */
    public Bitmap getPhotoBitmap() {
        return mPhotoBitmap;
    }

    /**
     * 获取照片路径
     *
     * @return 照片路径
     */
    public String getPhotoPath() {
        return mPhotoPath;
    }
}
