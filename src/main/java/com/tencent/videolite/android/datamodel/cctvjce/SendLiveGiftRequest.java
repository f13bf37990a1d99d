/*
 * Request for sending a live gift, carrying a channel id, a gift id and a count under JCE tags 0
 * to 2. Only tag 0 is required when reading. readFrom and writeTo use the same tag order, and each
 * method first defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 结构体:赠送礼物接口请求参数
 */
public final class SendLiveGiftRequest extends JceStruct {
    /**
     * 频道id
     */
    public String pid;
    /**
     * 礼品id
     */
    public String giftId;
    /**
     * 赠予数量
     */
    public int num;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13910, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // pid is read with the required flag, so a stream without tag 0 fails to decode. giftId
        // and num are optional, and num keeps its current value when tag 2 is absent.
        this.pid = _is.readString(0, true);
        this.giftId = _is.readString(1, false);
        this.num = _is.read(this.num, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13910, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // pid is written without a null check, in line with it being required on the read side.
        _os.write(this.pid, 0);
        if (null != this.giftId) {
            _os.write(this.giftId, 1);
        }
        _os.write(this.num, 2);
    }

    public SendLiveGiftRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13910, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.pid = "";
        this.giftId = "";
        this.num = 0;
    }

    public SendLiveGiftRequest(String pid, String giftId, int num) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13910, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, pid, giftId, Integer.valueOf(num)});
            return;
        }
        this.pid = "";
        this.giftId = "";
        this.num = 0;
        this.pid = pid;
        this.giftId = giftId;
        this.num = num;
    }
}
