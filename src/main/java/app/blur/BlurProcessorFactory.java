/*
 * Maps a blur mode to a BlurProcessor instance. BlurTask calls it once per task to pick the
 * processor it keeps.
 */
package app.blur;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.utils.blur.NativeStackBlurProcess;

public class BlurProcessorFactory {

    public static BlurProcessor createProcessor(@BlurProcessor.BlurMode int blurMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11711, (short) 2);
        if (redirector != null) {
            // A registered redirector supplies the processor itself, with the mode boxed into the
            // argument array.
            return (BlurProcessor) redirector.redirect((short) 2, new Object[]{Integer.valueOf(blurMode)});
        }
        switch (blurMode) {
            case BlurProcessor.MODE_NATIVE:
                return new NativeStackBlurProcess();
            case BlurProcessor.MODE_JAVA:
            // Any value other than MODE_NATIVE, for example 5, falls through to the Java
            // implementation, so the switch never yields null.
            default:
                return new JavaStackBlurProcess();
        }
    }

    public BlurProcessorFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11711, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
