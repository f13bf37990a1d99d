/*
 * Pager adapter over a list of pre-built page views, where each page's key object is the View
 * itself. instantiateItem adds the view at a position to the container and returns it, destroyItem
 * removes the view at that position, and isViewFromObject matches by identity. The list is kept by
 * reference, so after changing it a caller needs the standard PagerAdapter notifyDataSetChanged
 * for the pager to pick up the change.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

public class LiveHighlightAdapter extends PagerAdapter {
 
    /**存放要显示的View*/
    public List<View> hlPageViews;
    
    public LiveHighlightAdapter(List<View> pageViews) {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6111, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, pageViews);
            return;
        }
        this.hlPageViews = pageViews;
    }
    
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6111, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, view, object);
        }
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }
    
    @Override
    public int getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6111, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return hlPageViews.size();
    }
    
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6111, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, container, Integer.valueOf(position), object});
            return;
        }
        // Removes the view found at this position rather than the passed object; they are the same
        // view only while the list is unchanged between instantiate and destroy.
        container.removeView(hlPageViews.get(position));
    }
 
    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6111, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this, container, position);
        }
        // An Android view can have only one parent, so addView throws if this page view is already
        // attached to another container.
        container.addView(hlPageViews.get(position));
        return hlPageViews.get(position);
    }

}
