/*
 * Broadcasts show and dismiss events of CommonDialog instances to registered observers through one
 * shared notifier. Callers get the notifier from getInstance and report a dialog's state with
 * notifyDialogState, passing SHOW_ACTION or DISMISS_ACTION. The notifier then calls onShow or
 * onDismiss on each observer held by its ObservableBase parent. Observers extend
 * CommonDialogObserver, whose callbacks are empty by default. Every method and initializer first
 * asks PatchRedirectCenter for a redirector by id and index, and when one is returned, the call
 * and its arguments go to it instead of the body.
 */
package app.dialog;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;

import java.util.List;

import app.eventbus.index.ObservableBase;

public class CommonDialogManager {
    /**
     * Created in the static initializer, and left null there when a redirector takes that
     * initializer.
     */
    public static CommonDialogNotifier instance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2283, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            instance = new CommonDialogNotifier();
        }
    }

    public static CommonDialogNotifier getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2283, (short) 2);
        if (redirector != null) {
            // The redirector's result is returned instead of the stored instance.
            return (CommonDialogNotifier) redirector.redirect((short) 2);
        }
        return instance;
    }

    public CommonDialogManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2283, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static class CommonDialogNotifier extends ObservableBase<CommonDialogObserver> {

        public static final int SHOW_ACTION = 0;
        public static final int DISMISS_ACTION = 1;

        /**
         * action picks the callback: SHOW_ACTION (0) calls onShow and DISMISS_ACTION (1) calls
         * onDismiss, while any other value notifies nobody.
         */
        public void notifyDialogState(CommonDialog dialog, int action) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2282, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, dialog, action);
                return;
            }
            List<CommonDialogObserver> observers = getObservers();
            switch (action) {
                case SHOW_ACTION:
                    // Walks observers from the last index down to zero, so with three observers
                    // the order is 2, 1, 0, and an empty list makes no calls.
                    for (int i = observers.size() - 1; i >= 0; i--) {
                        observers.get(i).onShow(dialog);
                    }
                    break;
                case DISMISS_ACTION:
                    for (int i = observers.size() - 1; i >= 0; i--) {
                        observers.get(i).onDismiss(dialog);
                    }
                    break;
            }
        }

        public CommonDialogNotifier() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2282, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    public static class CommonDialogObserver {
        public CommonDialogObserver() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2281, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * Does nothing by default, so a subclass overrides only the events it needs.
         */
        public void onShow(CommonDialog Dialog) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2281, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, Dialog);
            }
        }

        public void onDismiss(CommonDialog Dialog) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2281, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, Dialog);
            }
        }
    }
}
