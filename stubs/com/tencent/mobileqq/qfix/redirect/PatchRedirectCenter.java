// Stand-in for the hot-patch framework's registry (com.tencent.mobileqq.qfix, not served).
// No patch is ever loaded, so there is never a redirector and each method runs its own body.
package com.tencent.mobileqq.qfix.redirect;

public final class PatchRedirectCenter {

    private PatchRedirectCenter() {
    }

    public static IPatchRedirector getRedirector(int classId, short methodId) {
        return null;
    }
}
