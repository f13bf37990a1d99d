/*
 * Holds one format entry as a JCE struct and converts it to and from tagged JCE binary form.
 * readFrom and writeTo give each field a fixed numeric tag from 0 to 14, with 7 unused, so the two
 * methods must keep the same tag for each field. The static cache_detail instance is shared by
 * every decode as the type template for the nested detail struct. Each constructor and both stream
 * methods first ask PatchRedirectCenter for a redirector under class id 12547 and their own method
 * index, and when one is returned they hand the call over and skip their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVK_FormatNode
  extends JceStruct
{
  /**
   * Shared by all instances and used only as the decode template for tag 0 in readFrom.
   */
  public static TVK_FormatDetail cache_detail;
  public int aFormat;
  public int caption;
  public String cname;
  public int convType;
  public TVK_FormatDetail detail;
  public int encrypt;
  public int formatID;
  public long fileSize;
  public float fps;
  public String name;
  public int profile;
  public int selected;
  public int tag;
  public int vFormat;
  
  /**
   * Index 5 is the static initializer; when it is redirected, this block never assigns
   * cache_detail, so it stays null.
   */
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12547, (short)5);
    if (redirector != null) {
      redirector.redirect((short)5);
    } else {
      cache_detail = new TVK_FormatDetail();
    }
  }
  
  public TVK_FormatNode()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12547, (short)1);
    // When redirected, the constructor returns before any assignment, so the strings stay null
    // rather than empty and the numbers stay 0.
    if (redirector != null)
    {
      redirector.redirect((short)1, this);
      return;
    }
    // detail starts null, which writeTo then leaves out of the output.
    detail = null;
    selected = 0;
    formatID = 0;
    name = "";
    cname = "";
    tag = 0;
    fileSize = 0L;
    fps = 0.0F;
    encrypt = 0;
    caption = 0;
    vFormat = 0;
    aFormat = 0;
    convType = 0;
    profile = 0;
  }
  
  public TVK_FormatNode(TVK_FormatDetail detail, int selected, int formatID, String name, String cname, int tag, long fileSize, float fps, int encrypt, int caption, int vFormat, int aFormat, int convType, int profile)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12547, (short)2);
    if (redirector != null)
    {
      redirector.redirect((short)2, this, detail, Integer.valueOf(selected), Integer.valueOf(formatID), name, cname, Integer.valueOf(tag), Long.valueOf(fileSize), Float.valueOf(fps), Integer.valueOf(encrypt), Integer.valueOf(caption), Integer.valueOf(vFormat), Integer.valueOf(aFormat), Integer.valueOf(convType), Integer.valueOf(profile));
      return;
    }
    // Defaults are set first and then overwritten, so every field ends up equal to its argument,
    // including a null detail or name.
    this.detail = null;
    this.selected = 0;
    this.formatID = 0;
    this.name = "";
    this.cname = "";
    this.tag = 0;
    this.fileSize = 0L;
    this.fps = 0.0F;
    this.encrypt = 0;
    this.caption = 0;
    this.vFormat = 0;
    this.aFormat = 0;
    this.convType = 0;
    this.profile = 0;
    this.detail = detail;
    this.selected = selected;
    this.formatID = formatID;
    this.name = name;
    this.cname = cname;
    this.tag = tag;
    this.fileSize = fileSize;
    this.fps = fps;
    this.encrypt = encrypt;
    this.caption = caption;
    this.vFormat = vFormat;
    this.aFormat = aFormat;
    this.convType = convType;
    this.profile = profile;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12547, (short)4);
    if (redirector != null)
    {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // Tag 0 and tags 8 and 10 to 14 are optional; the primitive reads pass the current field as
    // the fallback, so a stream without tag 11 leaves vFormat at its prior value, 0 for a fresh
    // object.
    detail = ((TVK_FormatDetail)stream.read(cache_detail, 0, false));
    selected = stream.read(selected, 1, true);
    formatID = stream.read(formatID, 2, true);
    name = stream.readString(3, true);
    cname = stream.readString(4, true);
    tag = stream.read(tag, 5, true);
    fileSize = stream.read(fileSize, 6, true);
    fps = stream.read(fps, 8, false);
    encrypt = stream.read(encrypt, 9, true);
    caption = stream.read(caption, 10, false);
    vFormat = stream.read(vFormat, 11, false);
    aFormat = stream.read(aFormat, 12, false);
    convType = stream.read(convType, 13, false);
    profile = stream.read(profile, 14, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12547, (short)3);
    if (redirector != null)
    {
      redirector.redirect((short)3, this, stream);
      return;
    }
    // Only detail is checked for null; every other field is written each time, with fps at tag 8
    // directly after fileSize at tag 6.
    if (detail != null) {
      stream.write(detail, 0);
    }
    stream.write(selected, 1);
    stream.write(formatID, 2);
    stream.write(name, 3);
    stream.write(cname, 4);
    stream.write(tag, 5);
    stream.write(fileSize, 6);
    stream.write(fps, 8);
    stream.write(encrypt, 9);
    stream.write(caption, 10);
    stream.write(vFormat, 11);
    stream.write(aFormat, 12);
    stream.write(convType, 13);
    stream.write(profile, 14);
  }
}
