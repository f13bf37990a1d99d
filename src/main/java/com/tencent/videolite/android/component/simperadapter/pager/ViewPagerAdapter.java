/*
 * PagerAdapter that turns a model list into AbstractAdapterItem pages. copyRef maps each model
 * through convertMapping and keeps the non-null results in mItemList; instantiateItem later asks
 * each item for its View. The base convertMapping returns null, so without a subclass override or
 * a redirector the adapter has no pages. Optional click and event listeners are bound to an item
 * only when its page is instantiated. Methods first check PatchRedirectCenter under id 10929
 * (10928 in OnPageListener) and, where they have their own body, skip it when a redirector is
 * returned.
 */
package com.tencent.videolite.android.component.simperadapter.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.adapter.item.AbstractAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Pager passed in at construction; only its context is read here, to build mLayoutInflater.
     */
    public ViewPager mViewPager;

    /**
     * Holds a reference to the last list passed to copyRef, not a copy. Later changes to that list
     * show up here but do not rebuild mItemList.
     */
    public List<?> mModelList;
    /**
     * Mapped items in model order, skipping models that map to null, so indexes can differ from
     * mModelList. For models [a, b, c] where b maps to null, the items are [A, C] and getItem(1)
     * is C.
     */
    public List<AbstractAdapterItem> mItemList;

    public OnPageListener mOnPageListener;
    public OnPageEventListener mOnPageEventListener;


    private void copyRef(List<?> modelList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, modelList);
            return;
        }
        // A null list is ignored. Items are appended and never cleared: a second call with the
        // same three models leaves six items, while mModelList points only to the newest list.
        if (modelList == null) {
            return;
        }
        mModelList = modelList;
        for (Object obj : modelList) {
            AbstractAdapterItem adapterItem = convertMapping(obj);
            if (null != adapterItem) {
                // The hook runs on each non-null item before it is added, so an override sees the
                // item before getCount includes it.
                onConvertMappingFinish(adapterItem);
                mItemList.add(adapterItem);
            }
        }
    }

    public AbstractAdapterItem convertMapping(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 5);
        if (redirector != null) {
            return (AbstractAdapterItem) redirector.redirect((short) 5, this, o);
        }
        // The default maps every model to null; a subclass supplies the real mapping.
        return null;
    }


    public void onConvertMappingFinish(AbstractAdapterItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, item);
        }
    }

    public LayoutInflater mLayoutInflater;

    /**
     * Instantiates a new pager adapter.
     *
     * @param viewPager the view pager
     * @param models    the model list
     */
    public ViewPagerAdapter(ViewPager viewPager, List<?> models) {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 1);
        // With a redirector the constructor returns before any field is set, leaving both lists
        // and the inflater null.
        if (redirector != null) {
            redirector.redirect((short) 1, this, viewPager, models);
            return;
        }
        mModelList = new ArrayList<>();
        mItemList = new ArrayList<>();
        this.mViewPager = viewPager;
        // copyRef runs inside this superclass constructor, so an overriding convertMapping or
        // onConvertMappingFinish executes before subclass field initializers run and before
        // mLayoutInflater exists.
        copyRef(models);
        // viewPager must be non-null; its context supplies the inflater used for every page.
        mLayoutInflater = LayoutInflater.from(mViewPager.getContext());
    }


    /**
     * Maps an adapter position to the position handed to the item; identity by default.
     *
     * @param position the position
     * @return the position
     */
    public int getPosition(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 9);
        return redirector != null ? ((Integer) redirector.redirect((short) 9, this, position)).intValue() : position;
    }

    /**
     * Get the current adapter items.
     *
     * @return the item list
     */
    public List<AbstractAdapterItem> getData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 7);
        if (redirector != null) {
            return (List) redirector.redirect((short) 7, this);
        }
        return mItemList;
    }

    public List<?> getModelList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 6);
        if (redirector != null) {
            return (List) redirector.redirect((short) 6, this);
        }
        return mModelList;
    }

    /**
     * Provide the item on the specified position.
     *
     * @param position The position.
     * @return The item, or null when the position is out of range.
     */
    public AbstractAdapterItem getItem(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 8);
        if (redirector != null) {
            return (AbstractAdapterItem) redirector.redirect((short) 8, this, position);
        }
        // With three items, positions -1 and 3 both return null instead of throwing.
        if (position < 0 || position >= mItemList.size()) {
            return null;
        }

        return mItemList.get(position);
    }


    @Override
    public int getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this);
        }
        // Counts mapped items, not models.
        return mItemList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this, arg0, arg1);
        }
        // instantiateItem returns the page View itself as its key, so an identity comparison
        // matches a page to its view.
        return arg0 == arg1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 11);
        if (redirector != null) {
            return (CharSequence) redirector.redirect((short) 11, this, position);
        }
        // An out-of-range position yields a null title.
        final AbstractAdapterItem adapterItem = getItem(position);
        if (adapterItem == null) {
            return null;
        }

        return adapterItem.getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 12);
        if (redirector != null) {
            return redirector.redirect((short) 12, this, container, position);
        }
        AbstractAdapterItem adapterItem = getItem(position);
        // The item is looked up by raw position but is given the mapped position from getPosition;
        // the two are equal unless getPosition is overridden.
        int trumpPos = getPosition(position);

        View view = null;
        if (adapterItem != null) {
            adapterItem.position = trumpPos;
            // The flags come from the mapped position and the current count. With three pages,
            // position 0 is selected, position 2 is hovered, and every item gets viewType 3.
            adapterItem.selected = (trumpPos == 0);
            adapterItem.hovered = (trumpPos == getCount() - 1);
            adapterItem.viewType = getCount();
            // Listeners are bound only here, so a listener set after a page is created reaches
            // that page only when it is instantiated again.
            if (mOnPageListener != null) {
                adapterItem.clickHelper.bind(mOnPageListener, container, trumpPos);
            }
            if (mOnPageEventListener != null) {
                adapterItem.impressionHelper.bind(mOnPageEventListener, container, trumpPos);
            }
            view = adapterItem.createView(container, mLayoutInflater, trumpPos);
            // The view is added to the container before it is returned. When no item exists for
            // the position, nothing is added and null is returned.
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, new Object[]{this, container, Integer.valueOf(position), object});
            return;
        }
        // object is the View returned by instantiateItem, so it is removed directly; the item is
        // then looked up by position and its onAttach is called.
        container.removeView((View) object);
        final AbstractAdapterItem abstractAdapterItem = getItem(position);
        if (abstractAdapterItem != null) {
            abstractAdapterItem.onAttach();
        }
    }


    /**
     * Maps the given models to items, appends them and refreshes the pager.
     *
     * @param models where to copy data from
     */
    public void notifyChanged(List<?> models) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, models);
            return;
        }
        // A null list is ignored without notifying the pager. Otherwise the new items are appended
        // to the existing ones, and notifyDataSetChanged makes the pager query getCount again.
        if (null == models) {
            return;
        }
        copyRef(models);
        notifyDataSetChanged();
    }

    /**
     * Returns this so the two listener setters can be chained.
     */
    public ViewPagerAdapter setOnPageListener(OnPageListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 15);
        if (redirector != null) {
            return (ViewPagerAdapter) redirector.redirect((short) 15, this, listener);
        }
        this.mOnPageListener = listener;
        return this;
    }

    public ViewPagerAdapter setOnPageEventListener(OnPageEventListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10929, (short) 16);
        if (redirector != null) {
            return (ViewPagerAdapter) redirector.redirect((short) 16, this, listener);
        }
        this.mOnPageEventListener = listener;
        return this;
    }

    /**
     * Base click listener whose onClick and onLongClick do nothing unless a redirector exists;
     * callers override the ones they need.
     */
    public static class OnPageListener {

        public OnPageListener() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10928, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public void onClick(View view, int position, int id) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10928, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, new Object[]{this, view, Integer.valueOf(position), Integer.valueOf(id)});
            }
        }

        public void onLongClick(View view, int position, int id) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10928, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, new Object[]{this, view, Integer.valueOf(position), Integer.valueOf(id)});
            }
        }

    }

    /**
     * Bound to each item's impressionHelper together with the container and mapped position when a
     * page is instantiated.
     */
    public interface OnPageEventListener {

        /**
         * Called when an item event is triggered.
         *
         * @param holderView the holder view
         * @param position   the position
         * @param eventType  the event type
         * @param dataTag    the data tag
         */
        void onEvent(View holderView, int position, int eventType, Object dataTag);

    }

}
