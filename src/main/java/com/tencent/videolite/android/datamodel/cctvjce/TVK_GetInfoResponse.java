/*
 * Models the answer to an info request: an optional debug string, a base info struct, an optional
 * VID node and five optional lists of format, URL, watermark, picture and soft nodes, at JCE tags
 * 0 to 7. The static block builds one template per nested struct and, for each list, an ArrayList
 * holding one default element that tells the stream the element type when decoding. readFrom fills
 * every field from the stream. writeTo always emits baseInfo and emits each of the other seven
 * only when it is non-null. All constructors and stream methods defer to a redirector for class id
 * 12549 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TVK_GetInfoResponse
  extends JceStruct
{
  public static TVK_BaseInfo cache_baseInfo;
  public static ArrayList<TVK_FormatNode> cache_formatList;
  public static ArrayList<TVK_PictureNode> cache_pictureList;
  public static ArrayList<TVK_SoftNode> cache_softList;
  public static ArrayList<TVK_URLNode> cache_urlList;
  public static ArrayList<TVK_WatermarkNode> cache_watermarkList;
  public static TVK_VIDNode cache_vidNode;
  public TVK_BaseInfo baseInfo;
  public String debug;
  public ArrayList<TVK_FormatNode> formatList;
  public ArrayList<TVK_PictureNode> pictureList;
  public ArrayList<TVK_SoftNode> softList;
  public ArrayList<TVK_URLNode> urlList;
  public TVK_VIDNode vidNode;
  public ArrayList<TVK_WatermarkNode> watermarkList;
  
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12549, (short)5);
    if (redirector != null)
    {
      redirector.redirect((short)5);
    }
    else
    {
      // Each template list gets exactly one element, because an empty template would leave the
      // stream no element type to decode entries as.
      cache_baseInfo = new TVK_BaseInfo();
      cache_vidNode = new TVK_VIDNode();
      cache_formatList = new ArrayList();
      TVK_FormatNode formatNode = new TVK_FormatNode();
      cache_formatList.add(formatNode);
      cache_urlList = new ArrayList();
      TVK_URLNode urlNode = new TVK_URLNode();
      cache_urlList.add(urlNode);
      cache_watermarkList = new ArrayList();
      TVK_WatermarkNode watermarkNode = new TVK_WatermarkNode();
      cache_watermarkList.add(watermarkNode);
      cache_pictureList = new ArrayList();
      TVK_PictureNode pictureNode = new TVK_PictureNode();
      cache_pictureList.add(pictureNode);
      cache_softList = new ArrayList();
      TVK_SoftNode softNode = new TVK_SoftNode();
      cache_softList.add(softNode);
    }
  }
  
  public TVK_GetInfoResponse()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12549, (short)1);
    if (redirector != null)
    {
      redirector.redirect((short)1, this);
      return;
    }
    // A fresh object holds no lists, so writeTo will skip tags 3 to 7 until they are assigned.
    debug = "";
    baseInfo = null;
    vidNode = null;
    formatList = null;
    urlList = null;
    watermarkList = null;
    pictureList = null;
    softList = null;
  }
  
  public TVK_GetInfoResponse(String debug, TVK_BaseInfo baseInfo, TVK_VIDNode vidNode, ArrayList<TVK_FormatNode> formatList, ArrayList<TVK_URLNode> urlList, ArrayList<TVK_WatermarkNode> watermarkList, ArrayList<TVK_PictureNode> pictureList, ArrayList<TVK_SoftNode> softList)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12549, (short)2);
    if (redirector != null)
    {
      redirector.redirect((short)2, this, debug, baseInfo, vidNode, formatList, urlList, watermarkList, pictureList, softList);
      return;
    }
    this.debug = "";
    this.baseInfo = null;
    this.vidNode = null;
    this.formatList = null;
    this.urlList = null;
    this.watermarkList = null;
    this.pictureList = null;
    this.softList = null;
    // The lists are stored by reference, so later changes to a caller's list also show in this
    // object.
    this.debug = debug;
    this.baseInfo = baseInfo;
    this.vidNode = vidNode;
    this.formatList = formatList;
    this.urlList = urlList;
    this.watermarkList = watermarkList;
    this.pictureList = pictureList;
    this.softList = softList;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12549, (short)4);
    if (redirector != null)
    {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // Only baseInfo at tag 1 is required; debug, vidNode and the five lists may each be missing
    // from the stream.
    debug = stream.readString(0, false);
    baseInfo = ((TVK_BaseInfo)stream.read(cache_baseInfo, 1, true));
    vidNode = ((TVK_VIDNode)stream.read(cache_vidNode, 2, false));
    formatList = ((ArrayList)stream.read(cache_formatList, 3, false));
    urlList = ((ArrayList)stream.read(cache_urlList, 4, false));
    watermarkList = ((ArrayList)stream.read(cache_watermarkList, 5, false));
    pictureList = ((ArrayList)stream.read(cache_pictureList, 6, false));
    softList = ((ArrayList)stream.read(cache_softList, 7, false));
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12549, (short)3);
    if (redirector != null)
    {
      redirector.redirect((short)3, this, stream);
      return;
    }
    // The null checks match the optional flags in readFrom; baseInfo is written without a check
    // because tag 1 is required on read.
    if (debug != null) {
      stream.write(debug, 0);
    }
    stream.write(baseInfo, 1);
    if (vidNode != null) {
      stream.write(vidNode, 2);
    }
    if (formatList != null) {
      stream.write(formatList, 3);
    }
    if (urlList != null) {
      stream.write(urlList, 4);
    }
    if (watermarkList != null) {
      stream.write(watermarkList, 5);
    }
    if (pictureList != null) {
      stream.write(pictureList, 6);
    }
    if (softList != null) {
      stream.write(softList, 7);
    }
  }
}
