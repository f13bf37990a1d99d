/*
 * Stores one picture entry: six integers named flag, cd, h, w, r and c plus a list of URL strings,
 * all required JCE fields at tags 0 to 6. cache_urlList holds a single empty string so that the
 * stream decodes tag 6 as a list of strings. Constructors and stream methods defer to a redirector
 * for class id 12550 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TVK_PictureNode
  extends JceStruct
{
  public static ArrayList<String> cache_urlList;
  public int c;
  public int cd;
  public int flag;
  public int h;
  public int r;
  public ArrayList<String> urlList;
  public int w;
  
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12550, (short)5);
    if (redirector != null)
    {
      redirector.redirect((short)5);
    }
    else
    {
      // The lone empty string only marks the element type for decoding tag 6.
      cache_urlList = new ArrayList();
      cache_urlList.add("");
    }
  }
  
  public TVK_PictureNode()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12550, (short)1);
    if (redirector != null)
    {
      redirector.redirect((short)1, this);
      return;
    }
    // urlList starts null and stays so until readFrom or the full constructor sets it.
    flag = 0;
    cd = 0;
    h = 0;
    w = 0;
    r = 0;
    c = 0;
    urlList = null;
  }
  
  public TVK_PictureNode(int flag, int cd, int h, int w, int r, int c, ArrayList<String> urlList)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12550, (short)2);
    if (redirector != null)
    {
      redirector.redirect((short)2, this, Integer.valueOf(flag), Integer.valueOf(cd), Integer.valueOf(h), Integer.valueOf(w), Integer.valueOf(r), Integer.valueOf(c), urlList);
      return;
    }
    this.flag = 0;
    this.cd = 0;
    this.h = 0;
    this.w = 0;
    this.r = 0;
    this.c = 0;
    this.urlList = null;
    this.flag = flag;
    this.cd = cd;
    this.h = h;
    this.w = w;
    this.r = r;
    this.c = c;
    this.urlList = urlList;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12550, (short)4);
    if (redirector != null)
    {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // Every tag here is required, so a missing one is treated as an error rather than falling back
    // to the current value passed in.
    flag = stream.read(flag, 0, true);
    cd = stream.read(cd, 1, true);
    h = stream.read(h, 2, true);
    w = stream.read(w, 3, true);
    r = stream.read(r, 4, true);
    c = stream.read(c, 5, true);
    urlList = ((ArrayList)stream.read(cache_urlList, 6, true));
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12550, (short)3);
    if (redirector != null)
    {
      redirector.redirect((short)3, this, stream);
      return;
    }
    // No field is skipped, matching readFrom, where all seven tags are required.
    stream.write(flag, 0);
    stream.write(cd, 1);
    stream.write(h, 2);
    stream.write(w, 3);
    stream.write(r, 4);
    stream.write(c, 5);
    stream.write(urlList, 6);
  }
}
