/*
 * Groups a battle report icon and action, a list of MedalInfo entries, an impression and a further
 * action, and converts them to and from a JCE stream under tags 0 to 4. readFrom decodes each tag
 * using the templates built in the static block. writeTo emits only the non-null fields, in the
 * same tag order. As in the other members, a handler returned by the patch redirect center
 * replaces the body when present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class MedalDetailsInfo extends JceStruct {
    public static Action cache_battleReportAction;
    /**
     * A one-element list whose MedalInfo instance tells the stream what element type to decode for
     * tag 2; it is shared by all instances.
     */
    public static ArrayList<MedalInfo> cache_medalInfoList;
    public static Impression cache_impression;
    public static Action cache_moreAction;
    public String battleReportIcon;
    public Action battleReportAction;
    public ArrayList<MedalInfo> medalInfoList;
    public Impression impression;
    public Action moreAction;

    public MedalDetailsInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12133, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A new instance has an empty icon string and null for the rest, so writeTo on it emits
        // only tag 0.
        this.battleReportIcon = "";
        this.battleReportAction = null;
        this.medalInfoList = null;
        this.impression = null;
        this.moreAction = null;
    }

    public MedalDetailsInfo(String battleReportIcon, Action battleReportAction, ArrayList<MedalInfo> medalInfoList, Impression impression, Action moreAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12133, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, battleReportIcon, battleReportAction, medalInfoList, impression,
                    moreAction);
            return;
        }
        this.battleReportIcon = battleReportIcon;
        this.battleReportAction = battleReportAction;
        // The list is stored by reference, so later changes the caller makes to it show up in this
        // object and in what writeTo emits.
        this.medalInfoList = medalInfoList;
        this.impression = impression;
        this.moreAction = moreAction;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12133, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.battleReportIcon = stream.readString(0, false);
        this.battleReportAction = (Action)stream.read(cache_battleReportAction, 1, false);
        // The raw ArrayList cast is unchecked; the element type comes only from the template's
        // single MedalInfo.
        this.medalInfoList = (ArrayList)stream.read(cache_medalInfoList, 2, false);
        this.impression = (Impression)stream.read(cache_impression, 3, false);
        this.moreAction = (Action)stream.read(cache_moreAction, 4, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12133, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        if (this.battleReportIcon != null) {
            stream.write(this.battleReportIcon, 0);
        }

        if (this.battleReportAction != null) {
            stream.write(this.battleReportAction, 1);
        }

        if (this.medalInfoList != null) {
            stream.write(this.medalInfoList, 2);
        }

        if (this.impression != null) {
            stream.write(this.impression, 3);
        }

        if (this.moreAction != null) {
            stream.write(this.moreAction, 4);
        }

    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12133, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_battleReportAction = new Action();
            cache_medalInfoList = new ArrayList();
            // The added MedalInfo serves as the element template for the list read at tag 2.
            MedalInfo info = new MedalInfo();
            cache_medalInfoList.add(info);
            cache_impression = new Impression();
            cache_moreAction = new Action();
        }
    }
}
