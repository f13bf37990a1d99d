/*
 * Checks and requests the camera permission through one lazily created instance, forwarding both
 * operations to the static methods of VBCameraPermissionHelper. getInstance reads the instance
 * from a holder class whose static initializer builds it on first use. When a redirector handles
 * that initializer, mInstance stays null unless the redirector sets it. The manager keeps no state
 * of its own.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.camera.export.IVBCameraPermissionCallback;

public class VBCameraManager {

    /**
     * Holder idiom: the JVM runs this static block once, when mInstance is first accessed, and
     * class initialization lets only one thread build the instance.
     */
    public static class VBCameraManagerHolder {
        public static VBCameraManager mInstance;

        static {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12837, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3);
            } else {
                mInstance = new VBCameraManager();
            }
        }

        public VBCameraManagerHolder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12837, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    public VBCameraManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12838, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static VBCameraManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12838, (short) 2);
        if (redirector != null) {
            return (VBCameraManager) redirector.redirect((short) 2);
        }
        // The first access here triggers the holder's static initializer.
        return VBCameraManagerHolder.mInstance;
    }

    public boolean hasCameraPermission(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12838, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, context);
        }
        return VBCameraPermissionHelper.hasCameraPermission(context);
    }

    public void requestCameraPermission(Context context, IVBCameraPermissionCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12838, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, callback);
            return;
        }
        // The result arrives later through the callback, not through a return value.
        VBCameraPermissionHelper.requestCameraPermission(context, callback);
    }
}
