package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CacheItem extends JceStruct {

    /**
     * Shared prototype handed to readFrom for tag 4 so the reader knows which struct type to
     * decode. Only the static block assigns it; it is never an instance's own poster.
     */
    public static DecorPoster cache_albumPoster;
    /**
     * Same role as cache_albumPoster, for the poster decoded under tag 6.
     */
    public static DecorPoster cache_poster;
    public String lid;
    public String cid;
    public String vid;
    public String albumName;
    public DecorPoster albumPoster;

    public int uiType;

    public DecorPoster poster;

    public int downloadCopyright;

    public int isCharge;

    public int drmFlag;

    public long fileSize;

    public String videoName;

    public String expansion;

    public int index;

    public float streamRatio;

    public int videoShowFlags;

    public long offlineLimitTime;

    public long skipStart;

    public long skipEnd;

    public String confirmDownloadToast;

    public CacheItem() {
        // A hot patch may replace this method body.
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11857, (short) 1);
        // When a redirector is returned, none of the defaults below are applied here, so the
        // fields hold whatever the patch sets or the JVM defaults.
        if (patch != null) {
            patch.redirect((short) 1, this);
            return;
        }
        // Strings start empty and both posters start null, so an instance written right after
        // construction emits every string tag but leaves out tags 4 and 6.
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.albumName = "";
        this.albumPoster = null;
        this.uiType = 0;
        this.poster = null;
        this.downloadCopyright = 0;
        this.isCharge = 0;
        this.drmFlag = 0;
        this.fileSize = 0L;
        this.videoName = "";
        this.expansion = "";
        this.index = 0;
        this.streamRatio = 0.0F;
        this.videoShowFlags = 0;
        this.offlineLimitTime = 0L;
        this.skipStart = 0L;
        this.skipEnd = 0L;
        this.confirmDownloadToast = "";
    }

    /**
     * Stores each argument as given, keeping the same poster references rather than copies. A null
     * string argument later makes writeTo omit that tag.
     */
    public CacheItem(String lid, String cid, String vid, String albumName, DecorPoster albumPoster, int uiType, DecorPoster poster, int downloadCopyright, int isCharge, int drmFlag, long fileSize, String videoName, String expansion, int index, float streamRatio, int videoShowFlags, long offlineLimitTime, long skipStart, long skipEnd, String confirmDownloadToast) {
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11857, (short) 2);
        if (patch != null) {
            // Primitive arguments are boxed so they can travel with the object arguments in one
            // redirect call.
            patch.redirect((short) 2, this, lid, cid, vid, albumName, albumPoster, Integer.valueOf(uiType), poster,
                    Integer.valueOf(downloadCopyright), Integer.valueOf(isCharge), Integer.valueOf(drmFlag),
                    Long.valueOf(fileSize), videoName, expansion, Integer.valueOf(index), Float.valueOf(streamRatio),
                    Integer.valueOf(videoShowFlags), Long.valueOf(offlineLimitTime), Long.valueOf(skipStart),
                    Long.valueOf(skipEnd), confirmDownloadToast);
            return;
        }
        // These defaults are overwritten by the arguments just below, so the final state depends
        // only on what the caller passed.
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.albumName = "";
        this.albumPoster = null;
        this.uiType = 0;
        this.poster = null;
        this.downloadCopyright = 0;
        this.isCharge = 0;
        this.drmFlag = 0;
        this.fileSize = 0L;
        this.videoName = "";
        this.expansion = "";
        this.index = 0;
        this.streamRatio = 0.0F;
        this.videoShowFlags = 0;
        this.offlineLimitTime = 0L;
        this.skipStart = 0L;
        this.skipEnd = 0L;
        this.confirmDownloadToast = "";
        this.lid = lid;
        this.cid = cid;
        this.vid = vid;
        this.albumName = albumName;
        this.albumPoster = albumPoster;
        this.uiType = uiType;
        this.poster = poster;
        this.downloadCopyright = downloadCopyright;
        this.isCharge = isCharge;
        this.drmFlag = drmFlag;
        this.fileSize = fileSize;
        this.videoName = videoName;
        this.expansion = expansion;
        this.index = index;
        this.streamRatio = streamRatio;
        this.videoShowFlags = videoShowFlags;
        this.offlineLimitTime = offlineLimitTime;
        this.skipStart = skipStart;
        this.skipEnd = skipEnd;
        this.confirmDownloadToast = confirmDownloadToast;
    }

    /**
     * Every read passes required as false, so a stream missing any tag does not make this method
     * throw on that tag.
     */
    public void readFrom(JceInputStream input) {
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11857, (short) 4);
        if (patch != null) {
            patch.redirect((short) 4, this, input);
            return;
        }
        this.lid = input.readString(0, false);
        this.cid = input.readString(1, false);
        this.vid = input.readString(2, false);
        this.albumName = input.readString(3, false);
        // The shared prototype only tells the reader what type to build. The decoded result is
        // cast and stored in this instance.
        this.albumPoster = (DecorPoster) input.read(cache_albumPoster, 4, false);
        // The current value is passed as the fallback. If tag 5 is absent, uiType keeps its value,
        // for example 0 after the no-argument constructor, or an earlier value when an instance is
        // read into twice.
        this.uiType = input.read(this.uiType, 5, false);
        this.poster = (DecorPoster) input.read(cache_poster, 6, false);
        this.downloadCopyright = input.read(this.downloadCopyright, 7, false);
        this.isCharge = input.read(this.isCharge, 8, false);
        this.drmFlag = input.read(this.drmFlag, 9, false);
        this.fileSize = input.read(this.fileSize, 10, false);
        this.videoName = input.readString(11, false);
        this.expansion = input.readString(12, false);
        this.index = input.read(this.index, 13, false);
        this.streamRatio = input.read(this.streamRatio, 14, false);
        this.videoShowFlags = input.read(this.videoShowFlags, 15, false);
        this.offlineLimitTime = input.read(this.offlineLimitTime, 16, false);
        this.skipStart = input.read(this.skipStart, 17, false);
        this.skipEnd = input.read(this.skipEnd, 18, false);
        this.confirmDownloadToast = input.readString(19, false);
    }

    /**
     * Null reference fields are skipped, so their tags are left out. Primitives are written
     * unconditionally, so tags 5, 7 to 10 and 13 to 18 appear in every output of this body.
     */
    public void writeTo(JceOutputStream output) {
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11857, (short) 3);
        if (patch != null) {
            patch.redirect((short) 3, this, output);
            return;
        }
        if (this.lid != null) {
            output.write(this.lid, 0);
        }

        if (this.cid != null) {
            output.write(this.cid, 1);
        }

        if (this.vid != null) {
            output.write(this.vid, 2);
        }

        if (this.albumName != null) {
            output.write(this.albumName, 3);
        }

        if (this.albumPoster != null) {
            output.write(this.albumPoster, 4);
        }

        output.write(this.uiType, 5);
        if (this.poster != null) {
            output.write(this.poster, 6);
        }

        output.write(this.downloadCopyright, 7);
        output.write(this.isCharge, 8);
        output.write(this.drmFlag, 9);
        output.write(this.fileSize, 10);
        if (this.videoName != null) {
            output.write(this.videoName, 11);
        }

        if (this.expansion != null) {
            output.write(this.expansion, 12);
        }

        output.write(this.index, 13);
        output.write(this.streamRatio, 14);
        output.write(this.videoShowFlags, 15);
        output.write(this.offlineLimitTime, 16);
        output.write(this.skipStart, 17);
        output.write(this.skipEnd, 18);
        if (this.confirmDownloadToast != null) {
            output.write(this.confirmDownloadToast, 19);
        }

    }

    static {
        // When a patch handles static setup, this block leaves both prototypes unassigned, and
        // readFrom then passes whatever they hold.
        IPatchRedirector patch = PatchRedirectCenter.getRedirector(11857, (short) 5);
        if (patch != null) {
            patch.redirect((short) 5);
        } else {
            cache_albumPoster = new DecorPoster();
            cache_poster = new DecorPoster();
        }
    }
}
