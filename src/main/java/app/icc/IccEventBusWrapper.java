/*
 * Queues event-bus observers and posts made before the event registry of a view's lifecycle owner
 * can be found, then forwards them once it is. Callers set the service class and view and call
 * attach(): an already attached view binds at once, otherwise an attach listener binds when the
 * view enters a window and then replays the queue. Binding finds the owner and its service bundle
 * through the IccProvider singleton and takes the bundle's event bus as the delegate, after which
 * each registry call forwards directly. Most methods first ask the patch redirector and, if it
 * answers, return its result instead.
 */
package app.icc;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.elvomex.icc.event.EventIccService;
import com.elvomex.icc.event.IccNoStickyObserver;
import com.elvomex.icc.event.IccObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.icc.registry.Event;
import app.icc.registry.EventRegistry;

/**
 * IccEventBusWrapper wraps an EventRegistry and caches observers and events
 * until the registry of the view's owner has been resolved.
 * When not attached, operations are stored and replayed after attach.
 */
public class IccEventBusWrapper<T extends EventIccService> implements EventRegistry {

    public static final String TAG = "IccEventBusWrapper";

    /**
     * Held only until binding succeeds; bindToOwner then calls reset(), which nulls this field and
     * view.
     */
    public Class<T> serviceClass;
    public View view;
    /**
     * Null until bindToOwner finds a bundle; every EventRegistry method checks it to choose
     * between forwarding and queuing.
     */
    public EventRegistry delegate;

    // Deferred preparation
    public Map<Class<? extends Event>, List<IccObserver<? extends Event>>> observers;
    /**
     * Keyed by the event's runtime class, so only the latest unbound post per class survives:
     * post(a1) then post(a2) of the same class replays only a2.
     */
    public Map<Class<? extends Event>, Event> stickyEvents;

