/*
 * Describes one medal: date, poster, name, medal image and description strings, an Action, an
 * Impression, a list of Decor items and a share Action, mapped to JCE tags 0 to 8. readFrom and
 * writeTo use matching tags in ascending order. The static block prepares the templates readFrom
 * needs for the struct and list fields. A patch redirect handler, when registered, replaces a
 * member's body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class MedalInfo extends JceStruct {
    /**
     * Class-wide templates for tags 5 to 8; cache_decorList holds one Decor to mark the list's
     * element type.
     */
    public static Action cache_action;
    public static Impression cache_impression;
    public static ArrayList<Decor> cache_decorList;
    public static Action cache_shareAction;
    public String dateStr;
    public String posterUrl;
    public String name;
    public String medalUrl;
    public String desc;
    public Action action;
    public Impression impression;
    public ArrayList<Decor> decorList;
    public Action shareAction;

    public MedalInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12137, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The five strings start empty and the four object fields null, so a default instance
        // writes only tags 0 to 4.
        this.dateStr = "";
        this.posterUrl = "";
        this.name = "";
        this.medalUrl = "";
        this.desc = "";
        this.action = null;
        this.impression = null;
        this.decorList = null;
        this.shareAction = null;
    }

    /**
     * The nine arguments map to tags 0 to 8 in parameter order.
     */
    public MedalInfo(String dateStr, String posterUrl, String name, String medalUrl, String desc, Action action, Impression impression, ArrayList<Decor> decorList, Action shareAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12137, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dateStr, posterUrl, name, medalUrl, desc, action, impression,
                    decorList, shareAction);
            return;
        }
        this.dateStr = dateStr;
        this.posterUrl = posterUrl;
        this.name = name;
        this.medalUrl = medalUrl;
        this.desc = desc;
        this.action = action;
        this.impression = impression;
        // decorList is kept by reference, not copied, so the caller and this object share one
        // list.
        this.decorList = decorList;
        this.shareAction = shareAction;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12137, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.dateStr = stream.readString(0, false);
        this.posterUrl = stream.readString(1, false);
        this.name = stream.readString(2, false);
        this.medalUrl = stream.readString(3, false);
        this.desc = stream.readString(4, false);
        this.action = (Action)stream.read(cache_action, 5, false);
        this.impression = (Impression)stream.read(cache_impression, 6, false);
        // The unchecked cast relies on the template list to make the stream build Decor elements.
        this.decorList = (ArrayList)stream.read(cache_decorList, 7, false);
        this.shareAction = (Action)stream.read(cache_shareAction, 8, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12137, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Each write is guarded, so a null field leaves its tag out and the reader sees that field
        // as absent rather than empty.
        if (this.dateStr != null) {
            stream.write(this.dateStr, 0);
        }

        if (this.posterUrl != null) {
            stream.write(this.posterUrl, 1);
        }

        if (this.name != null) {
            stream.write(this.name, 2);
        }

        if (this.medalUrl != null) {
            stream.write(this.medalUrl, 3);
        }

        if (this.desc != null) {
            stream.write(this.desc, 4);
        }

        if (this.action != null) {
            stream.write(this.action, 5);
        }

        if (this.impression != null) {
            stream.write(this.impression, 6);
        }

        if (this.decorList != null) {
            stream.write(this.decorList, 7);
        }

        if (this.shareAction != null) {
            stream.write(this.shareAction, 8);
        }

    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12137, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
            cache_impression = new Impression();
            // Built only when no redirect handler is present; the single Decor added next is the
            // list's element template.
            cache_decorList = new ArrayList();
            Decor decor = new Decor();
            cache_decorList.add(decor);
            cache_shareAction = new Action();
        }
    }
}
