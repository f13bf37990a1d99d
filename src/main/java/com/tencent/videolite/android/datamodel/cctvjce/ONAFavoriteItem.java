/*
 * Pairs a favorite item with its poster, a favorite time and an optional decorative poster, and
 * serializes them with JCE under tags 0 to 3. readFrom requires the item and poster and treats the
 * time and decor poster as optional. writeTo writes the first three unconditionally and the decor
 * poster only when it is non-null. The static caches are type templates for the nested reads, and
 * each constructor and method first defers to a PatchRedirectCenter redirector if one is
 * registered for its index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAFavoriteItem extends JceStruct {
    public static FavoriteItem cache_item;
    public static PosterInfo cache_poster;
    public static DecorPoster cache_decorPoster;
    public DecorPoster decorPoster;
    public long favoriteTime;
    public FavoriteItem item;
    public PosterInfo poster;

    public ONAFavoriteItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12258, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default instance has a null item and poster, even though tags 0 and 1 are required
        // when reading.
        this.item = null;
        this.poster = null;
        this.favoriteTime = 0L;
        this.decorPoster = null;
    }

    public ONAFavoriteItem(FavoriteItem item, PosterInfo poster, long favoriteTime, DecorPoster decorPoster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12258, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, item, poster, Long.valueOf(favoriteTime), decorPoster);
            return;
        }
        this.item = null;
        this.poster = null;
        this.favoriteTime = 0L;
        this.decorPoster = null;
        this.item = item;
        this.poster = poster;
        this.favoriteTime = favoriteTime;
        this.decorPoster = decorPoster;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12258, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_item = new FavoriteItem();
            cache_poster = new PosterInfo();
            cache_decorPoster = new DecorPoster();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12258, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.item = (FavoriteItem) jceInputStream.read(cache_item, 0, true);
        this.poster = (PosterInfo) jceInputStream.read(cache_poster, 1, true);
        // An absent tag 2 keeps favoriteTime's current value, e.g. 0 on a default-built object,
        // while an absent tag 3 sets decorPoster to null.
        this.favoriteTime = jceInputStream.read(this.favoriteTime, 2, false);
        this.decorPoster = (DecorPoster) jceInputStream.read(cache_decorPoster, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12258, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // favoriteTime is a primitive, so it is always written, including a value of 0.
        jceOutputStream.write(this.item, 0);
        jceOutputStream.write(this.poster, 1);
        jceOutputStream.write(this.favoriteTime, 2);
        DecorPoster decorPoster = this.decorPoster;
        if (decorPoster != null) {
            jceOutputStream.write(decorPoster, 3);
        }
    }
}
