package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Runnable holding an audio position snapshot fixed at construction. Running it passes a new
 * AudioPositionCallback built on this task to startNotify.
 */
public class DlnaPlayManager$AudioPositionTask
  implements Runnable
{
  public final ListenAudioPositionInfo audioPositionInfo;
  public final DlnaPlayManager manager;
  
  public DlnaPlayManager$AudioPositionTask(DlnaPlayManager dlnaPlayManager, ListenAudioPositionInfo positionInfo)
  {
    this.manager = dlnaPlayManager;
    this.audioPositionInfo = positionInfo;
    // Fields are assigned before this point so a registered redirector receives them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10808, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, this.manager, this.audioPositionInfo);
    }
  }
  
  @Override
  public void run()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10808, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this);
      return;
    }
    DlnaPlayManager.access$200(this.manager).startNotify(new DlnaPlayManager$AudioPositionCallback(this));
  }
}
