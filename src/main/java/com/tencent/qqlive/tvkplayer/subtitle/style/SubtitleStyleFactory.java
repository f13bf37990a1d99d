/*
 * Builds a subtitle style with fixed default text sizes, line spacing, margins and paddings, over
 * a canvas width that falls back to 1920.
 */
package com.tencent.qqlive.tvkplayer.subtitle.style;

/**
 * 默认字幕样式生成类
 */
public class SubtitleStyleFactory {
    public static int defaultSize = 0;

    public static StyleHolder.SubtitleStyle createDefaultStyle() {
        final StyleHolder.SubtitleStyle subtitleStyle = new StyleHolder.SubtitleStyle();
        subtitleStyle.textSize = 24;
        subtitleStyle.smallTextSize = 20;
        subtitleStyle.lineHeight = 24;
        subtitleStyle.lineSpacing = 5;
        subtitleStyle.bottomMargin = 40;
        subtitleStyle.leftMargin = 50;
        subtitleStyle.rightMargin = 50;
        // Applies only when the freshly built style carries no positive canvas width.
        if (subtitleStyle.canvasWidth <= 0) {
            subtitleStyle.canvasWidth = 1920;
        }
        // Subtracts 100, which equals the 50 left plus 50 right margins; with the fallback width,
        // 1920 - 100 = 1820.
        subtitleStyle.maxTextWidth = subtitleStyle.canvasWidth - 100;
        subtitleStyle.paddingTop = 20;
        subtitleStyle.paddingLeft = 40;
        subtitleStyle.paddingRight = 40;

        return subtitleStyle;
    }
}
