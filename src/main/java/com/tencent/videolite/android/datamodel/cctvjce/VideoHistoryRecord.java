/*
 * Reads and writes a history record in JCE tagged form: a string at tag 0, a byte at tag 1 and a
 * DecorPoster at tag 2, all optional on read. The static block, both constructors and the two
 * stream methods defer to a redirector from PatchRedirectCenter whenever one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoHistoryRecord extends JceStruct {

    /**
     * Template DecorPoster passed to the reader for tag 2. It is built once in the static block
     * and shared by all instances.
     */
    public static DecorPoster cache_poster;
    public String cid;
    public byte isNoStoreWatchedHistory;
    public DecorPoster poster;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12645, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12645, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is read as optional. When tag 1 is absent, the byte keeps its current value,
        // which is passed in as the fallback.
        this.cid = jceInputStream.readString(0, false);

        this.isNoStoreWatchedHistory = jceInputStream.read(this.isNoStoreWatchedHistory, 1, false);

        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12645, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Example: a default-constructed record writes "" at tag 0 and 0 at tag 1. It leaves tag 2
        // out because poster is null.
        if (null != this.cid) {
            jceOutputStream.write(this.cid, 0);
        }

        jceOutputStream.write(this.isNoStoreWatchedHistory, 1);

        if (null != this.poster) {
            jceOutputStream.write(this.poster, 2);
        }
    }

    public VideoHistoryRecord() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12645, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.cid = "";
        this.isNoStoreWatchedHistory = 0;
        this.poster = null;
    }

    public VideoHistoryRecord(String cid, byte isNoStoreWatchedHistory, DecorPoster poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12645, (short) 2);
        if (redirector != null) {
            // The arguments are packed into an Object array after this, with the byte boxed
            // through Byte.valueOf.
            redirector.redirect(
                    (short) 2,
                    new Object[] {this, cid, Byte.valueOf(isNoStoreWatchedHistory), poster});
            return;
        }
        this.cid = cid;
        this.isNoStoreWatchedHistory = isNoStoreWatchedHistory;
        this.poster = poster;
    }
}
