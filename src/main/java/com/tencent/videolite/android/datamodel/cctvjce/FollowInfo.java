/*
 * Describes follow information as a Jce struct on tags 0 to 3: an int state, a data key, an
 * optional fans text struct and a user type. The shared static cache_fansInfo template tells the
 * decoder which struct to build for tag 2. readFrom and writeTo keep the same tag order, and each
 * member first hands off to a patch redirector when PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FollowInfo extends JceStruct {

    public int state;
    public String dataKey;
    public TextInfo fansInfo;
    public int userType;
    public static TextInfo cache_fansInfo;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11979, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_fansInfo = new TextInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11979, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Both state and dataKey are required, so decoding fails unless tags 0 and 1 are present.
        // userType falls back to its current value when tag 3 is absent.
        this.state = _is.read(this.state, 0, true);
        this.dataKey = _is.readString(1, true);
        this.fansInfo = (TextInfo) _is.read(cache_fansInfo, 2, false);
        this.userType = _is.read(this.userType, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11979, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.state, 0);
        // dataKey is written with no null check, matching its required read, so it must be
        // non-null. fansInfo is skipped when null.
        _os.write(this.dataKey, 1);
        TextInfo fansInfoValue = this.fansInfo;
        if (fansInfoValue != null) {
            _os.write(fansInfoValue, 2);
        }
        _os.write(this.userType, 3);
    }

    public FollowInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11979, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default instance has an empty dataKey rather than null, so writeTo still emits tag 1,
        // as an empty string.
        this.state = 0;
        this.dataKey = "";
        this.fansInfo = null;
        this.userType = 0;
    }

    public FollowInfo(int state, String dataKey, TextInfo fansInfo, int userType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11979, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(state), dataKey, fansInfo, Integer.valueOf(userType));
            return;
        }
        // These defaults are overwritten by the arguments, so a null dataKey argument replaces the
        // empty string and must be set again before writeTo.
        this.state = 0;
        this.dataKey = "";
        this.fansInfo = null;
        this.userType = 0;
        this.state = state;
        this.dataKey = dataKey;
        this.fansInfo = fansInfo;
        this.userType = userType;
    }
}
