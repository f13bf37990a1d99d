/*
 * Holds one comment record: an int type and three optional payloads, one for a live comment, one
 * for a video comment and one for the user's own comment item. It converts them to and from JCE
 * tags 0 to 3. Nothing here ties the type value to which payload is set. All non-null payloads are
 * written, and all present payloads are read. A registered redirector can take over any
 * constructor, the static initialiser or either stream method.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Comment
  extends JceStruct
{
  /**
   * Each static template tells the reader which struct type to build for tags 1, 2 and 3. They are
   * shared by every instance.
   */
  public static LiveComment cache_liveComment;
  public static VideoComment cache_videoComment;
  public static MyCommentItem cache_myCommentItem;
  public LiveComment liveComment;
  public MyCommentItem myCommentItem;
  public int type;
  public VideoComment videoComment;
  
  public Comment()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11893, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
      return;
    }
    this.type = 0;
    this.liveComment = null;
    this.videoComment = null;
    this.myCommentItem = null;
  }
  
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11893, (short)5);
    if (redirector != null) {
      redirector.redirect((short)5);
    } else {
      // If a redirector exists for index 5, these three templates are never created.
      cache_liveComment = new LiveComment();
      cache_videoComment = new VideoComment();
      cache_myCommentItem = new MyCommentItem();
    }
  }
  
  public Comment(int type, LiveComment liveComment, VideoComment videoComment, MyCommentItem myCommentItem)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11893, (short)2);
    if (redirector != null) {
      redirector.redirect((short)2, this, Integer.valueOf(type), liveComment, videoComment, myCommentItem);
      return;
    }
    this.type = 0;
    this.liveComment = null;
    this.videoComment = null;
    this.myCommentItem = null;
    // Any mix of payloads is accepted, including none or all three. Null ones are left out by
    // writeTo.
    this.type = type;
    this.liveComment = liveComment;
    this.videoComment = videoComment;
    this.myCommentItem = myCommentItem;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11893, (short)4);
    if (redirector != null) {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // type at tag 0 is required, so decoding fails without it. The three payload tags are
    // optional.
    this.type = stream.read(this.type, 0, true);
    this.liveComment = ((LiveComment)stream.read(cache_liveComment, 1, false));
    this.videoComment = ((VideoComment)stream.read(cache_videoComment, 2, false));
    this.myCommentItem = ((MyCommentItem)stream.read(cache_myCommentItem, 3, false));
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11893, (short)3);
    if (redirector != null) {
      redirector.redirect((short)3, this, stream);
      return;
    }
    // type is always written. Each payload is written only when it is non-null, so several
    // payloads can be encoded side by side.
    stream.write(this.type, 0);
    if (this.liveComment != null) {
      stream.write(this.liveComment, 1);
    }
    if (this.videoComment != null) {
      stream.write(this.videoComment, 2);
    }
    if (this.myCommentItem != null) {
      stream.write(this.myCommentItem, 3);
    }
  }
}
