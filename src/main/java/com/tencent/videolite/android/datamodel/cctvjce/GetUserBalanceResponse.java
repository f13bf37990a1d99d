/*
 * Returns an error code and message plus two long balances, integral and token, at JCE tags 0 to
 * 3. readFrom and writeTo must keep these tags in step. Each path first yields to a redirector
 * when one is registered for its index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetUserBalanceResponse extends JceStruct {

    public int errCode;
    public String errMsg;
    public long integral;
    public long token;

    public GetUserBalanceResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13417, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.integral = 0L;
        this.token = 0L;
    }

    /**
     * Defaults are assigned and then overwritten, so the result holds exactly the arguments,
     * including a null errMsg.
     */
    public GetUserBalanceResponse(int errCode, String errMsg, long integral, long token) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13417, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Long.valueOf(integral),
                    Long.valueOf(token));
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.integral = 0L;
        this.token = 0L;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.integral = integral;
        this.token = token;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13417, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // errCode is required. The two longs are optional and keep their current values when
        // absent, so a body with only tags 0 and 1 leaves integral and token at 0 on a new object.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.integral = _is.read(this.integral, 2, false);
        this.token = _is.read(this.token, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13417, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // errMsg is the only field that can be left out. errCode, integral and token are always
        // written, zero values included.
        _os.write(this.errCode, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }

        _os.write(this.integral, 2);
        _os.write(this.token, 3);
    }
}
