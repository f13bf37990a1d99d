/*
 * Holds a request as a JCE struct with a required string at tag 0, a boolean at tag 1 and two
 * optional string ids at tags 2 and 3. readFrom and writeTo share the tag numbering. Each method
 * defers to a patch redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetLiveGiftMsgRequest extends JceStruct {

    /**
     * Required on read, and writeTo writes it without a null check, so it must not be null when
     * encoding.
     */
    public String pid;
    public boolean initRequest;
    public String lastSideGiftMsgId;
    public String lastAnimatedGiftMsgId;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13398, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tag 0 must be present or decoding throws. initRequest keeps its current value if tag 1
        // is missing, and a missing id tag reads as null.
        this.pid = _is.readString(0, true);
        this.initRequest = _is.read(this.initRequest, 1, false);
        this.lastSideGiftMsgId = _is.readString(2, false);
        this.lastAnimatedGiftMsgId = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13398, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // pid and initRequest are always written; each of the two id strings is written only when
        // it is non-null.
        _os.write(this.pid, 0);
        _os.write(this.initRequest, 1);
        String lastSideGiftMsgId = this.lastSideGiftMsgId;
        if (lastSideGiftMsgId != null) {
            _os.write(lastSideGiftMsgId, 2);
        }
        String lastAnimatedGiftMsgId = this.lastAnimatedGiftMsgId;
        if (lastAnimatedGiftMsgId != null) {
            _os.write(lastAnimatedGiftMsgId, 3);
        }
    }

    public GetLiveGiftMsgRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13398, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default instance starts with initRequest true and empty ids.
        this.pid = "";
        this.initRequest = true;
        this.lastSideGiftMsgId = "";
        this.lastAnimatedGiftMsgId = "";
    }

    public GetLiveGiftMsgRequest(String pid, boolean initRequest, String lastSideGiftMsgId, String lastAnimatedGiftMsgId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13398, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid, Boolean.valueOf(initRequest), lastSideGiftMsgId, lastAnimatedGiftMsgId);
            return;
        }
        // The defaults are replaced by the arguments, so a null id passed here is stored and then
        // omitted by writeTo.
        this.pid = "";
        this.initRequest = true;
        this.lastSideGiftMsgId = "";
        this.lastAnimatedGiftMsgId = "";
        this.pid = pid;
        this.initRequest = initRequest;
        this.lastSideGiftMsgId = lastSideGiftMsgId;
        this.lastAnimatedGiftMsgId = lastAnimatedGiftMsgId;
    }
}
