/*
 * Describes a circle entry card: name, icon and subtitle strings, an Action, an Impression, an int
 * circleState and a circleId string, under JCE tags 0 to 6 in the constructor's parameter order.
 * Every tag is optional, so readFrom accepts a stream with any subset of them. writeTo writes each
 * String or object field only when it is non-null, and always writes circleState. The static
 * Action and Impression instances are the decode templates for tags 3 and 4. Each method first
 * consults PatchRedirectCenter under id 12227 and yields to a redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityComponentEntryCircleItem extends JceStruct {
    /**
     * Decode templates built once in the static block. If that block is redirected, they stay
     * null.
     */
    public static Action cache_action;
    public static Impression cache_impression;
    public Action action;
    public Impression impression;
    public int circleState;
    public String circleName;
    public String icon;
    public String subtitle;
    public String circleId;

    public ONACommunityComponentEntryCircleItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12227, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings default to empty rather than null, so a freshly built item writes tags 0, 1, 2
        // and 6. action and impression start null and are left out.
        this.circleName = "";
        this.icon = "";
        this.subtitle = "";
        this.action = null;
        this.impression = null;
        this.circleState = 0;
        this.circleId = "";
    }

    public ONACommunityComponentEntryCircleItem(String circleName, String icon, String subtitle, Action action, Impression impression, int circleState, String circleId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12227, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, circleName, icon, subtitle, action, impression,
                    Integer.valueOf(circleState), circleId);
            return;
        }
        this.circleName = "";
        this.icon = "";
        this.subtitle = "";
        this.action = null;
        this.impression = null;
        this.circleState = 0;
        this.circleId = "";
        this.circleName = circleName;
        this.icon = icon;
        this.subtitle = subtitle;
        this.action = action;
        this.impression = impression;
        this.circleState = circleState;
        this.circleId = circleId;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12227, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // A string tag missing from the stream sets its field to null, replacing the empty
        // default, so a later writeTo omits that tag.
        this.circleName = stream.readString(0, false);
        this.icon = stream.readString(1, false);
        this.subtitle = stream.readString(2, false);
        this.action = (Action) stream.read(cache_action, 3, false);
        this.impression = (Impression) stream.read(cache_impression, 4, false);
        // circleState keeps its prior value when tag 5 is absent, because the stream returns the
        // value passed in.
        this.circleState = stream.read(this.circleState, 5, false);
        this.circleId = stream.readString(6, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12227, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        String circleName = this.circleName;
        if (circleName != null) {
            stream.write(circleName, 0);
        }
        String icon = this.icon;
        if (icon != null) {
            stream.write(icon, 1);
        }
        String subtitle = this.subtitle;
        if (subtitle != null) {
            stream.write(subtitle, 2);
        }
        Action action = this.action;
        if (action != null) {
            stream.write(action, 3);
        }
        Impression impression = this.impression;
        if (impression != null) {
            stream.write(impression, 4);
        }
        stream.write(this.circleState, 5);
        String circleId = this.circleId;
        if (circleId != null) {
            stream.write(circleId, 6);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12227, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }
}
