/*
 * Models a page of earlier items as a JCE struct: a list of album PosterInfo at tag 0, a single
 * column PosterInfo at tag 1 and an int hasMore at tag 2, none required on read. Static prototypes
 * give the reader the PosterInfo type for both tags. Each method first hands the call to a
 * PatchRedirectCenter redirector when one is returned, and this constructor's redirect passes its
 * arguments as an explicit Object array.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class PreviousInfo extends JceStruct {
    /**
     * Type samples for decoding; the list's single empty PosterInfo names the element type, and
     * both are shared by all instances.
     */
    public static ArrayList<PosterInfo> cache_albumPosters;
    public static PosterInfo cache_columnPoster;
    public ArrayList<PosterInfo> albumPosters;
    public PosterInfo columnPoster;
    public int hasMore;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12443, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_albumPosters = new ArrayList<>();
            cache_albumPosters.add(new PosterInfo());
            cache_columnPoster = new PosterInfo();
        }
    }

    public PreviousInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12443, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A fresh instance writes only hasMore, since both poster fields start null.
        this.albumPosters = null;
        this.columnPoster = null;
        this.hasMore = 0;
    }

    public PreviousInfo(ArrayList<PosterInfo> albumPosters, PosterInfo columnPoster, int hasMore) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12443, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, albumPosters, columnPoster, Integer.valueOf(hasMore)});
            return;
        }
        // Defaults replaced at once by the arguments, so null poster arguments are skipped by
        // writeTo.
        this.albumPosters = null;
        this.columnPoster = null;
        this.hasMore = 0;
        this.albumPosters = albumPosters;
        this.columnPoster = columnPoster;
        this.hasMore = hasMore;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12443, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tags are read in the same order writeTo emits them; the raw list from the reader is cast
        // to the declared list type.
        this.albumPosters = (ArrayList) stream.read(cache_albumPosters, 0, false);
        this.columnPoster = (PosterInfo) stream.read(cache_columnPoster, 1, false);
        // The current hasMore is the fallback, so a missing tag 2 leaves it unchanged, 0 on a
        // fresh object.
        this.hasMore = stream.read(this.hasMore, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12443, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        ArrayList<PosterInfo> albumPosters = this.albumPosters;
        if (albumPosters != null) {
            stream.write(albumPosters, 0);
        }
        PosterInfo columnPoster = this.columnPoster;
        if (columnPoster != null) {
            stream.write(columnPoster, 1);
        }
        // hasMore is always written, even when 0, while the two poster tags are skipped when null.
        stream.write(this.hasMore, 2);
    }
}