    /**
     * When the redirector answers, the constructor returns before the maps exist, so the patched
     * body has to create them.
     */
    public IccEventBusWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.observers = new HashMap<>();
        this.stickyEvents = new HashMap<>();
    }

    /**
     * Provide the service class to bind.
     */
    public IccEventBusWrapper<T> setServiceClass(Class<T> serviceClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 7);
        if (redirector != null) {
            return (IccEventBusWrapper) redirector.redirect((short) 7, this, serviceClass);
        }
        this.serviceClass = serviceClass;
        return this;
    }

    /**
     * Provide the view bound to an owner (for IccServiceSet resolution).
     */
    public IccEventBusWrapper<T> setView(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 8);
        if (redirector != null) {
            return (IccEventBusWrapper) redirector.redirect((short) 8, this, view);
        }
        this.view = view;
        return this;
    }

    /**
     * Resolve the target event registry: if already attached, resolves immediately; otherwise defers.
     *
     * @return this for chaining
     */
    public IccEventBusWrapper<T> attach() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 9);
        if (redirector != null) {
            return (IccEventBusWrapper) redirector.redirect((short) 9, this);
        }
        // Both setters must have run before attach(); otherwise it logs and returns without
        // binding or registering a listener.
        if (view == null || serviceClass == null) {
            IccLogger.logInfo(TAG, "Invalid params");
            return this;
        }
        // isAttachedToWindow decides the path: true binds synchronously here, false leaves binding
        // to the listener created below.
        if (this.view.isAttachedToWindow()) {
            // If window attached, associate immediately bind to owner
            bindToOwner(this.view, this.serviceClass);
        } else {
            // Defer until window attach, then bind
            this.view.addOnAttachStateChangeListener(createAttachListener());
        }
        return this;
    }

    /**
     * Clear the view and service class references.
     */
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        view = null;
        serviceClass = null;
    }

    /**
     * Resolves owner, then bundle, then event bus; a null at either lookup returns early and
     * leaves the wrapper queuing.
     */
    private void bindToOwner(View view, Class<T> serviceClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, view, serviceClass);
            return;
        }
        // A null owner ends binding silently, leaving delegate null so later calls keep queuing.
        LifecycleOwner owner = IccProvider.getInstance().findOwnerForView(view, serviceClass);
        if (owner == null) {
            return;
        }
        // A missing bundle is logged and likewise leaves delegate null.
        IccServiceBundle set = IccProvider.getInstance().findSetForOwner(owner);
        if (set == null) {
            IccLogger.logInfo(TAG, "IccServiceSet is null");
            return;
        }
        // Create or get the event bus bound to the new owner
        delegate = set.getOrCreateEventBus(owner);
        // Once bound, the view and service class are no longer needed
        reset();
    }

    @NonNull
    private View.OnAttachStateChangeListener createAttachListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 10);
        if (redirector != null) {
            return (View.OnAttachStateChangeListener) redirector.redirect((short) 10, this);
        }
        return new View.OnAttachStateChangeListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12698, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, IccEventBusWrapper.this);
                }
            }

            @Override
            public void onViewAttachedToWindow(View v) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(12698, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, v);
                    return;
                }
                // Removed first so this listener binds only once, even if the view is detached and
                // attached again later.
                v.removeOnAttachStateChangeListener(this);
                // Now we have a lifecycle owner context, do the bind
                IccEventBusWrapper.attachAndBind(IccEventBusWrapper.this, v, IccEventBusWrapper.getServiceClass(IccEventBusWrapper.this));
                // Replay pending registrations after attach
                IccEventBusWrapper.replayOnAttach(IccEventBusWrapper.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(12698, (short) 3);
                if (redirector2 != null) {
                    redirector2.redirect((short) 3, this, v);
                }
            }
        };
    }

    // Deferral registration helper
    private <E extends Event> void addPendingObserver(Class<E> eventClass, IccObserver<E> iccObserver) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, eventClass, iccObserver);
            return;
        }
        // Gets or creates the list for this event class, then skips an observer already present by
        // equals, so queuing the same observer twice registers it once on replay.
        List<IccObserver<? extends Event>> observers = this.observers.get(eventClass);
        if (observers == null) {
            observers = new ArrayList<>();
            this.observers.put(eventClass, observers);
        }
        if (!observers.contains(iccObserver)) {
            observers.add(iccObserver);
        }
    }

    private void replayPendingEvents() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // Replay registered observers
        for (Map.Entry<Class<? extends Event>, List<IccObserver<? extends Event>>> observerMap : this.observers.entrySet()) {
            List<IccObserver<? extends Event>> iccObservers = observerMap.getValue();
            for (IccObserver<? extends Event> iccObserver : iccObservers) {
                // Observers are replayed before stored events are posted, so they are already
                // registered with the delegate when those events arrive.
                delegate.observeSticky((Class) observerMap.getKey(), (IccObserver) iccObserver);
            }
        }
        // Cleared after replay so a later replay does not register the same observers again.
        this.observers.clear();

        // Replay sticky events
        for (Map.Entry<Class<? extends Event>, Event> stickyEvent : this.stickyEvents.entrySet()) {
            // HashMap iteration order is unspecified, so events of different classes are replayed
            // in no defined order.
            delegate.post(stickyEvent.getValue());
        }
        this.stickyEvents.clear();
    }

    // EventRegistry methods with deferral

    @Override
    public <E extends Event> EventRegistry post(@NonNull E event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 5);
        if (redirector != null) {
            return (EventRegistry) redirector.redirect((short) 5, this, event);
        }
        // Once bound, posts go straight to the delegate; before that they are stored for replay
        // instead of being delivered.
        if (delegate != null) {
            delegate.post(event);
            return this;
        }
        // Save sticky event for later replay
        this.stickyEvents.put(event.getClass(), event);
        return this;
    }

    @Override
    public <E extends Event> EventRegistry observeSticky(@NonNull Class<E> eventClass, @NonNull IccObserver<E> iccObserver) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 2);
        if (redirector != null) {
            return (EventRegistry) redirector.redirect((short) 2, this, eventClass, iccObserver);
        }
        // Before binding, the observer is queued in the pending map and registered with the
        // delegate only on replay.
        if (delegate != null) {
            delegate.observeSticky(eventClass, iccObserver);
            return this;
        }
        addPendingObserver(eventClass, iccObserver);
        return this;
    }

    @Override
    public <E extends Event> EventRegistry unobserve(@NonNull Class<E> eventClass, @NonNull IccObserver<E> iccObserver) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 4);
        if (redirector != null) {
            return (EventRegistry) redirector.redirect((short) 4, this, eventClass, iccObserver);
        }
        // Before binding, it removes the observer from the pending list by equals; an emptied list
        // stays in the map and replays nothing.
        if (delegate != null) {
            delegate.unobserve(eventClass, iccObserver);
            return this;
        }
        List<IccObserver<? extends Event>> observers = this.observers.get(eventClass);
        if (observers != null) {
            observers.remove(iccObserver);
        }
        return this;
    }

    @Override
    public <E extends Event> EventRegistry observeNonSticky(@NonNull Class<E> eventClass, @NonNull IccNoStickyObserver<E> iccNoStickyObserver) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 3);
        if (redirector != null) {
            return (EventRegistry) redirector.redirect((short) 3, this, eventClass, iccNoStickyObserver);
        }
        // While unbound, non-sticky observers share the same pending map as sticky ones.
        if (delegate != null) {
            delegate.observeNonSticky(eventClass, iccNoStickyObserver);
            return this;
        }
        addPendingObserver(eventClass, iccNoStickyObserver);
        return this;
    }

    // Static accessors used by the attach listener

    public static Class getServiceClass(IccEventBusWrapper wrapper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 14);
        if (redirector != null) {
            return (Class)((Object)redirector.redirect((short)14, (Object)wrapper));
        }
        // Returns the field as it stands, which is null once reset() has run after a successful
        // bind.
        return wrapper.serviceClass;
    }

    public static void attachAndBind(IccEventBusWrapper wrapper, View view2, Class serviceClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 15);
        if (redirector != null) {
            redirector.redirect((short)15, (Object)wrapper, (Object)view2, (Object)serviceClass);
            return;
        }
        // Runs bindToOwner for the attach listener, which reaches this instance's private members
        // only through these static helpers.
        wrapper.bindToOwner(view2, serviceClass);
    }

    public static void replayOnAttach(IccEventBusWrapper wrapper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12699, (short) 16);
        if (redirector != null) {
            redirector.redirect((short)16, (Object)wrapper);
            return;
        }
        // Replays queued observers and posts; the listener calls it right after attachAndBind.
        wrapper.replayPendingEvents();
    }
}
