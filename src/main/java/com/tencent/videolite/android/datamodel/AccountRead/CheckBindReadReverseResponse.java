/*
 * Holds a result record of a code, a message, a type and a key, and converts it to and from the
 * JCE tagged binary format through readFrom and writeTo, which use the same tags 1 to 4. Each
 * method first asks PatchRedirectCenter for a redirector under this class's key and its own method
 * index. When one is returned, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheckBindReadReverseResponse
  extends JceStruct
{
  public int iCode;
  public int iType;
  public String strKey;
  public String strMsg;
  
  public CheckBindReadReverseResponse()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11729, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
      return;
    }
    this.iCode = 0;
    this.strMsg = "";
    this.iType = 0;
    this.strKey = "";
  }
  
  /**
   * Fields are first set to the same defaults as the no-argument constructor and then overwritten.
   * A null passed for strMsg or strKey is therefore kept as null, not replaced by an empty string,
   * and writeTo will then leave that tag out.
   */
  public CheckBindReadReverseResponse(int iCode, String strMsg, int iType, String strKey)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11729, (short)2);
    if (redirector != null) {
      redirector.redirect((short)2, this, Integer.valueOf(iCode), strMsg, Integer.valueOf(iType), strKey);
      return;
    }
    this.iCode = 0;
    this.strMsg = "";
    this.iType = 0;
    this.strKey = "";
    this.iCode = iCode;
    this.strMsg = strMsg;
    this.iType = iType;
    this.strKey = strKey;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11729, (short)4);
    if (redirector != null) {
      redirector.redirect((short)4, this, stream);
      return;
    }
    this.iCode = stream.read(this.iCode, 1, true);
    this.strMsg = stream.readString(2, false);
    this.iType = stream.read(this.iType, 3, true);
    this.strKey = stream.readString(4, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11729, (short)3);
    if (redirector != null) {
      redirector.redirect((short)3, this, stream);
      return;
    }
    stream.write(this.iCode, 1);
    String strMsg = this.strMsg;
    if (strMsg != null) {
      stream.write(strMsg, 2);
    }
    stream.write(this.iType, 3);
    String strKey = this.strKey;
    if (strKey != null) {
      stream.write(strKey, 4);
    }
  }
}
