/*
 * A serializable set of copy strings for the in-player pay view: two top lines, left and right
 * button labels, a line below and a title button label. All of them start empty.
 */
package com.tencent.qqlive.paylogic.metadata;

import java.io.Serializable;

public class PlayerPayViewCopyWriting implements Serializable {
    /**
     * 顶部文案
     */
    public String topStr = "";

    /**
     * 顶部文案2
     */
    public String topSubStr = "";

    /**
     * 左边按钮文案
     */
    public String leftBtnStr = "";

    /**
     * 右边按钮文案
     */
    public String rightBtnStr = "";

    /**
     * 下面文案
     */
    public String belowStr = "";

    /**
     * 标题按钮文案
     */
    public String titleBtnStr = "";

    @Override
    public String toString() {
        // Quotes each string so empty labels are visible in log output.
        return "PlayerPayViewCopyWriting{" +
                "topStr='" + topStr + '\'' +
                ", topSubStr='" + topSubStr + '\'' +
                ", leftBtnStr='" + leftBtnStr + '\'' +
                ", rightBtnStr='" + rightBtnStr + '\'' +
                ", belowStr='" + belowStr + '\'' +
                ", titleBtnStr='" + titleBtnStr + '\'' +
                '}';
    }
}
