/*
 * Models one row of a rank table: a title cell, further column cells, a background colour,
 * decorations and a click action, as JCE tags 0 to 4. All five are required when reading and are
 * written without null checks.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class RankRowItem extends JceStruct {
    /**
     * Static templates shared across instances and passed to the stream for tags 0, 1, 3 and 4.
     */
    public static RankTitleColumnItem cache_titleItem = new RankTitleColumnItem();
    public static ArrayList<RankCommonColumnItem> cache_columnItems = new ArrayList<>();
    public static ArrayList<Decor> cache_decorList;
    public static Action cache_action;
    public Action action = null;
    public String bgColor = "";
    public ArrayList<RankCommonColumnItem> columnItems = null;
    public ArrayList<Decor> decorList = null;
    public RankTitleColumnItem titleItem = null;

    public RankRowItem() {
    }

    public RankRowItem(RankTitleColumnItem titleItem, ArrayList<RankCommonColumnItem> columnItems, String bgColor, ArrayList<Decor> decorList, Action action) {
        this.titleItem = titleItem;
        this.columnItems = columnItems;
        this.bgColor = bgColor;
        this.decorList = decorList;
        this.action = action;
    }

    static {
        // One element per list template tells the decoder the element type of columnItems and
        // decorList.
        cache_columnItems.add(new RankCommonColumnItem());
        cache_decorList = new ArrayList<>();
        cache_decorList.add(new Decor());
        cache_action = new Action();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.titleItem = (RankTitleColumnItem) jceInputStream.read(cache_titleItem, 0, true);
        this.columnItems = (ArrayList) jceInputStream.read(cache_columnItems, 1, true);
        // bgColor is the only plain string in the row; it is read directly, not through a
        // template.
        this.bgColor = jceInputStream.readString(2, true);
        this.decorList = (ArrayList) jceInputStream.read(cache_decorList, 3, true);
        this.action = (Action) jceInputStream.read(cache_action, 4, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.titleItem, 0);
        jceOutputStream.write(this.columnItems, 1);
        jceOutputStream.write(this.bgColor, 2);
        jceOutputStream.write(this.decorList, 3);
        jceOutputStream.write(this.action, 4);
    }
}
