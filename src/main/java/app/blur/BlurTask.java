/*
 * Pairs one source bitmap with the processor chosen for it and caches the latest blurred result.
 * The constructor picks the processor from the mode, blur runs it and stores the output, and
 * getBlurredBitmap returns null until blur has been called at least once.
 */
package app.blur;

import android.graphics.Bitmap;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class BlurTask {

    public Bitmap sourceBitmap;
    public Bitmap blurredBitmap;
    public BlurProcessor processor;

    public BlurTask(Bitmap bitmap, @BlurProcessor.BlurMode int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11708, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, bitmap, mode);
            // The return skips the assignments below, so both fields stay as the redirector leaves
            // them.
            return;
        }
        sourceBitmap = bitmap;
        processor = BlurProcessorFactory.createProcessor(mode);
    }

    public Bitmap blur(int radius) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11708, (short) 2);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 2, this, radius);
        }
        // The int radius widens to the interface's float parameter, and each call replaces the
        // cached result.
        blurredBitmap = processor.blur(sourceBitmap, radius);
        return blurredBitmap;
    }

    public Bitmap getSourceBitmap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11708, (short) 4);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 4, this);
        }
        return sourceBitmap;
    }

    public Bitmap getBlurredBitmap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11708, (short) 3);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 3, this);
        }
        return blurredBitmap;
    }
}
