/*
 * Pager adapter for live-room tabs that never destroys comment, description, circle, highlights or
 * topic fragments when they leave the pager. getItem records each such fragment in cacheFragment,
 * and destroyItem skips the base destroy for them. Fragments of other types are destroyed as
 * usual.
 */
package com.tencent.videolite.android.business.videolive;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveTabAdapter extends SimplePagerAdapter {

    /**
     * Holds each cached fragment once, and is emptied by onDestroy.
     */
    public List<Fragment> cacheFragment;
    public LiveTabAdapter(FragmentActivity activity, List<Class<? extends Fragment>> mItems) {
        super(activity, mItems);
        cacheFragment = new ArrayList<>();
    }

    public LiveTabAdapter(Fragment mFragment, List<Class<? extends Fragment>> mItems) {
        super(mFragment, mItems);
        cacheFragment = new ArrayList<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Returning without calling super keeps the fragment alive, so its state survives swiping
        // away.
        if (object instanceof Fragment && needCacheFragment((Fragment) object)){
            return;
        }
        super.destroyItem(container, position, object);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = super.getItem(position);
        if (needCacheFragment(fragment)){
            // The contains check stops a repeated getItem for the same instance from adding it
            // twice.
            if (!cacheFragment.contains(fragment))
                cacheFragment.add(fragment);
        }
        return fragment;
    }

    public boolean needCacheFragment(Fragment fragment){
        return fragment instanceof LiveCommentTabFragment
                || fragment instanceof LiveDescriptionTabFragment
                || fragment instanceof LiveCircleTabFragment ||
                fragment instanceof LiveHighlightsTabFragment
                || fragment instanceof LiveTopicTabFragment;
    }

    public void onDestroy() {
        cacheFragment.clear();
    }
}
