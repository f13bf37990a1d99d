/*
 * Holds a list of ONATVLiveStreamInfoWithPanel entries and an optional Action, and converts them
 * to and from the JCE tagged binary format, with the list at required tag 0 and the action at
 * optional tag 1. Each constructor, method and the static initializer first asks
 * PatchRedirectCenter for a redirector under class id 12356 and its own index. When one is
 * returned, the call passes to it.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATVBigLiveListItem extends JceStruct {

  /**
   * These are prototypes for readFrom: the list carries one element to show the element type, and
   * cache_action shows the struct type for tag 1.
   */
  public static ArrayList<ONATVLiveStreamInfoWithPanel> cache_liveStreamInfoList;
  public static Action cache_action;
  public ArrayList<ONATVLiveStreamInfoWithPanel> liveStreamInfoList;
  public Action action;

  public ONATVBigLiveListItem() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12356, (short) 1);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 1, this);
      return;
    }
    this.liveStreamInfoList = null;
    this.action = null;
  }

  @Override
  public void writeTo(JceOutputStream stream) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12356, (short) 3);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 3, this, stream);
      return;
    }
    stream.write(this.liveStreamInfoList, 0);
    // When action is null, tag 1 is left out, matching the optional read in readFrom.
    Action action = this.action;
    if (action != null) {
      stream.write(action, 1);
    }
  }

  public ONATVBigLiveListItem(ArrayList<ONATVLiveStreamInfoWithPanel> liveStreamInfoList,
      Action action) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12356, (short) 2);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 2, this, liveStreamInfoList, action);
      return;
    }
    // The null defaults are overwritten at once, so the fields are exactly the arguments.
    this.liveStreamInfoList = null;
    this.action = null;
    this.liveStreamInfoList = liveStreamInfoList;
    this.action = action;
  }

  @Override
  public void readFrom(JceInputStream stream) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12356, (short) 4);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 4, this, stream);
      return;
    }
    this.liveStreamInfoList = (ArrayList<ONATVLiveStreamInfoWithPanel>) stream
        .read(cache_liveStreamInfoList, 0, true);
    this.action = (Action) stream.read(cache_action, 1, false);
  }

  static {
    IPatchRedirector iPatchRedirector =
        PatchRedirectCenter.getRedirector(12356, (short) 5);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 5);
    } else {
      // These statics are built only when index 5 is not redirected, and otherwise are not
      // assigned here.
      cache_liveStreamInfoList = new ArrayList<ONATVLiveStreamInfoWithPanel>();
      ONATVLiveStreamInfoWithPanel panel = new ONATVLiveStreamInfoWithPanel();
      cache_liveStreamInfoList.add(panel);
      cache_action = new Action();
    }
  }

}
