/*
 * Carries one lite-video entry of a community feed between JCE tags and Java fields: writeTo emits
 * each field under a fixed numeric tag, and readFrom decodes the same tags into the same fields.
 * Tags 0 to 2 are written unconditionally and read as required. Impression (3) and action (5) are
 * written only when non-null and read as optional, as are the three booleans. Every constructor
 * and both stream methods first ask PatchRedirectCenter for a redirector under class id 12233 and
 * a per-method index; when one is returned, they hand it the call and skip their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityComponentLiteVideoItem extends JceStruct {
    /**
     * Shared template instances handed to JceInputStream.read for the struct-typed tags; only the
     * static initializer fills them, so they are not created here when index 5 is redirected.
     */
    public static DecorPoster cache_poster;
    public static VideoStreamInfo cache_videoInfo;
    public static Impression cache_impression;
    public static Action cache_action;
    public DecorPoster poster;
    public VideoStreamInfo videoInfo;
    public String playCount;
    public Impression impression;
    public boolean isForward;
    public Action action;
    public boolean showMuteButton;
    public boolean isLargeVertical;

    public ONACommunityComponentLiteVideoItem() {
        // Index 1 selects this constructor; a non-null redirector receives the new instance, and
        // the field defaults below are not applied.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12233, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.videoInfo = null;
        this.playCount = "";
        this.impression = null;
        // isForward is the only field that defaults to true, so an instance built here keeps true
        // when a decoded record lacks tag 4.
        this.isForward = true;
        this.action = null;
        this.showMuteButton = false;
        this.isLargeVertical = false;
    }

    public ONACommunityComponentLiteVideoItem(DecorPoster poster, VideoStreamInfo videoInfo, String playCount, Impression impression, boolean isForward, Action action, boolean showMuteButton, boolean isLargeVertical) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12233, (short) 2);
        if (redirector != null) {
            // The boolean arguments are boxed because the redirector takes them as objects.
            redirector.redirect((short) 2, this, poster, videoInfo, playCount, impression, Boolean.valueOf(isForward),
                    action, Boolean.valueOf(showMuteButton), Boolean.valueOf(isLargeVertical));
            return;
        }
        // These defaults are overwritten by the parameter assignments that follow, so the result
        // holds exactly the passed values, nulls included.
        this.poster = null;
        this.videoInfo = null;
        this.playCount = "";
        this.impression = null;
        this.isForward = true;
        this.action = null;
        this.showMuteButton = false;
        this.isLargeVertical = false;
        this.poster = poster;
        this.videoInfo = videoInfo;
        this.playCount = playCount;
        this.impression = impression;
        this.isForward = isForward;
        this.action = action;
        this.showMuteButton = showMuteButton;
        this.isLargeVertical = isLargeVertical;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12233, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
            cache_videoInfo = new VideoStreamInfo();
            cache_impression = new Impression();
            cache_action = new Action();
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12233, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.poster, 0);
        jceOutputStream.write(this.videoInfo, 1);
        jceOutputStream.write(this.playCount, 2);
        // Optional struct tags are skipped when null, so a record with neither impression nor
        // action carries only tags 0, 1, 2, 4, 6 and 7.
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 3);
        }
        jceOutputStream.write(this.isForward, 4);
        if (this.action != null) {
            jceOutputStream.write(this.action, 5);
        }
        jceOutputStream.write(this.showMuteButton, 6);
        jceOutputStream.write(this.isLargeVertical, 7);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12233, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Passing true marks tags 0 to 2 as required, matching the unconditional writes above; a
        // stream lacking one of them fails to decode instead of leaving the field unset.
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);
        this.videoInfo = (VideoStreamInfo) jceInputStream.read(cache_videoInfo, 1, true);
        this.playCount = jceInputStream.readString(2, true);
        this.impression = (Impression) jceInputStream.read(cache_impression, 3, false);
        // For the boolean tags the current field value is passed as the fallback that is kept when
        // the tag is absent.
        this.isForward = jceInputStream.read(this.isForward, 4, false);
        this.action = (Action) jceInputStream.read(cache_action, 5, false);
        this.showMuteButton = jceInputStream.read(this.showMuteButton, 6, false);
        this.isLargeVertical = jceInputStream.read(this.isLargeVertical, 7, false);
    }
}
