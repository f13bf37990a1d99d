/*
 * Wraps one DecorPoster and converts it to and from the JCE tagged binary format as a nested
 * struct at tag 0. Each constructor, method and the static initializer asks PatchRedirectCenter
 * for a redirector under class id 12354 and its own index, and defers to it when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASubFeedItem extends JceStruct {

  public static DecorPoster cache_poster;

  public DecorPoster poster;

  @Override
  public void writeTo(JceOutputStream stream) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12354, (short) 3);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 3, this, stream);
      return;
    }
    stream.write(this.poster, 0);
  }

  @Override
  public void readFrom(JceInputStream stream) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12354, (short) 4);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 4, this, stream);
      return;
    }
    // Tag 0 is required, and cache_poster is the prototype instance telling the reader which
    // struct type to decode.
    this.poster = (DecorPoster) stream.read(cache_poster, 0, true);
  }

  public ONASubFeedItem(DecorPoster poster) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12354, (short) 2);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 2, this, poster);
      return;
    }
    // The null default is replaced at once, so poster is exactly the argument.
    this.poster = null;
    this.poster = poster;
  }

  public ONASubFeedItem() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12354, (short) 1);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 1, this);
      return;
    }
    this.poster = null;
  }

  static {
    IPatchRedirector iPatchRedirector =
        PatchRedirectCenter.getRedirector(12354, (short) 5);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 5);
    } else {
      // This shared prototype for readFrom is created once per class load unless index 5 is
      // redirected.
      cache_poster = new DecorPoster();
    }
  }

}
