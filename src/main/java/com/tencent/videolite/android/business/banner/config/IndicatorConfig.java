package com.tencent.videolite.android.business.banner.config;

import com.tencent.qqlive.utils.AppUtils;

/**
 * How a banner's page indicator looks and where it sits: the number of pages and the current one,
 * dot widths (px), spacing, colours, and, when attached to the banner, its side and margins.
 */
public class IndicatorConfig {

    /** Where an attached indicator sits along the banner's bottom edge. */
    public enum Direction {
        LEFT,
        CENTER,
        RIGHT
    }

    public static class Margins {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;

        public Margins() {
            this(AppUtils.dip2px(5.0f));
        }

        public Margins(int margin) {
            this(margin, margin, margin, margin);
        }

        public Margins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
            this.leftMargin = leftMargin;
            this.topMargin = topMargin;
            this.rightMargin = rightMargin;
            this.bottomMargin = bottomMargin;
        }

        public int getLeftMargin() {
            return leftMargin;
        }

        public int getTopMargin() {
            return topMargin;
        }

        public int getRightMargin() {
            return rightMargin;
        }

        public int getBottomMargin() {
            return bottomMargin;
        }
    }

    public int indicatorSize;
    public int currentPosition;
    public int normalWidth = AppUtils.dip2px(5.0f);
    public int selectedWidth = AppUtils.dip2px(7.0f);
    public int indicatorSpace = AppUtils.dip2px(5.0f);
    public int normalColor = 0x88FFFFFF;
    public int selectedColor = 0xFFFFFFFF;
    public Direction direction = Direction.CENTER;
    public Margins margins = new Margins();
    /** True: the banner adds the indicator over itself; false: it stands in the layout elsewhere. */
    public boolean attachToBanner = true;

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public IndicatorConfig setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
        return this;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public IndicatorConfig setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    public int getNormalWidth() {
        return normalWidth;
    }

    public int getSelectedWidth() {
        return selectedWidth;
    }

    public int getIndicatorSpace() {
        return indicatorSpace;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public Direction getDirection() {
        return direction;
    }

    public Margins getMargins() {
        return margins;
    }

    public boolean isAttachToBanner() {
        return attachToBanner;
    }

    public IndicatorConfig setAttachToBanner(boolean attachToBanner) {
        this.attachToBanner = attachToBanner;
        return this;
    }
}
