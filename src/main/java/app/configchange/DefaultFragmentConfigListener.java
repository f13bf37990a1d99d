/*
 * No-op implementation of FragmentConfigListener; each method does nothing unless the patch
 * redirector for class id 9998 supplies a replacement, and subclasses may override either
 * callback.
 */
package app.configchange;

import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;

public class DefaultFragmentConfigListener implements FragmentConfigListener {
  /**
   * Method id 1; the redirector receives this after super() has run.
   */
  public DefaultFragmentConfigListener() {
    super();
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(9998, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, (Object) this);
    }
  }

  /**
   * Uses id 3 although declared before the id 2 method, so ids do not follow position in this
   * file.
   */
  @Override
  public void onFragmentDestroyed(@NotNull Fragment fragment) {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(9998, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, (Object) this, (Object) fragment);
      return;
    }
  }

  /**
   * Id 2 receives this, the fragment and the configuration; with no redirector the call has no
   * effect.
   */
  @Override
  public void onFragmentConfigChanged(
      @NotNull Fragment fragment, @NotNull Configuration newConfig) {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(9998, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, (Object) this, (Object) fragment, (Object) newConfig);
      return;
    }
  }
}
