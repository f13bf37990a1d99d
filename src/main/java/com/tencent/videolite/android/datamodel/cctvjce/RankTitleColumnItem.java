/*
 * Represents the leading cell of a rank row: a rank TextInfo, an icon string and a name TextInfo
 * at JCE tags 0, 1 and 2, all required on read.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RankTitleColumnItem extends JceStruct {
    /**
     * Two separate TextInfo templates back tags 0 and 2; both are static and shared by every
     * instance.
     */
    public static TextInfo cache_rank = new TextInfo();
    public static TextInfo cache_name = new TextInfo();
    public String icon = "";
    public TextInfo name = null;
    public TextInfo rank = null;

    public RankTitleColumnItem() {
    }

    /**
     * Parameter order rank, icon, name follows the tag order.
     */
    public RankTitleColumnItem(TextInfo rank, String icon, TextInfo name) {
        this.rank = rank;
        this.icon = icon;
        this.name = name;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.rank = (TextInfo) jceInputStream.read(cache_rank, 0, true);
        this.icon = jceInputStream.readString(1, true);
        this.name = (TextInfo) jceInputStream.read(cache_name, 2, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.rank, 0);
        jceOutputStream.write(this.icon, 1);
        jceOutputStream.write(this.name, 2);
    }
}
