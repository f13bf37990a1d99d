/*
 * Keeps one registry per process that maps each lifecycle owner, keyed by its hash code, to an
 * IccServiceBundle of payloads and an event service, and lets views find those payloads and owners
 * by walking up their parent chain. sendToView and sendToActivity tag a view with its owner and
 * file the payload under that owner. bindViewEvent registers a child view once it is attached: the
 * payload goes to the nearest ancestor owner whose event service matches the requested class, and
 * it is listed on the view's tag so a detach listener can remove it again. Each method first asks
 * the patch redirector for a replacement and, when one is returned, delegates to it and skips its
 * own body.
 */
package app.icc;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.elvomex.icc.R;
import com.elvomex.icc.event.EventIccService;
import com.elvomex.icc.lifecycle.IccLifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.icc.binding.IIccProvider;
import app.icc.binding.PayloadMarker;
import app.icc.binding.ObserverBinder;
import app.icc.registry.EventRegistry;
import app.icc.viewlifecycle.ViewLifecycleOwners;

public class IccProvider implements IIccProvider {
    public static final String TAG = "VIccProvider";
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed provider.
     */
    public static volatile IccProvider instance;
    /**
     * Holds one bundle per lifecycle owner, keyed by ownerKey; getOrCreateSet creates entries and
     * only removeOwner drops them.
     */
    public Map<String, IccServiceBundle> serviceSets;

