/*
 * Holds an integer type tag and a state kept in an AtomicInteger, so one thread can set the state
 * while another reads it without locking. A state value of 3 is the only one treated as completed.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicState
{
  public int type;
  public AtomicInteger state;
  
  public AtomicState(int type)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14159, (short)1);
    if (redirector != null)
    {
      redirector.redirect((short)1, this, type);
      return;
    }
    this.state = new AtomicInteger();
    this.type = type;
  }
  
  public final boolean isCompleted()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14159, (short)2);
    if (redirector != null) {
      return ((Boolean)redirector.redirect((short)2, this)).booleanValue();
    }
    // Reads the live value, so the answer can change as soon as it returns.
    return this.state.get() == 3;
  }
  
  public final void setState(int state)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14159, (short)3);
    if (redirector != null)
    {
      redirector.redirect((short)3, this, state);
      return;
    }
    // A plain set with no check of the previous value, so any state is accepted, including a move
    // away from 3.
    this.state.set(state);
  }
}
