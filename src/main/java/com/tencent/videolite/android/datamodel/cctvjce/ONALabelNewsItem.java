/*
 * Holds a label news entry with decor elements, a fixed-position poster, a time stamp and a feed
 * topic id, and serializes it with JCE tags 0 to 3. Every tag is optional on read, so any subset
 * may be present. writeTo mirrors this by skipping null references, while the long dateStamp is
 * always written. Calls are first offered to a PatchRedirectCenter redirector under class id
 * 12274.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONALabelNewsItem extends JceStruct {

    public static ArrayList<Decor> cache_decors;
    public static DecorPoster cache_poster;

    public ArrayList<Decor> decors;
    /**
     * 上下左右固定位海报
     */
    public DecorPoster poster;
    /**
     * Starts at 0 and keeps its previous value when tag 2 is missing from the stream.
     */
    public long dateStamp;
    /**
     * 最新的 feedTopic 的 id
     */
    public String itemId;

    public ONALabelNewsItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12274, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.decors = null;
        this.poster = null;
        this.dateStamp = 0L;
        this.itemId = "";
    }

    public ONALabelNewsItem(ArrayList<Decor> decors, DecorPoster poster, long dateStamp, String itemId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12274, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, decors, poster, Long.valueOf(dateStamp), itemId);
            return;
        }
        this.decors = decors;
        this.poster = poster;
        this.dateStamp = dateStamp;
        this.itemId = itemId;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12274, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _os);
            return;
        }
        // All four reads pass false for required, so a stream with none of these tags leaves
        // dateStamp unchanged rather than failing.
        this.decors = (ArrayList<Decor>) _os.read(cache_decors, 0, false);
        // The explicit JceStruct cast selects the struct overload of read.
        this.poster = (DecorPoster) _os.read((JceStruct) cache_poster, 1, false);
        this.dateStamp = _os.read(this.dateStamp, 2, false);
        this.itemId = _os.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12274, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        if (this.decors != null) {
            _os.write(this.decors, 0);
        }
        if (this.poster != null) {
            _os.write((JceStruct) this.poster, 1);
        }
        // Written even when zero, since a primitive long cannot be null.
        _os.write(this.dateStamp, 2);
        if (this.itemId != null) {
            _os.write(this.itemId, 3);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12274, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // One Decor entry serves as the element prototype for decoding tag 0.
            cache_decors = new ArrayList<Decor>();
            Decor decor = new Decor();
            cache_decors.add(decor);
            cache_poster = new DecorPoster();
        }
    }

}
