/*
 * Pairs an ONATVLiveStreamInfoWithPanel with an optional BigVideoLiveItem and converts both to and
 * from the JCE tagged binary format, with tag 0 required and tag 1 optional. Each constructor,
 * method and the static initializer asks PatchRedirectCenter for a redirector under class id 12355
 * and its own index, and delegates to it when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONATVBigLiveItem extends JceStruct {

  /**
   * The cache_ fields are template instances passed to stream.read, so the reader knows which
   * struct to build for each tag.
   */
  public static ONATVLiveStreamInfoWithPanel cache_liveStreamInfo;
  public static BigVideoLiveItem cache_liveItem;
  public ONATVLiveStreamInfoWithPanel liveStreamInfo;
  public BigVideoLiveItem liveItem;

  public ONATVBigLiveItem() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12355, (short) 1);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 1, this);
      return;
    }
    this.liveStreamInfo = null;
    this.liveItem = null;
  }

  @Override
  public void writeTo(JceOutputStream stream) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12355, (short) 3);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 3, this, stream);
      return;
    }
    stream.write(this.liveStreamInfo, 0);
    // A null liveItem omits tag 1, while liveStreamInfo at tag 0 is written without a check.
    BigVideoLiveItem liveItem = this.liveItem;
    if (liveItem != null) {
      stream.write(liveItem, 1);
    }
  }

  public ONATVBigLiveItem(ONATVLiveStreamInfoWithPanel liveStreamInfo, BigVideoLiveItem liveItem) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12355, (short) 2);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 2, this, liveStreamInfo, liveItem);
      return;
    }
    // The null defaults are replaced immediately, so both fields hold exactly the arguments.
    this.liveStreamInfo = null;
    this.liveItem = null;
    this.liveStreamInfo = liveStreamInfo;
    this.liveItem = liveItem;
  }

  @Override
  public void readFrom(JceInputStream stream) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12355, (short) 4);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 4, this, stream);
      return;
    }
    // Tag 0 must be present (true), while tag 1 is optional (false).
    this.liveStreamInfo =
        (ONATVLiveStreamInfoWithPanel) stream.read(cache_liveStreamInfo, 0, true);
    this.liveItem = (BigVideoLiveItem) stream.read(cache_liveItem, 1, false);
  }

  static {
    IPatchRedirector iPatchRedirector =
        PatchRedirectCenter.getRedirector(12355, (short) 5);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 5);
    } else {
      cache_liveStreamInfo = new ONATVLiveStreamInfoWithPanel();
      cache_liveItem = new BigVideoLiveItem();
    }
  }

}
