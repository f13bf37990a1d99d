/*
 * Holds a URL string, an int vt and an m3u8 string, encoded as JCE tags 0, 1 and 2, where only
 * m3u8 is optional. Unlike the other structs here it has no nested types and no static template.
 * Its constructors and stream methods defer to a redirector for class id 12552 when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVK_URL
  extends JceStruct
{
  public String m3u8;
  public String url;
  public int vt;
  
  public TVK_URL()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12552, (short)1);
    if (redirector != null)
    {
      redirector.redirect((short)1, this);
      return;
    }
    url = "";
    vt = 0;
    m3u8 = "";
  }
  
  public TVK_URL(String url, int vt, String m3u8)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12552, (short)2);
    if (redirector != null)
    {
      // This redirect packs its arguments into an explicit Object array instead of passing them
      // one by one.
      redirector.redirect((short)2, new Object[] { this, url, Integer.valueOf(vt), m3u8 });
      return;
    }
    this.url = "";
    this.vt = 0;
    this.m3u8 = "";
    this.url = url;
    this.vt = vt;
    this.m3u8 = m3u8;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12552, (short)4);
    if (redirector != null)
    {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // url and vt must be present in the stream; m3u8 may be absent.
    url = stream.readString(0, true);
    vt = stream.read(vt, 1, true);
    m3u8 = stream.readString(2, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12552, (short)3);
    if (redirector != null)
    {
      redirector.redirect((short)3, this, stream);
      return;
    }
    stream.write(url, 0);
    stream.write(vt, 1);
    // m3u8 is skipped when null to match its optional read, while url is written without a check.
    if (m3u8 != null) {
      stream.write(m3u8, 2);
    }
  }
}
