/*
 * Carries one circle entry of search results: a DecorPoster, a circle id string and a joined flag,
 * stored at JCE tags 0, 1 and 2. writeTo writes all three without null checks, and readFrom marks
 * all three as required, so read and write cover the same tags. Each member first checks
 * PatchRedirectCenter under class id 12319 and yields to a returned redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchCircleItem extends JceStruct
{
  public static DecorPoster cache_poster;
  public String circleId;
  public boolean joined;
  public DecorPoster poster;

  public ONASearchCircleItem()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12319, (short) 1);
    if (redirector != null)
    {
      redirector.redirect((short) 1, this);
      return;
    }
    this.poster = null;
    this.circleId = "";
    // Defaults to true, not false; the full constructor overwrites it, and readFrom replaces it
    // because tag 2 is required.
    this.joined = true;
  }

  public ONASearchCircleItem(DecorPoster poster, String circleId, boolean joined)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12319, (short) 2);
    if (redirector != null)
    {
      redirector.redirect((short) 2, new Object[]{this, poster, circleId, Boolean.valueOf(joined)});
      return;
    }
    this.poster = null;
    this.circleId = "";
    this.joined = true;
    this.poster = poster;
    this.circleId = circleId;
    this.joined = joined;
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12319, (short) 4);
    if (redirector != null)
    {
      redirector.redirect((short) 4, this, inputStream);
      return;
    }
    this.poster = ((DecorPoster)inputStream.read(cache_poster, 0, true));
    this.circleId = inputStream.readString(1, true);
    // The current joined value is passed as the fallback argument the stream uses for a primitive
    // read.
    this.joined = inputStream.read(this.joined, 2, true);
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12319, (short) 3);
    if (redirector != null)
    {
      redirector.redirect((short) 3, this, outputStream);
      return;
    }
    outputStream.write(this.poster, 0);
    outputStream.write(this.circleId, 1);
    outputStream.write(this.joined, 2);
  }

  // A registered hot-patch redirector takes over each member in place of the default body.
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12319, (short) 5);
    if (redirector != null)
    {
      redirector.redirect((short) 5);
    }
    else
    {
      cache_poster = new DecorPoster();
    }
  }
}
