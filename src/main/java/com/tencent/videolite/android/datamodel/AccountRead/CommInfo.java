/*
 * Holds a version number and two identifier strings as a JCE struct, with the version defaulting
 * to 1 and the strings to empty. readFrom and writeTo share tags 1 to 3. All three are read as
 * required, so JceInputStream rejects a stream that lacks any of them.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommInfo
  extends JceStruct
{
  public String strAppid;
  public String strSubAppid;
  public int wVersion;
  
  public CommInfo()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11730, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
      return;
    }
    // A fresh instance carries version 1, not 0, so an object written without setting wVersion
    // still sends 1 in tag 1.
    this.wVersion = 1;
    this.strAppid = "";
    this.strSubAppid = "";
  }
  
  public CommInfo(int wVersion, String strAppid, String strSubAppid)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11730, (short)2);
    if (redirector != null) {
      redirector.redirect((short)2, new Object[] { this, Integer.valueOf(wVersion), strAppid, strSubAppid });
      return;
    }
    this.wVersion = 1;
    this.strAppid = "";
    this.strSubAppid = "";
    this.wVersion = wVersion;
    this.strAppid = strAppid;
    this.strSubAppid = strSubAppid;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11730, (short)4);
    if (redirector != null) {
      redirector.redirect((short)4, this, stream);
      return;
    }
    this.wVersion = stream.read(this.wVersion, 1, true);
    this.strAppid = stream.readString(2, true);
    this.strSubAppid = stream.readString(3, true);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11730, (short)3);
    if (redirector != null) {
      redirector.redirect((short)3, this, stream);
      return;
    }
    // All three fields are written unconditionally, which matches readFrom, where every tag is
    // required.
    stream.write(this.wVersion, 1);
    stream.write(this.strAppid, 2);
    stream.write(this.strSubAppid, 3);
  }
}
