/*
 * Builds home-tab page fragments by reflection from a list of fragment classes and keeps a weak
 * cache of them so a page can be reused until it is destroyed. setFragmentClasses sets the page
 * count and pads the tab cache and extras lists, and each page's Bundle becomes its fragment's
 * arguments. The untyped superclass hooks cast their arguments and forward to the typed methods
 * here. A separate channel item list answers the equality and position lookups by id.
 */
package com.tencent.videolite.android.ui.fragment.homeTab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeTabSimplePagerAdapterEx extends SimplePagerAdapterEx {

    public List<Class<? extends Fragment>> mClzs;
    /**
     * One weak slot per page, so a cached fragment can still be garbage collected.
     */
    public List<WeakReference<Fragment>>   mTabs;
    public List<Bundle>                    mExtras;
    public List<ChannelItem>               mChannelItems;

    public static final String PAGER_POS   = "pager_pos";
    public static final String PAGER_COUNT = "pager_count";

    /**
     * The channel list is kept as the same object the caller passed in, so setChannelItem later
     * clears and refills that caller's list.
     */
    public HomeTabSimplePagerAdapterEx(Fragment fragment, List<Class<? extends Fragment>> clzs,
            List<ChannelItem> mChannelItems) {
        super(fragment, clzs);
        mClzs = new ArrayList<>();
        mTabs = new ArrayList<>();
        mExtras = new ArrayList<>();
        this.mChannelItems = mChannelItems;
    }

    /**
     * Needs a no-argument constructor the caller can access; a reflection failure prints the trace
     * and yields null.
     */
    private Fragment instantiate(Class<?> clz, Bundle extra) {
        try {
            Fragment fragment = (Fragment) clz.newInstance();
            if (extra != null) {
                // Lets the Bundle unmarshal any parcelables with the fragment's own class loader.
                extra.setClassLoader(fragment.getClass().getClassLoader());
                fragment.setArguments(extra);
            }
            return fragment;
        } catch (InstantiationException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    public HomeTabSimplePagerAdapterEx setChannelItem(List<ChannelItem> mChannelItem) {
        if (mChannelItem != null) {
            this.mChannelItems.clear();
            this.mChannelItems.addAll(mChannelItem);
        }
        return this;
    }

    public HomeTabSimplePagerAdapterEx setExtras(List<Bundle> extras) {
        if (extras != null) {
            mExtras.clear();
            mExtras.addAll(extras);
        }
        return this;
    }

    /**
     * Appends one null tab slot and one empty Bundle per class without clearing either list, so
     * the extras set earlier keep their positions.
     */
    public HomeTabSimplePagerAdapterEx setFragmentClasses(List<Class<? extends Fragment>> clzs) {
        if (clzs != null) {
            mClzs.clear();
            mClzs.addAll(clzs);
            fillEmptyList(mTabs, mExtras, clzs.size());
        }
        return this;
    }

    @Override
    public SimplePagerAdapter setArgs(List list) {
        return setExtras(list);
    }

    @Override
    public SimplePagerAdapter setClzs(List list) {
        return setFragmentClasses(list);
    }

    @Override
    public boolean dataEquals(Object oldData, Object newData) {
        return dataEquals((ChannelItem) oldData, (ChannelItem) newData);
    }

    @Override
    public int getDataPosition(Object data) {
        return getDataPosition((ChannelItem) data);
    }

    @Override
    public Object getItemData(int position) {
        return getChannelItem(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clears the cache slot first so the next getItem for this position builds a new fragment.
        mTabs.set(position, null);
        Fragment fragment = ((ItemHolder) object).fragment;
        super.destroyItem(container, position, object);
    }

    @Override
    public void fillEmptyList(List tabs, List extras, int count) {
        while (count-- > 0) {
            tabs.add(null);
            extras.add(new Bundle());
        }
    }

    @Override
    public int getCount() {
        return mClzs.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // The size check guards the read, but the set further down still needs a slot at this
        // position.
        if (mTabs.size() > position) {
            WeakReference<Fragment> cache = mTabs.get(position);
            if (cache != null) {
                fragment = cache.get();
            }
        }
        if (fragment == null) {
            Bundle extra = (Bundle) safeGet(mExtras, position, null);
            if (extra != null) {
                // Writes into the stored Bundle that becomes the arguments, e.g. the third of five
                // tabs gets pager_pos 2 and pager_count 5.
                extra.putInt(PAGER_POS, position);
                extra.putInt(PAGER_COUNT, getCount());
            }
            if (position >= 0 && position < mClzs.size()) {
                Class<? extends Fragment> clz = mClzs.get(position);
                if (clz != null) {
                    fragment = instantiate(clz, extra);
                    // If instantiate returned null, this caches a reference to null, so the next
                    // call tries again.
                    mTabs.set(position, new WeakReference<>(fragment));
                }
            }
        }
        return fragment;
    }

    @Override
    public Object safeGet(List list, int position, Object defaultValue) {
        Object objectValue = defaultValue;
        if (position >= 0 && position < list.size()) {
            objectValue = list.get(position);
        }
        return objectValue;
    }

    /**
     * Two nulls are equal; otherwise the items match when their ids are equal, and
     * TextUtils.equals also treats two null ids as equal.
     */
    public boolean dataEquals(ChannelItem oldData, ChannelItem newData) {
        if (oldData == null) {
            return newData == null;
        } else {
            return TextUtils.equals(oldData.id, newData.id);
        }
    }

    /**
     * Gives -1 from indexOf when the item is absent, but 0 when there is no list at all.
     */
    public int getDataPosition(ChannelItem data) {
        int index = 0;
        if (mChannelItems != null) {
            index = mChannelItems.indexOf(data);
        }
        return index;
    }

    /**
     * Positions outside the list give null rather than an exception.
     */
    public ChannelItem getChannelItem(int position) {
        ChannelItem channelItem = null;
        if (position >= 0 && position < mChannelItems.size()) {
            channelItem = mChannelItems.get(position);
        }
        return channelItem;
    }
}
