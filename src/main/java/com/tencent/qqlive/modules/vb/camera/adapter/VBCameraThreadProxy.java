/*
 * Hands IO work and main-thread work to an executor supplied through setThreadProxyImpl and stored
 * in a static field shared by all callers. setThreadProxyImpl must be called first: execIOTask and
 * execToMain call sCameraThreadProxy directly, so with no implementation set they throw a
 * NullPointerException.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VBCameraThreadProxy {

    public static IVBCameraThreadProxy sCameraThreadProxy;

    public VBCameraThreadProxy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12841, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void setThreadProxyImpl(IVBCameraThreadProxy threadProxyImpl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12841, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, threadProxyImpl);
            return;
        }
        // Replaces any earlier implementation; tasks submitted afterwards go to the new one.
        sCameraThreadProxy = threadProxyImpl;
    }

    public static void execIOTask(Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12841, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, runnable);
            return;
        }
        sCameraThreadProxy.execIOTask(runnable);
    }

    public static void execToMain(Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12841, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, runnable);
            return;
        }
        sCameraThreadProxy.execToMain(runnable);
    }
}
