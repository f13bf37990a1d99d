/*
 * Response holding an error code, a message, a map from Integer keys to HomeTabRedDotInfo and an
 * interval in minutes, at JCE tags 0 to 3. readFrom decodes the map using a one-entry template map
 * built in the static initializer. writeTo always emits the two ints but emits the message and map
 * only when they are non-null. Each method defers to a patch redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class HomeRedDotConfigResponse extends JceStruct {
  /**
   * Template map with key 0 and a default HomeTabRedDotInfo, giving the stream the key and value
   * types to decode for tag 2.
   */
  public static Map<Integer, HomeTabRedDotInfo> cache_redDots;

  public int errcode;

  public String errmsg;

  public Map<Integer, HomeTabRedDotInfo> redDots;

  public int intervalMinutes;

  public HomeRedDotConfigResponse() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12048, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    this.errcode = 0;
    this.errmsg = "";
    this.redDots = null;
    this.intervalMinutes = 0;
  }

  public HomeRedDotConfigResponse(int errcode, String errmsg, Map<Integer, HomeTabRedDotInfo> redDots, int intervalMinutes) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12048, (short) 2);
    if (redirector != null) {
      // The ints are boxed before being handed to the redirector.
      redirector.redirect((short) 2, this, Integer.valueOf(errcode), errmsg, redDots, Integer.valueOf(intervalMinutes));
      return;
    }
    this.errcode = 0;
    this.errmsg = "";
    this.redDots = null;
    this.intervalMinutes = 0;
    this.errcode = errcode;
    this.errmsg = errmsg;
    this.redDots = redDots;
    this.intervalMinutes = intervalMinutes;
  }

  public void readFrom(JceInputStream jceInputStream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12048, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, jceInputStream);
      return;
    }
    // errcode is required; the remaining tags are optional.
    this.errcode = jceInputStream.read(this.errcode, 0, true);
    this.errmsg = jceInputStream.readString(1, false);
    this.redDots = (Map) jceInputStream.read(cache_redDots, 2, false);
    // The current value is passed as the fallback, so on a default-constructed object a missing
    // tag 3 leaves intervalMinutes at 0.
    this.intervalMinutes = jceInputStream.read(this.intervalMinutes, 3, false);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12048, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, jceOutputStream);
      return;
    }
    jceOutputStream.write(this.errcode, 0);
    String str = this.errmsg;
    if (str != null) {
      jceOutputStream.write(str, 1);
    }

    Map<Integer, HomeTabRedDotInfo> map = this.redDots;
    if (map != null) {
      jceOutputStream.write(map, 2);
    }

    // Always written, so a receiver sees 0 rather than an absent tag when the interval was never
    // set.
    jceOutputStream.write(this.intervalMinutes, 3);
  }

  static {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12048, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5);
    } else {
      cache_redDots = new HashMap<>();
      Integer key = Integer.valueOf(0);
      cache_redDots.put(key, new HomeTabRedDotInfo());
    }
  }

}
