/*
 * Carries a follow action as JCE tags: dataKey at tag 0, which is required on read, and the ints
 * state and userType at tags 1 and 2. No cache templates or static block are needed because every
 * field is a string or an int. Each method first asks PatchRedirectCenter for a redirector and
 * hands the call over when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FollowActionRequest extends JceStruct {

    public String dataKey;
    public int state;
    public int userType;

    public FollowActionRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11972, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // dataKey starts empty, and state and userType start at 0.
        this.dataKey = "";
        this.state = 0;
        this.userType = 0;
    }

    public FollowActionRequest(String dataKey, int state, int userType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11972, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, Integer.valueOf(state), Integer.valueOf(userType));
            return;
        }
        this.dataKey = "";
        this.state = 0;
        this.userType = 0;
        this.dataKey = dataKey;
        this.state = state;
        this.userType = userType;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11972, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Decoding fails if dataKey is absent.
        this.dataKey = _is.readString(0, true);
        // The current value is the default for each optional int, so a fresh request that lacks
        // tag 2 keeps userType at 0.
        this.state = _is.read(this.state, 1, false);
        this.userType = _is.read(this.userType, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11972, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // All three fields are written with no null check, so dataKey must be set before writing.
        _os.write(this.dataKey, 0);
        _os.write(this.state, 1);
        _os.write(this.userType, 2);
    }
}
