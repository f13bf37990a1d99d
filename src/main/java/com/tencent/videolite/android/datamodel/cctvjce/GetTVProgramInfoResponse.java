/*
 * Carries an error code, an error message and one TVProgram at JCE tags 0, 1 and 2. It is decoded
 * by readFrom and encoded by writeTo, each behind the same redirector check as the constructors.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetTVProgramInfoResponse extends JceStruct {

    /**
     * A sample TVProgram created in the static block and handed to the reader at tag 2 to name the
     * struct type to decode. It stays null if a redirector takes index 5.
     */
    public static TVProgram cache_info;

    public int errCode;
    public String errMsg;
    public TVProgram info;

    public GetTVProgramInfoResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13409, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.info = null;
    }

    public GetTVProgramInfoResponse(int errCode, String errMsg, TVProgram info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13409, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, info});
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.info = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.info = info;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13409, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Unlike the other responses here, errCode at tag 0 is optional. A body without tag 0
        // still decodes, and errCode keeps its current value, which is 0 on a fresh object.
        this.errCode = _is.read(this.errCode, 0, false);
        this.errMsg = _is.readString(1, false);
        this.info = (TVProgram) _is.read(cache_info, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13409, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.errCode, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }

        // info is null by default, so unless it is set, writeTo emits only tags 0 and 1.
        if (this.info != null) {
            _os.write(this.info, 2);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13409, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_info = new TVProgram();
        }
    }
}
