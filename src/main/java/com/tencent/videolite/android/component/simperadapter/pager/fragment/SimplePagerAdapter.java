/*
 * FragmentStatePagerAdapter that builds one fragment per class in mClzs, with per-page argument
 * bundles, titles and icon resource ids held in lists indexed by position. Each method first looks
 * up a redirector under class id 10931 and a per-method index and, if one is registered, delegates
 * to it and skips the local body. getItem reuses a fragment still reachable through the weak
 * reference at that position; otherwise it creates the class reflectively with its bundle, stamped
 * with position and count, and caches a weak reference that destroyItem clears. The constructors
 * and setClzs pad mTabs and mExtras through fillEmptyList so that positions can be set.
 */
package com.tencent.videolite.android.component.simperadapter.pager.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.list.icon.IconResProvider;

public class SimplePagerAdapter extends FragmentStatePagerAdapter implements IconResProvider {
    /**
     * Argument keys under which getItem writes the page position and the total page count into
     * each page's bundle.
     */
    public static final String PAGER_POS = "pager_pos";
    public static final String PAGER_COUNT = "pager_count";
    public List<Class<? extends Fragment>> mClzs;// 保存 Fragment 描述
    /**
     * Weak references, so a cached fragment can still be collected; slots stay null until getItem
     * builds that page.
     */
    public List<WeakReference<Fragment>> mTabs;//保存 Fragment
    /**
     * One bundle per class, created empty by fillEmptyList unless setArgs replaces them.
     */
    public List<Bundle> mExtras;//保存 Fragment 参数
    /**
     * Titles and icons may be shorter than mClzs; safeGet falls back to "" and 0 past their ends.
     */
    public List<String> mTitles;
    public List<Integer> mIcons;

