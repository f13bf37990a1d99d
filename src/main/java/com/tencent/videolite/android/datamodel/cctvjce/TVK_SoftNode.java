/*
 * Describes one soft entry with a format id, a file name, a list of URL strings and an optional
 * name, encoded at JCE tags 0 to 3. cache_urlList is a one-element string list that is shared by
 * all instances as the decode template for tag 2. Its constructors and stream methods defer to a
 * redirector for class id 12551 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TVK_SoftNode
  extends JceStruct
{
  public static ArrayList<String> cache_urlList;
  public String fileName;
  public int formatID;
  public String name;
  public ArrayList<String> urlList;
  
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12551, (short)5);
    if (redirector != null)
    {
      redirector.redirect((short)5);
    }
    else
    {
      cache_urlList = new ArrayList();
      cache_urlList.add("");
    }
  }
  
  public TVK_SoftNode()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12551, (short)1);
    if (redirector != null)
    {
      redirector.redirect((short)1, this);
      return;
    }
    formatID = 0;
    fileName = "";
    urlList = null;
    name = "";
  }
  
  public TVK_SoftNode(int formatID, String fileName, ArrayList<String> urlList, String name)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12551, (short)2);
    if (redirector != null)
    {
      redirector.redirect((short)2, this, Integer.valueOf(formatID), fileName, urlList, name);
      return;
    }
    this.formatID = 0;
    this.fileName = "";
    this.urlList = null;
    this.name = "";
    // urlList is kept by reference, so the caller's list and this object share entries.
    this.formatID = formatID;
    this.fileName = fileName;
    this.urlList = urlList;
    this.name = name;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12551, (short)4);
    if (redirector != null)
    {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // formatID, fileName and urlList at tags 0 to 2 are required; only name at tag 3 may be
    // absent.
    formatID = stream.read(formatID, 0, true);
    fileName = stream.readString(1, true);
    urlList = ((ArrayList)stream.read(cache_urlList, 2, true));
    name = stream.readString(3, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12551, (short)3);
    if (redirector != null)
    {
      redirector.redirect((short)3, this, stream);
      return;
    }
    stream.write(formatID, 0);
    stream.write(fileName, 1);
    stream.write(urlList, 2);
    // name is the one field with a null check, matching its optional read; the other three are
    // written every time.
    if (name != null) {
      stream.write(name, 3);
    }
  }
}
