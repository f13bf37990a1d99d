/*
 * Backs a ViewPager with pages built from a list of ColumnCollectionPageData. Each instantiated
 * position gets a new full-size ColumnCollectionPageView, which is added to the container and then
 * given its data; destroyItem takes it out again. The page view itself is the key object, so
 * isViewFromObject compares by identity.
 */
package com.tencent.videolite.android.business.framework.model.view.newspaper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One ColumnCollectionPageView per page; each page loads the module its data names when it is
 * instantiated.
 */
public class ColumnsCollectionAdapter2 extends PagerAdapter {

    public List<ColumnCollectionPageData> pageDataList;

    public ColumnsCollectionAdapter2(List<ColumnCollectionPageData> pageDataList) {
        this.pageDataList = pageDataList;
    }

    @Override
    public int getCount() {
        return pageDataList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ColumnCollectionPageView pageView = new ColumnCollectionPageView(container.getContext());
        pageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(pageView);
        // Data is applied on every instantiate, so a page that was destroyed and later recreated
        // loads again.
        pageView.updateData(pageDataList.get(position));
        return pageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
