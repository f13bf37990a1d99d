/*
 * Subclass of ViewPagerAdapter that overrides position mapping, page count and item lookup, each
 * behind its own redirector under id 10923. With no redirector, getCount and getItem defer to the
 * base class and getPosition returns the position unchanged, so the pager behaves like the base
 * adapter.
 */
package com.tencent.videolite.android.component.simperadapter.pager;

import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.adapter.item.AbstractAdapterItem;

import java.util.List;

public class LoopBoardPagerAdapter extends ViewPagerAdapter {


    /**
     * Instantiates a new loop board pager adapter.
     *
     * @param viewPager the view pager
     * @param models    the models
     */
    public LoopBoardPagerAdapter(ViewPager viewPager, List<?> models) {
        super(viewPager, models);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10923, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, viewPager, models);
        }
    }

    @Override
    public int getPosition(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10923, (short) 2);
        // Returns position directly instead of calling super.getPosition, so this subclass never
        // consults the base class redirector for position mapping.
        return redirector != null ? ((Integer) redirector.redirect((short) 2, this, position)).intValue() : position;
    }

    @Override
    public int getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10923, (short) 3);
        if (redirector != null) {
            // The redirector's Object result is cast to Integer and unboxed, so a null return
            // would throw NullPointerException here.
            return (Integer) redirector.redirect((short) 3, this);
        }
        return super.getCount();
    }

    @Override
    public AbstractAdapterItem getItem(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10923, (short) 4);
        if (redirector != null) {
            return (AbstractAdapterItem) redirector.redirect((short) 4, this, position);
        }
        return super.getItem(position);
    }


}
