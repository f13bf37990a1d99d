/*
 * Fans out share entry clicks. Callers register ShareEntryClickListener objects through
 * addObserver, and notifyShareEntryClick passes the same activity, item type and params to each
 * registered listener. The shared object comes from getInstance, which asks the static
 * SingletonFactory built in the static block. That factory's create delegates to newInstance,
 * which constructs a new ShareEntryObservable. Listener storage is inherited from ObservableBase.
 */
package app.share2;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;

import app.share.dialog.ShareEntryClickListener;
import app.share.model.ShareParams;
import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

public class ShareEntryObservable extends ObservableBase<ShareEntryClickListener> {
    /**
     * Assigned in the static block below only when that block's redirector is absent; otherwise it
     * is left null.
     */
    public static SingletonFactory<ShareEntryObservable> instance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9579, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            instance = new SingletonFactory() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9578, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this);
                    }
                }

                // Ignores params and builds a new object on every call.
                public ShareEntryObservable newInstance(Object... params) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9578, (short) 2);
                    if (redirector2 != null) {
                        return (ShareEntryObservable) redirector2.redirect((short) 2, this, params);
                    }
                    return new ShareEntryObservable();
                }

                // Forwards params to newInstance and returns its result as an Object.
                @Override
                public Object create(Object[] params) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9578, (short) 3);
                    if (redirector2 != null) {
                        return redirector2.redirect((short) 3, this, params);
                    }
                    return newInstance(params);
                }
            };
        }
    }

    public ShareEntryObservable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9579, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Without a redirector, returns whatever instance.get() yields, so callers share the object
     * the factory hands back.
     */
    public static ShareEntryObservable getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9579, (short) 2);
        if (redirector != null) {
            return (ShareEntryObservable) redirector.redirect((short) 2);
        }
        return instance.get();
    }

    public void notifyShareEntryClick(Activity activity, SimpleShareItemType itemType, ShareParams params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9579, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, activity, itemType, params);
            return;
        }
        // Listeners are called synchronously on the caller's thread, in the order getObservers
        // returns them; an exception from one stops the loop before later listeners run.
        for (ShareEntryClickListener listener : getObservers()) {
            listener.onShareEntryClick(activity, itemType, params);
        }
    }

    /**
     * Delegates to the inherited registerObserver; removeObserver below is its counterpart.
     */
    public void addObserver(ShareEntryClickListener observer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9579, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, observer);
        } else {
            registerObserver(observer);
        }
    }

    public void removeObserver(ShareEntryClickListener observer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9579, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, observer);
        } else {
            unregisterObserver(observer);
        }
    }
}
