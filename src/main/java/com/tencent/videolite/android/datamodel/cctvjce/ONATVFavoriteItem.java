/*
 * Holds a FavoriteItem, a PosterInfo and a long favoriteTime, and reads and writes them as JCE
 * tags 0, 1 and 2. Each constructor, the static block and both stream methods first ask
 * PatchRedirectCenter for a redirector and, if one is returned, pass the call to it and skip their
 * own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONATVFavoriteItem extends JceStruct {
    /**
     * These prototypes are handed to stream.read so it knows which struct type to build for tags 0
     * and 1. They are built once in the static block and shared by every instance.
     */
    public static FavoriteItem cache_item;
    public static PosterInfo cache_poster;
    public FavoriteItem item;
    public PosterInfo poster;
    public long favoriteTime;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12363, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_item = new FavoriteItem();
            cache_poster = new PosterInfo();
        }
    }

    public ONATVFavoriteItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12363, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        item = null;
        poster = null;
        favoriteTime = 0L;
    }

    /**
     * The redirect arguments are packed into an explicit Object array, with favoriteTime boxed as
     * a Long.
     */
    public ONATVFavoriteItem(FavoriteItem item, PosterInfo poster, long favoriteTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12363, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, item, poster, Long.valueOf(favoriteTime)});
            return;
        }
        this.item = null;
        this.poster = null;
        this.favoriteTime = 0L;
        this.item = item;
        this.poster = poster;
        this.favoriteTime = favoriteTime;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12363, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // item and poster are required. favoriteTime is optional and keeps its current value, 0
        // after the no-arg constructor, when tag 2 is missing.
        item = (FavoriteItem) stream.read(cache_item, 0, true);
        poster = (PosterInfo) stream.read(cache_poster, 1, true);
        favoriteTime = stream.read(favoriteTime, 2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12363, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // All three tags are written with no null check, matching the fields readFrom reads.
        stream.write(item, 0);
        stream.write(poster, 1);
        stream.write(favoriteTime, 2);
    }
}
