/*
 * Holds a decorated poster, a rich title and a list of InteractionButtonInfo entries, and converts
 * them to and from the JCE wire format under tags 0, 1 and 2. Every constructor, readFrom, writeTo
 * and the static initializer first ask PatchRedirectCenter for a redirector. When one is returned,
 * the call and its arguments go to that redirector and the local body is skipped. The static
 * cache_ objects are shared by all instances and are used only as type templates passed to the
 * input stream.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONABigCommentVideoMod extends JceStruct {

    /**
     * Template handed to JceInputStream so it knows which struct type to build for tag 0. It is
     * not a default value for poster.
     */
    public static DecorPoster cache_poster;
    public static ONARichTitleItem cache_title;
    /**
     * Seeded with one empty InteractionButtonInfo in the static block so the reader can take the
     * list's element type from its first entry.
     */
    public static ArrayList<InteractionButtonInfo> cache_videoList;

    /**
     * 海报,包含了视频信息
     */
    public DecorPoster poster;
    public ONARichTitleItem title;
    public ArrayList<InteractionButtonInfo> videoList;

    public ONABigCommentVideoMod() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12201, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.title = null;
        this.videoList = null;
    }

    public ONABigCommentVideoMod(DecorPoster poster, ONARichTitleItem title, ArrayList<InteractionButtonInfo> videoList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12201, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, title, videoList);
            return;
        }
        this.poster = null;
        this.title = null;
        this.videoList = null;
        this.poster = poster;
        this.title = title;
        this.videoList = videoList;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12201, (short) 4);
        // All three tags are read as required and in the same order writeTo emits them, so the tag
        // numbers here and in writeTo must stay in step.
        if (redirector == null) {
            this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);
            this.title = (ONARichTitleItem) jceInputStream.read(cache_title, 1, true);
            this.videoList = (ArrayList) jceInputStream.read(cache_videoList, 2, true);
            return;
        }
        redirector.redirect((short) 4, this, jceInputStream);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12201, (short) 3);
        if (redirector == null) {
            // All three fields are written without null checks, unlike the optional fields in the
            // other item classes.
            jceOutputStream.write(this.poster, 0);
            jceOutputStream.write(this.title, 1);
            jceOutputStream.write(this.videoList, 2);
            return;
        }
        redirector.redirect((short) 3, this, jceOutputStream);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12201, (short) 5);
        if (redirector == null) {
            cache_poster = new DecorPoster();
            cache_title = new ONARichTitleItem();
            cache_videoList = new ArrayList<>();
            cache_videoList.add(new InteractionButtonInfo());
        } else {
            redirector.redirect((short) 5);
        }
    }
}
