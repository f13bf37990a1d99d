/*
 * Null-tolerant helpers for arrays, lists and maps: emptiness checks, bounds-checked reads that
 * return null, index lookups that return -1, and in-place fills. Each method first asks
 * PatchRedirectCenter for a redirector under the class id and its own method index. When one is
 * returned, the call is handed to it and its result is returned; otherwise the local logic runs.
 * The methods are static and share no state.
 */
package app.gesture;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;
import java.util.Map;

public class CollectionUtils2 {
    /**
     * Without a registered redirector the constructor throws UnsupportedOperationException, so the
     * class is used through its static methods rather than instantiated.
     */
    public CollectionUtils2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11510, (short) 1);
        if (redirector == null) {
            throw new UnsupportedOperationException("u can't f*uk me..");
        }
        redirector.redirect((short) 1, this);
    }

    public static <T> boolean isEmptyArray(final T[] data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11510, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, data);
        }
        // Null and zero-length both count as empty, so callers need no separate null check.
        return data == null || data.length == 0;
    }

    public static <T> boolean isEmptyList(final List<T> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11510, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, data);
        }
        return data == null || data.isEmpty();
    }

    public static <K, V> boolean isEmptyMap(final Map<K, V> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11510, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, data);
        }
        return data == null || data.isEmpty();
    }

    public static <T> T getArrayItemOrNull(final T[] array, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11510, (short) 5);
        if (redirector != null) {
            return (T) redirector.redirect((short) 5, array, index);
        }
        if (array == null) {
            return null;
        }
        // An out-of-range index, negative ones included, returns null instead of throwing. A
        // stored null element also returns null, so callers cannot tell the two cases apart; e.g.
        // length 3 with index 3 gives null.
        if (index >= 0 && index < array.length) {
            return array[index];
        } else {
            return null;
        }
    }

    public static <T> T getItemOrNull(final List<T> list, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11510, (short) 6);
        if (redirector != null) {
            return (T) redirector.redirect((short) 6, list, index);
        }
        if (list == null) {
            return null;
        }
        if (index >= 0 && index < list.size()) {
            return list.get(index);
        } else {
            return null;
        }
    }

    public static <T> int indexOfArrayItem(final T[] array, T t) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11510, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, array, t);
        }
        if (array == null) {
            return -1;
        }
        // A null target is matched with == so equals is never called on null; the index of the
        // first null slot is returned.
        if (t == null) {
            for (int i = 0; i < array.length; i++) {
                if (array[i] == null) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < array.length; i++) {
                // Comparison uses the target's equals and the first match wins; e.g. ["a","b","a"]
                // searched for "a" gives 0.
                if (t.equals(array[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static <T> int indexOfItem(final List<T> list, T t) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11510, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, list, t);
        }
        if (list == null) {
            return -1;
        }
        // List.indexOf returns the first matching index or -1.
        return list.indexOf(t);
    }

    public static <T> void fillArray(final T[] array, T item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11510, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, array, item);
            return;
        }
        if (array == null) {
            return;
        }
        // Every slot gets the same reference; an empty array is left as it is.
        for (int i = 0; i < array.length; i++) {
            array[i] = item;
        }
    }

    public static <T> void fillList(final List<T> list, T item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11510, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, list, item);
            return;
        }
        if (list == null) {
            return;
        }
        // Uses set, so the list size never changes and an empty list is untouched. A list that
        // does not support set throws UnsupportedOperationException.
        for (int i = 0; i < list.size(); i++) {
            list.set(i, item);
        }
    }
}
