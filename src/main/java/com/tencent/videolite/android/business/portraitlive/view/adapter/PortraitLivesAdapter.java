/*
 * Pages PortraitLiveFragment instances in a ViewPager2, one for each action url in fActionUrls.
 * Stable ids are the url's hashCode plus its position, and itemIdToPositionMap holds each id so
 * containsItem and getPositionByItemId can answer without rescanning the list.
 * updateHashToPosition must run after fActionUrls changes, or containsItem answers from stale ids
 * and the pager may keep or drop the wrong fragments. findFragment rebuilds the same id to look up
 * an attached fragment by the tag FragmentStateAdapter gives it.
 */
package com.tencent.videolite.android.business.portraitlive.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortraitLivesAdapter extends FragmentStateAdapter {

    public List<String> fActionUrls;
    /**
     * Maps each stable id to its position; cleared and rebuilt in full by updateHashToPosition.
     */
    public Map<Long, Integer> itemIdToPositionMap;

    public PortraitLivesAdapter(@NonNull Fragment fragment, @NonNull List<String> actionUrls) {
        super(fragment);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4872, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fragment, actionUrls);
            return;
        }
        // The map must exist before updateHashToPosition fills it.
        itemIdToPositionMap = new HashMap<>();
        fActionUrls = actionUrls;
        updateHashToPosition();
    }

    public void updateHashToPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4872, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        itemIdToPositionMap.clear();
        for (int position = 0; position < fActionUrls.size(); position++) {
            String str = fActionUrls.get(position);
            // Null urls get no entry in the map, so containsItem never reports them.
            if (str == null) {
                continue;
            }
            long itemId = uniqueItemIdByHashAndPos(str.hashCode(), position);
            // If two entries give the same id, the later position replaces the earlier one.
            itemIdToPositionMap.put(itemId, position);
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4872, (short) 3);
        if (redirector != null) {
            return (Fragment) redirector.redirect((short) 3, this, position);
        }
        return PortraitLiveFragment.newInstance(fActionUrls.get(position));
    }

    @Override
    public int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4872, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return fActionUrls.size();
    }

    /**
     * Must agree with containsItem, since FragmentStateAdapter uses both to decide which fragments
     * to keep; a null url yields 0, and no map entry is made for it.
     */
    @Override
    public long getItemId(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4872, (short) 4);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 4, this, position);
        }
        String str = fActionUrls.get(position);
        return str == null ? 0L : uniqueItemIdByHashAndPos(str.hashCode(), position);
    }

    @Override
    public boolean containsItem(long itemId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4872, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, itemId);
        }
        return itemIdToPositionMap.containsKey(itemId);
    }

    /**
     * Plain int sum that wraps on overflow before the caller widens it to long; for example, hash
     * 100 at position 2 gives 102, and hash 101 at position 1 gives the same 102.
     */
    private int uniqueItemIdByHashAndPos(int hash, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4872, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10,
                    new Object[]{this, Integer.valueOf(hash), Integer.valueOf(position)});
        }
        return hash + position;
    }

    public Fragment findFragment(FragmentManager fm, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4872, (short) 7);
        if (redirector != null) {
            return (Fragment) redirector.redirect((short) 7, this, fm, position);
        }
        // Out-of-range positions and null urls give null; the tag f followed by the id matches how
        // FragmentStateAdapter names the fragments it adds.
        if (position < fActionUrls.size() && position >= 0 && fActionUrls.get(position) != null) {
            long itemId = uniqueItemIdByHashAndPos(fActionUrls.get(position).hashCode(), position);
            return fm == null ? null : fm.findFragmentByTag("f" + itemId);
        }
        return null;
    }

    public boolean isEndPage(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4872, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this, position);
        }
        // True for the last position; with an empty list only -1 matches.
        return position == (fActionUrls.size() - 1);
    }

    public int getPositionByItemId(long itemId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4872, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this, itemId);
        }
        // Returns -1 for any id not produced by the most recent updateHashToPosition run.
        if (!itemIdToPositionMap.containsKey(itemId)) {
            return -1;
        }
        Integer pos = itemIdToPositionMap.get(itemId);
        return pos == null ? -1 : pos;
    }
}
