/*
 * Holds a key string, a list of integers and an int as a JCE struct with tags 1 to 3, all optional
 * on read. The static block prepares a one-element template list that readFrom hands to
 * JceInputStream.read for tag 2. writeTo leaves out the key and the list when they are null, so
 * the matching tags are absent.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class KeyInfo
  extends JceStruct
{
  public static ArrayList<Integer> cache_vecFieldType;
  public int iUnNeedOpenId;
  public String strKey;
  /**
   * Starts as null rather than an empty list, so writeTo omits tag 2 unless a list has been
   * assigned.
   */
  public ArrayList<Integer> vecFieldType;
  
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11735, (short)5);
    if (redirector != null)
    {
      redirector.redirect((short)5);
    }
    else
    {
      // sample element so the JCE reader knows the list's element type
      cache_vecFieldType = new ArrayList<>();
      Integer fieldType = Integer.valueOf(0);
      cache_vecFieldType.add(fieldType);
    }
  }
  
  public KeyInfo()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11735, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
      return;
    }
    this.strKey = "";
    this.vecFieldType = null;
    this.iUnNeedOpenId = 0;
  }
  
  public KeyInfo(String strKey, ArrayList<Integer> vecFieldType, int iUnNeedOpenId)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11735, (short)2);
    if (redirector != null) {
      redirector.redirect((short)2, new Object[] { this, strKey, vecFieldType, Integer.valueOf(iUnNeedOpenId) });
      return;
    }
    this.strKey = "";
    this.vecFieldType = null;
    this.iUnNeedOpenId = 0;
    this.strKey = strKey;
    this.vecFieldType = vecFieldType;
    this.iUnNeedOpenId = iUnNeedOpenId;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11735, (short)4);
    if (redirector != null) {
      redirector.redirect((short)4, this, stream);
      return;
    }
    this.strKey = stream.readString(1, false);
    // The result is cast to a raw ArrayList. Because generic types are erased at run time, the
    // element type it holds comes from the template's Integer sample, not from this declaration.
    this.vecFieldType = (ArrayList)stream.read(cache_vecFieldType, 2, false);
    this.iUnNeedOpenId = stream.read(this.iUnNeedOpenId, 3, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11735, (short)3);
    if (redirector != null) {
      redirector.redirect((short)3, this, stream);
      return;
    }
    String strKey = this.strKey;
    if (strKey != null) {
      stream.write(strKey, 1);
    }
    ArrayList<Integer> vecFieldType = this.vecFieldType;
    if (vecFieldType != null) {
      stream.write(vecFieldType, 2);
    }
    // iUnNeedOpenId is always written, so tag 3 appears even at its default of 0.
    stream.write(this.iUnNeedOpenId, 3);
  }
}
