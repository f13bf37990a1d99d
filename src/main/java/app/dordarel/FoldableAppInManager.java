/*
 * Reports a foldable_device_appin click through PageReporter2 when DeviceUtils says the device is
 * foldable, doing the check and the report on an I/O thread. registerRefresh posts the shared
 * refreshTask runnable through ThreadDispatcher. That runnable calls refreshAppIn, which runs
 * resetAppIn on the INSTANCE singleton. Class initialization and every method defer to a
 * redirector when PatchRedirectCenter returns one.
 */
package app.dordarel;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.ai.digest.markdown.PageReporter2;
import app.threading.ThreadDispatcher;
import app.ui.util.DeviceUtils;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class FoldableAppInManager {
    @NotNull
    public static final String FOLDABLE_APP_IN_KEY = "foldable_device_appin";
    @NotNull
    public static final FoldableAppInManager INSTANCE;
    /**
     * Created once as a method reference, so every registerRefresh call posts the same Runnable
     * object.
     */
    @NotNull
    public static final Runnable refreshTask;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16948, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
            // Left unset when a patch takes over initialization
            INSTANCE = null;
            refreshTask = null;
        } else {
            INSTANCE = new FoldableAppInManager();
            refreshTask = FoldableAppInManager::refreshAppIn;
        }
    }

    public FoldableAppInManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16948, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static final void refreshAppIn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16948, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            return;
        }
        // Static bridge for the method reference, because resetAppIn is a private instance method.
        INSTANCE.resetAppIn();
    }

    @JvmStatic
    public static final void registerRefresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16948, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            // Each call queues another run, and nothing here stops the report from being sent more
            // than once.
            ThreadDispatcher.getInstance().runOnIoThread(refreshTask);
        }
    }

    private final void resetAppIn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16948, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        } else if (DeviceUtils.isFoldDevice()) {
            PageReporter2.reportClick("foldable_device_appin", "");
        }
    }
}
