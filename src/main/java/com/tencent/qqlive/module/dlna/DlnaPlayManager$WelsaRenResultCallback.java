/*
 * Delivers a finished setAVTransportURI result to the listener objects that ListenerMgr hands it.
 * WelsaRenResultTask creates one and passes it to startNotify. onNotify(Object) casts each
 * listener to DlnaPlayListener. It then calls onListenAudioResultChange with the manager's
 * access$100 value and the task's raw return code.
 */
package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Notify callback that delivers the setAVTransportURI return code. The isByUser flag is passed
 * through unchanged from the originating WelsaRenTask.
 */
public class DlnaPlayManager$WelsaRenResultCallback
  implements ListenerMgr.INotifyCallback
{
  /**
   * The manager and the flag are reached through this task's syncTask.
   */
  public final DlnaPlayManager$WelsaRenResultTask resultTask;
  
  public DlnaPlayManager$WelsaRenResultCallback(DlnaPlayManager$WelsaRenResultTask task)
  {
    this.resultTask = task;
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10814, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, this.resultTask);
    }
  }
  
  @Override
  public void onNotify(Object listener)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10814, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, listener);
      return;
    }
    // A listener that is not a DlnaPlayListener throws ClassCastException here.
    onNotify((DlnaPlayListener) listener);
  }
  
  public void onNotify(DlnaPlayListener listener)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10814, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, listener);
      return;
    }
    // The first argument is read from the manager at notification time, not when the URI was set.
    listener.onListenAudioResultChange(DlnaPlayManager.access$100(this.resultTask.syncTask.manager), this.resultTask.setAvRet, this.resultTask.syncTask.isByUser);
  }
}
