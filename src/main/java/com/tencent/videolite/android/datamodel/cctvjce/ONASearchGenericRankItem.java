/*
 * Describes a rank block in search results, held at JCE tags 0 to 5: a rich title, a list of
 * RankGroupItem groups, fold settings and two impressions. Every tag is optional on read. writeTo
 * skips the four object fields when they are null but writes isFold and foldNum unconditionally. A
 * round trip therefore keeps null objects as null and carries the flag and count as they were set.
 * Each member first asks PatchRedirectCenter for a redirector under class id 12322.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchGenericRankItem extends JceStruct
{
  /**
   * Decoding templates for readFrom; the list template carries one RankGroupItem to give the
   * element type, and the two Impression templates are separate instances.
   */
  public static ArrayList<RankGroupItem> cache_groupItems;
  public static ONARichTitleItem cache_title;
  public static Impression cache_foldImpression;
  public static Impression cache_impression;
  public ONARichTitleItem title;
  public ArrayList<RankGroupItem> groupItems;
  public boolean isFold;
  public int foldNum;
  public Impression impression;
  public Impression foldImpression;

  public ONASearchGenericRankItem()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12322, (short) 1);
    if (redirector != null)
    {
      redirector.redirect((short) 1, this);
      return;
    }
    this.title = null;
    this.groupItems = null;
    this.isFold = false;
    this.foldNum = 0;
    this.impression = null;
    this.foldImpression = null;
  }

  public ONASearchGenericRankItem(ONARichTitleItem title, ArrayList<RankGroupItem> groupItems, boolean isFold, int foldNum, Impression impression, Impression foldImpression)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12322, (short) 2);
    if (redirector != null)
    {
      redirector.redirect((short) 2, this, title, groupItems, Boolean.valueOf(isFold), Integer.valueOf(foldNum), impression, foldImpression);
      return;
    }
    this.title = null;
    this.groupItems = null;
    this.isFold = false;
    this.foldNum = 0;
    this.impression = null;
    this.foldImpression = null;
    this.title = title;
    this.groupItems = groupItems;
    this.isFold = isFold;
    this.foldNum = foldNum;
    this.impression = impression;
    this.foldImpression = foldImpression;
  }

  @Override
  public void readFrom(JceInputStream inputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12322, (short) 4);
    if (redirector != null)
    {
      redirector.redirect((short) 4, this, inputStream);
      return;
    }
    this.title = ((ONARichTitleItem)inputStream.read(cache_title, 0, false));
    this.groupItems = ((ArrayList)inputStream.read(cache_groupItems, 1, false));
    // For the primitives, the current field value is passed in and serves as the result when the
    // tag is absent. After the default constructor, a missing tag 2 leaves isFold false and a
    // missing tag 3 leaves foldNum 0.
    this.isFold = inputStream.read(this.isFold, 2, false);
    this.foldNum = inputStream.read(this.foldNum, 3, false);
    // impression and foldImpression share a type but sit at different tags, 4 and 5, so swapping
    // the tag numbers would mix up the two.
    this.impression = ((Impression)inputStream.read(cache_impression, 4, false));
    this.foldImpression = ((Impression)inputStream.read(cache_foldImpression, 5, false));
  }

  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12322, (short) 3);
    if (redirector != null)
    {
      redirector.redirect((short) 3, this, outputStream);
      return;
    }
    if (this.title != null)
      outputStream.write(this.title, 0);
    if (this.groupItems != null)
      outputStream.write(this.groupItems, 1);
    // Written even at their default values, so the reader sees tags 2 and 3 whenever this method
    // produced the data.
    outputStream.write(this.isFold, 2);
    outputStream.write(this.foldNum, 3);
    if (this.impression != null)
      outputStream.write(this.impression, 4);
    if (this.foldImpression != null)
      outputStream.write(this.foldImpression, 5);
  }

  // A registered hot-patch redirector takes over each member in place of the default body.
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12322, (short) 5);
    if (redirector != null)
    {
      redirector.redirect((short) 5);
    }
    else
    {
      cache_title = new ONARichTitleItem();
      cache_groupItems = new ArrayList<>();
      cache_groupItems.add(new RankGroupItem());
      cache_impression = new Impression();
      cache_foldImpression = new Impression();
    }
  }
}
