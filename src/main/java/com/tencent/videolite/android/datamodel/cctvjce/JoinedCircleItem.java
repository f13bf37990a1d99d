/*
 * Holds one entry with id, name and icon strings, an optional icon Action, a last-update time, a
 * live status and an optional Impression, under JCE tags 0 to 6. The first three strings are
 * required on read and written without null checks. The two nested structs are optional and are
 * decoded against static template instances created in the static block. Every method first defers
 * to the redirector for class id 12065.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class JoinedCircleItem extends JceStruct {
    /**
     * Shared template used only to tell stream.read which struct type to decode for tag 3;
     * per-instance data is kept in iconAction.
     */
    public static Action cache_iconAction;
    public static Impression cache_impression;
    public String circleId;
    public String name;
    public String icon;
    public Action iconAction;
    public long lastUpdateTime;
    public int liveStatus;
    public Impression impression;

    /**
     * The three required strings start as empty strings rather than null, so writeTo sends "" for
     * tags 0 to 2. The nested structs start null, so their tags are left out.
     */
    public JoinedCircleItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12065, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.circleId = "";
        this.name = "";
        this.icon = "";
        this.iconAction = null;
        this.lastUpdateTime = 0L;
        this.liveStatus = 0;
        this.impression = null;
    }

    /**
     * All values are stored by reference, including the nested Action and Impression.
     */
    public JoinedCircleItem(String circleId, String name, String icon, Action iconAction, long lastUpdateTime, int liveStatus, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12065, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, circleId, name, icon, iconAction, Long.valueOf(lastUpdateTime), Integer.valueOf(liveStatus), impression);
            return;
        }

        this.circleId = "";
        this.name = "";
        this.icon = "";
        this.iconAction = null;
        this.lastUpdateTime = 0L;
        this.liveStatus = 0;
        this.impression = null;
        this.circleId = circleId;
        this.name = name;
        this.icon = icon;
        this.iconAction = iconAction;
        this.lastUpdateTime = lastUpdateTime;
        this.liveStatus = liveStatus;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12065, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }

        // Tags 0 to 2 are required and tags 3 to 6 are optional. lastUpdateTime and liveStatus
        // fall back to their current values when their tags are absent.
        this.circleId = stream.readString(0, true);
        this.name = stream.readString(1, true);
        this.icon = stream.readString(2, true);
        this.iconAction = (Action) stream.read(cache_iconAction, 3, false);
        this.lastUpdateTime = stream.read(this.lastUpdateTime, 4, false);
        this.liveStatus = stream.read(this.liveStatus, 5, false);
        this.impression = (Impression) stream.read(cache_impression, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12065, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }

        // Tags 0 to 2 go out with no null check, in step with their required status on read.
        stream.write(this.circleId, 0);
        stream.write(this.name, 1);
        stream.write(this.icon, 2);
        Action iconAction = this.iconAction;
        if (iconAction != null) {
            stream.write(iconAction, 3);
        }

        // Numeric fields are always written, 0 included; only the two nested structs are guarded
        // by null checks.
        stream.write(this.lastUpdateTime, 4);
        stream.write(this.liveStatus, 5);
        Impression impression = this.impression;
        if (impression != null) {
            stream.write(impression, 6);
        }

    }

    static {
        // Slot 5 covers class setup; when it is redirected, the two templates are not created
        // here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12065, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_iconAction = new Action();
            cache_impression = new Impression();
        }
    }
}
