/*
 * Carries a live game detail reply: errCode at tag 0, errMsg at 1, a list of
 * LiveGameDetailInfoItem at 2, playingStatus at 3 and pollInterval at 4, with matching tags on
 * read and write. Unlike the topic reply, every tag here is optional on read, errCode included.
 * Calls are routed through PatchRedirectCenter under class number 11787 with the same method
 * indexes as the sibling structs: 1 and 2 for the constructors, 3 writeTo, 4 readFrom, 5 static
 * setup.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class APPGameDetailResponse extends JceStruct {
    /**
     * Shared one-element template list; the LiveGameDetailInfoItem inside only tells the reader
     * what element type to build.
     */
    public static ArrayList<LiveGameDetailInfoItem> cache_liveGameDetailInfoItemList;
    public int errCode;

    public String errMsg;

    public ArrayList<LiveGameDetailInfoItem> liveGameDetailInfoItemList;

    public String playingStatus;

    public long pollInterval;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11787, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both primitives are read with their current values as defaults, so an absent tag 0 or 4
        // keeps whatever errCode or pollInterval the object already held, for example 0 after the
        // no-argument constructor.
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.liveGameDetailInfoItemList = (ArrayList) jceInputStream.read(cache_liveGameDetailInfoItemList, 2, false);
        this.playingStatus = jceInputStream.readString(3, false);
        this.pollInterval = jceInputStream.read(this.pollInterval, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11787, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        ArrayList<LiveGameDetailInfoItem> liveGameDetailInfoItemList = this.liveGameDetailInfoItemList;
        if (liveGameDetailInfoItemList != null) {
            jceOutputStream.write(liveGameDetailInfoItemList, 2);
        }
        String playingStatus = this.playingStatus;
        if (playingStatus != null) {
            jceOutputStream.write(playingStatus, 3);
        }
        // pollInterval is a primitive long and is always written, 0 included, while the three
        // reference fields before it are skipped when null.
        jceOutputStream.write(this.pollInterval, 4);
    }

    public APPGameDetailResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11787, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.liveGameDetailInfoItemList = null;
        this.playingStatus = "";
        this.pollInterval = 0L;
    }

    public APPGameDetailResponse(int errCode, String errMsg, ArrayList<LiveGameDetailInfoItem> liveGameDetailInfoItemList, String playingStatus, long pollInterval) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11787, (short) 2);
        if (redirector != null) {
            // The primitive arguments are boxed with Integer.valueOf and Long.valueOf because the
            // redirector receives them as objects.
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, liveGameDetailInfoItemList, playingStatus, Long.valueOf(pollInterval));
            return;
        }
        // Defaults are applied first and then replaced by the arguments, so the list reference is
        // shared with the caller rather than copied.
        this.errCode = 0;
        this.errMsg = "";
        this.liveGameDetailInfoItemList = null;
        this.playingStatus = "";
        this.pollInterval = 0L;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.liveGameDetailInfoItemList = liveGameDetailInfoItemList;
        this.playingStatus = playingStatus;
        this.pollInterval = pollInterval;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11787, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_liveGameDetailInfoItemList = new ArrayList<>();
            cache_liveGameDetailInfoItemList.add(new LiveGameDetailInfoItem());
        }
    }
}
