/*
 * Names one balance type as a required int at JCE tag 0. Each constructor and method hands off to
 * a redirector when one is found for it, and otherwise runs its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetUserBalanceRequest extends JceStruct {

    public int balanceType;

    public GetUserBalanceRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13416, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.balanceType = 0;
    }

    public GetUserBalanceRequest(int balanceType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13416, (short) 2);
        if (redirector != null) {
            // The int here is autoboxed rather than passed through Integer.valueOf, which yields
            // the same boxed value.
            redirector.redirect((short) 2, this, balanceType);
            return;
        }
        this.balanceType = 0;
        this.balanceType = balanceType;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13416, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tag 0 is required, so decoding input without it fails rather than leaving 0 in place.
        this.balanceType = _is.read(this.balanceType, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13416, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Always written, since an int cannot be null, so a balanceType of 0 is still sent as tag
        // 0.
        _os.write(this.balanceType, 0);
    }
}
