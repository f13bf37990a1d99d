/*
 * Supplies a ViewPager with one full-size page view per bundle in a list, and reuses views through
 * a cache keyed by each bundle's mod id. instantiateItem looks up or builds the view, moves it
 * into the container, records it in the cache and gives it its position and bundle; destroyItem
 * removes it from both the cache and the container. getViewByPosition, notifyPageRefresh and
 * updateCurrentItem read only that cache, so they reach only pages the pager currently holds.
 * Every method first asks PatchRedirectCenter for a redirector and, when one is returned, passes
 * its arguments there and skips its own body.
 */
package com.tencent.videolite.android.business.framework.ui.sticky;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StickyPageAdapter extends PagerAdapter {
    @NotNull
    public List<StickyPageBundle> pageBundles;
    @NotNull
    public HashMap<String, View> viewCache;

    public StickyPageAdapter(@NotNull List<StickyPageBundle> pageBundles) {
        Intrinsics.checkNotNullParameter(pageBundles, "pageBundles");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4272, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, pageBundles);
            return;
        }
        this.pageBundles = pageBundles;
        this.viewCache = new HashMap<>();
    }

    @NotNull
    public StickySinglePageView createSingleStickyPage(@NotNull ViewGroup container) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4272, (short) 11);
        if (redirector != null) {
            return (StickySinglePageView) redirector.redirect((short) 11, this, container);
        }
        Intrinsics.checkNotNullParameter(container, "container");
        StickySinglePageView.Companion companion = StickySinglePageView.Companion;
        Context context = container.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "container.context");
        return new StickySinglePageView(context);
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4272, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, container, Integer.valueOf(position), object});
            return;
        }
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // Only StickySinglePageView objects are handled; any other object is left attached and
        // nothing is removed from the cache.
        if (object instanceof StickySinglePageView) {
            HashMap<String, View> hashMap = this.viewCache;
            StickyPageBundle stickyPageBundle = ((StickySinglePageView) object).getStickyPageBundle();
            // The key is the page's own bundle mod id, which can differ from the bundle now at
            // this position after updatePages; a page with no bundle removes the null key.
            TypeIntrinsics.asMutableMap(hashMap).remove(stickyPageBundle == null ? null : stickyPageBundle.getModId());
            container.removeView((View) object);
        }
    }


    @Override
    public int getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4272, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return this.pageBundles.size();
    }

    @Nullable
    public final StickyPageBundle getCurrentPageBundle(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4272, (short) 5);
        if (redirector != null) {
            return (StickyPageBundle) redirector.redirect((short) 5, this, position);
        }
        // Range check makes out-of-range positions, such as -1 or getCount(), return null instead
        // of throwing.
        if (position >= 0 && position < this.pageBundles.size()) {
            return this.pageBundles.get(position);
        }
        return null;
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4272, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this, object);
        }
        Intrinsics.checkNotNullParameter(object, "object");
        // POSITION_NONE: pages are always re-instantiated on notifyDataSetChanged
        return -2;
    }

    @Nullable
    public final View getViewByPosition(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4272, (short) 12);
        if (redirector != null) {
            return (View) redirector.redirect((short) 12, this, position);
        }
        if (position >= 0 && position < this.pageBundles.size()) {
            // Returns null when the bundle at this position has no cached view, for example a page
            // the pager has not instantiated yet.
            View view = this.viewCache.get(this.pageBundles.get(position).getModId());
            return view;
        }
        return null;
    }


    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4272, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this, container, position);
        }
        Intrinsics.checkNotNullParameter(container, "container");
        // Unlike the guarded getters, this lookup throws for a position outside the list.
        StickyPageBundle pageBundle = this.pageBundles.get(position);


        View viewCacheItem = this.viewCache.get(pageBundle.getModId());
        if (viewCacheItem == null) {
            StickySinglePageView singlePageView = createSingleStickyPage(container);
            // Pages are created only on a cache miss, and they always fill the pager.
            singlePageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewCacheItem = singlePageView;
        }

        ViewParent parent = viewCacheItem.getParent();
        ViewGroup parentViewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (parentViewGroup != null) {
            // A View can have only one parent, so a cached view still attached elsewhere is
            // detached first; otherwise addView would throw.
            parentViewGroup.removeView(viewCacheItem);
        }

        container.addView(viewCacheItem);
        // Re-putting on a hit is harmless, and a miss stores the new view so later lookups by mod
        // id find it.
        this.viewCache.put(pageBundle.getModId(), viewCacheItem);
        View view = viewCacheItem;
        // The stored position is what updateCurrentItem later compares against, so it must be
        // refreshed every time the view is reattached.
        if (view instanceof StickySinglePageView) {
            ((StickySinglePageView) view).setPosition(position);
            ((StickySinglePageView) view).updateBundle(this.pageBundles.get(position));
        }
        // The view itself is the key object, which isViewFromObject matches by equality.
        return viewCacheItem;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4272, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, view, object);
        }
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return Intrinsics.areEqual(view, object);
    }


    public final void notifyPageRefresh (int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4272, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, position);
            return;
        }
        View view = getViewByPosition(position);
        // A position that is out of range, uncached, or holding another view type gives null here
        // and the call does nothing.
        if (!(view instanceof StickySinglePageView)) {
            view = null;
        }
        StickySinglePageView stickypage = (StickySinglePageView) view;
        if (stickypage == null) {
            return;
        }
        stickypage.refreshPage();
    }


    public final void updateCurrentItem(int newPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4272, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, newPosition);
            return;
        }
        // Walks every cached page; with pages at positions 0, 1 and 2 and newPosition 1, page 1
        // gets setPageSelected(true) and pages 0 and 2 get false.
        Iterable<View> values = this.viewCache.values();
        Intrinsics.checkNotNullExpressionValue(values, "viewCache.values");
        Iterator<View> it = values.iterator();
        while (it.hasNext()) {
            View child = it.next();
            if (child instanceof StickySinglePageView) {
                ((StickySinglePageView) child).setPageSelected(newPosition == ((StickySinglePageView) child).getPosition());
            }
        }
    }

    public final void updatePages(@NotNull List<StickyPageBundle> pageBundles) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4272, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pageBundles);
            return;
        }
        Intrinsics.checkNotNullParameter(pageBundles, "pageBundles");
        // Copies into the held list rather than replacing it, so views and callers keep reading
        // the same list object; the pager sees the new count only after a data-set change is
        // reported.
        this.pageBundles.clear();
        this.pageBundles.addAll(pageBundles);

    }
}
