/*
 * Base adapter for a FlowLayout of tags. Subclasses build each tag's view, while this class holds
 * the item list, answers count and item lookups, and tells one registered listener when the data
 * changes. A deprecated set of selected positions can be replaced, which clears the old set and
 * calls notifyDataChanged. The selection callbacks do nothing by default, and isItemSelected
 * returns false. Each method first asks PatchRedirectCenter for a redirector under its own id and
 * defers to it when one exists.
 */
package ui.tag;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    public List<T> data;
    /**
     * Only one listener is held: setting another replaces it, and while it is null, changes go
     * unreported.
     */
    public OnDataChangedListener onDataChangedListener;


    @Deprecated
    public HashSet<Integer> selectedPositions;

    public TagAdapter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4081, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        selectedPositions = new HashSet<>();
        // Starts with an empty list, so getCount returns 0 before any data arrives.
        data = new ArrayList<>();
    }

    public TagAdapter(List<T> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4081, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, data);
            return;
        }
        selectedPositions = new HashSet<>();
        // Keeps the caller's list itself, so later edits to that list show up here. Null is
        // accepted, and getCount then reports 0.
        this.data = data;
    }

    @Deprecated
    public TagAdapter(T[] datas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4081, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, datas);
            return;
        }
        selectedPositions = new HashSet<>();
        // Copies into an ArrayList because Arrays.asList returns a fixed-size list backed by the
        // array.
        this.data = new ArrayList<>(Arrays.asList(datas));
    }

    public int getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4081, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return data == null ? 0 : data.size();
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public T getItem(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4081, (short) 11);
        if (redirector != null) {
            return (T) redirector.redirect((short) 11, this, position);
        }
        // There is no null or range check here: a position outside 0 to getCount() - 1 throws from
        // List.get.
        return data.get(position);
    }

    @Deprecated
    public HashSet<Integer> getSelectedPositions() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4081, (short) 8);
        if (redirector != null) {
            return (HashSet<Integer>) redirector.redirect((short) 8, this);
        }
        return selectedPositions;
    }

    @Deprecated
    public void setSelectedPositions(Set<Integer> preCheckedList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4081, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, preCheckedList);
            return;
        }
        // Clearing first makes this a full replacement. A null set leaves nothing selected, and
        // the listener is told in both cases.
        selectedPositions.clear();
        if (preCheckedList != null) {
            selectedPositions.addAll(preCheckedList);
        }
        notifyDataChanged();
    }

    @Deprecated
    public void setSelectedPositionArray(int... selectedPositionArray) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4081, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, selectedPositionArray);
            return;
        }
        // Duplicates collapse in the set: (1, 1, 3) becomes {1, 3}.
        HashSet<Integer> set = new HashSet<>();
        for (int position : selectedPositionArray) {
            set.add(position);
        }
        setSelectedPositions(set);
    }

    public void notifyDataChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4081, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        if (onDataChangedListener != null) {
            onDataChangedListener.onDataChanged();
        }
    }

    /**
     * Swaps the list without calling notifyDataChanged, so the listener learns of the change only
     * when that method is called separately.
     */
    public void setData2(List<T> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4081, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, data);
            return;
        }
        this.data = data;
    }

    public void onItemSelected(int position, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4081, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, position, view);
        }
    }

    /**
     * The default answer is false for every item, so subclasses must override this to report
     * selection.
     */
    public boolean isItemSelected(int position, T item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4081, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this, position, item);
        }
        return false;
    }

    public void onItemUnselected(int position, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4081, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, position, view);
        }
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4081, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, onDataChangedListener);
            return;
        }
        this.onDataChangedListener = onDataChangedListener;
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
