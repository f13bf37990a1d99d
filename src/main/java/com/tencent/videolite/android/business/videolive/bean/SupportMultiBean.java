/*
 * Serializable value holder for a width, height and frame rate as plain ints, with matching
 * getters and setters; there are no range checks, so zero or negative values are kept as given.
 */
package com.tencent.videolite.android.business.videolive.bean;

import java.io.Serializable;

public class SupportMultiBean implements Serializable {
    public int width;
    public int height;
    public int frameRate;

    public int getFrameRate() {
        return frameRate;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
