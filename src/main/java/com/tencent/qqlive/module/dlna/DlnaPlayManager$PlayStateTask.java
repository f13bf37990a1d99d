package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Runnable pairing a manager with extra info fixed at construction. Nothing here checks extraInfo,
 * so it is handed on as given, null included.
 */
public class DlnaPlayManager$PlayStateTask
  implements Runnable
{
  public final DlnaPlayListener.ExtraInfo extraInfo;
  public final DlnaPlayManager manager;
  
  public DlnaPlayManager$PlayStateTask(DlnaPlayManager dlnaPlayManager, DlnaPlayListener.ExtraInfo info)
  {
    this.manager = dlnaPlayManager;
    this.extraInfo = info;
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10813, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, this.manager, this.extraInfo);
    }
  }
  
  @Override
  public void run()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10813, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this);
      return;
    }
    DlnaPlayManager.access$200(this.manager).startNotify(new DlnaPlayManager$PlayStateCallback(this));
  }
}
