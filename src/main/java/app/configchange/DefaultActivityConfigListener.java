/*
 * No-op implementation of ActivityConfigListener whose methods do nothing unless the patch
 * redirector for class id 9997 supplies a replacement; subclasses can override just the callback
 * they need.
 */
package app.configchange;

import android.app.Activity;
import android.content.res.Configuration;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;

public class DefaultActivityConfigListener implements ActivityConfigListener {
  /**
   * Method id 1; the redirector receives this after super() has run.
   */
  public DefaultActivityConfigListener() {
    super();
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(9997, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, (Object) this);
    }
  }

  @Override
  public void onActivityConfigChanged(
      @NotNull Activity activity, @NotNull Configuration newConfig) {
    // Id 2 receives this, the activity and the configuration; with no redirector the call has no
    // effect.
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(9997, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, (Object) this, (Object) activity, (Object) newConfig);
      return;
    }
  }

  @Override
  public void onActivityDestroyed(@NotNull Activity activity) {
    // Id 3 receives this and the activity; otherwise nothing happens.
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(9997, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, (Object) this, (Object) activity);
      return;
    }
  }
}
