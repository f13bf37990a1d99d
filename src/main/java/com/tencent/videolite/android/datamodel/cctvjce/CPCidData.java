/*
 * Groups a name and a landscape name as TextInfo, an Action, an Impression, two context strings, a
 * list of NavItem and an icon URL, mapped to JCE tags 0 through 7. Every tag is optional on read,
 * and writeTo skips any null field. A default-constructed instance therefore encodes only its
 * three empty-string fields, at tags 3, 4 and 7. The static cache_* objects are shared type
 * templates for readFrom and are built once in the static block. As elsewhere, each method first
 * defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CPCidData extends JceStruct {
    public static TextInfo cache_name;
    public static Action cache_action;
    public static Impression cache_impression;
    public static TextInfo cache_landscapeName;
    /**
     * Holds one NavItem so the stream can tell the element type of the list at tag 6; an empty
     * template list would give it no element to go on.
     */
    public static ArrayList<NavItem> cache_itemList;
    public TextInfo name;
    public Action action;
    public Impression impression;
    public String cidDataKey;
    public String cidPageContext;
    public TextInfo landscapeName;
    public ArrayList<NavItem> itemList;
    public String leftIconUrl;

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11850, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.name = ((TextInfo)stream.read(cache_name, 0, false));
        this.action = ((Action)stream.read(cache_action, 1, false));
        this.impression = ((Impression)stream.read(cache_impression, 2, false));
        this.cidDataKey = stream.readString(3, false);
        this.cidPageContext = stream.readString(4, false);
        this.landscapeName = ((TextInfo)stream.read(cache_landscapeName, 5, false));
        // The raw ArrayList cast relies on the stream building the elements from the NavItem
        // template in cache_itemList.
        this.itemList = ((ArrayList)stream.read(cache_itemList, 6, false));
        this.leftIconUrl = stream.readString(7, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11850, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // These null checks mirror the optional read flags: a null field's tag is left out of the
        // output, and the reader then sees that tag as absent.
        if (this.name != null) {
            stream.write(this.name, 0);
        }
        if (this.action != null) {
            stream.write(this.action, 1);
        }
        if (this.impression != null) {
            stream.write(this.impression, 2);
        }
        if (this.cidDataKey != null) {
            stream.write(this.cidDataKey, 3);
        }
        if (this.cidPageContext != null) {
            stream.write(this.cidPageContext, 4);
        }
        if (this.landscapeName != null) {
            stream.write(this.landscapeName, 5);
        }
        if (this.itemList != null) {
            stream.write(this.itemList, 6);
        }
        if (this.leftIconUrl != null) {
            stream.write(this.leftIconUrl, 7);
        }
    }

    public CPCidData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11850, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.name = null;
        this.action = null;
        this.impression = null;
        this.cidDataKey = "";
        this.cidPageContext = "";
        this.landscapeName = null;
        this.itemList = null;
        this.leftIconUrl = "";
    }

    public CPCidData(TextInfo name, Action action, Impression impression, String cidDataKey, String cidPageContext, TextInfo landscapeName, ArrayList<NavItem> itemList, String leftIconUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11850, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, name, action, impression, cidDataKey, cidPageContext, landscapeName, itemList, leftIconUrl);
            return;
        }
        // Field defaults are set first and then overwritten by the arguments; passing null for any
        // argument leaves that tag out of writeTo.
        this.name = null;
        this.action = null;
        this.impression = null;
        this.cidDataKey = "";
        this.cidPageContext = "";
        this.landscapeName = null;
        this.itemList = null;
        this.leftIconUrl = "";
        this.name = name;
        this.action = action;
        this.impression = impression;
        this.cidDataKey = cidDataKey;
        this.cidPageContext = cidPageContext;
        this.landscapeName = landscapeName;
        this.itemList = itemList;
        this.leftIconUrl = leftIconUrl;
    }

    static {
        // If a redirector handles class initialization, the cache_* templates stay null here and
        // are left for it to set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11850, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_name = new TextInfo();

            cache_action = new Action();

            cache_impression = new Impression();

            cache_landscapeName = new TextInfo();

            cache_itemList = new ArrayList();
            NavItem item = new NavItem();
            cache_itemList.add(item);
        }
    }
}
