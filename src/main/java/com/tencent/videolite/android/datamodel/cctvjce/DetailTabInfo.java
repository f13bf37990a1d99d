/*
 * Describes one tab on a detail page at JCE tags 0 to 5: name, integer type, url, an optional
 * Impression struct, an identifying type string and a selected flag. tabName at tag 0 is the only
 * field required on read. writeTo always emits tabName, tabType and selected, and drops url,
 * impression or identifyType when null. A static Impression built in the static block is the type
 * template readFrom uses for tag 3, and each member delegates to a redirector when the redirect
 * center hands one back.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DetailTabInfo extends JceStruct {
    public static Impression cache_impression;
    public Impression impression;
    public String identifyType;
    public boolean selected;
    public String tabName;
    public int tabType;
    public String url;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11938, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_impression = new Impression();
        }
    }

    public DetailTabInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11938, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.tabName = "";
        this.tabType = 0;
        this.url = "";
        this.impression = null;
        this.identifyType = "";
        this.selected = false;
    }

    public DetailTabInfo(String tabName, int tabType, String url, Impression impression, String identifyType, boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11938, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, tabName, Integer.valueOf(tabType), url, impression, identifyType,
                    Boolean.valueOf(selected));
            return;
        }
        this.tabName = "";
        this.tabType = 0;
        this.url = "";
        this.impression = null;
        this.identifyType = "";
        this.selected = false;
        this.tabName = tabName;
        this.tabType = tabType;
        this.url = url;
        this.impression = impression;
        this.identifyType = identifyType;
        this.selected = selected;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11938, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.tabName = stream.readString(0, true);
        // tabType and selected pass their current values as the fallback for an absent tag, so a
        // stream without tags 1 or 5 leaves 0 and false on a fresh object.
        this.tabType = stream.read(this.tabType, 1, false);
        this.url = stream.readString(2, false);
        this.impression = (Impression) stream.read(cache_impression, 3, false);
        this.identifyType = stream.readString(4, false);
        this.selected = stream.read(this.selected, 5, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11938, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // tabName is written without a null check, so it must be non-null; a null passed to the
        // six-argument constructor would reach this line.
        stream.write(this.tabName, 0);
        stream.write(this.tabType, 1);
        String url = this.url;
        if (url != null) {
            stream.write(url, 2);
        }
        Impression impression = this.impression;
        if (impression != null) {
            stream.write(impression, 3);
        }
        String identifyType = this.identifyType;
        if (identifyType != null) {
            stream.write(identifyType, 4);
        }
        // selected is a primitive and is written every time, so a reader always sees tag 5 even
        // when it is false.
        stream.write(this.selected, 5);
    }
}
