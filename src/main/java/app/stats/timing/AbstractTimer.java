/*
 * Base for timers that measure wall-clock milliseconds between start and stop and answer the
 * StatApi.Timing state checks. start stamps startTime and stop stores the difference in elapsedMs;
 * keys begins as the shared default array and finished as false, and isIdle combines both checks.
 * Each method first defers to a PatchRedirectCenter redirector when one is returned.
 */
package app.stats.timing;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.stats.sdk.core.lookup.StatApi;
import app.stats.sdk.core.lookup.StatDefaults;

public abstract class AbstractTimer implements StatApi.Timing {
  public boolean finished;
  public int elapsedMs;
  public long startTime;
  public String[] keys;

  public AbstractTimer() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15263, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
      return;
    }
    keys = StatDefaults.defaultKeys;
    finished = false;
    elapsedMs = 0;
    startTime = 0;
  }

    @Override
    public boolean isChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15263, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        // Compares references, not contents: any array assigned to keys counts as a change, even
        // one equal to the defaults.
        return StatDefaults.defaultKeys != keys;
    }

    @Override
    public boolean isDone() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15263, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        return finished;
    }

    public boolean isIdle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15263, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        return !isChanged() && !isDone();
    }

  public void stop() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15263, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this);
      return;
    }
    final long endTime = System.currentTimeMillis();
    // Without a prior start the gap runs from 0, and a gap above Integer.MAX_VALUE ms, about 24.8
    // days, wraps when cast to int; finished is left as it was.
    elapsedMs = (int) (endTime - startTime);
  }

  public void start() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15263, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this);
      return;
    }
    startTime = System.currentTimeMillis();
  }
}
