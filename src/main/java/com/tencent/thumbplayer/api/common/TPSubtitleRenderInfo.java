/*
 * Holds render data for one subtitle as a list of text segments, each with a color, a rectangle
 * and a string.
 */
package com.tencent.thumbplayer.api.common;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class TPSubtitleRenderInfo {

    /**
     * Starts empty, and the getter returns this same list, so changes made through it change this
     * object.
     */
    public List<TextSegmentRenderInfo> mTextSegmentRenderInfos = new ArrayList<TextSegmentRenderInfo>();

    public TPSubtitleRenderInfo() {
    }

    public List<TextSegmentRenderInfo> getTextSegmentRenderInfos() {
        return mTextSegmentRenderInfos;
    }

    public static class TextSegmentRenderInfo {

        public int mColor;
        public Rect mRect;
        public String mText;


        public int getColor() {
            return mColor;
        }

        public Rect getRect() {
            return mRect;
        }

        public String getText() {
            return mText;
        }

    }
}
