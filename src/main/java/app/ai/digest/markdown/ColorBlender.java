/*
 * Blends two ARGB colors by linear interpolation of each channel, rounded to the nearest integer.
 * Both end colors are mutable fields, so one instance can be reused by changing its endpoints
 * between calls to colorAt.
 */
package app.ai.digest.markdown;

import android.graphics.Color;

/**
 * 颜色线性插值类：根据给定的比例（Fraction）在起始颜色和结束颜色之间进行 RGBA 通道的平滑色彩过渡
 */
public class ColorBlender {
    private int startColor;
    private int endColor;

    public ColorBlender(int start, int end) {
        this.startColor = start;
        this.endColor = end;
    }

    /**
     * 设定起始色
     */
    public void setStartColor(int color) {
        this.startColor = color;
    }

    /**
     * 设定结束色
     */
    public void setEndColor(int color) {
        this.endColor = color;
    }

    /**
     * 计算指定百分比位置的渐变色
     * @param fraction 插值比例 (0.0f ~ 1.0f) 
     * @return 插值运算结果对应的 ARGB 颜色值
     */
    public int colorAt(float fraction) {
        // Each channel is blended on its own as start + (end - start) * fraction. For example, red
        // 0 to 255 at fraction 0.5 gives 127.5 + 0.5 = 128. Fraction 0 returns the start color and
        // fraction 1 returns the end color.
        int startR = Color.red(this.startColor);
        int startB = Color.blue(this.startColor);
        int startG = Color.green(this.startColor);
        int startA = Color.alpha(this.startColor);

        int endR = Color.red(this.endColor);
        int endB = Color.blue(this.endColor);
        int endG = Color.green(this.endColor);
        int endA = Color.alpha(this.endColor);

        // 加 0.5 后取整实现四舍五入
        return Color.argb((int)(((endA - startA) * fraction) + 0.5 + startA), 
                (int)(((endR - startR) * fraction) + 0.5 + startR), 
                (int)(((endG - startG) * fraction) + 0.5 + startG), 
                (int)(((endB - startB) * fraction) + 0.5 + startB));
    }
}
