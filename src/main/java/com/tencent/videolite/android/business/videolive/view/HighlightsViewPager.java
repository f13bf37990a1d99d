/*
 * A lightweight pager that stacks one LiveHighlightsPageView per page inside a FrameLayout and
 * shows one at a time by toggling visibility instead of scrolling. populatePages must run first to
 * build the pages, all hidden. setCurrentItem then hides the previously selected page, shows the
 * chosen one and reports the index to the listener set through setOnPageChangeListener. pageViews,
 * selectedView and the listener are the state these calls share. Every method first checks
 * PatchRedirectCenter for a redirector under its own id and, if one is found, hands the call over
 * and skips its body.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.ArrayList;
import java.util.List;

import app.video.model.card.FifaListState;

public class HighlightsViewPager extends FrameLayout {
    /**
     * Pages in index order, the same order in which they were added as children; the list is
     * created only on the non-redirected constructor path.
     */
    public List<View> pageViews;
    @Nullable
    public ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * The page currently shown; null until the first setCurrentItem, and not cleared by
     * populatePages.
     */
    public View selectedView;

    public HighlightsViewPager(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6033, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        pageViews = new ArrayList<>();
    }

    public HighlightsViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6033, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        pageViews = new ArrayList<>();
    }

    public HighlightsViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6033, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        pageViews = new ArrayList<>();
    }

    public HighlightsViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6033, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes));
            return;
        }
        pageViews = new ArrayList<>();
    }

    /**
     * Only onPageSelected is ever sent to the ViewPager listener; its scroll callbacks are never
     * called because nothing scrolls here.
     */
    private void dispatchPageSelected(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6033, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, position);
            return;
        }
        if (pageChangeListener == null) {
            return;
        }
        pageChangeListener.onPageSelected(position);
    }

    /**
     * Rebuilds the pages from scratch: old entries and child views are dropped, then count new
     * pages sharing the same mData are added, each hidden, so nothing is visible until
     * setCurrentItem. A count of 0 leaves the pager empty.
     */
    public void populatePages(int count, FifaListState mData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6033, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, count, mData);
            return;
        }
        pageViews.clear();
        removeAllViews();
        for (int i = 0; i < count; i++) {
            LiveHighlightsPageView pageView = new LiveHighlightsPageView(getContext());
            pageView.setShareBean(mData);
            pageViews.add(pageView);
            addView(pageView);
            UIHelper.setViewVisibility(pageView, View.GONE);
        }
    }

    public void setCurrentItem(int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6033, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, index);
            return;
        }
        // Indexes past the end are ignored with no change and no callback; with 3 pages, index 3
        // fails the check 3 > 2 and returns.
        if (index > pageViews.size() - 1) {
            return;
        }
        // The old page is hidden before the new one is shown, so only one child is visible; on the
        // first call selectedView is still null.
        UIHelper.setViewVisibility(selectedView, View.GONE);
        selectedView = pageViews.get(index);
        UIHelper.setViewVisibility(selectedView, View.VISIBLE);
        dispatchPageSelected(index);
    }

    public void setOnPageChangeListener(@Nullable ViewPager.OnPageChangeListener l) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6033, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, l);
            return;
        }
        pageChangeListener = l;
    }
}
