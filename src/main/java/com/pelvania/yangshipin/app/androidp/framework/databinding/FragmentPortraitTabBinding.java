/*
 * Binds the fragment_portrait_tab layout: a LinearLayout root with an indicator RecyclerView, a
 * search container, a search icon, a SearchHotWordsViewFlipper and an SSViewPager. inflate
 * inflates the layout and passes its root to bind. bind looks up the five children by id in order
 * and throws on the first one it cannot find. Each constructor and method first asks
 * PatchRedirectCenter for a redirector under key 1146 and its own index; if one is returned, the
 * call is delegated to it and the method's own body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.widget.SearchHotWordsViewFlipper;

public final class FragmentPortraitTabBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public RecyclerView indicatorRecyclerView;

    @NonNull
    public LinearLayout searchHomeContainer;

    @NonNull
    public SearchHotWordsViewFlipper searchHotWords;

    @NonNull
    public ImageView searchIcon;

    @NonNull
    public SSViewPager viewPager;

    public FragmentPortraitTabBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView indicatorRecyclerView,
            @NonNull LinearLayout searchHomeContainer,
            @NonNull SearchHotWordsViewFlipper searchHotWords, @NonNull ImageView searchIcon,
            @NonNull SSViewPager viewPager) {
        // A returned redirector takes over construction, leaving all six fields unassigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1146, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, indicatorRecyclerView, searchHomeContainer,
                    searchHotWords, searchIcon, viewPager);
            return;
        }
        this.rootView = rootView;
        this.indicatorRecyclerView = indicatorRecyclerView;
        this.searchHomeContainer = searchHomeContainer;
        this.searchHotWords = searchHotWords;
        this.searchIcon = searchIcon;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1146, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Returns the same root as getRoot_2, typed as View for the ViewBinding interface; indexes
        // 6 and 2 let each call be redirected separately.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1146, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentPortraitTabBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1146, (short) 3);
        if (redirector != null) {
            return (FragmentPortraitTabBinding) redirector.redirect((short) 3, inflater);
        }
        // Equivalent to inflate(inflater, null, false): no parent layout parameters and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPortraitTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1146, (short) 4);
        if (redirector != null) {
            return (FragmentPortraitTabBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater never attaches the layout itself; attachment happens only through addView
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_portrait_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a required view is missing, the root is already
        // inside parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentPortraitTabBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1146, (short) 5);
        if (redirector != null) {
            return (FragmentPortraitTabBinding) redirector.redirect((short) 5, rootView);
        }
        // id is reassigned before each lookup so that after a break it names the view that failed.
        int id;
        // The five lookups run in this order and stop at the first null. If search_home_container
        // is absent, for example, id is R.id.search_home_container at the break, and
        // search_hot_words, search_icon and view_pager are never searched.
        missingId: {
            id = R.id.indicator_recycler_view;
            RecyclerView indicatorRecyclerView = rootView.findViewById(id);
            if (indicatorRecyclerView == null) {
                break missingId;
            }

            id = R.id.search_home_container;
            LinearLayout searchHomeContainer = rootView.findViewById(id);
            if (searchHomeContainer == null) {
                break missingId;
            }

            id = R.id.search_hot_words;
            SearchHotWordsViewFlipper searchHotWords = rootView.findViewById(id);
            if (searchHotWords == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.view_pager;
            SSViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the inflated root is a LinearLayout.
            return new FragmentPortraitTabBinding((LinearLayout) rootView, indicatorRecyclerView,
                    searchHomeContainer, searchHotWords, searchIcon, viewPager);
        }
        // Builds the message from the resource name of the failing id; getResourceName throws
        // Resources.NotFoundException if the root's resources do not know that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
