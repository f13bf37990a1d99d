/*
 * Models a search correction entry with two SearchTip values and an optional Impression at JCE
 * tags 0, 1 and 2. The two tips are written unconditionally and read as required. The impression
 * is written only when non-null and read as optional, so it may come back null. Constructors,
 * readFrom and writeTo consult PatchRedirectCenter under class id 12320 before running their own
 * bodies.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchCorrectionItem extends JceStruct
{
  /**
   * Type templates for the stream reads, one per field; the two SearchTip fields each get their
   * own instance.
   */
  public static Impression cache_impression;
  public static SearchTip cache_secondTip;
  public static SearchTip cache_firstTip;
  public Impression impression;
  public SearchTip firstTip;
  public SearchTip secondTip;

  public ONASearchCorrectionItem()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12320, (short) 1);
    if (redirector != null)
    {
      redirector.redirect((short) 1, this);
      return;
    }
    this.firstTip = null;
    this.secondTip = null;
    this.impression = null;
  }

  public ONASearchCorrectionItem(SearchTip firstTip, SearchTip secondTip, Impression impression)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12320, (short) 2);
    if (redirector != null)
    {
      redirector.redirect((short) 2, this, firstTip, secondTip, impression);
      return;
    }
    // Fields are reset to null before the arguments are assigned, so the instance ends up holding
    // exactly the passed references.
    this.firstTip = null;
    this.secondTip = null;
    this.impression = null;
    this.firstTip = firstTip;
    this.secondTip = secondTip;
    this.impression = impression;
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12320, (short) 4);
    if (redirector != null)
    {
      redirector.redirect((short) 4, this, inputStream);
      return;
    }
    // Fields are identified by tag number, not by position, so renumbering a tag must be done in
    // both readFrom and writeTo and must match the peer's schema.
    this.firstTip = ((SearchTip)inputStream.read(cache_firstTip, 0, true));
    this.secondTip = ((SearchTip)inputStream.read(cache_secondTip, 1, true));
    this.impression = ((Impression)inputStream.read(cache_impression, 2, false));
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12320, (short) 3);
    if (redirector != null)
    {
      redirector.redirect((short) 3, this, outputStream);
      return;
    }
    outputStream.write(this.firstTip, 0);
    outputStream.write(this.secondTip, 1);
    if (this.impression != null)
      outputStream.write(this.impression, 2);
  }

  // A registered hot-patch redirector takes over each member in place of the default body.
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12320, (short) 5);
    if (redirector != null)
    {
      redirector.redirect((short) 5);
    }
    else
    {
      cache_firstTip = new SearchTip();
      cache_secondTip = new SearchTip();
      cache_impression = new Impression();
    }
  }
}
