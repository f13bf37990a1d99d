/*
 * Runnable that sets the AV transport URI on a device and can also report the return code. run
 * calls DlnaMediaController.setAVTransportURI with the device and the item node list, then logs
 * the code. When isOnMode is true, it posts a WelsaRenResultTask through the manager's access$300.
 * That task later passes the code to listeners through WelsaRenResultCallback. When isOnMode is
 * false, the code is only logged.
 */
package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DlnaPlayManager$WelsaRenTask
  implements Runnable
{
  public final CastExtraInfo castExtraInfo;
  public final DeviceInfo deviceInfo;
  /**
   * run never reads this flag; it is only carried through to the result callback.
   */
  public final boolean isByUser;
  public final boolean isOnMode;
  public final DlnaPlayManager manager;
  
  public DlnaPlayManager$WelsaRenTask(DlnaPlayManager dlnaPlayManager, DeviceInfo device, CastExtraInfo extraInfo, boolean onMode, boolean byUser)
  {
    this.manager = dlnaPlayManager;
    this.deviceInfo = device;
    this.castExtraInfo = extraInfo;
    this.isOnMode = onMode;
    this.isByUser = byUser;
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10816, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, this.manager, this.deviceInfo, this.castExtraInfo, Boolean.valueOf(this.isOnMode), Boolean.valueOf(this.isByUser));
    }
  }
  
  @Override
  public void run()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10816, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this);
      return;
    }
    // A null castExtraInfo passes a null list instead of failing, but deviceInfo has to be
    // non-null.
    int setAvRet = DlnaMediaController.setAVTransportURI(this.deviceInfo.getDevice(), this.castExtraInfo != null ? this.castExtraInfo.getItemNodeList() : null);
    DlnaLog.i(DlnaPlayManager.access$000(), "welsaRen setAvRet = " + setAvRet);
    if (!this.isOnMode) {
      return;
    }
    // The result is posted for later delivery, so listeners hear of it only after this run has
    // returned.
    DlnaPlayManager.access$300(this.manager).post(new DlnaPlayManager$WelsaRenResultTask(this, setAvRet));
  }
}
