/*
 * Holds a circle's id, name and default flag and converts them to and from JCE tags 0 to 2. As in
 * the other structs, a registered redirector can take over any constructor or stream method.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CircleInfo
  extends JceStruct
{
  public String circleId;
  public boolean isDefault;
  public String name;
  
  public CircleInfo()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11889, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
      return;
    }
    // A fresh instance has empty strings and isDefault false. These are the values the optional
    // tags fall back to.
    this.circleId = "";
    this.name = "";
    this.isDefault = false;
  }
  
  public CircleInfo(String circleId, String name, boolean isDefault)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11889, (short)2);
    if (redirector != null) {
      redirector.redirect((short)2, new Object[] { this, circleId, name, Boolean.valueOf(isDefault) });
      return;
    }
    this.circleId = "";
    this.name = "";
    this.isDefault = false;
    this.circleId = circleId;
    this.name = name;
    this.isDefault = isDefault;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11889, (short)4);
    if (redirector != null) {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // circleId at tag 0 is required. name and isDefault are optional. isDefault passes its current
    // value as the fallback, so a missing tag 2 leaves it unchanged.
    this.circleId = stream.readString(0, true);
    this.name = stream.readString(1, false);
    this.isDefault = stream.read(this.isDefault, 2, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11889, (short)3);
    if (redirector != null) {
      redirector.redirect((short)3, this, stream);
      return;
    }
    // circleId is written without a null check, matching its required read tag, so it must be
    // non-null before writeTo. isDefault is always written.
    stream.write(this.circleId, 0);
    if (this.name != null) {
      stream.write(this.name, 1);
    }
    stream.write(this.isDefault, 2);
  }
}