    /**
     * Static bridge that the attach listener uses to reach the private registerIccForChild.
     */
    public static void callRegisterIccForChild(IccProvider iccProvider, View view, PayloadMarker payload, Class serviceClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, iccProvider, view, payload, serviceClass);
            return;
        }
        iccProvider.registerIccForChild(view, payload, serviceClass);
    }

    /**
     * Static bridge that the detach listener uses to reach the private flushPendingIcc.
     */
    public static void callFlushPendingIcc(IccProvider iccProvider, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, iccProvider, view);
            return;
        }
        iccProvider.flushPendingIcc(view);
    }

    public IccProvider() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A concurrent map, so the shared registry can be read and written from more than one
        // thread without external locking.
        this.serviceSets = new ConcurrentHashMap();
    }

    public static IccProvider getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 2);
        if (redirector != null) {
            return (IccProvider) redirector.redirect((short) 2);
        }
        // The unlocked check skips the lock once the instance exists, and the second check inside
        // the lock stops two threads that both saw null from each creating a provider.
        if (instance == null) {
            synchronized (IccProvider.class) {
                if (instance == null) {
                    instance = new IccProvider();
                }
            }
        }
        return instance;
    }

    public static String ownerKey(@NonNull LifecycleOwner lifecycleOwner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, lifecycleOwner);
        }
        // The key is the owner's hash code in decimal, so an owner whose hashCode is 42 maps to
        // "42". Every lookup for an owner must go through this method to reach the same bundle.
        return String.valueOf(lifecycleOwner.hashCode());
    }

    @NonNull
    private Map<String, List<PayloadMarker>> getPendingMap(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 22);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 22, this, view);
        }
        // The pending map lives in the view's own tag under icc_services. It is created lazily
        // here and reused by later calls on the same view, and ensureDetachListener checks for
        // this same tag.
        Object tag = view.getTag(R.id.icc_services);
        if (tag == null) {
            HashMap map = new HashMap();
            view.setTag(R.id.icc_services, map);
            return map;
        }
        return (Map) tag;
    }

    private <T extends PayloadMarker> void storePendingIcc(View view, LifecycleOwner lifecycleOwner, T payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, view, lifecycleOwner, payload);
            return;
        }
        Map<String, List<PayloadMarker>> pendingMap = getPendingMap(view);
        String strOwnerKey = ownerKey(lifecycleOwner);
        // Payloads are grouped by owner key because flushPendingIcc needs the key to find the
        // bundle it removes them from.
        List<PayloadMarker> arrayList = pendingMap.get(strOwnerKey);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
            pendingMap.put(strOwnerKey, arrayList);
        }
        // Duplicates by equals are skipped, so binding the same payload twice records it only once
        // for removal on detach.
        if (!arrayList.contains(payload)) {
            arrayList.add(payload);
        }
    }

    private void flushPendingIcc(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, view);
            return;
        }
        Map<String, List<PayloadMarker>> pendingMap = getPendingMap(view);
        // For each owner key recorded on this view, its payloads are removed from that owner's
        // bundle. A key whose bundle no longer exists, for example after removeOwner, is only
        // logged.
        for (Map.Entry<String, List<PayloadMarker>> entry : pendingMap.entrySet()) {
            String key = entry.getKey();
            List<PayloadMarker> value = entry.getValue();
            IccServiceBundle iccServiceBundleFindSet = findSet(key);
            if (iccServiceBundleFindSet == null) {
                IccLogger.logInfo(TAG, "no icc set on lifecycle owner: " + key);
            } else {
                for (PayloadMarker service : value) {
                    iccServiceBundleFindSet.removeService(service);
                }
            }
        }
        // Clearing leaves the empty map on the tag, so the detach listener already installed is
        // not added a second time on a later registration.
        pendingMap.clear();
    }

    private void ensureDetachListener(@NonNull final View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, view);
            return;
        }
        // The tag is only present once a detach listener has been installed for this view
        if (view.getTag(R.id.icc_services) == null) {
            // storePendingIcc creates that tag, so registerIccForChild must call this method
            // before storing; in the other order the tag would already exist and no listener would
            // ever be installed.
            view.addOnAttachStateChangeListener(createDetachListener());
        }
    }

    @NonNull
    private <T extends PayloadMarker, E extends EventIccService> View.OnAttachStateChangeListener createAttachListener(@NonNull final View view, @NonNull final Class<E> serviceClass, @NonNull final T payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 18);
        if (redirector != null) {
            return (View.OnAttachStateChangeListener) redirector.redirect((short) 18, this, view, serviceClass, payload);
        }
        return new View.OnAttachStateChangeListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(12704, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, IccProvider.this, view, payload, serviceClass);
                }
            }

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewAttachedToWindow(View v) {
                IPatchRedirector attachRedirector = PatchRedirectCenter.getRedirector(12704, (short) 2);
                if (attachRedirector != null) {
                    attachRedirector.redirect((short) 2, this, v);
                    return;
                }
                // The listener removes itself first, so a view that is attached, detached and
                // attached again registers the payload only once.
                view.removeOnAttachStateChangeListener(this);
                IccProvider.callRegisterIccForChild(IccProvider.this, view, payload, serviceClass);
            }

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewDetachedFromWindow(View v) {
                // A detach before the first attach does nothing, so the listener stays in place
                // until the view attaches.
                IPatchRedirector detachRedirector = PatchRedirectCenter.getRedirector(12704, (short) 3);
                if (detachRedirector != null) {
                    detachRedirector.redirect((short) 3, this, v);
                }
            }
        };
    }

    @NonNull
    private <T extends PayloadMarker> View.OnAttachStateChangeListener createDetachListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 23);
        if (redirector != null) {
            return (View.OnAttachStateChangeListener) redirector.redirect((short) 23, this);
        }
        return new View.OnAttachStateChangeListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(12705, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, IccProvider.this);
                }
            }

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewAttachedToWindow(View v) {
                IPatchRedirector attachRedirector = PatchRedirectCenter.getRedirector(12705, (short) 2);
                if (attachRedirector != null) {
                    attachRedirector.redirect((short) 2, this, v);
                }
            }

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewDetachedFromWindow(View v) {
                // This runs on every detach because the listener is never removed. Each run clears
                // the payloads recorded since the previous detach.
                IPatchRedirector detachRedirector = PatchRedirectCenter.getRedirector(12705, (short) 3);
                if (detachRedirector != null) {
                    detachRedirector.redirect((short) 3, this, v);
                    return;
                }
                IccProvider.callFlushPendingIcc(IccProvider.this, v);
            }
        };
    }

    @Nullable
    private <T extends PayloadMarker> T findIccByType(@NonNull Class<T> type, String ownerKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 13);
        if (redirector != null) {
            return (T) redirector.redirect((short) 13, this, type, ownerKey);
        }
        // Returns null when the owner has no bundle. Otherwise the first service that is an
        // instance of type is returned, so with two matching payloads the one that comes first in
        // the bundle's iteration order wins.
        IccServiceBundle iccServiceBundle = this.serviceSets.get(ownerKey);
        if (iccServiceBundle == null) {
            return null;
        }
        Iterator<PayloadMarker> it = iccServiceBundle.getServices().iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            T t = (T) it.next();
            if (type.isInstance(t)) {
                return t;
            }
        }
    }

    @Nullable
    private EventIccService findEventService(LifecycleOwner lifecycleOwner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 28);
        if (redirector != null) {
            return (EventIccService) redirector.redirect((short) 28, this, lifecycleOwner);
        }
        // Null when the owner has no bundle; otherwise the bundle's event service, which may
        // itself be null.
        IccServiceBundle iccServiceBundleFindSetForOwner = findSetForOwner(lifecycleOwner);
        if (iccServiceBundleFindSetForOwner == null) {
            return null;
        }
        return iccServiceBundleFindSetForOwner.getEventService();
    }

    @NonNull
    private IccServiceBundle getOrCreateSet(String lifecycleOwnerKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 17);
        if (redirector != null) {
            return (IccServiceBundle) redirector.redirect((short) 17, this, lifecycleOwnerKey);
        }
        // Creates an empty bundle on first use, so addIcc and addEventService always get a set to
        // add to.
        IccServiceBundle iccServiceBundle = this.serviceSets.get(lifecycleOwnerKey);
        if (iccServiceBundle == null) {
            IccServiceBundle iccServiceBundle2 = new IccServiceBundle();
            this.serviceSets.put(lifecycleOwnerKey, iccServiceBundle2);
            return iccServiceBundle2;
        }
        return iccServiceBundle;
    }

    private <T extends PayloadMarker> void addIcc(String ownerKey, T payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, ownerKey, payload);
            return;
        }
        IccServiceBundle orCreateSet = getOrCreateSet(ownerKey);
        // Payloads the bundle does not support are logged and dropped, not stored.
        if (!orCreateSet.supportsService(payload)) {
            IccLogger.logInfo(TAG, "Not support icc" + payload.getClass());
            return;
        }
        orCreateSet.addService(payload);
    }

    private <T extends EventIccService> void addEventService(String ownerKey, T serviceIcc) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, ownerKey, serviceIcc);
            return;
        }
        IccServiceBundle orCreateSet = getOrCreateSet(ownerKey);
        // Unlike addIcc, the event service is added without a supportsService check.
        orCreateSet.addService(serviceIcc);
    }

    private <T extends PayloadMarker, E extends EventIccService> void registerIccForChild(@NonNull View view, @NonNull T payload, @NonNull Class<E> serviceClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, view, payload, serviceClass);
            return;
        }
        // The payload goes to the nearest owner, starting at the view and walking up, whose event
        // service is an instance of serviceClass; this is not necessarily the view's own owner.
        LifecycleOwner lifecycleOwnerFindOwnerForView = findOwnerForView(view, serviceClass);
        if (lifecycleOwnerFindOwnerForView == null) {
            IccLogger.logInfo(TAG, "Can not find lo when register icc for child");
        } else {
            // Adding the payload, installing the detach listener and recording it as pending
            // happen together, so whatever is added here is taken out of the bundle again when the
            // view detaches.
            addIcc(ownerKey(lifecycleOwnerFindOwnerForView), payload);
            ensureDetachListener(view);
            storePendingIcc(view, lifecycleOwnerFindOwnerForView, payload);
        }
    }

    public void removeOwner(@NonNull LifecycleOwner owner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, owner);
            return;
        }
        String strOwnerKey = ownerKey(owner);
        // Drops the whole bundle, payloads and event service alike. Pending lists still held on
        // views keep the key, and unless the owner is bound again their later flush only logs.
        this.serviceSets.remove(strOwnerKey);
    }

    @Override
    @Nullable
    public EventRegistry findEventBus(@NonNull LifecycleOwner lifecycleOwner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 11);
        if (redirector != null) {
            return (EventRegistry) redirector.redirect((short) 11, this, lifecycleOwner);
        }
        IccServiceBundle iccServiceBundleFindSetForOwner = findSetForOwner(lifecycleOwner);
        // No bus is returned unless the owner's bundle has an event service; when it has one, the
        // bundle supplies the bus for this owner.
        if (iccServiceBundleFindSetForOwner == null || iccServiceBundleFindSetForOwner.getEventService() == null) {
            return null;
        }
        return iccServiceBundleFindSetForOwner.getOrCreateEventBus(lifecycleOwner);
    }

    @Override
    public <T extends PayloadMarker, E extends EventIccService> void bindViewEvent(@NonNull View view, @NonNull Class<E> serviceClass, @NonNull T payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, view, serviceClass, payload);
            return;
        }
        // An attached view is registered right away. A detached one defers the same registration
        // to its first attach through a one-shot listener.
        if (view.isAttachedToWindow()) {
            registerIccForChild(view, payload, serviceClass);
        } else {
            view.addOnAttachStateChangeListener(createAttachListener(view, serviceClass, payload));
        }
    }

    @Override
    public <T extends EventIccService> void bindActivity(@NonNull FragmentActivity activity, @NonNull T event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, activity, event);
            return;
        }
        // An activity is bound through its content view like any other owner, and the event
        // service is stored as one of its payloads.
        IccLogger.logDebug("VIccProvider", "registerEventIcc for act");
        sendToActivity(activity, event);
    }

    @Override
    public <T extends EventIccService> void bindOwnerView(@NonNull LifecycleOwner owner, @NonNull View view, @NonNull T event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, owner, view, event);
            return;
        }
        IccLogger.logDebug("VIccProvider", "registerEventIcc for lo(Fragment)");
        // The event service is filed as an ordinary payload of the owner, which is why T extends
        // EventIccService can be passed where a PayloadMarker is expected.
        sendToView(owner, view, event);
    }

    @Override
    @NonNull
    public <T extends EventIccService> EventRegistry getBusForView(@Nullable View view, @NonNull Class<T> serviceClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 10);
        if (redirector != null) {
            return (EventRegistry) redirector.redirect((short) 10, this, view, serviceClass);
        }
        // A null view gets an unconfigured wrapper instead of null, so callers always receive an
        // EventRegistry object.
        if (view == null) {
            IccLogger.logInfo(TAG, "view is null when getting event bus!");
            return new IccEventBusWrapper<>();
        }
        return new IccEventBusWrapper<T>().setView(view).setServiceClass(serviceClass).attach();
    }

    @Override
    @NonNull
    public <T extends PayloadMarker> ObserverBinder<T> binderFor(@Nullable View view, @NonNull Class<T> payloadType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 8);
        if (redirector != null) {
            return (ObserverBinder) redirector.redirect((short) 8, this, view, payloadType);
        }
        // No lookup happens here; the returned IccPromise only holds the payload type and the
        // view, which may be null.
        return new IccPromise<T>().setServiceClass(payloadType).setView(view);
    }

    @Override
    public <T extends PayloadMarker> void sendToView(@NonNull LifecycleOwner owner, @NonNull View view, @NonNull T payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, owner, view, payload);
            return;
        }
        // The check runs before setOwner, so it reflects the view's tag as it was before this
        // call. A view without the lifecycle tag adds a new IccLifecycleObserver to its owner's
        // lifecycle.
        if (!ViewFinder.hasIccTag(view)) {
            owner.getLifecycle().addObserver(new IccLifecycleObserver());
        }
        ViewLifecycleOwners.setOwner(view, owner);
        // The payload is filed under the owner's key rather than the view, so any view that
        // resolves to this owner can find it.
        addIcc(ownerKey(owner), payload);
    }

    @Override
    public <T extends PayloadMarker> void sendToActivity(@NonNull FragmentActivity act, @NonNull T payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, act, payload);
            return;
        }
        View viewFindContentView = ViewFinder.findContentView(act);
        // With no content view and no window there is nothing to bind to, so the payload is not
        // stored and no error is raised.
        if (viewFindContentView == null) {
            return;
        }
        sendToView(act, viewFindContentView, payload);
    }

    @Override
    @Nullable
    public <T extends PayloadMarker> T findEvent(@Nullable View view, @NonNull Class<T> payloadClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 9);
        if (redirector != null) {
            return (T) redirector.redirect((short) 9, this, view, payloadClass);
        }
        // If the view itself has no owner, the search ends here with null and its parents are
        // never checked.
        LifecycleOwner owner = ViewLifecycleOwners.findOwner(view);
        if (owner == null) {
            IccLogger.logInfo(TAG, "Cannot find lifecycle owner!");
            return null;
        }
        T t = (T) findIccByType(payloadClass, ownerKey(owner));
        if (t != null) {
            return t;
        }
        // Walks up the hierarchy, skipping parents that are not Views and ancestors without an
        // owner, and returns the first payload of the type found under an ancestor's owner, or
        // null at the top.
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof View) {
                LifecycleOwner ownerFindOwner = ViewLifecycleOwners.findOwner((View) parent);
                if (ownerFindOwner != null) {
                    T t2 = (T) findIccByType(payloadClass, ownerKey(ownerFindOwner));
                    if (t2 != null) {
                        return t2;
                    }
                }
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Nullable
    public <T extends EventIccService> LifecycleOwner findOwnerForView(@NonNull View view, @NonNull Class<T> serviceClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 27);
        if (redirector != null) {
            return (LifecycleOwner) redirector.redirect((short) 27, this, view, serviceClass);
        }
        LifecycleOwner owner = ViewLifecycleOwners.findOwner(view);
        if (owner == null) {
            return null;
        }
        // isInstance is false for null, so an owner with no bundle or no event service never
        // matches and the walk moves on to the parents.
        if (serviceClass.isInstance(findEventService(owner))) {
            return owner;
        }
        // Uses the same upward walk as findEvent and returns the nearest ancestor owner whose
        // event service matches, or null.
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof View) {
                LifecycleOwner ownerFindOwner = ViewLifecycleOwners.findOwner((View) parent);
                if (ownerFindOwner != null && serviceClass.isInstance(findEventService(ownerFindOwner))) {
                    return ownerFindOwner;
                }
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Nullable
    public IccServiceBundle findSetForOwner(@NonNull LifecycleOwner owner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 25);
        if (redirector != null) {
            return (IccServiceBundle) redirector.redirect((short) 25, this, owner);
        }
        // Goes through ownerKey, so this finds the bundle filed under the same hash-code key.
        return findSet(ownerKey(owner));
    }

    @Nullable
    public IccServiceBundle findSet(@NonNull String ownerKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12706, (short) 26);
        if (redirector != null) {
            return (IccServiceBundle) redirector.redirect((short) 26, this, ownerKey);
        }
        // A plain lookup; unlike getOrCreateSet, no bundle is created on a miss.
        return this.serviceSets.get(ownerKey);
    }
}
