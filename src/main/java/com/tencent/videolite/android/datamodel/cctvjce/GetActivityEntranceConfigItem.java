/*
 * Describes one activity-entrance configuration entry and serializes it with JCE under tags 0 to
 * 4: four strings followed by the long activityTimes. All five tags are required on read and
 * written unconditionally, so readFrom and writeTo share one fixed, symmetric layout. As in the
 * sibling structs, each constructor and codec method delegates to a PatchRedirectCenter redirector
 * when one is returned for key 12003 and otherwise runs its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetActivityEntranceConfigItem extends JceStruct {
    public String activityId;
    public String actionUrl;
    public String activityEntranceType;
    public String activityPicture;
    public long activityTimes;

    public GetActivityEntranceConfigItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12003, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The strings default to empty rather than null, so writeTo, which has no null checks, has
        // a value for every tag on a default instance.
        this.activityId = "";
        this.actionUrl = "";
        this.activityEntranceType = "";
        this.activityPicture = "";
        this.activityTimes = 0L;
    }

    public GetActivityEntranceConfigItem(String activityId, String actionUrl, String activityEntranceType, String activityPicture, long activityTimes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12003, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, activityId, actionUrl, activityEntranceType, activityPicture, Long.valueOf(activityTimes));
            return;
        }
        // The defaults are set and then replaced by the arguments, so the stored values are
        // exactly what the caller passed, null included.
        this.activityId = "";
        this.actionUrl = "";
        this.activityEntranceType = "";
        this.activityPicture = "";
        this.activityTimes = 0L;
        this.activityId = activityId;
        this.actionUrl = actionUrl;
        this.activityEntranceType = activityEntranceType;
        this.activityPicture = activityPicture;
        this.activityTimes = activityTimes;
    }

    public void readFrom(JceInputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12003, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _os);
            return;
        }
        this.activityId = _os.readString(0, true);
        this.actionUrl = _os.readString(1, true);
        this.activityEntranceType = _os.readString(2, true);
        this.activityPicture = _os.readString(3, true);
        // For a primitive, the current field value is handed to the stream as the fallback for a
        // missing tag; tag 4 is required, so a missing tag raises a decode error instead.
        this.activityTimes = _os.read(this.activityTimes, 4, true);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12003, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.activityId, 0);
        _os.write(this.actionUrl, 1);
        _os.write(this.activityEntranceType, 2);
        _os.write(this.activityPicture, 3);
        _os.write(this.activityTimes, 4);
    }
}
