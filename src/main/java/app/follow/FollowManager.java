/*
 * Routes the outcome of a follow request to listeners grouped by that request's follow key. The
 * FollowManager instance comes from a static SingletonFactory. getObservables, inherited from
 * ManagerBase, is looked up by follow key and its values are cast to FollowObservable, while
 * newObservable supplies FollowObservable instances. onFollowSuccess and onFollowFail find the
 * observable for the key and, if there is one, have it call followSuccess or followFail on each
 * non-null FollowListenerAdapter it holds. Each method first hands off to a PatchRedirectCenter
 * redirector when one is returned.
 */
package app.follow;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.ManagerBase;
import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;
import app.follow2.FollowListenerAdapter;

public class FollowManager extends ManagerBase {
    /**
     * Assigned only when no redirector handles the static block; otherwise it stays null.
     */
    public static SingletonFactory<FollowManager> factory;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8955, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            factory = new SingletonFactory() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8953, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                // Ignores args and builds a new FollowManager on each call.
                public FollowManager newInstance(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8953, (short) 2);
                    if (redirector != null) {
                        return (FollowManager) redirector.redirect((short) 2, this, args);
                    }
                    return new FollowManager();
                }

                @Override
                public Object create(Object[] args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8953, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, args);
                    }
                    return newInstance(args);
                }
            };
        }
    }

    /**
     * Fan-out for one follow key: both notify methods walk getObservers and skip null entries, so
     * a null slot never stops the others from being called.
     */
    public static class FollowObservable extends ObservableBase<FollowListenerAdapter> {

        public FollowObservable() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8954, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public void notifyFail(int errorCode, String errorMessage, String followKey) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8954, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, new Object[]{this, Integer.valueOf(errorCode), errorMessage, followKey});
                return;
            }
            // errorCode and errorMessage reach each listener unchanged, together with the key.
            for (FollowListenerAdapter followListenerAdapter : getObservers()) {
                if (followListenerAdapter != null) {
                    followListenerAdapter.followFail(errorCode, errorMessage, followKey);
                }
            }
        }

        public void notifySuccess(String followKey, int followState, int followType) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8954, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, new Object[]{this, followKey, Integer.valueOf(followState), Integer.valueOf(followType)});
                return;
            }
            for (FollowListenerAdapter followListenerAdapter : getObservers()) {
                if (followListenerAdapter != null) {
                    followListenerAdapter.followSuccess(followKey, followState, followType);
                }
            }
        }
    }

    public FollowManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8955, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Callers go through the static factory; the public constructor only runs its redirector check
     * and sets up nothing itself.
     */
    public static FollowManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8955, (short) 2);
        if (redirector != null) {
            return (FollowManager) redirector.redirect((short) 2);
        }
        return factory.get();
    }

    @Override
    public ObservableBase newObservable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8955, (short) 6);
        if (redirector != null) {
            return (ObservableBase) redirector.redirect((short) 6, this);
        }
        return createObservers();
    }

    public FollowObservable createObservers() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8955, (short) 5);
        if (redirector != null) {
            return (FollowObservable) redirector.redirect((short) 5, this);
        }
        return new FollowObservable();
    }

    public void onFollowFail(int errorCode, String errorMessage, String followKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8955, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, Integer.valueOf(errorCode), errorMessage, followKey});
            return;
        }
        // A key with no observable makes this call a no-op; a value that is not a FollowObservable
        // would throw ClassCastException at this cast.
        FollowObservable followObservable = (FollowObservable) getObservables().get(followKey);
        if (followObservable != null) {
            followObservable.notifyFail(errorCode, errorMessage, followKey);
        }
    }

    public void onFollowSuccess(String followKey, int followState, int followType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8955, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, followKey, Integer.valueOf(followState), Integer.valueOf(followType)});
            return;
        }
        // Same lookup as onFollowFail: with no observable stored for followKey, no listener hears
        // about the success.
        FollowObservable followObservable = (FollowObservable) getObservables().get(followKey);
        if (followObservable != null) {
            followObservable.notifySuccess(followKey, followState, followType);
        }
    }
}
