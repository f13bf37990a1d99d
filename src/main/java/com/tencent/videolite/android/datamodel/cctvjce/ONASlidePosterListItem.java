/*
 * Holds a list of DecorPoster entries plus a background colour string, and converts them to and
 * from the JCE tagged binary format, writing and reading tag 0 then tag 1. Each constructor,
 * method and the static initializer first asks PatchRedirectCenter for a redirector under class id
 * 12350 and its own index. When one is returned, the call is handed over and the local body is
 * skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASlidePosterListItem extends JceStruct {

  public static ArrayList<DecorPoster> cache_posterList;

  public ArrayList<DecorPoster> posterList;

  public String bgColor;

  @Override
  public void writeTo(JceOutputStream stream) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12350, (short) 3);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 3, this, stream);
      return;
    }
    stream.write(this.posterList, 0);
    String bgColor = this.bgColor;
    // A null bgColor leaves tag 1 out of the output, while posterList at tag 0 is written without
    // such a check.
    if (bgColor != null) {
      stream.write(bgColor, 1);
    }
  }

  @Override
  public void readFrom(JceInputStream stream) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12350, (short) 4);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 4, this, stream);
      return;
    }
    // The true flag makes tag 0 required, and cache_posterList supplies the element type to decode
    // into.
    this.posterList = (ArrayList<DecorPoster>) stream.read(cache_posterList, 0, true);
    this.bgColor = stream.readString(1, false);
  }

  public ONASlidePosterListItem(ArrayList<DecorPoster> posterList, String bgColor) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12350, (short) 2);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 2, this, posterList, bgColor);
      return;
    }
    // The defaults are overwritten at once, so the fields hold exactly the arguments, nulls
    // included.
    this.posterList = null;
    this.bgColor = "";
    this.posterList = posterList;
    this.bgColor = bgColor;
  }

  public ONASlidePosterListItem() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12350, (short) 1);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 1, this);
      return;
    }
    this.posterList = null;
    this.bgColor = "";
  }

  static {
    IPatchRedirector iPatchRedirector =
        PatchRedirectCenter.getRedirector(12350, (short) 5);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 5);
    } else {
      cache_posterList = new ArrayList<DecorPoster>();
      DecorPoster poster = new DecorPoster();
      cache_posterList.add(poster);
    }
  }

}
