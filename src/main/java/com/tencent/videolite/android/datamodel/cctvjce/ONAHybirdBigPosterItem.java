/*
 * Bundles a main DecorPoster, a rich title, a datakey string, a list of DecorPoster videos, a
 * circle DecorPoster and optional play info, and moves them through the Jce stream under tags 0 to
 * 5. readFrom requires tags 0 to 4 and treats tag 5 as optional. writeTo writes tags 0 to 4
 * unconditionally and tag 5 only when playInfo is non-null, so the tag numbers in both methods
 * must stay in step. Five static templates, built once, tell the stream what to decode for each
 * struct and for the list element. When PatchRedirectCenter supplies a redirector for a method,
 * that method hands over the call and returns.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAHybirdBigPosterItem extends JceStruct {
    /**
     * poster and circlePoster use separate templates of the same type, one for each tag.
     */
    public static DecorPoster cache_poster;
    public static ONARichTitleItem cache_title;
    /**
     * One-element list whose DecorPoster fixes the element type for tag 3.
     */
    public static ArrayList<DecorPoster> cache_videoList;
    public static DecorPoster cache_circlePoster;
    /**
     * Template for the optional tag 5; having a template does not make tag 5 required.
     */
    public static ONATVLiveVideoPlayInfoItem cache_playInfo;
    public DecorPoster poster;
    public ONARichTitleItem title;
    public String datakey;
    public ArrayList<DecorPoster> videoList;
    public DecorPoster circlePoster;
    public ONATVLiveVideoPlayInfoItem playInfo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12271, (short)4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)4, this, jceInputStream);
            return;
        }
        // Reads run in tag order, and any missing tag from 0 to 4 makes decoding fail.
        this.poster = (DecorPoster)jceInputStream.read(cache_poster, 0, true);
        this.title = (ONARichTitleItem)jceInputStream.read(cache_title, 1, true);
        this.datakey = jceInputStream.readString(2, true);
        this.videoList = (ArrayList)jceInputStream.read(cache_videoList, 3, true);
        this.circlePoster = (DecorPoster)jceInputStream.read(cache_circlePoster, 4, true);
        // Only playInfo may be absent, and in that case it can come back null.
        this.playInfo = (ONATVLiveVideoPlayInfoItem)jceInputStream.read(cache_playInfo, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12271, (short)3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.poster, 0);
        jceOutputStream.write(this.title, 1);
        jceOutputStream.write(this.datakey, 2);
        jceOutputStream.write(this.videoList, 3);
        jceOutputStream.write(this.circlePoster, 4);
        // Guarding only playInfo matches the read side, where tag 5 alone is optional.
        if (this.playInfo != null) {
            jceOutputStream.write(this.playInfo, 5);
        }
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12271, (short)5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)5);
        } else {
            // These templates are created only in the non-redirected branch; if the static
            // initialiser is redirected, they are left null.
            cache_poster = new DecorPoster();
            cache_title = new ONARichTitleItem();
            cache_videoList = new ArrayList();
            cache_videoList.add(new DecorPoster());
            cache_circlePoster = new DecorPoster();
            cache_playInfo = new ONATVLiveVideoPlayInfoItem();
        }
    }

    public ONAHybirdBigPosterItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12271, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, this);
            return;
        }
        this.poster = null;
        this.title = null;
        // datakey is the one string field and starts empty; all struct and list fields start null.
        this.datakey = "";
        this.videoList = null;
        this.circlePoster = null;
        this.playInfo = null;
    }

    public ONAHybirdBigPosterItem(DecorPoster poster, ONARichTitleItem title, String datakey, ArrayList<DecorPoster> videoList, DecorPoster circlePoster, ONATVLiveVideoPlayInfoItem playInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12271, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, this, poster, title, datakey, videoList, circlePoster, playInfo);
            return;
        }
        // Each field is cleared and then given its argument, so the constructed object holds the
        // passed references unchanged and uncopied.
        this.poster = null;
        this.title = null;
        this.datakey = "";
        this.videoList = null;
        this.circlePoster = null;
        this.playInfo = null;
        this.poster = poster;
        this.title = title;
        this.datakey = datakey;
        this.videoList = videoList;
        this.circlePoster = circlePoster;
        this.playInfo = playInfo;
    }
}
