/*
 * Holds the description of one preview image resource: its address, how many images it covers, its
 * row and column counts, the size of each image and the interval between images. Every field is
 * public and also reachable through plain getters and setters, so callers may use either way.
 * Nothing here checks or derives values, so zero or negative numbers pass through unchanged.
 */
package com.tencent.videolite.android.component.player.common.mgr;

public class IntervalImgPreviewBean {

    public String url;   // 图片的地址
    public int total;    // 这个地址对应的图片总共包含的数量
    public int row;
    public int column;
    public int width;    // 每张图片的宽度
    public int height;   // 每张图片的高度
    public int interval; // 图片的间隔

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
