/*
 * Carries the reply to a follow action as a Jce struct: an error code and message, a data key and
 * a follow state, each bound to a fixed tag from 0 to 3. writeTo and readFrom use the same tag
 * numbers in the same ascending order, so a struct written by one side decodes field for field on
 * the other. Every method and constructor first asks PatchRedirectCenter for a redirector. When
 * one is returned, the call is handed to it and the local body is skipped entirely.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FollowActionResponse extends JceStruct {

    public int errCode;
    public String errMsg;
    public String dataKey;
    public int followState;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11973, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tag 0 is required. For the int reads the current field value is passed as the fallback,
        // so an absent optional tag 3 leaves followState as it was, which is 0 after the default
        // constructor.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.dataKey = _is.readString(2, false);
        this.followState = _is.read(this.followState, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11973, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Strings are written only when non-null, so a null errMsg or dataKey leaves tag 1 or 2
        // out of the stream rather than writing it empty. Both ints are always written.
        _os.write(this.errCode, 0);
        String errMsgValue = this.errMsg;
        if (errMsgValue != null) {
            _os.write(errMsgValue, 1);
        }
        String dataKeyValue = this.dataKey;
        if (dataKeyValue != null) {
            _os.write(dataKeyValue, 2);
        }
        _os.write(this.followState, 3);
    }

    public FollowActionResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11973, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.dataKey = "";
        this.followState = 0;
    }

    public FollowActionResponse(int errCode, String errMsg, String dataKey, int followState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11973, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, dataKey,
                    Integer.valueOf(followState));
            return;
        }
        // The defaults are replaced at once by the arguments, so new FollowActionResponse(0, null,
        // "k", 1) stores a null errMsg and its writeTo emits tags 0, 2 and 3 only.
        this.errCode = 0;
        this.errMsg = "";
        this.dataKey = "";
        this.followState = 0;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.dataKey = dataKey;
        this.followState = followState;
    }
}
