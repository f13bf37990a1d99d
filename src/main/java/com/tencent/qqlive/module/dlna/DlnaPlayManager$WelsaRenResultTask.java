package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Runnable posted by WelsaRenTask only when isOnMode is true. It passes the raw setAvRet code,
 * uninterpreted, to startNotify through a new callback.
 */
public class DlnaPlayManager$WelsaRenResultTask
  implements Runnable
{
  public final int setAvRet;
  public final DlnaPlayManager$WelsaRenTask syncTask;
  
  public DlnaPlayManager$WelsaRenResultTask(DlnaPlayManager$WelsaRenTask task, int result)
  {
    this.syncTask = task;
    this.setAvRet = result;
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10815, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, this.syncTask, this.setAvRet);
    }
  }
  
  @Override
  public void run()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10815, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this);
      return;
    }
    DlnaPlayManager.access$200(this.syncTask.manager).startNotify(new DlnaPlayManager$WelsaRenResultCallback(this));
  }
}
