/*
 * Holds paging state as a JCE struct: two context strings, a tips string, an int layoutType and
 * three byte fields, under tags 0 to 6, all read as optional. OperationPageListRequest and
 * OperationPageListResponse carry it at their tag 2. The constructors and codec methods first
 * defer to a redirector from PatchRedirectCenter under class id 12413 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Paging extends JceStruct {

    public String refreshContext;
    public String pageContext;
    /**
     * The three byte fields default to 0 and are always written, so a 0 is sent explicitly rather
     * than left out.
     */
    public byte   hasNextPage;
    public String refreshTips;
    public int    layoutType;
    public byte   hasPrePage;
    public byte   updateType;

    public Paging() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12413, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        refreshContext = "";
        pageContext = "";
        hasNextPage = 0;
        refreshTips = "";
        layoutType = 0;
        hasPrePage = 0;
        updateType = 0;
    }

    public Paging(String refreshContext, String pageContext, byte hasNextPage, String refreshTips, int layoutType,
                  byte hasPrePage, byte updateType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12413, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, refreshContext, pageContext, Byte.valueOf(hasNextPage), refreshTips,
                    Integer.valueOf(layoutType), Byte.valueOf(hasPrePage), Byte.valueOf(updateType));
            return;
        }
        // The blank defaults are overwritten by the arguments, so null strings stay null and
        // writeTo then omits tags 0, 1 or 3.
        this.refreshContext = "";
        this.pageContext = "";
        this.hasNextPage = 0;
        this.refreshTips = "";
        this.layoutType = 0;
        this.hasPrePage = 0;
        this.updateType = 0;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
        this.hasNextPage = hasNextPage;
        this.refreshTips = refreshTips;
        this.layoutType = layoutType;
        this.hasPrePage = hasPrePage;
        this.updateType = updateType;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12413, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        refreshContext = jceInputStream.readString(0, false);
        pageContext = jceInputStream.readString(1, false);
        // Primitive reads pass the field's current value as the default, so a missing tag 2, 4, 5
        // or 6 leaves the previous value, for example 0 after the no-arg constructor.
        hasNextPage = jceInputStream.read(hasNextPage, 2, false);
        refreshTips = jceInputStream.readString(3, false);
        layoutType = jceInputStream.read(layoutType, 4, false);
        hasPrePage = jceInputStream.read(hasPrePage, 5, false);
        updateType = jceInputStream.read(updateType, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12413, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Only the three strings are null-checked. Tags 2, 4, 5 and 6 hold primitives and are
        // written on every call.
        if (refreshContext != null) {
            jceOutputStream.write(refreshContext, 0);
        }
        if (pageContext != null) {
            jceOutputStream.write(pageContext, 1);
        }
        jceOutputStream.write(hasNextPage, 2);
        if (refreshTips != null) {
            jceOutputStream.write(refreshTips, 3);
        }
        jceOutputStream.write(layoutType, 4);
        jceOutputStream.write(hasPrePage, 5);
        jceOutputStream.write(updateType, 6);
    }

}
