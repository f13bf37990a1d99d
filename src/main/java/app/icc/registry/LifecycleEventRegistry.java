package app.icc.registry;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.elvomex.icc.event.IccNoStickyObserver;
import com.elvomex.icc.event.IccObserver;
import com.elvomex.icc.lifecycle.IccObservableData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-owner registry that exposes sticky event channels.
 * Each event type is backed by a dedicated {@link androidx.lifecycle.LiveData} and the latest value
 * is replayed to observers bound to the owner.
 */
public class LifecycleEventRegistry implements EventRegistry {

    public Map<Class<? extends Event>, IccObservableData<? extends Event>> observableDataByType;//粘性事件
    public Map<Class<? extends Event>, List<IccNoStickyObserver<? extends Event>>> pendingObservers = new HashMap<>();//非粘性事件
    public LifecycleOwner owner;

    public LifecycleEventRegistry(LifecycleOwner owner) {
        this.owner = owner;
        observableDataByType = new HashMap<>();
    }

    /**
     * Creates one holder per event type on first use. Observing, unobserving and posting all
     * create the entry, even if nothing is ever posted.
     */
    private <E extends Event> IccObservableData<E> getOrCreateData(Class<E> eventType) {
        final IccObservableData<E> data;
        if (observableDataByType.containsKey(eventType)) {
            @SuppressWarnings("unchecked")
            IccObservableData<E> observableData = (IccObservableData<E>) observableDataByType.get(eventType);
            data = observableData;
        } else {
            data = new IccObservableData<>();
            observableDataByType.put(eventType, data);
        }

        return data;
    }

    /**
     * Publishes an event into this registry and notifies active observers.
     *
     * @param event the event payload to post; must not be null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends Event> EventRegistry post(@NonNull E event) {
        // Keyed by the exact runtime class, so a subclass event reaches only observers registered
        // for that subclass, not for its parent type.
        IccObservableData<E> data = getOrCreateData((Class<E>) event.getClass());
        // The value is set before the pending observers attach, so the first value they can see is
        // this new event, not the one posted before they subscribed.
        data.setValue(event);

        List<IccNoStickyObserver<? extends Event>> observers = pendingObservers.get(event.getClass());
        if (observers != null) {
            for (IccNoStickyObserver<? extends Event> observer : observers) {
                IccNoStickyObserver<E> obs = (IccNoStickyObserver<E>) observer;
                // Pending observers attach only now, which keeps them from receiving the value
                // that already existed when they subscribed. After this they are ordinary
                // observers of the holder.
                data.observe(owner, obs);
            }
            //非粘性状态观察者通知完成，清空所有观察者
            observers.clear();
        }


        return this;
    }

    /**
     * Registers a sticky observer for the given event type so it receives future updates.
     * The observer is paired with the owning {@link LifecycleOwner} which controls cleanup.
     */
    @Override
    public <E extends Event> EventRegistry observeSticky(@NonNull Class<E> eventType, @NonNull IccObserver<E> observer) {
        getOrCreateData(eventType).observe(owner, observer);
        return this;
    }

    @Override
    public <E extends Event> EventRegistry unobserve(@NonNull Class<E> eventType, @NonNull IccObserver<E> observer) {
        // Creates an empty holder for an unseen type instead of returning early.
        getOrCreateData(eventType).removeObserver(observer);
        return this;
    }

    @Override
    public <E extends Event> EventRegistry observeNonSticky(@NonNull Class<E> eventType, @NonNull IccNoStickyObserver<E> observer) {
        IccObservableData<E> data = getOrCreateData(eventType);
        // A null value means nothing has been posted for this type yet, so observing right away
        // cannot replay an old event.
        if (data.getValue() == null) {
            data.observe(owner, observer);
        } else {
            // 记录为待观察者，等待 post 新事件后触发
            List<IccNoStickyObserver<? extends Event>> pendings = pendingObservers.get(eventType);
            if (pendings == null) {
                pendings = new ArrayList<>();
                pendingObservers.put(eventType, pendings);
            }
            // Duplicates are skipped, so the same observer is attached only once on the next post.
            if (!pendings.contains(observer)) pendings.add(observer);
        }
        return this;
    }
}
