/*
 * Describes one home tab's red-dot state: an int tabId and the flags enable and hasDot, at JCE
 * tags 0, 1 and 2. Both flags default to true. readFrom passes the current values as fallbacks, so
 * a stream that omits tag 1 or 2 leaves that flag as it was. Each method first defers to a patch
 * redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class HomeTabRedDotInfo extends JceStruct {
  public static int cache_tabId;

  public int tabId;

  public boolean enable;

  public boolean hasDot;

  public HomeTabRedDotInfo() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12049, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    this.tabId = 0;
    // Both flags start true, so an object built this way and read from a stream lacking the flag
    // tags reports an enabled tab with a dot.
    this.enable = true;
    this.hasDot = true;
  }

  public HomeTabRedDotInfo(int tabId, boolean enable, boolean hasDot) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12049, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, new Object[] {this, Integer.valueOf(tabId), Boolean.valueOf(enable), Boolean.valueOf(hasDot)});
      return;
    }
    // Defaults are set first and then replaced by the arguments.
    this.tabId = 0;
    this.enable = true;
    this.hasDot = true;
    this.tabId = tabId;
    this.enable = enable;
    this.hasDot = hasDot;
  }

  public void readFrom(JceInputStream jceInputStream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12049, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, jceInputStream);
      return;
    }
    // tabId is required, so a stream without tag 0 fails to decode.
    this.tabId = jceInputStream.read(this.tabId, 0, true);
    this.enable = jceInputStream.read(this.enable, 1, false);
    this.hasDot = jceInputStream.read(this.hasDot, 2, false);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12049, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, jceOutputStream);
      return;
    }
    // All three fields are primitives and are written unconditionally.
    jceOutputStream.write(this.tabId, 0);
    jceOutputStream.write(this.enable, 1);
    jceOutputStream.write(this.hasDot, 2);
  }

  static {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12049, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5);
    } else {
      cache_tabId = 0;
    }
  }
}
