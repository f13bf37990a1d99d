/*
 * Closes a Closeable and discards any IOException, so cleanup paths need no try block; a null
 * argument is ignored.
 */
package app.ui.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11662, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) closeable);
        } else if (closeable != null) {
            try {
                // Only IOException is swallowed; unchecked exceptions thrown by close still reach
                // the caller.
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    public IoUtils() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11662, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
