/*
 * Mutable holder for three values of independent types, whose public fields can be reassigned
 * after construction.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Triple2<F, S, T>
{
  public F first;
  public S second;
  public T third;
  
  /**
   * No null checks are made, so any of the three values may be null.
   */
  public Triple2(F first, S second, T third)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14161, (short)1);
    if (redirector != null)
    {
      redirector.redirect((short)1, this, first, second, third);
      return;
    }
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
