/*
 * Response to a live-list request: a required error code at tag 0, followed by an optional
 * message, a list of ScreenLiveListItem entries and a text at tags 1 to 3. readFrom decodes the
 * list using the one-item cache_modData template built in the static block, so each element is
 * decoded as a ScreenLiveListItem. writeTo mirrors the tags and skips null references. Each entry
 * point first defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ScreenLiveListResponse extends JceStruct {

    public static ArrayList<ScreenLiveListItem> cache_modData;
    public int errcode;
    public String errmsg;
    public ArrayList<ScreenLiveListItem> modData;
    public String moreLiveText;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12470, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errcode is required, so decoding fails without tag 0. modData is null when tag 2 is
        // absent, so callers get null rather than an empty list.
        this.errcode = jceInputStream.read(this.errcode, 0, true);
        this.errmsg = jceInputStream.readString(1, false);
        this.modData = (ArrayList) jceInputStream.read((Object) cache_modData, 2, false);
        this.moreLiveText = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12470, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errcode is primitive and always written, so a default response sends errcode 0 with an
        // empty errmsg and moreLiveText, and no tag 2.
        jceOutputStream.write(this.errcode, 0);
        String errmsg = this.errmsg;
        if (errmsg != null) {
            jceOutputStream.write(errmsg, 1);
        }
        ArrayList<ScreenLiveListItem> modData = this.modData;
        if (modData != null) {
            jceOutputStream.write(modData, 2);
        }
        String moreLiveText = this.moreLiveText;
        if (moreLiveText != null) {
            jceOutputStream.write(moreLiveText, 3);
        }
    }

    public ScreenLiveListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12470, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errcode = 0;
        this.errmsg = "";
        this.modData = null;
        this.moreLiveText = "";
    }

    public ScreenLiveListResponse(int errcode, String errmsg, ArrayList<ScreenLiveListItem> modData, String moreLiveText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12470, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errcode), errmsg, modData, moreLiveText);
            return;
        }
        // The argument values replace these defaults, including a null modData, which writeTo then
        // omits.
        this.errcode = 0;
        this.errmsg = "";
        this.modData = null;
        this.moreLiveText = "";
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.modData = modData;
        this.moreLiveText = moreLiveText;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12470, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // One ScreenLiveListItem is placed in the template list so the list reader has an
            // element type at index 0.
            cache_modData = new ArrayList<>();
            cache_modData.add(new ScreenLiveListItem());
        }
    }
}
