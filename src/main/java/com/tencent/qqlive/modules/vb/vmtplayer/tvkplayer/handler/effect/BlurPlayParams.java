/*
 * Holds the blur overlay inputs and validates them. Both rectangles must lie inside the unit
 * square, and the blur size must be positive and no larger than the screen.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.effect;

import android.graphics.RectF;
import android.util.Size;

import com.tencent.qqlive.utils.AppUIUtils;

/**
 * 虚化叠加参数: 底图裁剪区域,叠加区域,底图裁剪尺寸
 */
public class BlurPlayParams
{
    /**
     * Unit square used as the containment bound. RectF.contains includes edges, so (0,0,1,1)
     * passes while (0,0,1.2,1) fails.
     */
    public static final RectF NORMALIZED_REGION = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
    public RectF cropNormalizedRegion;//底图裁剪区域
    public RectF overlayNormalizedRegion;//最终叠加区域尺寸
    public Size blurSize;//底图裁剪尺寸

    private boolean checkBlurSize()
    {
        if (blurSize == null)
        {
            return false;
        }

        int width = blurSize.getWidth();

        int height = blurSize.getHeight();
        // E.g. on a 1080-wide screen, a width of 1080 passes and 1081 fails; height is checked
        // against the real screen height.
        return width > 0 && width <= AppUIUtils.getScreenWidth() && height > 0 && height <= AppUIUtils.getScreenRealHeight();
    }

    private boolean isNormalizedRegion(RectF rect)
    {
        return rect != null && NORMALIZED_REGION.contains(rect);
    }

    public boolean isValid()
    {
        return isNormalizedRegion(cropNormalizedRegion)
                && isNormalizedRegion(overlayNormalizedRegion)
                && checkBlurSize();
    }
}
