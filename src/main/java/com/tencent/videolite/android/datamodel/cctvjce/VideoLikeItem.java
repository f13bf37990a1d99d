/*
 * Serializes a like entry in JCE tagged form: a VideoComment at tag 0, a long at tag 1 and a
 * CommentUserInfo at tag 2, all optional on read. readFrom decodes the two nested structs against
 * shared static templates, and writeTo omits whichever nested struct is null. Each member hands
 * off to a redirector from PatchRedirectCenter when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoLikeItem extends JceStruct {

    /**
     * Shared templates for tags 0 and 2, created once in the static block. readFrom passes them so
     * the reader knows which struct type to decode.
     */
    public static VideoComment cache_videoComment;
    public static CommentUserInfo cache_userInfo;
    public VideoComment videoComment;
    public long likeTime;
    public CommentUserInfo userInfo;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12646, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_videoComment = new VideoComment();

            cache_userInfo = new CommentUserInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12646, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.videoComment =
                (VideoComment) jceInputStream.read(cache_videoComment, 0, false);

        // The current likeTime is passed as the fallback, so a stream without tag 1 leaves it
        // unchanged; for a fresh object that value is 0.
        this.likeTime = jceInputStream.read(this.likeTime, 1, false);

        this.userInfo = (CommentUserInfo) jceInputStream.read(cache_userInfo, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12646, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        if (null != this.videoComment) {
            jceOutputStream.write(this.videoComment, 0);
        }

        // likeTime is always written, even when it is 0; only the nested structs are conditional.
        // Example: a fresh object writes just tag 1 with the value 0L.
        jceOutputStream.write(this.likeTime, 1);

        if (null != this.userInfo) {
            jceOutputStream.write(this.userInfo, 2);
        }
    }

    public VideoLikeItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12646, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.videoComment = null;
        this.likeTime = 0L;
        this.userInfo = null;
    }

    public VideoLikeItem(VideoComment videoComment, long likeTime, CommentUserInfo userInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12646, (short) 2);
        if (redirector != null) {
            redirector.redirect(
                    (short) 2,
                    new Object[] {this, videoComment, Long.valueOf(likeTime), userInfo});
            return;
        }
        // Stores the arguments as given; the two nested objects are held by reference, not copied.
        this.videoComment = videoComment;
        this.likeTime = likeTime;
        this.userInfo = userInfo;
    }
}
