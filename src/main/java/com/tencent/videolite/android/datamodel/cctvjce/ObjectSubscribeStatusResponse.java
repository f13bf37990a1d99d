/*
 * Response to the subscription-status query, holding an error code, an error message, a
 * subscription flag and a play-state string, each under its own optional JCE tag from 0 to 3.
 * readFrom and writeTo walk the tags in the same order. Both constructors start from zero and
 * empty-string defaults, and every method defers to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 结构体:查询订阅状态的请求返回
 */
public final class ObjectSubscribeStatusResponse extends JceStruct {
    /**
     * 错误码
     */
    public int errCode;
    /**
     * 错误信息
     */
    public String errMsg;
    /**
     * 订阅状态 0：未订阅 1：已订阅
     */
    public int subscribeStatus;
    /**
     * 播放状态 0：未开始 1：等待直播 2：回看 3：直播中
     */
    public String playingStatus;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13811, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // The current int values are passed as fallbacks, so on a freshly constructed object a
        // missing tag 0 or 2 leaves errCode or subscribeStatus at 0.
        this.errCode = _is.read(this.errCode, 0, false);
        this.errMsg = _is.readString(1, false);
        this.subscribeStatus = _is.read(this.subscribeStatus, 2, false);
        this.playingStatus = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13811, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.errCode, 0);
        // The ints are always written, but a null errMsg or playingStatus is skipped, so the
        // reader gets an absent tag for it.
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.subscribeStatus, 2);
        if (null != this.playingStatus) {
            _os.write(this.playingStatus, 3);
        }
    }

    public ObjectSubscribeStatusResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13811, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.subscribeStatus = 0;
        this.playingStatus = "";
    }

    public ObjectSubscribeStatusResponse(int errCode, String errMsg, int subscribeStatus, String playingStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13811, (short) 2);
        if (redirector != null) {
            // Primitive arguments are boxed so they can travel through the redirector's object
            // parameters.
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Integer.valueOf(subscribeStatus), playingStatus);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.subscribeStatus = 0;
        this.playingStatus = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.subscribeStatus = subscribeStatus;
        this.playingStatus = playingStatus;
    }
}
