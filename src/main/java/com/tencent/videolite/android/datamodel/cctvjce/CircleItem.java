/*
 * Holds one circle entry: id, name, icon, a joined value, the join time as both a string and a
 * long, and four nested structs for subtitle, impression, icon action and name text. readFrom and
 * writeTo map these to JCE tags 0 to 9. Every tag is optional on read. On write, only the two
 * primitive fields are always emitted. Each constructor, the static initialiser and both stream
 * methods can be taken over by a redirector registered for this class and method index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CircleItem
  extends JceStruct
{
  /**
   * These shared static templates tell JceInputStream.read which struct type to build for tags 5,
   * 6, 8 and 9. subTitle and nameTextInfo share the TextInfo type but use separate templates.
   */
  public static TextInfo cache_subTitle;
  public static Impression cache_impression;
  public static Action cache_iconAction;
  public static TextInfo cache_nameTextInfo;
  public String circleId;
  public String icon;
  public Action iconAction;
  public Impression impression;
  public int joined;
  public String joinTimestamp;
  public long joinTimestampNum;
  public String name;
  public TextInfo nameTextInfo;
  public TextInfo subTitle;
  
  public CircleItem()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11890, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
      return;
    }
    // By default, strings are empty, joined and joinTimestampNum are zero, and the nested structs
    // are null, so writeTo omits them.
    this.circleId = "";
    this.name = "";
    this.icon = "";
    this.joined = 0;
    this.joinTimestamp = "";
    this.subTitle = null;
    this.impression = null;
    this.joinTimestampNum = 0L;
    this.iconAction = null;
    this.nameTextInfo = null;
  }
  
  static
  {
    // If a redirector exists for index 5, the four templates are never created and stay null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11890, (short)5);
    if (redirector != null) {
      redirector.redirect((short)5);
    } else {
      cache_subTitle = new TextInfo();
      cache_impression = new Impression();
      cache_iconAction = new Action();
      cache_nameTextInfo = new TextInfo();
    }
  }
  
  public CircleItem(String circleId, String name, String icon, int joined, String joinTimestamp, TextInfo subTitle, Impression impression, long joinTimestampNum, Action iconAction, TextInfo nameTextInfo)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11890, (short)2);
    if (redirector != null) {
      redirector.redirect((short)2, this, circleId, name, icon, Integer.valueOf(joined), joinTimestamp, subTitle, impression, Long.valueOf(joinTimestampNum), iconAction, nameTextInfo);
      return;
    }
    this.circleId = "";
    this.name = "";
    this.icon = "";
    this.joined = 0;
    this.joinTimestamp = "";
    this.subTitle = null;
    this.impression = null;
    this.joinTimestampNum = 0L;
    this.iconAction = null;
    this.nameTextInfo = null;
    // The ten arguments are stored as given, in tag order. A null reference argument means writeTo
    // skips that tag.
    this.circleId = circleId;
    this.name = name;
    this.icon = icon;
    this.joined = joined;
    this.joinTimestamp = joinTimestamp;
    this.subTitle = subTitle;
    this.impression = impression;
    this.joinTimestampNum = joinTimestampNum;
    this.iconAction = iconAction;
    this.nameTextInfo = nameTextInfo;
  }
  
  public void readFrom(JceInputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11890, (short)4);
    if (redirector != null) {
      redirector.redirect((short)4, this, stream);
      return;
    }
    // None of the ten tags is required, so a partial message still decodes. joined and
    // joinTimestampNum pass their current values as fallbacks. For example, a fresh instance that
    // reads no tag 3 keeps joined at 0.
    this.circleId = stream.readString(0, false);
    this.name = stream.readString(1, false);
    this.icon = stream.readString(2, false);
    this.joined = stream.read(this.joined, 3, false);
    this.joinTimestamp = stream.readString(4, false);
    this.subTitle = ((TextInfo)stream.read(cache_subTitle, 5, false));
    this.impression = ((Impression)stream.read(cache_impression, 6, false));
    this.joinTimestampNum = stream.read(this.joinTimestampNum, 7, false);
    this.iconAction = ((Action)stream.read(cache_iconAction, 8, false));
    this.nameTextInfo = ((TextInfo)stream.read(cache_nameTextInfo, 9, false));
  }
  
  public void writeTo(JceOutputStream stream)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11890, (short)3);
    if (redirector != null) {
      redirector.redirect((short)3, this, stream);
      return;
    }
    // Only joined at tag 3 and joinTimestampNum at tag 7 are written unconditionally. Every string
    // and struct field is written only when it is non-null.
    if (this.circleId != null) {
      stream.write(this.circleId, 0);
    }
    if (this.name != null) {
      stream.write(this.name, 1);
    }
    if (this.icon != null) {
      stream.write(this.icon, 2);
    }
    stream.write(this.joined, 3);
    if (this.joinTimestamp != null) {
      stream.write(this.joinTimestamp, 4);
    }
    if (this.subTitle != null) {
      stream.write(this.subTitle, 5);
    }
    if (this.impression != null) {
      stream.write(this.impression, 6);
    }
    stream.write(this.joinTimestampNum, 7);
    if (this.iconAction != null) {
      stream.write(this.iconAction, 8);
    }
    if (this.nameTextInfo != null) {
      stream.write(this.nameTextInfo, 9);
    }
  }
}
