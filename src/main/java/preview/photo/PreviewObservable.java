/*
 * Broadcasts the current page position of an image preview to registered OnPageChangeListener
 * observers through one shared instance. Listeners join and leave with addObserver and
 * removeObserver, which wrap ObservableBase's registration. notifyPageChanged passes the position
 * to each registered listener. Every method first defers to a PatchRedirectCenter redirector when
 * one is returned.
 */
package preview.photo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.ObservableBase;

public class PreviewObservable extends ObservableBase<PreviewObservable.OnPageChangeListener> {
    /**
     * Lazy holder: the JVM runs the static block once, on first use, so the shared instance is
     * created when first requested; if a redirector is present, instance is not assigned here.
     */
    public static class InstanceHolder {
        public static PreviewObservable instance;
        static {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4135, (short) 3);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 3);
            } else {
                instance = new PreviewObservable();
            }
        }

        public static PreviewObservable getInstance() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4135, (short) 2);
            return patchRedirector != null ? (PreviewObservable) patchRedirector.redirect((short) 2) : instance;
        }

        public InstanceHolder() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4135, (short) 1);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 1, this);
            }

        }
    }

    public interface OnPageChangeListener {
        void onPageChanged(int position);
    }

    public PreviewObservable() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4136, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this);
        }

    }

    /**
     * Calls each listener returned by getObservers in that order on the calling thread; with no
     * listeners registered, nothing happens.
     */
    public void notifyPageChanged(int position) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4136, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this, position);
        } else {
            for (OnPageChangeListener listener : this.getObservers()) {
                listener.onPageChanged(position);
            }

        }
    }

    /**
     * Wraps ObservableBase registration; a listener added here should be removed with
     * removeObserver when it no longer wants events.
     */
    public void addObserver(OnPageChangeListener listener) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4136, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, listener);
        } else {
            this.registerObserver(listener);
        }
    }

    public void removeObserver(OnPageChangeListener listener) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4136, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, listener);
        } else {
            this.unregisterObserver(listener);
        }
    }

    /**
     * Goes through InstanceHolder, so every caller gets the same instance.
     */
    public static PreviewObservable getInstance() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4136, (short) 1);
        return patchRedirector != null ? (PreviewObservable) patchRedirector.redirect((short) 1) : InstanceHolder.getInstance();
    }
}
