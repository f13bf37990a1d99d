/*
 * Holds the caption of a rank group together with four colour strings for its text and background
 * in unselected and selected states, mapped to JCE tags 0 to 4 in declaration order. Every tag is
 * required on read, so a peer that omits any of them makes readFrom fail; writeTo emits all five
 * with no null checks.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RankGroupTitle extends JceStruct {
    public String title = "";
    public String unselectTitleColor = "";
    public String selectTitleColor = "";
    public String unselectBgColor = "";
    public String selectBgColor = "";

    public RankGroupTitle() {
    }

    public RankGroupTitle(String title, String unselectTitleColor, String selectTitleColor, String unselectBgColor, String selectBgColor) {
        this.title = title;
        this.unselectTitleColor = unselectTitleColor;
        this.selectTitleColor = selectTitleColor;
        this.unselectBgColor = unselectBgColor;
        this.selectBgColor = selectBgColor;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag numbers here must match writeTo one for one; reordering them breaks the format
        // shared with peers.
        this.title = jceInputStream.readString(0, true);
        this.unselectTitleColor = jceInputStream.readString(1, true);
        this.selectTitleColor = jceInputStream.readString(2, true);
        this.unselectBgColor = jceInputStream.readString(3, true);
        this.selectBgColor = jceInputStream.readString(4, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.title, 0);
        jceOutputStream.write(this.unselectTitleColor, 1);
        jceOutputStream.write(this.selectTitleColor, 2);
        jceOutputStream.write(this.unselectBgColor, 3);
        jceOutputStream.write(this.selectBgColor, 4);
    }
}
