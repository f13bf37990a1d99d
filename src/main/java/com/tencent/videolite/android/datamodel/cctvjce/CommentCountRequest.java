/*
 * Holds a request for a comment count with only one field, targetId. It converts that field to and
 * from JCE tag 0, which is required on read and written without a null check. A registered
 * redirector can take over any constructor or stream method.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommentCountRequest
  extends JceStruct
{
  public String targetId;
  
  public CommentCountRequest()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11895, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
      return;
    }
    this.targetId = "";
  }
  
  public CommentCountRequest(String targetId)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11895, (short)2);
    if (redirector != null) {
      redirector.redirect((short)2, this, targetId);
      return;
    }
    // The argument replaces the empty default as given, with no null check.
    this.targetId = "";
    this.targetId = targetId;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11895, (short)4);
    if (redirector != null) {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // Tag 0 is required, so decoding fails when targetId is absent.
    this.targetId = stream.readString(0, true);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11895, (short)3);
    if (redirector != null) {
      redirector.redirect((short)3, this, stream);
      return;
    }
    // targetId is written unconditionally, so it must be non-null before writeTo is called.
    stream.write(this.targetId, 0);
  }
}
