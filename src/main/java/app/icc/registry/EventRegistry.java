/*
 * Contract for an event bus keyed by event class: events are posted, and observers are added or
 * removed per class. Every method returns the registry itself, so calls can be chained.
 */
package app.icc.registry;

import androidx.annotation.NonNull;

import com.elvomex.icc.event.IccNoStickyObserver;
import com.elvomex.icc.event.IccObserver;

public interface EventRegistry {
    // 发送事件
    public <E extends Event> EventRegistry post(@NonNull E event);
    // 粘性订阅事件：如果事件已经发送过，则订阅的时候也会立即收到事件通知
    public <E extends Event> EventRegistry observeSticky(@NonNull Class<E> eventType, @NonNull IccObserver<E> observer);
    // 取消订阅事件
    public <E extends Event> EventRegistry unobserve(@NonNull Class<E> eventType, @NonNull IccObserver<E> observer);
    // 非粘性订阅事件：如果事件已经发送过，则订阅的时候不会收到事件通知，其他情况下都会收到通知
    public <E extends Event> EventRegistry observeNonSticky(@NonNull Class<E> eventType, @NonNull IccNoStickyObserver<E> observer);
}
