/*
 * Holds an int size limit for a taken photo, set by the constructor and read back by
 * getMaxFileSize; the no-argument constructor sets it to 0.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

/**
 * 拍摄照片的设置项
 *
 */
public class VBPhotoConfig {

    public int mMaxFileSize;

    /**
     * 构造
     */
    public VBPhotoConfig() {
        this(0);
    }

    /**
     * 构造
     *
     * @param maxFileSize 拍摄照片大小
     */
    public VBPhotoConfig(int maxFileSize) {
        this.mMaxFileSize = maxFileSize;
    }

    /**
     * 获取照片大小
     *
     * @return 照片大小
     */
    public int getMaxFileSize() {
        return mMaxFileSize;
    }
}
