/*
 * Holds one current value and pushes it to subscribers. setValue stores a non-null value and
 * notifies every subscriber, setValueQuietly stores without notifying, and addSubscriber replays
 * the stored value to the newcomer. Subscribers live in a copy-on-write list, so they may
 * subscribe or unsubscribe from inside onNotify. Every method first asks the patch redirector and
 * delegates to it when a handler is returned.
 */
package app.live.subject;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ObservableValue<T> {
    @Nullable
    public T value;

    @NotNull
    public CopyOnWriteArrayList<Subscriber<T>> subscribers;

    public ObservableValue() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6278, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        subscribers = new CopyOnWriteArrayList<>();
    }

    public final void addSubscriber(@NotNull Subscriber<T> subscriber) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6278, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, subscriber);
            return;
        }
        // There is no duplicate check: a subscriber added twice is in the list twice and is
        // notified twice on each setValue.
        subscribers.add(subscriber);
        // 新订阅者进来时，立即用当前已有的值通知它
        T current = value;
        // The value is read into a local first, so the null check and the call always use the same
        // value.
        if (current != null) {
            subscriber.onNotify(current);
        }
    }

    public final void removeSubscriber(@NotNull Subscriber<T> subscriber) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6278, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, subscriber);
            return;
        }
        subscribers.remove(subscriber);
    }

    @Nullable
    public final T getValue() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6278, (short) 3);
        if (redirector != null) {
            return (T) redirector.redirect((short) 3, this);
        }
        return value;
    }

    @NotNull
    public final CopyOnWriteArrayList<Subscriber<T>> getSubscribers() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6278, (short) 2);
        if (redirector != null) {
            return (CopyOnWriteArrayList<Subscriber<T>>) redirector.redirect((short) 2, this);
        }
        return subscribers;
    }

    public final void setValue(@Nullable T newValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6278, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, newValue);
            return;
        }
        // A null update is dropped entirely: the old value stays and no subscriber is notified.
        // Only setValueQuietly can clear the value.
        if (newValue == null) {
            return;
        }
        this.value = newValue;
        // 通知所有正在观察的订阅者
        for (Subscriber<T> subscriber : subscribers) {
            subscriber.onNotify(newValue);
        }
    }

    public final void setValueQuietly(@Nullable T newValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6278, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, newValue);
            return;
        }
        // Null is accepted here; it clears the value, so later subscribers get no replay.
        this.value = newValue;
    }
}
