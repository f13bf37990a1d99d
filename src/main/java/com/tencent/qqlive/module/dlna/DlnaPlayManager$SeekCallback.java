/*
 * Receives the outcome of the cloud seek started by SeekTask and reports it through that task's
 * manager and listener. On error, the error code goes to access$2100 with the task's listener. On
 * success, 0 goes the same way, and then the task's second position is handed to access$700. Each
 * method first asks PatchRedirectCenter for a redirector under id 10822 and its own slot number;
 * when one is returned, the call goes there instead of running the body.
 */
package com.tencent.qqlive.module.dlna;

import com.pelvania.tvclould.param.PSBean;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.cloud.CloudBaseCallback;

public class DlnaPlayManager$SeekCallback
  implements CloudBaseCallback
{
  /**
   * Both outcomes read the manager and the listener from this task, and success also reads its
   * second position.
   */
  public final DlnaPlayManager$SeekTask seekTask;
  
  public DlnaPlayManager$SeekCallback(DlnaPlayManager$SeekTask task)
  {
    this.seekTask = task;
    // The field is set before the lookup, so a redirected constructor already sees the stored
    // task.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10822, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, this.seekTask);
    }
  }
  
  @Override
  public void onError(int errorCode, String errorMessage)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10822, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, errorCode, errorMessage);
      return;
    }
    // The error code is forwarded unchanged, and no position is applied to the manager.
    DlnaPlayManager.access$2100(this.seekTask.manager, this.seekTask.onListener, errorCode);
  }
  
  @Override
  public void onSuccess(Object result)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10822, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, result);
      return;
    }
    // The cast means any result that is not a PSBean throws ClassCastException here instead of
    // being reported.
    onSuccess((PSBean) result);
  }
  
  public void onSuccess(PSBean bean)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10822, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, bean);
      return;
    }
    // The success code 0 is reported before the position changes; the position passed on is the
    // seconds value, not the milliseconds sent to the cloud.
    DlnaPlayManager.access$2100(this.seekTask.manager, this.seekTask.onListener, 0);
    DlnaPlayManager.access$700(this.seekTask.manager, this.seekTask.secondPosition);
  }
}
