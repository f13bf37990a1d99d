/*
 * Wraps a single required list of VideoFilterItem entries, serialized as JCE tag 0, for a search
 * filter row. writeTo writes the list with no null check and readFrom reads it as required. Every
 * member defers to a redirector from PatchRedirectCenter under class id 12321 when one is
 * registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchFilterItem extends JceStruct
{
  public static ArrayList<VideoFilterItem> cache_filterItemList;
  public ArrayList<VideoFilterItem> filterItemList;

  public ONASearchFilterItem()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12321, (short) 1);
    if (redirector != null)
    {
      redirector.redirect((short) 1, this);
      return;
    }
    this.filterItemList = null;
  }

  public ONASearchFilterItem(ArrayList<VideoFilterItem> filterItemList)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12321, (short) 2);
    if (redirector != null)
    {
      redirector.redirect((short) 2, this, filterItemList);
      return;
    }
    this.filterItemList = null;
    this.filterItemList = filterItemList;
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12321, (short) 4);
    if (redirector != null)
    {
      redirector.redirect((short) 4, this, inputStream);
      return;
    }
    // The raw ArrayList cast drops the generic type; the elements are whatever the stream decoded
    // using the template element.
    this.filterItemList = ((ArrayList)inputStream.read(cache_filterItemList, 0, true));
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12321, (short) 3);
    if (redirector != null)
    {
      redirector.redirect((short) 3, this, outputStream);
      return;
    }
    outputStream.write(this.filterItemList, 0);
  }

  // A registered hot-patch redirector takes over each member in place of the default body.
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12321, (short) 5);
    if (redirector != null)
    {
      redirector.redirect((short) 5);
    }
    else
    {
      // The template list holds one VideoFilterItem so the stream read in readFrom has an element
      // type to decode each entry as.
      cache_filterItemList = new ArrayList<>();
      cache_filterItemList.add(new VideoFilterItem());
    }
  }
}
