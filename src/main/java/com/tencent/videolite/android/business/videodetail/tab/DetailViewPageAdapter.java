/*
 * Serves a set of fragments to a pager: getCount and getItem read straight from the list given to
 * the constructor or to setList. The list is held by reference, so later edits the caller makes to
 * it show through both methods. When a patch redirector is returned, each method hands it the call
 * instead.
 */
package com.tencent.videolite.android.business.videodetail.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.List;

public class DetailViewPageAdapter extends BaseFragmentPagerAdapter {
    public List<Fragment> mList;

    public DetailViewPageAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5703, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fragmentManager, list);
            return;
        }
        // The new ArrayList is replaced at once by the caller's list; with a null list, getCount
        // would throw.
        this.mList = new ArrayList<>();
        this.mList = list;
    }

    @Override
    public int getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5703, (short) 4);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 4, this)).intValue();
        }
        return this.mList.size();
    }

    @Override
    public Fragment getItem(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5703, (short) 3);
        if (redirector != null) {
            return (Fragment) redirector.redirect((short) 3, this, i);
        }
        // An index outside 0 to getCount() minus 1 throws from List.get.
        return this.mList.get(i);
    }

    public void setList(List<Fragment> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5703, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, list);
        } else {
            // Only the stored reference is replaced; the list is not copied.
            this.mList = list;
        }
    }
}