    public SimplePagerAdapter(FragmentActivity fa, List<Class<? extends Fragment>> clzs) {
        // Pages are managed by the activity's support fragment manager; the other constructor uses
        // the host fragment's child manager.
        super(fa.getSupportFragmentManager());
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, this, fa, clzs);
        } else {
            mClzs = new ArrayList<>();
            mTabs = new ArrayList<>();
            mExtras = new ArrayList<>();
            mTitles = new ArrayList<>();
            mIcons = new ArrayList<>();
            mClzs.addAll(clzs);
            fillEmptyList(mTabs, mExtras, clzs.size());
        }
    }

    public SimplePagerAdapter(Fragment fa, List<Class<? extends Fragment>> clzs) {
        super(fa.getChildFragmentManager());
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)2, this, fa, clzs);
        } else {
            mClzs = new ArrayList<>();
            mTabs = new ArrayList<>();
            mExtras = new ArrayList<>();
            mTitles = new ArrayList<>();
            mIcons = new ArrayList<>();
            mClzs.addAll(clzs);
            fillEmptyList(mTabs, mExtras, clzs.size());
        }
    }

    /**
     * Replaces the bundles wholesale; null leaves them unchanged, and a shorter list makes getItem
     * get a null bundle via safeGet for later positions.
     */
    public SimplePagerAdapter setArgs(List<Bundle> extras) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)3);
        if (patchRedirector != null) {
            return (SimplePagerAdapter)patchRedirector.redirect((short)3, this, extras);
        }
        if (extras != null) {
            this.mExtras.clear();
            this.mExtras.addAll(extras);
        }
        return this;
    }

    public SimplePagerAdapter setTitles(List<String> titles) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)4);
        if (patchRedirector != null) {
            return (SimplePagerAdapter)patchRedirector.redirect((short)4, this, titles);
        }
        if (titles != null) {
            this.mTitles.clear();
            this.mTitles.addAll(titles);
        }
        return this;
    }

    public SimplePagerAdapter setIcons(List<Integer> icons) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)5);
        if (patchRedirector != null) {
            return (SimplePagerAdapter)patchRedirector.redirect((short)5, this, icons);
        }
        if (icons != null) {
            this.mIcons.clear();
            this.mIcons.addAll(icons);
        }
        return this;
    }

    public SimplePagerAdapter setClzs(List<Class<? extends Fragment>> clzs) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)6);
        if (patchRedirector != null) {
            return (SimplePagerAdapter)patchRedirector.redirect((short)6, this, clzs);
        }
        if (clzs != null) {
            this.mClzs.clear();
            this.mClzs.addAll(clzs);
            // fillEmptyList appends clzs.size() empty slots and bundles to the existing lists
            // without clearing them first.
            this.fillEmptyList(this.mTabs, this.mExtras, clzs.size());
        }
        return this;
    }

    public SimplePagerAdapter clear() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)7);
        if (patchRedirector != null) {
            return (SimplePagerAdapter)patchRedirector.redirect((short)7, this);
        }
        // Clears classes, icons and titles, so getCount drops to 0; mTabs and mExtras are not
        // cleared.
        if (this.mClzs != null) {
            this.mClzs.clear();
        }
        if (this.mIcons != null) {
            this.mIcons.clear();
        }
        if (this.mTitles != null) {
            this.mTitles.clear();
        }
        return this;
    }

    @Override
    public Fragment getItem(int pos) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)8);
        if (patchRedirector != null) {
            return (Fragment)patchRedirector.redirect((short)8, this, pos);
        } else {
            Fragment f = null;
            // Size check guards the lookup; a cleared reference or a missing slot falls through to
            // building a new fragment.
            if (this.mTabs.size() > pos) {
                WeakReference<Fragment> ref = this.mTabs.get(pos);
                if (ref != null) {
                    f = ref.get();
                }
            }

            if (f == null) {
                Bundle extras = (Bundle)this.safeGet(this.mExtras, pos, null);
                if (extras != null) {
                    // Writes into the stored bundle itself, so it is updated again on each
                    // rebuild; e.g. page 2 of 5 gets pager_pos=2 and pager_count=5.
                    extras.putInt("pager_pos", pos);
                    extras.putInt("pager_count", this.getCount());
                }

                // An out-of-range position or a null class leaves f null, and null is returned.
                if (pos >= 0 && pos < this.mClzs.size()) {
                    Class<?> clz = this.mClzs.get(pos);
                    if (clz != null) {
                        f = this.instantiate(clz, extras);
                        // List.set needs an existing slot at pos, which the padding from
                        // fillEmptyList provides.
                        this.mTabs.set(pos, new WeakReference<>(f));
                    }
                }
            }

            return f;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)9);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)9, new Object[]{this, container, Integer.valueOf(position), object});
        } else {
            // Clearing the slot makes the next getItem for this position create a fresh fragment
            // rather than reuse the old one.
            this.mTabs.set(position, null);
            Fragment f = (Fragment)object;
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)10);
        return patchRedirector != null ? (CharSequence)patchRedirector.redirect((short)10, this, position) : (CharSequence)this.safeGet(this.mTitles, position, "");
    }

    @Override
    public int getIconResId(int position) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)11);
        // Returns 0 when no icon is set for the position.
        return patchRedirector != null ? (Integer)patchRedirector.redirect((short)11, this, position) : (Integer)this.safeGet(this.mIcons, position, 0);
    }

    @Override
    public int getCount() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)12);
        return patchRedirector != null ? (Integer)patchRedirector.redirect((short)12, this) : this.mClzs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)13);
        // -2 is PagerAdapter.POSITION_NONE, so on notifyDataSetChanged every page is treated as
        // changed and rebuilt.
        return patchRedirector != null ? (Integer)patchRedirector.redirect((short)13, this, object) : -2;
    }

    private Fragment instantiate(Class<?> clz, Bundle extras) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)14);
        if (patchRedirector != null) {
            return (Fragment)patchRedirector.redirect((short)14, this, clz, extras);
        } else {
            Fragment f = null;

            try {
                // Class.newInstance needs an accessible no-argument constructor; on failure the
                // trace is printed and null is returned.
                f = (Fragment)clz.newInstance();
                if (extras != null) {
                    // Lets parcelable arguments in the bundle be unmarshalled with the fragment's
                    // own class loader.
                    extras.setClassLoader(f.getClass().getClassLoader());
                    f.setArguments(extras);
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            return f;
        }
    }

    public void fillEmptyList(List<WeakReference<Fragment>> list, List<Bundle> bundles, int count) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)15);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)15, new Object[]{this, list, bundles, Integer.valueOf(count)});
        } else {
            // Appends count null slots and empty bundles: count=3 checks 3, 2, 1, adds three
            // entries, then returns at 0; zero or negative adds none.
            while(true) {
                int remaining = count - 1;
                if (count <= 0) {
                    return;
                }

                list.add(null);
                bundles.add(new Bundle());
                count = remaining;
            }
        }
    }

    public Object safeGet(List<?> list, int pos, Object card) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(10931, (short)16);
        if (patchRedirector != null) {
            return patchRedirector.redirect((short)16, new Object[]{this, list, Integer.valueOf(pos), card});
        } else {
            // Returns the default when pos is out of range, e.g. two titles and position 3 gives
            // "".
            return pos >= 0 && pos < list.size() ? list.get(pos) : card;
        }
    }
}
