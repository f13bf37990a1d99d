package com.tencent.videolite.android.business.videodetail;

/**
 * What the "video completed" title tip shows: the title, and the x (px, in the pop view's parent)
 * of the centre of the item it points at.
 */
public class CompletedTitleInfo {

    public String title;
    public int centerX;
}
