// Stand-in for the hot-patch framework's redirector (com.tencent.mobileqq.qfix, not served).
// A redirector replaces one method's body when a patch is loaded; no patch is ever loaded here.
package com.tencent.mobileqq.qfix.redirect;

public interface IPatchRedirector {

    Object redirect(short methodId, Object... args);
}
