/*
 * Contract for linking views, activities and lifecycle owners to event registries, and for sending
 * or reading typed payloads through them. Registry lookup comes in two forms: findRegistry may
 * return null, while getRegistryForView must return a registry even when given a null view.
 * Subscriptions go through the ObserverBinder returned by binderFor, and findEvent is also allowed
 * to return null.
 */
package app.icc.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.icc.registry.EventRegistry;

import com.elvomex.icc.event.EventIccService;

public interface IccBinding {

    @Nullable
    EventRegistry findRegistry(@NonNull LifecycleOwner owner);

    <T extends PayloadMarker, E extends EventIccService> void bindViewEvent(@NonNull View widget,@NonNull Class<E> service, @NonNull T payload);

    <T extends EventIccService> void bindActivity(@NonNull FragmentActivity activity, @NonNull T event);

    <T extends EventIccService> void bindOwnerView(@NonNull LifecycleOwner owner, @NonNull View source, @NonNull T event);

    @NonNull
    <T extends EventIccService> EventRegistry getRegistryForView(@Nullable View v, @NonNull Class<T> event);

    @NonNull
    <T extends PayloadMarker> ObserverBinder<T> binderFor(@Nullable View v, @NonNull Class<T> event);

    <T extends PayloadMarker> void sendToView(@NonNull LifecycleOwner owner, @NonNull View source, @NonNull T event);

    <T extends PayloadMarker> void sendToActivity(@NonNull FragmentActivity activity, @NonNull T event);

    @Nullable
    <T extends PayloadMarker> T findEvent(@Nullable View v, @NonNull Class<T> event);
}
