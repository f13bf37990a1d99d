package com.tencent.videolite.android.ui.fragment.homeTab;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;

import java.util.List;

/**
 * Pager adapter whose pages carry the data item they were built for. Each page object is an
 * ItemHolder (fragment + data), so after a data change a page keeps its place when its data is
 * still in the list and is rebuilt otherwise.
 */
public abstract class SimplePagerAdapterEx extends SimplePagerAdapter {

    public SimplePagerAdapterEx(Fragment fragment, List<Class<? extends Fragment>> clzs) {
        super(fragment, clzs);
    }

    public abstract boolean dataEquals(Object oldData, Object newData);

    public abstract int getDataPosition(Object data);

    public abstract Object getItemData(int position);

    public static class ItemHolder {
        public final Fragment fragment;
        public final Object data;

        public ItemHolder(Fragment fragment, Object data) {
            this.fragment = fragment;
            this.data = data;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return new ItemHolder((Fragment) super.instantiateItem(container, position), getItemData(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, ((ItemHolder) object).fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, ((ItemHolder) object).fragment);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return super.isViewFromObject(view, ((ItemHolder) object).fragment);
    }

    @Override
    public int getItemPosition(Object object) {
        ItemHolder holder = (ItemHolder) object;
        int position = getDataPosition(holder.data);
        if (position >= 0 && position < getCount() && dataEquals(holder.data, getItemData(position))) {
            return position;
        }
        return POSITION_NONE;
    }
}
