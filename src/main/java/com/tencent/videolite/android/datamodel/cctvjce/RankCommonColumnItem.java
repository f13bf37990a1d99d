/*
 * Holds one ordinary rank-table cell, an icon string plus a TextInfo, and converts it to and from
 * JCE tagged fields 0 and 1, both required when reading.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RankCommonColumnItem extends JceStruct {
    /**
     * Shared template handed to the stream for tag 1; being static, every instance's readFrom
     * decodes against this same object.
     */
    public static TextInfo cache_text = new TextInfo();
    public String icon = "";
    public TextInfo text = null;

    public RankCommonColumnItem() {
    }

    public RankCommonColumnItem(String icon, TextInfo text) {
        this.icon = icon;
        this.text = text;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.icon = jceInputStream.readString(0, true);
        this.text = (TextInfo) jceInputStream.read(cache_text, 1, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.icon, 0);
        jceOutputStream.write(this.text, 1);
    }
}
