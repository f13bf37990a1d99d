/*
 * Supplies stat factories by type: for ContextStat it builds a StatMerge bound to the given
 * context, and for any other type it passes the request to StatFactory.Provider2.fallback. Both
 * arguments are required, and each call first defers to a PatchRedirectCenter redirector when one
 * is returned.
 */
package app.stats.timing;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.stats.sdk.core.lookup.StatApi;
import app.stats.sdk.core.lookup.StatFactory;
import app.stats.sdk.core.lookup.data.model.ContextStat;

public final class TimerFactory implements StatFactory.Provider2 {
  public TimerFactory() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15265, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
    }
  }

  @SuppressWarnings("unchecked")
  @Override public <LookupExtraImpl extends StatApi.LookupExtra> StatFactory<LookupExtraImpl> create(
      Class<LookupExtraImpl> klass, Context context) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15265, (short) 2);
    if (redirector != null) {
      return (StatFactory) redirector.redirect((short) 2, this, klass, context);
    }
    if (klass == null) throw new IllegalArgumentException("klass" + " can not be null");
    if (context == null) throw new IllegalArgumentException("context" + " can not be null");
    if (ContextStat.class.equals(klass)) {
      // The cast through the raw type lets the new StatMerge be returned as the caller's type
      // parameter; the annotation above hides the unchecked warning.
      return (StatFactory<LookupExtraImpl>) (StatFactory) new StatMerge(context);
    }
    return StatFactory.Provider2.fallback.create(klass, context);
  }
}
