/*
 * Describes one ranking table: a title block, column headings, rows, per-column width ratios and
 * an optional impression, serialized as JCE tags 0 to 4. Tags 0 to 3 are required on read and
 * written unconditionally; only the impression at tag 4 may be missing, and writeTo omits it when
 * null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class RankGroupItem extends JceStruct {
    /**
     * Static templates shared by all instances; the decoder reads each tagged value against the
     * matching one.
     */
    public static RankGroupTitle cache_title = new RankGroupTitle();
    public static ArrayList<TextInfo> cache_columnTitles = new ArrayList<>();
    public static ArrayList<RankRowItem> cache_rows;
    public static ArrayList<Float> cache_colWidthProportions;
    public static Impression cache_impression;

    static {
        // Each list template gets one element so the stream knows the element type; 0.0f marks the
        // width list as holding floats.
        cache_columnTitles.add(new TextInfo());
        cache_rows = new ArrayList<>();
        cache_rows.add(new RankRowItem());
        cache_colWidthProportions = new ArrayList<>();
        cache_colWidthProportions.add(Float.valueOf(0.0f));
        cache_impression = new Impression();
    }
    public ArrayList<TextInfo> columnTitles = null;
    public ArrayList<Float> colWidthProportions = null;
    public Impression impression = null;
    public ArrayList<RankRowItem> rows = null;
    public RankGroupTitle title = null;

    public RankGroupItem() {
    }

    public RankGroupItem(RankGroupTitle title, ArrayList<TextInfo> columnTitles, ArrayList<RankRowItem> rows, ArrayList<Float> colWidthProportions, Impression impression) {
        this.title = title;
        this.columnTitles = columnTitles;
        this.rows = rows;
        this.colWidthProportions = colWidthProportions;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.title = (RankGroupTitle) jceInputStream.read(cache_title, 0, true);
        this.columnTitles = (ArrayList) jceInputStream.read(cache_columnTitles, 1, true);
        this.rows = (ArrayList) jceInputStream.read(cache_rows, 2, true);
        this.colWidthProportions = (ArrayList) jceInputStream.read(cache_colWidthProportions, 3, true);
        // Unlike tags 0 to 3, a missing tag 4 does not make the read fail.
        this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.title, 0);
        jceOutputStream.write(this.columnTitles, 1);
        jceOutputStream.write(this.rows, 2);
        jceOutputStream.write(this.colWidthProportions, 3);
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 4);
        }
    }
}
