/*
 * Keeps one process-wide FragmentDispatcher in a static field, created by the static initializer,
 * through which fragment lifecycle events are broadcast to observers. A caller passes a Fragment
 * and one of the EVENT_ constants to dispatch, which takes the observer list from ObservableBase
 * and calls the matching FragmentLifecycleObserver callback on each observer, walking from the
 * last index down to the first. FragmentLifecycleObserver's callbacks do nothing locally, so
 * subclasses override only the events they need. Each constructor and method first checks
 * PatchRedirectCenter for a redirector under its own number and short index and, if one exists,
 * hands the call to it instead.
 */
package app.fragment.lifecycle;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import app.eventbus.index.ObservableBase;

public class FragmentLifecycleRegistry {
    /**
     * Public, static and not final: set by the static initializer but replaceable by any code; it
     * stays null if the static initializer is redirected and the redirector does not assign it.
     */
    public static FragmentDispatcher dispatcher;

    public FragmentLifecycleRegistry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11357, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static FragmentDispatcher getDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11357, (short) 2);
        // Returns the redirector's result when present, otherwise the static field as it stands,
        // with no lazy creation.
        return redirector != null ? (FragmentDispatcher) redirector.redirect((short) 2) : dispatcher;
    }

    public static class FragmentDispatcher extends ObservableBase<FragmentLifecycleObserver> {

        /**
         * These codes are the switch labels in dispatch, numbered 0 to 8 in lifecycle order, with
         * each view-page resume or pause code following its plain counterpart.
         */
        public static final int EVENT_CREATED = 0;
        public static final int EVENT_ACTIVITY_CREATED = 1;
        public static final int EVENT_STARTED = 2;
        public static final int EVENT_RESUMED = 3;
        public static final int EVENT_VIEW_PAGE_RESUMED = 4;
        public static final int EVENT_PAUSED = 5;
        public static final int EVENT_VIEW_PAGE_PAUSED = 6;
        public static final int EVENT_STOPPED = 7;
        public static final int EVENT_DESTROYED = 8;

        public FragmentDispatcher() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11355, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public void dispatch(Fragment fragment, int event) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11355, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, fragment, event);
            } else {
                // The list is fetched once per call, and each loop reads its size only when
                // starting, so the range of indices visited is fixed at entry.
                List<FragmentLifecycleObserver> lifecycleObservables = getObservers();
                int i;
                switch (event) {
                    // Every case walks from size minus one down to zero, so an empty list calls
                    // nothing; with three observers at indices 0, 1 and 2, EVENT_RESUMED calls
                    // onFragmentResumed on index 2, then 1, then 0.
                    case EVENT_CREATED:
                        for (i = lifecycleObservables.size() - 1; i >= 0; i--) {
                            lifecycleObservables.get(i).onFragmentCreated(fragment);
                        }
                        break;
                    case EVENT_ACTIVITY_CREATED:
                        for (i = lifecycleObservables.size() - 1; i >= 0; i--) {
                            lifecycleObservables.get(i).onFragmentActivityCreate(fragment);
                        }
                        break;
                    case EVENT_STARTED:
                        for (i = lifecycleObservables.size() - 1; i >= 0; i--) {
                            lifecycleObservables.get(i).onFragmentStarted(fragment);
                        }
                        break;
                    case EVENT_RESUMED:
                        for (i = lifecycleObservables.size() - 1; i >= 0; i--) {
                            lifecycleObservables.get(i).onFragmentResumed(fragment);
                        }
                        break;
                    // Example: dispatch(fragment, 4) selects this case and calls only
                    // onFragmentViewPageResumed, not onFragmentResumed; the two resume events are
                    // delivered separately.
                    case EVENT_VIEW_PAGE_RESUMED:
                        for (i = lifecycleObservables.size() - 1; i >= 0; i--) {
                            lifecycleObservables.get(i).onFragmentViewPageResumed(fragment);
                        }
                        break;
                    case EVENT_PAUSED:
                        for (i = lifecycleObservables.size() - 1; i >= 0; i--) {
                            lifecycleObservables.get(i).onFragmentPaused(fragment);
                        }
                        break;
                    case EVENT_VIEW_PAGE_PAUSED:
                        for (i = lifecycleObservables.size() - 1; i >= 0; i--) {
                            lifecycleObservables.get(i).onFragmentViewPagePaused(fragment);
                        }
                        break;
                    case EVENT_STOPPED:
                        for (i = lifecycleObservables.size() - 1; i >= 0; i--) {
                            lifecycleObservables.get(i).onFragmentStopped(fragment);
                        }
                        break;
                    case EVENT_DESTROYED:
                        for (i = lifecycleObservables.size() - 1; i >= 0; i--) {
                            lifecycleObservables.get(i).onFragmentDestroyed(fragment);
                        }
                        break;
                    // Codes outside 0 to 8 land here and reach no observer, with no error raised.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Base observer whose callbacks are empty when no redirector applies, so a subclass overrides
     * only the events it handles and inherits no-ops for the rest.
     */
    public static class FragmentLifecycleObserver {

        public FragmentLifecycleObserver() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11356, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public void onFragmentCreated(Fragment fragment) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11356, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, fragment);
            }
        }

        public void onFragmentActivityCreate(Fragment fragment) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11356, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, fragment);
            }
        }

        public void onFragmentStarted(Fragment fragment) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11356, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, fragment);
            }
        }

        public void onFragmentResumed(Fragment fragment) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11356, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, fragment);
            }
        }

        /**
         * Receives EVENT_VIEW_PAGE_RESUMED, dispatched apart from onFragmentResumed, so overriding
         * one does not handle the other.
         */
        public void onFragmentViewPageResumed(Fragment fragment) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11356, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, this, fragment);
            }
        }

        public void onFragmentPaused(Fragment fragment) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11356, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, this, fragment);
            }
        }

        public void onFragmentViewPagePaused(Fragment fragment) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11356, (short) 8);
            if (redirector != null) {
                redirector.redirect((short) 8, this, fragment);
            }
        }

        public void onFragmentStopped(Fragment fragment) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11356, (short) 9);
            if (redirector != null) {
                redirector.redirect((short) 9, this, fragment);
            }
        }

        /**
         * Receives EVENT_DESTROYED, the last code in the sequence; nothing in this class removes
         * the observer from the dispatcher afterwards.
         */
        public void onFragmentDestroyed(Fragment fragment) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11356, (short) 10);
            if (redirector != null) {
                redirector.redirect((short) 10, this, fragment);
            }
        }

    }

    static {
        // Runs once when the class is initialized; if a redirector exists it takes over and
        // dispatcher is not created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11357, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            dispatcher = new FragmentDispatcher();
        }
    }
}
