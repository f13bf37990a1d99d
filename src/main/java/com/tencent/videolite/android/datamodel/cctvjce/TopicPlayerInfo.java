/*
 * Holds one player's ID, type and cheer data as a JCE struct stored under tags 0, 1 and 2, which
 * readFrom and writeTo must keep in step. Each constructor and both stream methods first ask
 * PatchRedirectCenter for a redirector keyed by 14030 and a per-method index. When one comes back,
 * they hand it the call and skip their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TopicPlayerInfo extends JceStruct {

    public String playerID;

    public int playerType;

    public CheerData cheerData;

    public TopicPlayerInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14030, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The defaults are an empty ID, type 0 and no cheer data, so writeTo on a fresh object
        // emits only tags 0 and 1.
        this.playerID = "";
        this.playerType = 0;
        this.cheerData = null;
    }

    public TopicPlayerInfo(String playerID, int playerType, CheerData cheerData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14030, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, playerID, Integer.valueOf(playerType), cheerData});
            return;
        }
        this.playerID = playerID;
        this.playerType = playerType;
        this.cheerData = cheerData;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14030, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.playerID = _is.readString(0, false);
        // Tag 1 is not required, so passing the current playerType as the default keeps that value
        // when the tag is absent from the stream.
        this.playerType = _is.read(this.playerType, 1, false);
        // cache_cheerData acts as the prototype that tells the reader which struct type to decode
        // for tag 2.
        this.cheerData = (CheerData) _is.read(cache_cheerData, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14030, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // A null object field is left out of the stream, while the int at tag 1 is written every
        // time.
        if (this.playerID != null) {
            _os.write(this.playerID, 0);
        }
        _os.write(this.playerType, 1);
        if (this.cheerData != null) {
            _os.write(this.cheerData, 2);
        }
    }

    /**
     * One instance is shared by all objects of this class and is only read in readFrom; the static
     * block below builds it once.
     */
    public static CheerData cache_cheerData;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14030, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_cheerData = new CheerData();
        }
    }
}
