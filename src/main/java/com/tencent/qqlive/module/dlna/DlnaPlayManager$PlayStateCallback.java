package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Notify callback for state changes. The state is read from the manager when onNotify runs, but
 * extraInfo is the value captured by the task.
 */
public class DlnaPlayManager$PlayStateCallback
  implements ListenerMgr.INotifyCallback
{
  public final DlnaPlayManager$PlayStateTask playStateTask;
  
  public DlnaPlayManager$PlayStateCallback(DlnaPlayManager$PlayStateTask task)
  {
    this.playStateTask = task;
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10812, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, this.playStateTask);
    }
  }
  
  @Override
  public void onNotify(Object listener)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10812, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, listener);
      return;
    }
    // A listener that is not a DlnaPlayListener makes this cast throw.
    onNotify((DlnaPlayListener) listener);
  }
  
  public void onNotify(DlnaPlayListener listener)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10812, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, listener);
      return;
    }
    listener.onPlayStateChange(DlnaPlayManager.access$100(this.playStateTask.manager), DlnaPlayManager.access$2000(this.playStateTask.manager), this.playStateTask.extraInfo);
  }
}
