/*
 * Holds a waterfall list, made of a required list of waterfall cards at tag 0 and optional
 * reporting data at tag 1, serialized with JCE. Each list element is decoded through the card
 * class's own readFrom, so every element must carry that class's required tags. A failing element
 * therefore fails the whole list. Redirectors under id 12396 may take over the constructors, the
 * static setup and both stream methods.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 瀑布流列表结构
 */
public final class ONAWaterfallListItem extends JceStruct {

    /**
     * Template list holding one empty card; building that card also runs the card class's own
     * static setup if it has not run yet.
     */
    public static ArrayList<ONAWaterfallItem> cache_waterfallList;

    public static Impression cache_impression;


    /**
     * 瀑布流列表
     */
    public ArrayList<ONAWaterfallItem> waterfallList;


    /**
     * 上报
     */
    public Impression impression;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12396, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so a missing tag 0 fails decoding, while a missing tag 1 leaves
        // impression null.
        this.waterfallList = (ArrayList) jceInputStream.read(cache_waterfallList, 0, true);
        this.impression = (Impression) jceInputStream.read(cache_impression, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12396, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The list is written unconditionally, so it must be set before serializing; impression is
        // omitted when null.
        jceOutputStream.write(this.waterfallList, 0);
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 1);
        }
    }

    public ONAWaterfallListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12396, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.waterfallList = null;
        this.impression = null;
    }

    public ONAWaterfallListItem(ArrayList<ONAWaterfallItem> waterfallList, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12396, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, waterfallList, impression);
            return;
        }
        // Fields are reset and then assigned the given references directly.
        this.waterfallList = null;
        this.impression = null;
        this.waterfallList = waterfallList;
        this.impression = impression;
    }

    // 热补丁可接管静态初始化，否则创建读取用的模板对象
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12396, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_waterfallList = new ArrayList();
            cache_waterfallList.add(new ONAWaterfallItem());
            cache_impression = new Impression();
        }
    }
}
