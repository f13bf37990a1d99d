package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Notify callback that reports the progress of its ProgressTask's manager. The values are read
 * when onNotify runs, not when the task was created.
 */
public class DlnaPlayManager$ProgressCallback
  implements ListenerMgr.INotifyCallback
{
  public final DlnaPlayManager$ProgressTask progressTask;
  
  public DlnaPlayManager$ProgressCallback(DlnaPlayManager$ProgressTask task)
  {
    this.progressTask = task;
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10810, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, this.progressTask);
    }
  }
  
  @Override
  public void onNotify(Object listener)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10810, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, listener);
      return;
    }
    // Every listener passed here must be a DlnaPlayListener, or this cast throws
    // ClassCastException.
    onNotify((DlnaPlayListener) listener);
  }
  
  public void onNotify(DlnaPlayListener listener)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10810, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, listener);
      return;
    }
    listener.onPlayProgressChange(DlnaPlayManager.access$100(this.progressTask.manager), DlnaPlayManager.access$400(this.progressTask.manager), DlnaPlayManager.access$500(this.progressTask.manager));
  }
}
