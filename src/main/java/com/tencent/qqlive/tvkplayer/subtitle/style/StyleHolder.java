/*
 * Plain holder for the subtitle style's sizes, margins, widths and paddings, with no logic.
 */
package com.tencent.qqlive.tvkplayer.subtitle.style;

/**
 * Holds the subtitle style values.
 */
public class StyleHolder {
    /**
     * Mutable public fields, each 0 until a caller sets it.
     */
    public static class SubtitleStyle {
        public int textSize;
        public int smallTextSize;
        public int lineHeight;
        public int lineSpacing;
        public int bottomMargin;
        public int leftMargin;
        public int rightMargin;
        public int canvasWidth;
        public int maxTextWidth;
        public int paddingTop;
        public int paddingLeft;
        public int paddingRight;
    }
}
