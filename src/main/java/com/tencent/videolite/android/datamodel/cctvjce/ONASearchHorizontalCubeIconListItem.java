/*
 * Describes a horizontal row of cube icons in search results: a required list of IconItem at JCE
 * tag 0, an optional Impression at tag 1, and a style int and fiveCubeMode flag at tags 2 and 3.
 * writeTo writes the list, style and flag unconditionally, and the impression only when non-null.
 * readFrom requires only the list, so data lacking tags 1 to 3 still decodes. Each member first
 * consults PatchRedirectCenter under class id 12324.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchHorizontalCubeIconListItem extends JceStruct
{
  public static ArrayList<IconItem> cache_cubeIconListItem;
  public static Impression cache_impression;
  public ArrayList<IconItem> cubeIconListItem;
  public Impression impression;
  public int style;
  public boolean fiveCubeMode;

  public ONASearchHorizontalCubeIconListItem()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12324, (short) 1);
    if (redirector != null)
    {
      redirector.redirect((short) 1, this);
      return;
    }
    this.cubeIconListItem = null;
    this.impression = null;
    this.style = 0;
    // fiveCubeMode defaults to true. Because readFrom passes the current value for the optional
    // tag 3, a missing tag keeps true after the default constructor.
    this.fiveCubeMode = true;
  }

  public ONASearchHorizontalCubeIconListItem(ArrayList<IconItem> cubeIconListItem, Impression impression, int style, boolean fiveCubeMode)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12324, (short) 2);
    if (redirector != null)
    {
      // style and fiveCubeMode are boxed so the redirector receives them as objects alongside the
      // other arguments.
      redirector.redirect((short) 2, this, cubeIconListItem, impression, Integer.valueOf(style), Boolean.valueOf(fiveCubeMode));
      return;
    }
    this.cubeIconListItem = null;
    this.impression = null;
    this.style = 0;
    this.fiveCubeMode = true;
    this.cubeIconListItem = cubeIconListItem;
    this.impression = impression;
    this.style = style;
    this.fiveCubeMode = fiveCubeMode;
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12324, (short) 4);
    if (redirector != null)
    {
      redirector.redirect((short) 4, this, inputStream);
      return;
    }
    this.cubeIconListItem = ((ArrayList)inputStream.read(cache_cubeIconListItem, 0, true));
    this.impression = ((Impression)inputStream.read(cache_impression, 1, false));
    // By the same rule, style keeps 0 when tag 2 is absent after default construction.
    this.style = inputStream.read(this.style, 2, false);
    this.fiveCubeMode = inputStream.read(this.fiveCubeMode, 3, false);
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12324, (short) 3);
    if (redirector != null)
    {
      redirector.redirect((short) 3, this, outputStream);
      return;
    }
    outputStream.write(this.cubeIconListItem, 0);
    if (this.impression != null)
      outputStream.write(this.impression, 1);
    outputStream.write(this.style, 2);
    outputStream.write(this.fiveCubeMode, 3);
  }

  // A registered hot-patch redirector takes over each member in place of the default body.
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12324, (short) 5);
    if (redirector != null)
    {
      redirector.redirect((short) 5);
    }
    else
    {
      // One IconItem in the template list gives readFrom the element type for tag 0.
      cache_cubeIconListItem = new ArrayList<>();
      cache_cubeIconListItem.add(new IconItem());
      cache_impression = new Impression();
    }
  }
}
