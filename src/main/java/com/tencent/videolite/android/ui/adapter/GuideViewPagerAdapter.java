/*
 * PagerAdapter for a ViewPager that shows count blank placeholder Views, all created up front in
 * the constructor from the given Context. instantiateItem adds the View for a position to the
 * pager and returns that same View as the page key. isViewFromObject matches a View to its key by
 * identity, and destroyItem removes the View again, so a position gets the same View each time it
 * is shown. Each method forwards to a redirector under id 16141 when one is registered.
 */
package com.tencent.videolite.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {

    /**
     * Holds the constructor argument, but getCount reports the size of views instead.
     */
    public int count;
    public List<View> views;

    public GuideViewPagerAdapter(Context context, int count) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16141, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context, count);
            return;
        }
        // With count 3, views holds three new Views; with count 0 or less it stays empty and the
        // pager has no pages.
        this.count = count;
        views = new ArrayList();
        for (int i = 0; i < count; i++) {
            views.add(new View(context));
        }
    }


    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16141, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, this)).intValue();
        }
        // Returns 0 when views is null; views is a public field, so it can be reassigned.
        List<View> list = views;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16141, (short) 4);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 4, this, view, object)).booleanValue();
        }
        // Identity comparison works because instantiateItem returns the View itself as the page
        // key.
        return view == ((View) object);
    }

    /**
     * The container is cast to ViewPager, so the adapter must be attached to a ViewPager; the View
     * for position i is removed from it.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object object) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16141, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, viewGroup, Integer.valueOf(i), object});
            return;
        }
        ((ViewPager) viewGroup).removeView(views.get(i));
    }

    /**
     * Adds the View for position i at child index 0 and returns it as the key for that page.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16141, (short) 5);
        if (iPatchRedirector != null) {
            return iPatchRedirector.redirect((short) 5, this, viewGroup, Integer.valueOf(i));
        }
        ((ViewPager) viewGroup).addView(views.get(i), 0);
        return views.get(i);
    }
}
