/*
 * Reply to a send-gift request, holding an error code, an error message, the remaining balance and
 * a serial number under JCE tags 0 to 3. Only the error code is required when reading. readFrom
 * and writeTo follow the same tag order, and each method defers to a PatchRedirectCenter
 * redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 结构体:赠送礼物接口返回值
 */
public final class SendLiveGiftResponse extends JceStruct {
    /**
     * 错误码
     */
    public int errCode;
    /**
     * 错误信息
     */
    public String errMsg;
    /**
     * 余额
     */
    public int balance;
    /**
     * 流水号
     */
    public String serialNumber;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13911, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // errCode must be present or decoding fails. balance falls back to its current value, so a
        // default instance that lacks tag 2 reports a balance of 0.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.balance = _is.read(this.balance, 2, false);
        this.serialNumber = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13911, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.errCode, 0);
        // The ints are always written; a null errMsg or serialNumber is skipped, leaving its tag
        // absent.
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.balance, 2);
        if (null != this.serialNumber) {
            _os.write(this.serialNumber, 3);
        }
    }

    public SendLiveGiftResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13911, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.balance = 0;
        this.serialNumber = "";
    }

    public SendLiveGiftResponse(int errCode, String errMsg, int balance, String serialNumber) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13911, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Integer.valueOf(balance), serialNumber);
            return;
        }
        // Zero and empty defaults are set before the arguments overwrite them, so passed nulls
        // stay null.
        this.errCode = 0;
        this.errMsg = "";
        this.balance = 0;
        this.serialNumber = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.balance = balance;
        this.serialNumber = serialNumber;
    }
}
