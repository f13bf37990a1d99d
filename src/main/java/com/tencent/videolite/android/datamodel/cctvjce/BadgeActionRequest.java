/*
 * JCE request naming a badge by id together with an integer action code; both are required, since
 * readFrom demands tags 0 and 1 and writeTo writes both without a null check. The action travels
 * as a plain int; BadgeActionType.value() gives 1 for Wear and 2 for Unwear. Each member first
 * defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BadgeActionRequest extends JceStruct {

    public static int cache_actionType;
    public String badgeID;
    public int actionType;//BadgeActionType

    public BadgeActionRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13162, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.badgeID = "";
        this.actionType = 0;
    }

    public BadgeActionRequest(String badgeID, int actionType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13162, (short) 2);
        if (redirector != null) {
            // actionType is autoboxed here to fit the redirector's Object arguments.
            redirector.redirect((short) 2, this, badgeID, actionType);
            return;
        }
        this.badgeID = "";
        this.actionType = 0;
        // The arguments overwrite the defaults; badgeID must be non-null before writeTo is called,
        // because it is written unconditionally.
        this.badgeID = badgeID;
        this.actionType = actionType;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13162, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_actionType = 0;
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13162, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Both reads pass true (required); the current actionType is only the fallback value that
        // the int read takes.
        this.badgeID = _is.readString(0, true);
        this.actionType = _is.read(this.actionType, 1, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13162, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // The tag numbers mirror readFrom: 0 for badgeID, 1 for actionType.
        _os.write(this.badgeID, 0);
        _os.write(this.actionType, 1);
    }
}
