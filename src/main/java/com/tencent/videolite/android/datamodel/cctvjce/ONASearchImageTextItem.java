/*
 * Wraps one DecorPoster as a search image-and-text entry at JCE tag 0, written without a null
 * check and read as required. Constructors, readFrom and writeTo each ask PatchRedirectCenter for
 * a redirector under class id 12325 with indexes 1 to 4. The static block uses index 5 before
 * building the decoding template.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchImageTextItem extends JceStruct
{
  /**
   * Template passed to the stream in readFrom to name the struct type for tag 0; when the static
   * block is redirected, it is not assigned here.
   */
  public static DecorPoster cache_poster;
  public DecorPoster poster;

  public ONASearchImageTextItem()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12325, (short) 1);
    if (redirector != null)
    {
      redirector.redirect((short) 1, this);
      return;
    }
    this.poster = null;
  }

  public ONASearchImageTextItem(DecorPoster poster)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12325, (short) 2);
    if (redirector != null)
    {
      redirector.redirect((short) 2, this, poster);
      return;
    }
    // A null argument is stored as is, leaving poster null when writeTo runs.
    this.poster = null;
    this.poster = poster;
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12325, (short) 4);
    if (redirector != null)
    {
      redirector.redirect((short) 4, this, inputStream);
      return;
    }
    this.poster = ((DecorPoster)inputStream.read(cache_poster, 0, true));
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12325, (short) 3);
    if (redirector != null)
    {
      redirector.redirect((short) 3, this, outputStream);
      return;
    }
    outputStream.write(this.poster, 0);
  }

  // A registered hot-patch redirector takes over each member in place of the default body.
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12325, (short) 5);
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
