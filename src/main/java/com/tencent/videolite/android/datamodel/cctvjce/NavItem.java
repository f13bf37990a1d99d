/*
 * Describes one navigation entry as JCE tags 0 to 10. It holds two display texts, image, context
 * and reporting strings, page-report and paging data, a list of second-level items, a UI type byte
 * and sort start and end items. No tag is required on read, and writeTo skips any null reference
 * field. An instance from the no-arg constructor therefore writes only the three empty strings at
 * tags 1 to 3 and uiType at tag 8. Shared static prototypes built once in the static block give
 * readFrom the struct and list element types. Each method hands off to a PatchRedirectCenter
 * redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class NavItem extends JceStruct {

    /**
     * Decoding templates for the struct-typed tags. name and title both use TextInfo but each has
     * its own prototype.
     */
    public static TextInfo cache_name;

    public static TextInfo cache_title;

    public static Impression cache_impression;

    public static Paging cache_paging;

    /**
     * Holds one PortraitSecondNavItem so the stream can learn the element type when decoding the
     * list at tag 7.
     */
    public static ArrayList<PortraitSecondNavItem> cache_secondNavs;

    public static VideoSortItem cache_startItem;

    public static VideoSortItem cache_endItem;

    // 导航标题
    public TextInfo name;
    // 导航图片
    public String headUrl;
    // 页面上下文
    public String pageContext;
    // 导航上报标识
    public String dataKey;
    // 顶部标题
    public TextInfo title;
    //页面上报参数
    public Impression impression;
    //翻页参数
    public Paging paging;
    //二级导航列表
    public ArrayList<PortraitSecondNavItem> secondNavs;
    //导航UI类型
    public byte uiType;
    // 排序起点
    public VideoSortItem startItem;
    // 排序终点
    public VideoSortItem endItem;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12169, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_name = new TextInfo();
            cache_title = new TextInfo();
            cache_impression = new Impression();
            cache_paging = new Paging();
            cache_secondNavs = new ArrayList<PortraitSecondNavItem>();
            PortraitSecondNavItem item = new PortraitSecondNavItem();
            cache_secondNavs.add(item);
            cache_startItem = new VideoSortItem();
            cache_endItem = new VideoSortItem();
        }
    }

    public NavItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12169, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Every reference field except the three strings starts null, so a default instance leaves
        // those tags out when written.
        name = null;
        headUrl = "";
        pageContext = "";
        dataKey = "";
        title = null;
        impression = null;
        paging = null;
        secondNavs = null;
        uiType = 0;
        startItem = null;
        endItem = null;
    }

    public NavItem(TextInfo name, String headUrl, String pageContext, String dataKey, TextInfo title, Impression impression, Paging paging, ArrayList<PortraitSecondNavItem> secondNavs, byte uiType, VideoSortItem startItem, VideoSortItem endItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12169, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, name, headUrl, pageContext, dataKey, title, impression, paging,
                    secondNavs, Byte.valueOf(uiType), startItem, endItem);
            return;
        }
        this.name = name;
        this.headUrl = headUrl;
        this.pageContext = pageContext;
        this.dataKey = dataKey;
        this.title = title;
        this.impression = impression;
        this.paging = paging;
        this.secondNavs = secondNavs;
        this.uiType = uiType;
        this.startItem = startItem;
        this.endItem = endItem;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12169, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Each reference field is guarded by a null check. Only uiType at tag 8 is written
        // unconditionally, since a byte cannot be null.
        if (this.name != null) {
            _os.write(name, 0);
        }
        if (this.headUrl != null) {
            _os.write(headUrl, 1);
        }
        if (this.pageContext != null) {
            _os.write(pageContext, 2);
        }
        if (this.dataKey != null) {
            _os.write(dataKey, 3);
        }
        if (this.title != null) {
            _os.write(title, 4);
        }
        if (this.impression != null) {
            _os.write(impression, 5);
        }
        if (this.paging != null) {
            _os.write(paging, 6);
        }
        if (this.secondNavs != null) {
            _os.write(secondNavs, 7);
        }
        _os.write(uiType, 8);
        if (this.startItem != null) {
            _os.write(startItem, 9);
        }
        if (this.endItem != null) {
            _os.write(endItem, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12169, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // No tag is read as required, so even an empty struct decodes without error. uiType falls
        // back to its current value when tag 8 is missing.
        this.name = (TextInfo) _is.read(cache_name, 0, false);
        this.headUrl = _is.readString(1, false);
        this.pageContext = _is.readString(2, false);
        this.dataKey = _is.readString(3, false);
        this.title = (TextInfo) _is.read(cache_title, 4, false);
        this.impression = (Impression) _is.read(cache_impression, 5, false);
        this.paging = (Paging) _is.read(cache_paging, 6, false);
        // The cast is unchecked; the stream builds the list from the element type of the
        // cache_secondNavs prototype.
        this.secondNavs = (ArrayList<PortraitSecondNavItem>) _is.read(cache_secondNavs, 7, false);
        this.uiType = _is.read(uiType, 8, false);
        this.startItem = (VideoSortItem) _is.read(cache_startItem, 9, false);
        this.endItem = (VideoSortItem) _is.read(cache_endItem, 10, false);
    }
}
