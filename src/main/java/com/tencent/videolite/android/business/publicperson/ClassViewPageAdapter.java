/*
 * Supplies a FragmentPagerAdapter with pages taken straight from a caller-supplied list: getItem
 * returns the fragment at the position and getCount returns the list size. Every method first asks
 * PatchRedirectCenter for a redirector under id 4907 and its own code. When one is returned, the
 * call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.publicperson;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页适配器
 */
public class ClassViewPageAdapter extends FragmentPagerAdapter {

    /**
     * Holds the caller's list itself, so later changes the caller makes to that list change what
     * the pager sees.
     */
    public List<Fragment> mList;

    public ClassViewPageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4907, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fm, list);
            return;
        }
        mList = new ArrayList<Fragment>();
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4907, (short) 3);
        if (redirector != null) {
            return (Fragment) redirector.redirect((short) 3, this, position);
        }
        return mList.get(position);
    }

    @Override
    public int getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4907, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return mList.size();
    }

    /**
     * Only swaps the reference; nothing here tells the pager that its data changed.
     */
    public void setList(List<Fragment> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4907, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, list);
            return;
        }
        mList = list;
    }
}
