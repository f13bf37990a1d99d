/*
 * Holds the result of a live gift message poll in JCE tagged form: an error code and message, two
 * lists of gift message items, the last message id seen for each list, a close flag and a poll
 * time. readFrom and writeTo use the same tag numbers, 0 to 7, so a field's tag must be changed in
 * both places together. Each constructor and method first asks PatchRedirectCenter for a
 * redirector. The first argument is shared by the whole class and the second picks the method.
 * When one is found, the call is handed to it and the normal body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GetLiveGiftMsgResponse extends JceStruct {

    /**
     * A template list holding one sample LiveGiftMsgItem, built in the static block. It is passed
     * to the reader at tag 2 so the reader knows which element type to decode.
     */
    public static ArrayList<LiveGiftMsgItem> cache_sideGiftList;

    /**
     * Plays the same template role as cache_sideGiftList, but for tag 3.
     */
    public static ArrayList<LiveGiftMsgItem> cache_animatedGiftList;

    public int errCode;
    public String errMsg;
    public ArrayList<LiveGiftMsgItem> sideGiftList;
    public ArrayList<LiveGiftMsgItem> animatedGiftList;
    public String lastSideGiftMsgId;
    public String lastAnimatedGiftMsgId;
    public boolean closeMsg;
    public int pollTime;

    /**
     * Because both lists start null, a default object written straight out carries tags 0, 1, 4,
     * 5, 6 and 7 but not 2 or 3.
     */
    public GetLiveGiftMsgResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13399, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.sideGiftList = null;
        this.animatedGiftList = null;
        this.lastSideGiftMsgId = "";
        this.lastAnimatedGiftMsgId = "";
        this.closeMsg = false;
        this.pollTime = 0;
    }

    /**
     * Each field is reset to its default and then overwritten, so the result holds exactly the
     * arguments. A null string or list passed here is later left out by writeTo.
     */
    public GetLiveGiftMsgResponse(int errCode, String errMsg, ArrayList<LiveGiftMsgItem> sideGiftList,
            ArrayList<LiveGiftMsgItem> animatedGiftList, String lastSideGiftMsgId, String lastAnimatedGiftMsgId,
            boolean closeMsg, int pollTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13399, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, sideGiftList, animatedGiftList,
                    lastSideGiftMsgId, lastAnimatedGiftMsgId, Boolean.valueOf(closeMsg), Integer.valueOf(pollTime));
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.sideGiftList = null;
        this.animatedGiftList = null;
        this.lastSideGiftMsgId = "";
        this.lastAnimatedGiftMsgId = "";
        this.closeMsg = false;
        this.pollTime = 0;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.sideGiftList = sideGiftList;
        this.animatedGiftList = animatedGiftList;
        this.lastSideGiftMsgId = lastSideGiftMsgId;
        this.lastAnimatedGiftMsgId = lastAnimatedGiftMsgId;
        this.closeMsg = closeMsg;
        this.pollTime = pollTime;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13399, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tag 0 is required, so input without an errCode makes the read fail. Tags 1 to 7 are
        // optional. For the int and boolean fields the current value is passed in as the fallback
        // for a missing tag, so on a fresh object closeMsg stays false and pollTime stays 0.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.sideGiftList = (ArrayList<LiveGiftMsgItem>) _is.read(cache_sideGiftList, 2, false);
        this.animatedGiftList = (ArrayList<LiveGiftMsgItem>) _is.read(cache_animatedGiftList, 3, false);
        this.lastSideGiftMsgId = _is.readString(4, false);
        this.lastAnimatedGiftMsgId = _is.readString(5, false);
        this.closeMsg = _is.read(this.closeMsg, 6, false);
        this.pollTime = _is.read(this.pollTime, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13399, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Primitive fields are always written. Each reference field is written only when it is not
        // null, so a null list or string leaves its tag out of the output entirely.
        _os.write(this.errCode, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }

        if (this.sideGiftList != null) {
            _os.write(this.sideGiftList, 2);
        }

        if (this.animatedGiftList != null) {
            _os.write(this.animatedGiftList, 3);
        }

        if (this.lastSideGiftMsgId != null) {
            _os.write(this.lastSideGiftMsgId, 4);
        }

        if (this.lastAnimatedGiftMsgId != null) {
            _os.write(this.lastAnimatedGiftMsgId, 5);
        }

        _os.write(this.closeMsg, 6);
        _os.write(this.pollTime, 7);
    }

    static {
        // If a redirector takes index 5, neither template list is built here and both stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13399, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_sideGiftList = new ArrayList<LiveGiftMsgItem>();
            LiveGiftMsgItem item = new LiveGiftMsgItem();
            cache_sideGiftList.add(item);
            cache_animatedGiftList = new ArrayList<LiveGiftMsgItem>();
            item = new LiveGiftMsgItem();
            cache_animatedGiftList.add(item);
        }
    }
}
