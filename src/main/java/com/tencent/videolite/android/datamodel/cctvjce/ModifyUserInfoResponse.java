/*
 * Result of a user info update: a required error code at tag 0 and an optional message at tag 1.
 * readFrom fails when tag 0 is absent. writeTo always writes the code but skips a null message,
 * and each method defers to a patch redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ModifyUserInfoResponse extends JceStruct {
    
    public int errCode; // 错误码
    public String errMsg; // 错误信息
    
    public ModifyUserInfoResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12144, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        errCode = 0;
        errMsg = "";
    }
    
    public ModifyUserInfoResponse(
            int errCodeIn,
            String errMsgIn
    ) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12144, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, errCodeIn, errMsgIn);
            return;
        }
        this.errCode = errCodeIn;
        this.errMsg = errMsgIn;
    }
    
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12144, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Because the read is required, every payload must carry the error code. The current value
        // only supplies the int type here.
        errCode = jceInputStream.read(errCode, 0, true);
        errMsg = jceInputStream.readString(1, false);
    }
    
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12144, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(errCode, 0);
        // A null message is left out, which readFrom tolerates since tag 1 is optional.
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
    }
}
