/*
 * Describes a piece of rich text as a JCE struct: a required TextInfo under tag 0, an optional
 * list of TextAttributeInfo under tag 1 and an int textOffset under tag 2.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class RichTextInfo extends JceStruct {
    /**
     * The static block puts one placeholder element in this shared list so the stream can tell the
     * element type when decoding tag 1. This list and cache_textInfo are type templates shared by
     * all instances.
     */
    public static ArrayList<TextAttributeInfo> cache_attributeList = new ArrayList<>();
    public static TextInfo cache_textInfo = new TextInfo();
    public ArrayList<TextAttributeInfo> attributeList;
    public TextInfo textInfo;
    public int textOffset;

    static {
        cache_attributeList.add(new TextAttributeInfo());
    }

    public RichTextInfo() {
        this.textInfo = null;
        this.attributeList = null;
        this.textOffset = 0;
    }

    public RichTextInfo(TextInfo textInfo, ArrayList<TextAttributeInfo> attributeList, int textOffset) {
        this.textInfo = null;
        this.attributeList = null;
        this.textOffset = 0;
        this.textInfo = textInfo;
        this.attributeList = attributeList;
        this.textOffset = textOffset;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.textInfo = (TextInfo) jceInputStream.read((JceStruct) cache_textInfo, 0, true);
        this.attributeList = (ArrayList) jceInputStream.read(cache_attributeList, 1, false);
        this.textOffset = jceInputStream.read(this.textOffset, 2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // textInfo is written without a null check to match readFrom, which requires tag 0. A null
        // attribute list is left out.
        jceOutputStream.write((JceStruct) this.textInfo, 0);
        ArrayList<TextAttributeInfo> attributeList = this.attributeList;
        if (attributeList != null) {
            jceOutputStream.write(attributeList, 1);
        }
        jceOutputStream.write(this.textOffset, 2);
    }
}
