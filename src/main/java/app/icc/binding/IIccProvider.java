/*
 * Declares the event-routing contract only, with no behaviour of its own. Lookups return an
 * EventRegistry, an ObserverBinder or a payload for a lifecycle owner or view. Bindings attach an
 * EventIccService to a view, an activity or an owner and view pair. Sends deliver a PayloadMarker
 * payload to a view under an owner or to an activity.
 */
package app.icc.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.elvomex.icc.event.EventIccService;

import app.icc.registry.EventRegistry;

/**
 * ICC's entry: the event registry of a lifecycle owner or view, binding event services to views,
 * activities and owners, and sending payloads to them.
 */
public interface IIccProvider {

    /**
     * Finds the registry by lifecycle owner; the view-based lookup is getBusForView, which also
     * takes the service class.
     */
    EventRegistry findEventBus(@NonNull LifecycleOwner lifecycleOwner);

    <T extends PayloadMarker, E extends EventIccService> void bindViewEvent(@NonNull View view, @NonNull Class<E> serviceClass, @NonNull T payload);

    <T extends EventIccService> void bindActivity(@NonNull FragmentActivity activity, @NonNull T event);

    <T extends EventIccService> void bindOwnerView(@NonNull LifecycleOwner owner, @NonNull View view, @NonNull T event);

    <T extends EventIccService> EventRegistry getBusForView(@Nullable View view, @NonNull Class<T> serviceClass);

    <T extends PayloadMarker> ObserverBinder<T> binderFor(@Nullable View view, @NonNull Class<T> payloadType);

    <T extends PayloadMarker> void sendToView(@NonNull LifecycleOwner owner, @NonNull View view, @NonNull T payload);

    <T extends PayloadMarker> void sendToActivity(@NonNull FragmentActivity act, @NonNull T payload);

    <T extends PayloadMarker> T findEvent(@Nullable View view, @NonNull Class<T> payloadClass);
}
