/*
 * FragmentStatePagerAdapter that keeps a map from position to the live fragment, filled in
 * instantiateItem and pruned in destroyItem, so callers can look fragments up by position.
 * notifyChangeWithoutPosition sets refreshFrom only for the length of notifyDataSetChanged. The
 * pager calls getItemPosition during that notify, and getItemPosition then reports each fragment
 * except the one at that position as POSITION_NONE. The pager destroys and re-creates those pages.
 */
package com.tencent.videolite.android.business.videodetail.tab;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager adapter that remembers the fragment shown at each position and can drop and rebuild the
 * pages but one after the list changed.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds only fragments that are currently instantiated.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * -1 outside notifyChangeWithoutPosition, where getItemPosition reports no changes.
     */
    private int refreshFrom = -1;

    public BaseFragmentPagerAdapter(FragmentManager fragmentManager) {
        // Only the current page's fragment is moved to the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The entry is removed only if it still holds this fragment, so a newer fragment stored at
        // the same position is not dropped.
        if (fragments.get(position) == object) {
            fragments.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    public Fragment getFragmentByPosition(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (refreshFrom >= 0) {
            int index = fragments.indexOfValue((Fragment) object);
            // Example: with refreshFrom 2, the fragment at key 2 stays UNCHANGED, while those at
            // 0, 1 and 3, and any fragment missing from the map, get POSITION_NONE.
            if (index < 0 || fragments.keyAt(index) != refreshFrom) {
                return POSITION_NONE;
            }
        }
        return POSITION_UNCHANGED;
    }

    /**
     * Rebuilds every page but the one at position, which keeps its fragment.
     */
    public void notifyChangeWithoutPosition(int position) {
        refreshFrom = position;
        try {
            notifyDataSetChanged();
        } finally {
            // The finally block resets the value even if the notify throws, so later notifies do
            // not rebuild pages.
            refreshFrom = -1;
        }
    }
}
