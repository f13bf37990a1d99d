/*
 * Base for asynchronous requests: a subclass implements request, takes a token and reports the
 * outcome through the RequestCallback it is given.
 */
package push.callback;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class AsyncRequest {
  public AsyncRequest() {
    // hot-patch hook: a registered patch takes over this call
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(748, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this);
    }
  }

  public abstract void request(String token, RequestCallback callback);
}
