/*
 * Mutable placement values for a bubble and its small tail. They say which way the tail points
 * vertically, which edge each horizontal offset is measured from, and whether the bubble's
 * vertical offset is measured from the top or the bottom. The setters write a side flag together
 * with its offset, and the getters read them back; the fields are also public. Each method defers
 * to a PatchRedirectCenter redirector when one exists, then returns without touching the fields.
 */
package com.tencent.videolite.android.business.framework.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DefinitionGuideBubbleLayoutParams {
    /**
     * Only this flag is set by the constructor. The rest start at false and 0, so tail and bubble
     * offsets count from the left and the bubble's vertical offset counts from the bottom.
     */
    public boolean isSharpUpDirection;
    public boolean isSharpRightSide;
    /**
     * Has meaning only together with isSharpRightSide, which picks the edge it is measured from.
     */
    public int sharpHorOffset;
    public boolean isBubbleRightSide;
    public int bubbleContentHorOffset;
    public boolean isBubbleTopSide;
    /**
     * Counted from the top when isBubbleTopSide is true, from the bottom otherwise.
     */
    public int bubbleVerOffset;

    public DefinitionGuideBubbleLayoutParams(boolean sharpUpDirection) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2251, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, sharpUpDirection);
            return;
        }
        // When redirected, the constructor returns before this line, so isSharpUpDirection stays
        // false whatever was passed in.
        isSharpUpDirection = sharpUpDirection;
    }

    /*
     * 设置小尾巴垂直方向对齐哪条边
     * */
    public void setSharpDirection(boolean sharpUpDirection) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2251, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, sharpUpDirection);
            return;
        }
        // Changes only the tail direction set at construction; every other value stays as it was.
        this.isSharpUpDirection = sharpUpDirection;
    }

    /*
     * 设置小尾巴水平位置
     * isSharpRightSide: 是否靠右侧
     * sharpHorOffset: 如果isSharpRight为True，则为从右侧到小尾巴的距离
     * 如果isSharpRight为False，则为从左侧到小尾巴的距离
     *
     * */
    public void setSharpHorLocation(boolean isSharpRightSide, int sharpHorOffset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2251, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3,
                    new Object[]{this, Boolean.valueOf(isSharpRightSide), Integer.valueOf(sharpHorOffset)});
            return;
        }

        // Example: setSharpHorLocation(true, 20) makes isSharpRightSide() true and
        // getSharpHorOffset() 20, a tail 20 from the right edge.
        this.isSharpRightSide = isSharpRightSide;
        this.sharpHorOffset = sharpHorOffset;
    }

    /*
     * 设置气泡水平位置
     * isBubbleRightSide: 气泡靠左还是右
     * bubbleContentHorOffset: 如果isBubbleRight为True，则为从右侧到小气泡的距离
     * 如果isBubbleRight为False，则为从左侧到小气泡的距离
     *
     * */
    public void setBubbleHorLocation(boolean isBubbleRightSide, int bubbleContentHorOffset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2251, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4,
                    new Object[]{this, Boolean.valueOf(isBubbleRightSide), Integer.valueOf(bubbleContentHorOffset)});
            return;
        }

        // Both values change in one call, keeping the offset paired with the edge it is measured
        // from.
        this.isBubbleRightSide = isBubbleRightSide;
        this.bubbleContentHorOffset = bubbleContentHorOffset;
    }

    /*
     * 设置气泡垂直位置
     * isBubbleTopSide: 气泡靠上还是下
     * bubbleVerOffset: 如果isBubbleTopSide为True，则为从顶部到小气泡的距离
     * 如果isBubbleTopSide为False，则为从底部到小气泡的距离
     *
     * */
    public void setBubbleVerLocation(boolean isBubbleTopSide, int bubbleVerOffset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2251, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5,
                    new Object[]{this, Boolean.valueOf(isBubbleTopSide), Integer.valueOf(bubbleVerOffset)});
            return;
        }

        // Example: setBubbleVerLocation(false, 8) places the bubble 8 from the bottom edge.
        this.isBubbleTopSide = isBubbleTopSide;
        this.bubbleVerOffset = bubbleVerOffset;
    }

    public boolean isSharpUpDirection() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2251, (short) 6);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 6, this);
        }

        // The getters return stored values as they are; no side flag is applied to any offset, so
        // callers combine each offset with its flag.
        return isSharpUpDirection;
    }

    public boolean isSharpRightSide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2251, (short) 7);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 7, this);
        }

        return isSharpRightSide;
    }

    public int getSharpHorOffset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2251, (short) 8);
        if (redirector != null) {
            return (int) redirector.redirect((short) 8, this);
        }

        return sharpHorOffset;
    }

    public boolean isBubbleRightSide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2251, (short) 9);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 9, this);
        }

        return isBubbleRightSide;
    }

    public int getBubbleContentHorOffset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2251, (short) 10);
        if (redirector != null) {
            return (int) redirector.redirect((short) 10, this);
        }

        return bubbleContentHorOffset;
    }

    public boolean isBubbleTopSide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2251, (short) 11);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 11, this);
        }

        return isBubbleTopSide;
    }

    public int getBubbleVerOffset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2251, (short) 12);
        if (redirector != null) {
            return (int) redirector.redirect((short) 12, this);
        }

        return bubbleVerOffset;
    }


}
