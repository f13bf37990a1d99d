/*
 * Holds one typed value with an optional app id as a JCE struct; FieldRetInfo embeds it in two of
 * its tags. readFrom and writeTo use tags 1 to 3, with the type and value required and the app id
 * optional.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Field
  extends JceStruct
{
  public int iType;
  public String strAppid;
  public String strValue;
  
  public Field()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11733, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
      return;
    }
    this.iType = 0;
    this.strValue = "";
    this.strAppid = "";
  }
  
  public Field(int iType, String strValue, String strAppid)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11733, (short)2);
    if (redirector != null) {
      redirector.redirect((short)2, new Object[] { this, Integer.valueOf(iType), strValue, strAppid });
      return;
    }
    this.iType = 0;
    this.strValue = "";
    this.strAppid = "";
    this.iType = iType;
    this.strValue = strValue;
    this.strAppid = strAppid;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11733, (short)4);
    if (redirector != null) {
      redirector.redirect((short)4, this, stream);
      return;
    }
    this.iType = stream.read(this.iType, 1, true);
    // Tag 2 is required, so a stream lacking it fails to decode rather than leaving the empty
    // default in place.
    this.strValue = stream.readString(2, true);
    this.strAppid = stream.readString(3, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11733, (short)3);
    if (redirector != null) {
      redirector.redirect((short)3, this, stream);
      return;
    }
    stream.write(this.iType, 1);
    // Only strAppid is skipped when null, which leaves tag 3 absent. The type and value tags are
    // always emitted, to satisfy the required reads in readFrom.
    stream.write(this.strValue, 2);
    String strAppid = this.strAppid;
    if (strAppid != null) {
      stream.write(strAppid, 3);
    }
  }
}
