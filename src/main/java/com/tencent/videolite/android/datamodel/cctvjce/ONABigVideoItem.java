/*
 * Carries a decorated poster, video stream info, and optional full-version, favorite and forward
 * data, encoded as JCE tags 0 to 5. Tags 0 and 1 are read as required and written unconditionally.
 * Tags 2 to 5 are read as optional, and the struct fields among them are written only when
 * non-null. Each constructor, serializer and the static initializer first check
 * PatchRedirectCenter for a redirector and delegate to it when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONABigVideoItem extends JceStruct {

    /**
     * The five cache_ fields are shared, type-only templates handed to the input stream, one per
     * struct-valued tag. They are filled in the static block.
     */
    public static FavoriteItem cache_fullVersionFavoriteItem;
    public static PosterInfo cache_fullVersionInfo;
    public static VideoStreamInfo cache_info;
    public static DecorPoster cache_poster;
    public static ForwardItem cache_forwardItem;

    /**
     * 海报
     */
    public DecorPoster poster;
    /**
     * 视频信息
     */
    public VideoStreamInfo info;
    /**
     * 全部内容
     */
    public PosterInfo fullVersionInfo;
    /**
     * 全部内容跳转样式
     */
    public int fullVersionStyle;
    /**
     * 全部内容中收藏业务
     */
    public FavoriteItem fullVersionFavoriteItem;
    /**
     * 转发动态数据
     */
    public ForwardItem forwardItem;

    public ONABigVideoItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12203, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.info = null;
        this.fullVersionInfo = null;
        this.fullVersionStyle = 0;
        this.fullVersionFavoriteItem = null;
        this.forwardItem = null;
    }

    /**
     * Each argument is stored by reference after the null defaults. style goes into
     * fullVersionStyle unchanged, with no range check.
     */
    public ONABigVideoItem(DecorPoster decorPoster, VideoStreamInfo videoStreamInfo, PosterInfo posterInfo, int style, FavoriteItem favoriteItem, ForwardItem forward) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12203, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, decorPoster, videoStreamInfo, posterInfo, style, favoriteItem, forward);
            return;
        }
        this.poster = null;
        this.info = null;
        this.fullVersionInfo = null;
        this.fullVersionStyle = 0;
        this.fullVersionFavoriteItem = null;
        this.forwardItem = null;
        this.poster = decorPoster;
        this.info = videoStreamInfo;
        this.fullVersionInfo = posterInfo;
        this.fullVersionStyle = style;
        this.fullVersionFavoriteItem = favoriteItem;
        this.forwardItem = forward;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12203, (short) 4);
        if (redirector == null) {
            this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);
            this.info = (VideoStreamInfo) jceInputStream.read(cache_info, 1, true);
            // Tags 2, 4 and 5 are optional, so their absence does not stop the read of the
            // remaining tags.
            this.fullVersionInfo = (PosterInfo) jceInputStream.read(cache_fullVersionInfo, 2, false);
            // Passing the current value as the default means a missing tag 3 leaves
            // fullVersionStyle as it was. For example, it stays 0 for an instance built with the
            // no-arg constructor.
            this.fullVersionStyle = jceInputStream.read(this.fullVersionStyle, 3, false);
            this.fullVersionFavoriteItem = (FavoriteItem) jceInputStream.read(cache_fullVersionFavoriteItem, 4, false);
            this.forwardItem = (ForwardItem) jceInputStream.read(cache_forwardItem, 5, false);
            return;
        }
        redirector.redirect((short) 4, this, jceInputStream);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12203, (short) 3);
        if (redirector == null) {
            jceOutputStream.write(this.poster, 0);
            jceOutputStream.write(this.info, 1);
            // Each optional struct field is copied to a local and skipped when null. The tag is
            // then simply absent from the output, which the optional read in readFrom accepts.
            PosterInfo posterInfo = this.fullVersionInfo;
            if (posterInfo != null) {
                jceOutputStream.write(posterInfo, 2);
            }
            // The primitive style has no null state, so it is written every time, including when
            // it is 0.
            jceOutputStream.write(this.fullVersionStyle, 3);
            FavoriteItem favoriteItem = this.fullVersionFavoriteItem;
            if (favoriteItem != null) {
                jceOutputStream.write(favoriteItem, 4);
            }
            ForwardItem forward = this.forwardItem;
            if (forward != null) {
                jceOutputStream.write(forward, 5);
            }
            return;
        }
        redirector.redirect((short) 3, this, jceOutputStream);
    }

    static {
        // Runs once when the class is loaded. If a redirector exists, this block leaves every
        // template unset.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12203, (short) 5);
        if (redirector == null) {
            cache_poster = new DecorPoster();
            cache_info = new VideoStreamInfo();
            cache_fullVersionInfo = new PosterInfo();
            cache_fullVersionFavoriteItem = new FavoriteItem();
            cache_forwardItem = new ForwardItem();
        } else {
            redirector.redirect((short) 5);
        }
    }
}
