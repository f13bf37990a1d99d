/*
 * Holds seek preview grid counts, image size and image addresses, with a derived period and a
 * validity check.
 */
package com.tencent.videolite.android.component.player.common.mgr;

import java.util.ArrayList;

public class SeekPreViewData {
    public int column;
    public int row;
    public int cd;
    public int width;
    public int height;
    public ArrayList<String> pictureUrls;

    /**
     * 图片周期
     */
    public int getImagePeriod() {
        // For example, column 5, row 5, cd 10 gives 250.
        return column * row * cd;
    }
    public boolean isValid() {
        return column > 0 && row > 0 && cd > 0 && width > 0 && height > 0;
    }
}
