/*
 * Holds the reply for a tabbed actor page on tags 0 to 6: error code and message, template items,
 * a header picture, share data, a list of navigation tabs and paging. Two list templates and two
 * struct templates live in static fields built once in the static block. They steer decoding for
 * tags 2, 4, 5 and 6 and are shared by all instances. Here headerPic sits on tag 3 and paging on
 * tag 6, unlike FollowActorPageResponse, and readFrom and writeTo both follow this numbering. Each
 * member first defers to a patch redirector when PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class FollowActorTabPageResponse extends JceStruct {

    public int errCode;
    public String errMsg;
    public ArrayList<TemplateItem> data;
    public String headerPic;
    public ShareItem shareItem;
    public ArrayList<NavTabInfo> tabList;
    public Paging paging;
    public static ArrayList<TemplateItem> cache_data;
    public static ShareItem cache_shareItem;
    public static ArrayList<NavTabInfo> cache_tabList;
    public static Paging cache_paging;

    static {
        // Each list template gets one sample element, a TemplateItem or a NavTabInfo, so the
        // decoder knows what type to build for every list entry.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11978, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_data = new ArrayList<>();
            TemplateItem item = new TemplateItem();
            cache_data.add(item);
            cache_shareItem = new ShareItem();
            cache_tabList = new ArrayList<>();
            NavTabInfo item2 = new NavTabInfo();
            cache_tabList.add(item2);
            cache_paging = new Paging();
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11978, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Only tag 0 is required. Reads run in ascending tag order from 0 to 6, matching writeTo.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.data = (ArrayList) _is.read(cache_data, 2, false);
        this.headerPic = _is.readString(3, false);
        this.shareItem = (ShareItem) _is.read(cache_shareItem, 4, false);
        // tabList takes its element type from the single NavTabInfo in cache_tabList, so that
        // sample must stay in the template for tag 5 to decode.
        this.tabList = (ArrayList) _is.read(cache_tabList, 5, false);
        this.paging = (Paging) _is.read(cache_paging, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11978, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // errCode is always written, and each of the six reference fields only when non-null. A
        // fresh default instance therefore emits tags 0, 1 and 3, the last two being empty
        // strings.
        _os.write(this.errCode, 0);
        String errMsgValue = this.errMsg;
        if (errMsgValue != null) {
            _os.write(errMsgValue, 1);
        }
        ArrayList<TemplateItem> dataValue = this.data;
        if (dataValue != null) {
            _os.write(dataValue, 2);
        }
        String headerPicValue = this.headerPic;
        if (headerPicValue != null) {
            _os.write(headerPicValue, 3);
        }
        ShareItem shareItemValue = this.shareItem;
        if (shareItemValue != null) {
            _os.write(shareItemValue, 4);
        }
        ArrayList<NavTabInfo> tabListValue = this.tabList;
        if (tabListValue != null) {
            _os.write(tabListValue, 5);
        }
        Paging pagingValue = this.paging;
        if (pagingValue != null) {
            _os.write(pagingValue, 6);
        }
    }

    public FollowActorTabPageResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11978, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
        this.headerPic = "";
        this.shareItem = null;
        this.tabList = null;
        this.paging = null;
    }

    public FollowActorTabPageResponse(int errCode, String errMsg, ArrayList<TemplateItem> data, String headerPic, ShareItem shareItem, ArrayList<NavTabInfo> tabList, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11978, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, data, headerPic, shareItem, tabList,
                    paging);
            return;
        }
        // The defaults are immediately replaced by the seven arguments. Any null argument stays
        // null, and writeTo leaves its tag out.
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
        this.headerPic = "";
        this.shareItem = null;
        this.tabList = null;
        this.paging = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
        this.headerPic = headerPic;
        this.shareItem = shareItem;
        this.tabList = tabList;
        this.paging = paging;
    }
}
