/*
 * Holds one page of actor content on tags 0 to 5: an error code and message, a list of template
 * items, paging data, a header picture string and share data. Static caches built in the static
 * block act as decoding templates for the list and the nested structs, and all instances share
 * them. readFrom and writeTo follow the same ascending tag order. Every member first hands off to
 * a patch redirector if PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class FollowActorPageResponse extends JceStruct {

    public int errCode;
    public String errMsg;
    public ArrayList<TemplateItem> data;
    public Paging paging;
    public String headerPic;
    public ShareItem shareItem;
    /**
     * Template for decoding tag 2. The list is seeded with one TemplateItem so the decoder has an
     * element to take the element type from.
     */
    public static ArrayList<TemplateItem> cache_data;
    public static Paging cache_paging;
    public static ShareItem cache_shareItem;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11976, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_data = new ArrayList<>();
            TemplateItem item = new TemplateItem();
            cache_data.add(item);
            cache_paging = new Paging();
            cache_shareItem = new ShareItem();
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11976, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Only errCode on tag 0 is required. Tags 1 to 5 are all optional, so a minimal reply can
        // carry just an error code.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        // The raw ArrayList cast is unchecked. The element type comes from the sample entry in
        // cache_data, not from the generic parameter.
        this.data = (ArrayList) _is.read(cache_data, 2, false);
        this.paging = (Paging) _is.read(cache_paging, 3, false);
        this.headerPic = _is.readString(4, false);
        this.shareItem = (ShareItem) _is.read(cache_shareItem, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11976, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Each reference field is written only when non-null. A default instance with only data
        // set emits tags 0, 1, 2 and 4, because errMsg and headerPic default to empty strings
        // while paging and shareItem stay null.
        _os.write(this.errCode, 0);
        String errMsgValue = this.errMsg;
        if (errMsgValue != null) {
            _os.write(errMsgValue, 1);
        }
        ArrayList<TemplateItem> dataValue = this.data;
        if (dataValue != null) {
            _os.write(dataValue, 2);
        }
        Paging pagingValue = this.paging;
        if (pagingValue != null) {
            _os.write(pagingValue, 3);
        }
        String headerPicValue = this.headerPic;
        if (headerPicValue != null) {
            _os.write(headerPicValue, 4);
        }
        ShareItem shareItemValue = this.shareItem;
        if (shareItemValue != null) {
            _os.write(shareItemValue, 5);
        }
    }

    public FollowActorPageResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11976, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings default to empty and the list and structs to null, so writeTo on a fresh
        // instance emits only tags 0, 1 and 4.
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
        this.paging = null;
        this.headerPic = "";
        this.shareItem = null;
    }

    public FollowActorPageResponse(int errCode, String errMsg, ArrayList<TemplateItem> data, Paging paging, String headerPic, ShareItem shareItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11976, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, data, paging, headerPic, shareItem);
            return;
        }
        // The defaults are replaced at once by the six arguments. Any null argument is stored as
        // null and its tag is skipped by writeTo.
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
        this.paging = null;
        this.headerPic = "";
        this.shareItem = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
        this.paging = paging;
        this.headerPic = headerPic;
        this.shareItem = shareItem;
    }
}
