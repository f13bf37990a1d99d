/*
 * Returns one page of badge-wall entries as a JCE struct: an error code and message, a list of
 * TemplateItem entries and the paging state. paging (tag 3) is read as required alongside errCode
 * and errMsg, and writeTo emits it without a null check. Only the item list is optional and
 * skipped when null. Static templates for the list and for paging are built once at class load.
 * Members defer to a redirector for class id 13178 when PatchRedirectCenter supplies one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.Collection;

public final class BadgeWallListResponse extends JceStruct {
    public static ArrayList<TemplateItem> cache_datas = null;
    public static Paging cache_paging = null;
    public ArrayList<TemplateItem> datas;
    public int errCode;
    public String errMsg;
    public Paging paging;

    public BadgeWallListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13178, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        // A fresh object has null datas and null paging. paging has to be set before writeTo,
        // because tag 3 is written unconditionally.
        this.datas = null;
        this.paging = null;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13178, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) _is);
            return;
        }
        // Three of the four tags are required, so a stream lacking tag 0, 1 or 3 fails to decode;
        // only tag 2 may be absent.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, true);
        this.datas = (ArrayList) _is.read((Object) cache_datas, 2, false);
        this.paging = (Paging) _is.read((JceStruct) cache_paging, 3, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13178, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) _os);
            return;
        }
        _os.write(this.errCode, 0);
        _os.write(this.errMsg, 1);
        // A null list is omitted, while an empty list is still written as an empty collection.
        if (this.datas != null) {
            _os.write((Collection) this.datas, 2);
        }
        _os.write((JceStruct) this.paging, 3);
    }

    public BadgeWallListResponse(int errCode, String errMsg, ArrayList<TemplateItem> datas, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13178, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, datas, paging);
            return;
        }
        // The arguments replace the defaults exactly as given, including any null values.
        this.errCode = 0;
        this.errMsg = "";
        this.datas = null;
        this.paging = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.datas = datas;
        this.paging = paging;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13178, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The one-element list tells the stream that tag 2 holds TemplateItem entries, and
            // cache_paging plays the same role for tag 3.
            cache_datas = new ArrayList<>();
            cache_datas.add(new TemplateItem());
            cache_paging = new Paging();
        }
    }
}
