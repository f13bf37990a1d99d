/*
 * Holds a request for a circle's user list: a circle id and paging. It converts to and from JCE
 * tag 0 for the id and tag 1 for the paging struct. A registered redirector can take over any
 * constructor, the static initialiser or either stream method.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CircleUserListRequest
  extends JceStruct
{
  /**
   * This is a static Paging instance used only as the type template for reading tag 1.
   */
  public static Paging cache_paging;
  public String circleID;
  public Paging paging;
  
  public CircleUserListRequest()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11891, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
      return;
    }
    this.circleID = "";
    this.paging = null;
  }
  
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11891, (short)5);
    if (redirector != null) {
      redirector.redirect((short)5);
    } else {
      // If a redirector exists for index 5, cache_paging is never created.
      cache_paging = new Paging();
    }
  }
  
  public CircleUserListRequest(String circleID, Paging paging)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11891, (short)2);
    if (redirector != null) {
      redirector.redirect((short)2, this, circleID, paging);
      return;
    }
    this.circleID = "";
    this.paging = null;
    // Both arguments are stored as given, with no copy of paging and no null check.
    this.circleID = circleID;
    this.paging = paging;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11891, (short)4);
    if (redirector != null) {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // Both tags are optional, so an empty message decodes without error.
    this.circleID = stream.readString(0, false);
    this.paging = ((Paging)stream.read(cache_paging, 1, false));
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11891, (short)3);
    if (redirector != null) {
      redirector.redirect((short)3, this, stream);
      return;
    }
    // Each field is written only when it is non-null, so a request with both fields null encodes
    // to nothing.
    if (this.circleID != null) {
      stream.write(this.circleID, 0);
    }
    if (this.paging != null) {
      stream.write(this.paging, 1);
    }
  }
}
