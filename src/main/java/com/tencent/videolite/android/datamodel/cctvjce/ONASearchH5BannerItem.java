/*
 * Holds a search banner: an image string at JCE tag 0, plus an optional Action, Impression and
 * list of IconItem at tags 1 to 3. bannerImg is the only required field: readFrom demands it and
 * writeTo writes it unconditionally. The other three are written only when non-null and read as
 * optional. Each member checks PatchRedirectCenter under class id 12323 and hands over to a
 * redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchH5BannerItem extends JceStruct
{
  /**
   * Shared static templates, set once in the static block and used in readFrom only to tell the
   * stream what type to decode.
   */
  public static Action cache_action;
  public static Impression cache_impression;
  public static ArrayList<IconItem> cache_iconItemList;
  public String bannerImg;
  public Action action;
  public Impression impression;
  public ArrayList<IconItem> iconItemList;

  public ONASearchH5BannerItem()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12323, (short) 1);
    if (redirector != null)
    {
      redirector.redirect((short) 1, this);
      return;
    }
    this.bannerImg = "";
    this.action = null;
    this.impression = null;
    this.iconItemList = null;
  }

  public ONASearchH5BannerItem(String bannerImg, Action action, Impression impression, ArrayList<IconItem> iconItemList)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12323, (short) 2);
    if (redirector != null)
    {
      redirector.redirect((short) 2, this, bannerImg, action, impression, iconItemList);
      return;
    }
    // The full constructor assigns bannerImg as given, so passing null replaces the empty-string
    // default.
    this.bannerImg = "";
    this.action = null;
    this.impression = null;
    this.iconItemList = null;
    this.bannerImg = bannerImg;
    this.action = action;
    this.impression = impression;
    this.iconItemList = iconItemList;
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12323, (short) 4);
    if (redirector != null)
    {
      redirector.redirect((short) 4, this, inputStream);
      return;
    }
    this.bannerImg = inputStream.readString(0, true);
    this.action = ((Action)inputStream.read(cache_action, 1, false));
    this.impression = ((Impression)inputStream.read(cache_impression, 2, false));
    // The icon list is read with a template holding one IconItem, which sets the element type of
    // the decoded list; an absent tag 3 leaves iconItemList null.
    this.iconItemList = ((ArrayList)inputStream.read(cache_iconItemList, 3, false));
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12323, (short) 3);
    if (redirector != null)
    {
      redirector.redirect((short) 3, this, outputStream);
      return;
    }
    outputStream.write(this.bannerImg, 0);
    // These null checks mirror the optional reads: a null field simply leaves its tag out of the
    // output.
    if (this.action != null)
      outputStream.write(this.action, 1);
    if (this.impression != null)
      outputStream.write(this.impression, 2);
    if (this.iconItemList != null)
      outputStream.write(this.iconItemList, 3);
  }

  // A registered hot-patch redirector takes over each member in place of the default body.
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12323, (short) 5);
    if (redirector != null)
    {
      redirector.redirect((short) 5);
    }
    else
    {
      cache_action = new Action();
      cache_impression = new Impression();
      cache_iconItemList = new ArrayList<>();
      cache_iconItemList.add(new IconItem());
    }
  }
}
