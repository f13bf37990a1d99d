package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Runnable with no captured state. Each run builds a fresh ProgressCallback, so listeners get the
 * manager's progress as of notification time.
 */
public class DlnaPlayManager$ProgressTask
  implements Runnable
{
  public final DlnaPlayManager manager;
  
  public DlnaPlayManager$ProgressTask(DlnaPlayManager dlnaPlayManager)
  {
    this.manager = dlnaPlayManager;
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10811, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, this.manager);
    }
  }
  
  @Override
  public void run()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10811, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this);
      return;
    }
    DlnaPlayManager.access$200(this.manager).startNotify(new DlnaPlayManager$ProgressCallback(this));
  }
}
