/*
 * Holds one entry's fields, a nested PosterInfo and six strings, and converts them to and from JCE
 * tagged streams: the poster at tag 0 and the strings at tags 1 to 6 in declaration order. Each
 * constructor, readFrom, writeTo and the static initializer first asks the patch redirect center
 * for a redirector keyed by this class id and a per-method index. When one is returned, the call
 * is handed to it and the local body is skipped. readFrom and writeTo must agree on tag numbers
 * for a round trip to restore each field.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GoldenMomentItem extends JceStruct {
  /**
   * Prototype instance passed to the stream when reading tag 0, telling it which struct type to
   * build; the static initializer creates it unless a redirector handles that step.
   */
  public static PosterInfo cache_poster;

  public PosterInfo poster;

  public String rank;

  public String beginColor;

  public String endColor;

  public String shareUrl;

  public String bgUrl;

  public String rightBgUrl;

  public GoldenMomentItem() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12041, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    this.poster = null;
    this.rank = "";
    this.beginColor = "";
    this.endColor = "";
    this.shareUrl = "";
    this.bgUrl = "";
    this.rightBgUrl = "";
  }

  public GoldenMomentItem(PosterInfo poster, String rank, String beginColor, String endColor, String shareUrl, String bgUrl, String rightBgUrl) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12041, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, poster, rank, beginColor, endColor, shareUrl, bgUrl, rightBgUrl);
      return;
    }
    // Defaults are set first and then replaced by the arguments, so a null argument leaves that
    // field null rather than empty.
    this.poster = null;
    this.rank = "";
    this.beginColor = "";
    this.endColor = "";
    this.shareUrl = "";
    this.bgUrl = "";
    this.rightBgUrl = "";
    this.poster = poster;
    this.rank = rank;
    this.beginColor = beginColor;
    this.endColor = endColor;
    this.shareUrl = shareUrl;
    this.bgUrl = bgUrl;
    this.rightBgUrl = rightBgUrl;
  }

  public void readFrom(JceInputStream jceInputStream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12041, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, jceInputStream);
      return;
    }
    // Tag 0 is read as required, so a stream without a poster fails to decode; tags 1 to 6 are
    // optional.
    this.poster = (PosterInfo) jceInputStream.read(cache_poster, 0, true);
    this.rank = jceInputStream.readString(1, false);
    this.beginColor = jceInputStream.readString(2, false);
    this.endColor = jceInputStream.readString(3, false);
    this.shareUrl = jceInputStream.readString(4, false);
    this.bgUrl = jceInputStream.readString(5, false);
    this.rightBgUrl = jceInputStream.readString(6, false);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12041, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, jceOutputStream);
      return;
    }
    // The poster is written without a null check, while each string below is skipped when null and
    // then produces no tag at all.
    jceOutputStream.write(this.poster, 0);
    String str = this.rank;
    if (str != null) {
      jceOutputStream.write(str, 1);
    }

    str = this.beginColor;
    if (str != null) {
      jceOutputStream.write(str, 2);
    }

    str = this.endColor;
    if (str != null) {
      jceOutputStream.write(str, 3);
    }

    str = this.shareUrl;
    if (str != null) {
      jceOutputStream.write(str, 4);
    }

    str = this.bgUrl;
    if (str != null) {
      jceOutputStream.write(str, 5);
    }

    str = this.rightBgUrl;
    if (str != null) {
      jceOutputStream.write(str, 6);
    }

  }

  static {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12041, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5);
    } else {
      cache_poster = new PosterInfo();
    }
  }

}
