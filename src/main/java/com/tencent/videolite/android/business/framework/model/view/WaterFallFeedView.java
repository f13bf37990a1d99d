/*
 * Shows a horizontally paged set of waterfall feed fragments inside a LinearLayout, one page per
 * non-null sub-channel item. Both public setData overloads unpack a model's item list and host
 * fragment into one private path. That path records the item count and, once the host fragment is
 * added, builds a serialized argument bundle per page and installs a new pager adapter. The
 * recorded count is shared with onMeasure, which trims the height when there is more than one
 * sub-channel, and each page selection is posted on the default EventBus. Every constructor and
 * method first asks PatchRedirectCenter for a redirector under id 3774 and its own short index,
 * and hands the call to it when one is returned.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.ActivityListItemModel;
import com.tencent.videolite.android.business.framework.model.WaterFallListModel;
import com.tencent.videolite.android.business.framework.ui.fragment.WaterFallFeedBundleBean;
import com.tencent.videolite.android.business.framework.ui.fragment.WaterFallFeedFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.feed.model2.IndexHolder;

import org.greenrobot.eventbus.EventBus;

public class WaterFallFeedView extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Keeps one page on each side of the current page alive; applied once in init.
     */
    public static final int OFF_SCREEN_PAGE_LIMIT = 1;
    public static final String TAG = "WaterFallFeedView";
    /**
     * Set by init from the inflated layout; setCurItem still guards against it being null.
     */
    public SSViewPager viewPager;

    /**
     * One fragment class per built page, cleared and refilled on each build; the same list object
     * goes to the adapter's constructor and to setClzs.
     */
    public List<Class<? extends Fragment>> mFeedFragmentClassList;
    /**
     * Item count from the last setData that passed its null and empty checks, or -1 before that;
     * it is list.size(), so null entries are counted too. onMeasure reads it.
     */
    public int size;

    public WaterFallFeedView(Context context) {
        super(context);
        // When a redirector is returned, the body is skipped, so size, the class list and the
        // pager are not set up by this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3774, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // -1 means no data yet, which onMeasure treats like a single item and leaves the height
        // unchanged.
        size = -1;
        mFeedFragmentClassList = new ArrayList<>();
        init(context);
    }

    public WaterFallFeedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3774, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        size = -1;
        mFeedFragmentClassList = new ArrayList<>();
        init(context);
    }

    public WaterFallFeedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3774, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        size = -1;
        mFeedFragmentClassList = new ArrayList<>();
        init(context);
    }

    /**
     * With attachToRoot true the layout's views become children of this view, so the returned root
     * is this view and the pager lookup searches them.
     */
    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3774, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        View rootView =
                LayoutInflater.from(context).inflate(R.layout.view_water_fall_feed, this, true);
        viewPager = rootView.findViewById(R.id.water_fall_view_pager);
        viewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
    }

    /**
     * Each overload passes the model itself as well, so the key map, server id and duplicate flag
     * used for the pages come from that same model.
     */
    public void setData(WaterFallListModel listModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3774, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, listModel);
            return;
        }
        setData(listModel.list, listModel.fragment, listModel);
    }

    public void setData(ActivityListItemModel listModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3774, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, listModel);
            return;
        }
        setData(listModel.list, listModel.fragment, listModel);
    }

    private void setData(
            List<SubChannelItem> list, Fragment fragment, SimpleModel<?> listModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3774, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, list, fragment, listModel);
            return;
        }

        // A null model, or a list that Utils.isEmpty reports empty, returns early and leaves the
        // previous pages and size as they were.
        if (listModel == null || Utils.isEmpty(list)) {
            return;
        }
        // Size is stored before the isAdded check, so onMeasure reflects the new count even when
        // no pages are built.
        this.size = list.size();
        // The adapter is created with this fragment, so pages are only built once the host
        // fragment is added.
        if (!fragment.isAdded()) {
            return;
        }
        createWaterFeedFragment(list, fragment, listModel);
    }

    private void createWaterFeedFragment(
            List<SubChannelItem> list, Fragment fragment, SimpleModel<?> listModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3774, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, list, fragment, listModel);
            return;
        }
        // The list is reused and emptied, so repeated calls replace the pages rather than append
        // to them.
        mFeedFragmentClassList.clear();
        int curIndex = 0;
        List<Bundle> fragmentArgsList = new ArrayList<>();
        // Example: items [A with modId "m1", B with isSelect true] and a key map whose modId is
        // "m1" give two pages; A's bean asks for data with the model's server id, and curIndex
        // becomes 1.
        for (int i = 0; i < list.size(); i++) {
            SubChannelItem channelItem = list.get(i);
            if (channelItem == null) {
                continue;
            }
            mFeedFragmentClassList.add(WaterFallFeedFragment.class);
            Bundle args = new Bundle();
            Map<String, String> map = listModel.getDataKeyMap();
            WaterFallFeedBundleBean waterFallFeedBundleBean =
                    new WaterFallFeedBundleBean(channelItem);
            // If several items are selected, the last one wins; with none selected, page 0 is
            // shown.
            if (channelItem.isSelect) {
                curIndex = i;
            }
            String modelId = map != null ? map.get("modId") : "";
            // Only items whose modId equals the map's modId get these fields; a map without that
            // key yields null, and then no item gets them.
            if (modelId != null && modelId.equals(channelItem.modId)) {
                waterFallFeedBundleBean.needGetData = true;
                waterFallFeedBundleBean.serverId = listModel.getServerId();
                waterFallFeedBundleBean.allowDuplicate = listModel.isAllowDuplicate();
            }
            // Unlike the fields above, pageContext is copied onto every page.
            waterFallFeedBundleBean.pageContext = map != null ? map.get("pageContext") : "";
            args.putSerializable("water_fall_feed_bundle_bean", waterFallFeedBundleBean);
            fragmentArgsList.add(args);
        }
        // A new adapter is built on each call, which replaces the pager's previous pages.
        SimplePagerAdapter pagerAdapter = new SimplePagerAdapter(fragment, mFeedFragmentClassList);
        pagerAdapter.setArgs(fragmentArgsList);
        pagerAdapter.setClzs(mFeedFragmentClassList);
        viewPager.setAdapter(pagerAdapter);
        // Removing before adding keeps this view registered once, however often setData runs.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Selection happens after the new adapter is set, so the index refers to the new pages.
        setCurItem(curIndex);
        LogTools.logVerbose2(TAG, " setData: " + curIndex);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3774, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10,
                    new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }
        // Example: with size 3 and a 1000 px height spec, the height passed down is 1000 minus
        // dip2px(40), while the mode is kept; with size 1 or -1 the spec is passed through
        // unchanged.
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // 多个子标签时，高度减去 40dp
        heightSpecSize = size > 1 ? heightSpecSize - AppUIUtils.dip2px(40.0F) : heightSpecSize;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSpecSize, heightSpecMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Public so callers can switch pages; it does nothing before the pager exists.
     */
    public void setCurItem(int curIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3774, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, curIndex);
            return;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(curIndex);
        }
    }

    /**
     * Apart from redirection, scroll progress is ignored.
     */
    @Override
    public void onPageScrolled(
            int position, float positionOffset, int positionOffsetPixels) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3774, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11,
                    new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset),
                            Integer.valueOf(positionOffsetPixels)});
        }
    }

    /**
     * Selections also fire for the setCurrentItem call in createWaterFeedFragment, since the
     * listener is added before it.
     */
    @Override
    public void onPageSelected(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3774, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, position);
            return;
        }
        // Each page change is published as an IndexHolder carrying the adapter position.
        EventBus.getDefault().post(new IndexHolder(position));
    }

    /**
     * Apart from redirection, scroll state changes are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3774, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, state);
        }
    }
}
