/*
 * Holds a circle user list reply: an error code, a message, a list of FollowingRelateInfo entries
 * and paging. It converts these to and from JCE tags 0 to 3. A registered redirector can take over
 * any constructor, the static initialiser or either stream method. Unlike CircleHomePageResponse,
 * this reply marks errCode as optional.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class CircleUserListResponse
  extends JceStruct
{
  /**
   * These static templates tell the reader the list's element type and the paging struct type.
   * They are shared by every instance.
   */
  public static ArrayList<FollowingRelateInfo> cache_data;
  public static Paging cache_paging;
  public ArrayList<FollowingRelateInfo> data;
  public int errCode;
  public String errMsg;
  public Paging paging;
  
  public CircleUserListResponse()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11892, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
      return;
    }
    this.errCode = 0;
    this.errMsg = "";
    this.data = null;
    this.paging = null;
  }
  
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11892, (short)5);
    if (redirector != null) {
      redirector.redirect((short)5);
    } else {
      // The list holds a single FollowingRelateInfo so the reader can see the element type. If a
      // redirector exists for index 5, neither template is created.
      cache_data = new ArrayList();
      FollowingRelateInfo followingRelateInfo = new FollowingRelateInfo();
      cache_data.add(followingRelateInfo);
      cache_paging = new Paging();
    }
  }
  
  public CircleUserListResponse(int errCode, String errMsg, ArrayList<FollowingRelateInfo> data, Paging paging)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11892, (short)2);
    if (redirector != null) {
      redirector.redirect((short)2, this, Integer.valueOf(errCode), errMsg, data, paging);
      return;
    }
    this.errCode = 0;
    this.errMsg = "";
    this.data = null;
    this.paging = null;
    // The arguments are stored as given. A null errMsg, data or paging argument is later skipped
    // by writeTo.
    this.errCode = errCode;
    this.errMsg = errMsg;
    this.data = data;
    this.paging = paging;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11892, (short)4);
    if (redirector != null) {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // errCode is optional here, and its current value is the fallback. For example, a fresh
    // instance reading a message without tag 0 keeps errCode at 0.
    this.errCode = stream.read(this.errCode, 0, false);
    this.errMsg = stream.readString(1, false);
    this.data = ((ArrayList)stream.read(cache_data, 2, false));
    this.paging = ((Paging)stream.read(cache_paging, 3, false));
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11892, (short)3);
    if (redirector != null) {
      redirector.redirect((short)3, this, stream);
      return;
    }
    // errCode is always written, even though it is optional on read. The other three fields are
    // written only when they are non-null.
    stream.write(this.errCode, 0);
    if (this.errMsg != null) {
      stream.write(this.errMsg, 1);
    }
    if (this.data != null) {
      stream.write(this.data, 2);
    }
    if (this.paging != null) {
      stream.write(this.paging, 3);
    }
  }
}
