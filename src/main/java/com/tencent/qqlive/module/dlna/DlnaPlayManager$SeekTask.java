/*
 * Runnable that seeks the cloud player after checking the manager's state. run reads the state
 * through access$2000. When the state is 5 or 4, it calls CloudDlnaPlayManager.getInstance().seek
 * with the millisecond position and a SeekCallback wrapping this task. Otherwise it reports -2
 * through access$2100. The caller supplies both position forms, and they are never checked against
 * each other, for example 90000 ms and 90 s.
 */
package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.cloud.CloudDlnaPlayManager;

public class DlnaPlayManager$SeekTask
  implements Runnable
{
  /**
   * This is the only position sent to the seek call.
   */
  public final long millisPosition;
  public final DlnaPlayManager.OnResultListener onListener;
  /**
   * This is used only after a successful seek, when SeekCallback passes it to access$700.
   */
  public final int secondPosition;
  public final DlnaPlayManager manager;
  
  public DlnaPlayManager$SeekTask(DlnaPlayManager dlnaPlayManager, DlnaPlayManager.OnResultListener listener, long millis, int seconds)
  {
    this.manager = dlnaPlayManager;
    this.onListener = listener;
    this.millisPosition = millis;
    this.secondPosition = seconds;
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10823, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, this.manager, this.onListener, Long.valueOf(this.millisPosition), Integer.valueOf(this.secondPosition));
    }
  }
  
  @Override
  public void run()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10823, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this);
      return;
    }
    // any state other than 5 or 4 reports -2 without seeking
    if ((DlnaPlayManager.access$2000(this.manager) != 5) && (DlnaPlayManager.access$2000(this.manager) != 4))
    {
      DlnaPlayManager.access$2100(this.manager, this.onListener, -2);
      return;
    }
    // The callback keeps this task, so the listener and the second position are still reachable
    // when the result arrives.
    CloudDlnaPlayManager.getInstance().seek(this.millisPosition, new DlnaPlayManager$SeekCallback(this));
  }
}
