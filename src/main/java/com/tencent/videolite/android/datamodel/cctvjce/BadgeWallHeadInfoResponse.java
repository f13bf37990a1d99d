/*
 * Holds the reply for the head of a badge wall: an error code and message, three TemplateItem
 * lists (head, all and mine), a list of navigation tabs, a share action and an expiry flag. Tags 0
 * and 1 are required on read and always written. Tags 2 to 7 are optional, and the list and struct
 * fields among them are written only when non-null. The list fields decode against static cache_
 * lists, built in the static initializer, that each hold one sample element. Each member defers to
 * a redirector for class id 13176 when PatchRedirectCenter supplies one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.Collection;

public final class BadgeWallHeadInfoResponse extends JceStruct {
    /**
     * These are shared templates for decoding. Each cache list holds one default element, which
     * tells the stream which element type to build for tags 2 to 5.
     */
    public static Action cache_shareAction = null;
    public static ArrayList<TemplateItem> cache_headDatas = null;
    public static ArrayList<NavTabInfo> cache_navTabList = null;
    public static ArrayList<TemplateItem> cache_allDatas = null;
    public static ArrayList<TemplateItem> cache_myDatas = null;
    public ArrayList<TemplateItem> allDatas;
    public int errCode;
    public String errMsg;
    public ArrayList<TemplateItem> headDatas;
    public boolean hasExpired;
    public ArrayList<NavTabInfo> navTabList;
    public ArrayList<TemplateItem> myDatas;
    public Action shareAction;

    public BadgeWallHeadInfoResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13176, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.headDatas = null;
        this.navTabList = null;
        this.allDatas = null;
        this.myDatas = null;
        this.shareAction = null;
        // hasExpired defaults to true, and readFrom passes the current value as the fallback. A
        // fresh object reading a reply without tag 7 therefore keeps true.
        this.hasExpired = true;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13176, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) _is);
            return;
        }
        // errCode and errMsg are required, so decoding fails on a stream missing tag 0 or 1; the
        // remaining six reads are optional.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, true);
        // The raw ArrayList cast is unchecked, so the element type comes from the template list
        // rather than from the generic declaration.
        this.headDatas = (ArrayList) _is.read((Object) cache_headDatas, 2, false);
        this.navTabList = (ArrayList) _is.read((Object) cache_navTabList, 3, false);
        this.allDatas = (ArrayList) _is.read((Object) cache_allDatas, 4, false);
        this.myDatas = (ArrayList) _is.read((Object) cache_myDatas, 5, false);
        this.shareAction = (Action) _is.read((JceStruct) cache_shareAction, 6, false);
        this.hasExpired = _is.read(this.hasExpired, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13176, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) _os);
            return;
        }
        _os.write(this.errCode, 0);
        _os.write(this.errMsg, 1);
        // Each collection is skipped when null, so a null list and an absent tag look the same to
        // a reader. An empty list, by contrast, is still written.
        if (this.headDatas != null) {
            _os.write((Collection) this.headDatas, 2);
        }
        if (this.navTabList != null) {
            _os.write((Collection) this.navTabList, 3);
        }
        if (this.allDatas != null) {
            _os.write((Collection) this.allDatas, 4);
        }
        if (this.myDatas != null) {
            _os.write((Collection) this.myDatas, 5);
        }
        if (this.shareAction != null) {
            _os.write((JceStruct) this.shareAction, 6);
        }
        // hasExpired is a primitive and is always written, even when it holds the default true.
        _os.write(this.hasExpired, 7);
    }

    public BadgeWallHeadInfoResponse(int errCode, String errMsg, ArrayList<TemplateItem> headDatas, ArrayList<NavTabInfo> navTabList, ArrayList<TemplateItem> allDatas, ArrayList<TemplateItem> myDatas, Action shareAction, boolean hasExpired) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13176, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, headDatas, navTabList, allDatas,
                    myDatas, shareAction, Boolean.valueOf(hasExpired));
            return;
        }
        // The defaults are replaced right away by the arguments. Null lists or a null shareAction
        // are stored as given and later omitted by writeTo.
        this.errCode = 0;
        this.errMsg = "";
        this.headDatas = null;
        this.navTabList = null;
        this.allDatas = null;
        this.myDatas = null;
        this.shareAction = null;
        this.hasExpired = true;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.headDatas = headDatas;
        this.navTabList = navTabList;
        this.allDatas = allDatas;
        this.myDatas = myDatas;
        this.shareAction = shareAction;
        this.hasExpired = hasExpired;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13176, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each template list gets one element of its declared type, and the three TemplateItem
            // lists each get their own instance.
            cache_headDatas = new ArrayList<>();
            cache_headDatas.add(new TemplateItem());
            cache_navTabList = new ArrayList<>();
            cache_navTabList.add(new NavTabInfo());
            cache_allDatas = new ArrayList<>();
            cache_allDatas.add(new TemplateItem());
            cache_myDatas = new ArrayList<>();
            cache_myDatas.add(new TemplateItem());
            cache_shareAction = new Action();
        }
    }
}
