/*
 * Holds a navigation response in JCE form: an error code and message, a list of tab items, a map
 * from a string key to lists of sub-tab items, an image string, a share item, a title and an
 * optColor string. readFrom decodes tags 0 to 7 into the fields, and writeTo encodes the same
 * fields under the same tags, so any added or renumbered field has to change in both places. The
 * static cache_ objects are shared by all instances and are passed to the stream so it knows which
 * list, map and struct types to build. Every constructor and method first asks the patch
 * redirector for a handler; if one is returned, the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ATMNavResponse extends JceStruct {
    public static ArrayList<ONAATMTabItem> cache_tabs;
    /**
     * Prototype for tag 3: its single entry gives the stream both the key type and the value type,
     * a list whose one item gives the element type.
     */
    public static Map<String, ArrayList<ONAATMTabItem>> cache_subTabMap;
    public static ShareItem cache_shareItem;
    public int errCode;
    public String errMsg;
    public ArrayList<ONAATMTabItem> tabs;
    public Map<String, ArrayList<ONAATMTabItem>> subTabMap;
    public String image;
    public ShareItem shareItem;
    public String title;
    public String optColor;

    static {
        // When a redirector answers here, none of the prototypes are created in this block, so
        // readFrom depends on whatever the handler leaves in them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11793, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_tabs = new ArrayList<ONAATMTabItem>();
            (ATMNavResponse.cache_tabs).add(new ONAATMTabItem());
            cache_subTabMap = new HashMap<String, ArrayList<ONAATMTabItem>>();
            ArrayList<ONAATMTabItem> _cache_entry = new ArrayList<ONAATMTabItem>();
            _cache_entry.add(new ONAATMTabItem());
            cache_subTabMap.put("", _cache_entry);
            cache_shareItem = new ShareItem();
        }
    }

    public ATMNavResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11793, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings start empty, while the tab list, sub-tab map and share item start null, so
        // writeTo leaves tags 2, 3 and 5 out of a freshly built instance.
        errCode = 0;
        errMsg = "";
        tabs = null;
        subTabMap = null;
        image = "";
        shareItem = null;
        title = "";
        optColor = "";
    }

    public ATMNavResponse(int errCode, String errMsg, ArrayList<ONAATMTabItem> tabs,
                          Map<String, ArrayList<ONAATMTabItem>> subTabMap, String image,
                          ShareItem shareItem, String title, String optColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11793, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, tabs, subTabMap, image, shareItem,
                    title, optColor);
            return;
        }
        // The fields are first reset to the same defaults as the no-argument constructor and then
        // overwritten with the arguments as given, so a null argument stays null and writeTo skips
        // its tag.
        this.errCode = 0;
        this.errMsg = "";
        this.tabs = null;
        this.subTabMap = null;
        this.image = "";
        this.shareItem = null;
        this.title = "";
        this.optColor = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.tabs = tabs;
        this.subTabMap = subTabMap;
        this.image = image;
        this.shareItem = shareItem;
        this.title = title;
        this.optColor = optColor;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11793, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current errCode is passed as the default, so an absent tag 0 keeps the existing
        // value, 0 on a new instance; all eight tags in this method are read as optional.
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        // The casts depend on the prototypes to steer the decoded type; these tags must match the
        // ones writeTo uses.
        this.tabs = (ArrayList) jceInputStream.read(cache_tabs, 2, false);
        this.subTabMap = (Map) jceInputStream.read(cache_subTabMap, 3, false);
        this.image = jceInputStream.readString(4, false);
        this.shareItem = (ShareItem) jceInputStream.read(cache_shareItem, 5, false);
        this.title = jceInputStream.readString(6, false);
        this.optColor = jceInputStream.readString(7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11793, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is a primitive and is always written under tag 0. Each reference field below is
        // written only when non-null, so a reader sees a null field as an absent tag, not as an
        // empty value.
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.tabs != null) {
            jceOutputStream.write(this.tabs, 2);
        }
        if (this.subTabMap != null) {
            jceOutputStream.write(this.subTabMap, 3);
        }
        if (this.image != null) {
            jceOutputStream.write(this.image, 4);
        }
        if (this.shareItem != null) {
            jceOutputStream.write(this.shareItem, 5);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 6);
        }
        if (this.optColor != null) {
            jceOutputStream.write(this.optColor, 7);
        }
    }
}
