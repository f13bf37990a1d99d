/*
 * Holds an integer type, an index and a list of objects, and picks payloads out of a mixed list by
 * their type. create copies its varargs into a new ArrayList before building the payload. getItem
 * reads one entry with a bounds check. findFirstOfType and filterByType scan a raw list and skip
 * entries that are not ActionPayload instances. Each method first asks PatchRedirectCenter for a
 * redirector under its own short index; when one is returned, the call goes to it and the method's
 * own body is skipped.
 */
package app.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.config.flags.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class ActionPayload {
    public int type;
    public int index;
    public List<Object> items;

    @SuppressWarnings("unchecked")
    public static ActionPayload create(int type, int index, Object... items) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10948, (short) 4);
        if (redirector != null) {
            // The varargs array is passed as a single element of the outer Object[], so the
            // redirect target receives it whole, not spread out.
            return (ActionPayload) redirector.redirect((short) 4, new Object[]{Integer.valueOf(type), Integer.valueOf(index), items});
        }

        // An explicit null array, as in create(1, 0, (Object[]) null), gives an empty list rather
        // than a null one.
        List list = new ArrayList();
        if (items != null) {
            for (Object item : items) {
                list.add(item);
            }
        }
        return new ActionPayload(type, index, list);
    }

    /**
     * The list is kept as given, without a copy, so later changes the caller makes to it show
     * through items.
     */
    public ActionPayload(int type, int index, List<Object> objects) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10948, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(type), Integer.valueOf(index), objects});
            return;
        }

        this.type = type;
        this.index = index;
        this.items = objects;
    }

    public int getIndex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10948, (short) 2);
        if (redirector != null) {
            return (int) redirector.redirect((short) 2, this);
        }

        return index;
    }

    @SuppressWarnings("unused")
    public <T> T getItem(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10948, (short) 3);
        if (redirector != null) {
            return (T) redirector.redirect((short) 3, this, i);
        }

        // Out-of-range indexes give null instead of throwing: with two items, both getItem(2) and
        // getItem(-1) return null. items must not be null, because size() is called on it.
        if (i < 0 || i >= items.size()) {
            return null;
        } else {
            try {
                return (T) items.get(i);
            } catch (Exception e) {
                // When debug is enabled, an exception from reading the list is rethrown. Otherwise
                // it is only printed and null is returned.
                if (AppContextHolder.isDebugEnabled()) {
                    throw e;
                } else {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    public static ActionPayload findFirstOfType(int type, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10948, (short) 5);
        if (redirector != null) {
            return (ActionPayload) redirector.redirect((short) 5, new Object[]{Integer.valueOf(type), payloads});
        }

        // Returns the first match in list order, or null when nothing matches or the list is
        // empty. payloads itself must not be null.
        for (Object payload : payloads) {
            if (payload instanceof ActionPayload) {
                ActionPayload actionPayload = (ActionPayload) payload;
                if (actionPayload.type == type) {
                    return actionPayload;
                }
            }
        }
        return null;
    }

    public static List<ActionPayload> filterByType(int type, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10948, (short) 6);
        if (redirector != null) {
            return (List<ActionPayload>) redirector.redirect((short) 6, new Object[]{Integer.valueOf(type), payloads});
        }

        // Keeps list order and returns an empty list, not null, when nothing matches.
        List<ActionPayload> actionPayloads = new ArrayList<>();
        for (Object payload : payloads) {
            if (payload instanceof ActionPayload) {
                ActionPayload actionPayload = (ActionPayload) payload;
                if (actionPayload.type == type) {
                    actionPayloads.add(actionPayload);
                }
            }
        }
        return actionPayloads;
    }

}
