/*
 * Holds one process-wide int, written by setSize and read by getSize, with two named size
 * constants callers can pass in.
 */
package app.touch;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FrameSize {

    public static final int SIZE_LARGE=512;
    public static final int SIZE_SMALL=256;

    /**
     * Static and unchecked: setSize stores any value, and getSize returns 0 until setSize is first
     * called.
     */
    public static int size;

    public static int getSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11595, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3);
        }
        return size;
    }

    public static void setSize(int size) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11595, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, size);
            return;
        }
        FrameSize.size = size;
    }

    public FrameSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11595, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
