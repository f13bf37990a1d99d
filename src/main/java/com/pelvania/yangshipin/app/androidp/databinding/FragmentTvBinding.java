/*
 * Gives typed access to the nineteen views of the fragment_tv layout, whose root is a FrameLayout.
 * Besides the root, these are a feed view pager with an indicator recycler, top and bottom masks
 * and backgrounds, logo and title views, a search area with a hot-words flipper, and an empty
 * state with a tip. inflate creates the tree from the layout and hands its root to bind, which
 * finds the eighteen child views by ID and passes them with the root to the constructor. getRoot
 * returns that root. Each method first asks PatchRedirectCenter for a redirector under key 16660
 * and its own method index; a returned redirector takes over the call and the body below is
 * skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.ui.RecycleViewCustomer;
import com.tencent.videolite.android.business.search.ui.widget.SearchHotWordsViewFlipper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.loopboardmask.view.HomeTabBottomMaskView;
import com.tencent.videolite.android.loopboardmask.view.HomeTabTopMaskView;
import com.tencent.videolite.android.ui.view.HomeTabBottomBGView;
import com.tencent.videolite.android.ui.view.HomeTabBottomSmallView;

public final class FragmentTvBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public View backgroundView;

    @NonNull
    public LinearLayout emptyView;

    @NonNull
    public TextView enterTvRepo;

    @NonNull
    public SSViewPager feedViewPager;

    @NonNull
    public HomeTabBottomBGView homeTabBottomBg;

    @NonNull
    public HomeTabBottomMaskView homeTabBottomMask;

    @NonNull
    public HomeTabTopMaskView homeTabTopMask;

    @NonNull
    public ImageView image;

    @NonNull
    public RecycleViewCustomer indicatorRecyclerView;

    @NonNull
    public LiteImageView ivSpecialLogo;

    @NonNull
    public LinearLayout mainLogo;

    @NonNull
    public LinearLayout searchHomeContainer;

    @NonNull
    public SearchHotWordsViewFlipper searchHotWords;

    @NonNull
    public ImageView searchIcon;

    @NonNull
    public TextView tabTitleName;

    @NonNull
    public TextView textTip;

    @NonNull
    public HomeTabBottomSmallView topBg;

    @NonNull
    public ImageView tvTabIcon;

    /**
     * Parameter order matches the field order and the order in which bind looks the views up; bind
     * passes them positionally, so reordering here must be mirrored there.
     */
    public FragmentTvBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
            @NonNull LinearLayout emptyView, @NonNull TextView enterTvRepo,
            @NonNull SSViewPager feedViewPager, @NonNull HomeTabBottomBGView homeTabBottomBg,
            @NonNull HomeTabBottomMaskView homeTabBottomMask,
            @NonNull HomeTabTopMaskView homeTabTopMask, @NonNull ImageView image,
            @NonNull RecycleViewCustomer indicatorRecyclerView,
            @NonNull LiteImageView ivSpecialLogo, @NonNull LinearLayout mainLogo,
            @NonNull LinearLayout searchHomeContainer,
            @NonNull SearchHotWordsViewFlipper searchHotWords, @NonNull ImageView searchIcon,
            @NonNull TextView tabTitleName, @NonNull TextView textTip,
            @NonNull HomeTabBottomSmallView topBg, @NonNull ImageView tvTabIcon) {
        // Index 1 marks the constructor. When a redirector is returned it gets this plus all
        // nineteen views, and none of the field assignments below run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16660, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, backgroundView, emptyView, enterTvRepo, feedViewPager,
                    homeTabBottomBg, homeTabBottomMask, homeTabTopMask, image, indicatorRecyclerView, ivSpecialLogo,
                    mainLogo, searchHomeContainer, searchHotWords, searchIcon, tabTitleName, textTip, topBg,
                    tvTabIcon);
            return;
        }
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.emptyView = emptyView;
        this.enterTvRepo = enterTvRepo;
        this.feedViewPager = feedViewPager;
        this.homeTabBottomBg = homeTabBottomBg;
        this.homeTabBottomMask = homeTabBottomMask;
        this.homeTabTopMask = homeTabTopMask;
        this.image = image;
        this.indicatorRecyclerView = indicatorRecyclerView;
        this.ivSpecialLogo = ivSpecialLogo;
        this.mainLogo = mainLogo;
        this.searchHomeContainer = searchHomeContainer;
        this.searchHotWords = searchHotWords;
        this.searchIcon = searchIcon;
        this.tabTitleName = tabTitleName;
        this.textTip = textTip;
        this.topBg = topBg;
        this.tvTabIcon = tvTabIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Index 2 marks getRoot; a redirector's return value is cast to FrameLayout.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16660, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        // Returns the FrameLayout that bind cast and passed in.
        return rootView;
    }

    @NonNull
    public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16660, (short) 3);
        if (redirector != null) {
            return (FragmentTvBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with no parent and attachToParent false, so the root keeps no container layout
        // params and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16660, (short) 4);
        if (redirector != null) {
            return (FragmentTvBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The view returned is the layout's own root, because attachToRoot is false. A non-null
        // parent only lends its layout params, which lets bind work on the root directly.
        View root = inflater.inflate(R.layout.fragment_tv, parent, false);
        // Attaching happens here by hand. It needs a non-null parent, since a null parent with
        // attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any lookup failure in bind surfaces from inflate as its NullPointerException.
        return bind(root);
    }

    @NonNull
    public static FragmentTvBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16660, (short) 5);
        if (redirector != null) {
            return (FragmentTvBinding) redirector.redirect((short) 5, rootView);
        }
        // id is overwritten before every lookup. Whenever a view is missing, the break leaves id
        // naming that view, so the exception below always reports the first absent ID in this
        // fixed order.
        int id;
        // The labeled block keeps a single exit for failure: each null check breaks to the code
        // after the block, while success returns from inside it.
        missingId: {
            id = R.id.background_view;
            // findViewById searches the root and all its descendants, so these views may sit at
            // any depth in the layout.
            View backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            // Each found view is cast to the declared type by the generic findViewById. If the
            // layout gives this ID a different view class, a ClassCastException is thrown here
            // rather than the missing-view exception.
            LinearLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.enter_tv_repo;
            TextView enterTvRepo = rootView.findViewById(id);
            if (enterTvRepo == null) {
                break missingId;
            }

            id = R.id.feed_view_pager;
            SSViewPager feedViewPager = rootView.findViewById(id);
            if (feedViewPager == null) {
                break missingId;
            }

            id = R.id.home_tab_bottom_bg;
            HomeTabBottomBGView homeTabBottomBg = rootView.findViewById(id);
            if (homeTabBottomBg == null) {
                break missingId;
            }

            id = R.id.home_tab_bottom_mask;
            HomeTabBottomMaskView homeTabBottomMask = rootView.findViewById(id);
            if (homeTabBottomMask == null) {
                break missingId;
            }

            id = R.id.home_tab_top_mask;
            HomeTabTopMaskView homeTabTopMask = rootView.findViewById(id);
            if (homeTabTopMask == null) {
                break missingId;
            }

            // The lookup uses the layout ID named image, which becomes the generic image field.
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.indicator_recycler_view;
            RecycleViewCustomer indicatorRecyclerView = rootView.findViewById(id);
            if (indicatorRecyclerView == null) {
                break missingId;
            }

            id = R.id.iv_special_logo;
            LiteImageView ivSpecialLogo = rootView.findViewById(id);
            if (ivSpecialLogo == null) {
                break missingId;
            }

            id = R.id.main_logo;
            LinearLayout mainLogo = rootView.findViewById(id);
            if (mainLogo == null) {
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

            id = R.id.tab_title_name;
            TextView tabTitleName = rootView.findViewById(id);
            if (tabTitleName == null) {
                break missingId;
            }

            id = R.id.text_tip;
            TextView textTip = rootView.findViewById(id);
            if (textTip == null) {
                break missingId;
            }

            id = R.id.top_bg;
            HomeTabBottomSmallView topBg = rootView.findViewById(id);
            if (topBg == null) {
                break missingId;
            }

            // This is the last required view; every one of the eighteen lookups must succeed
            // before the binding is built.
            id = R.id.tv_tab_icon;
            ImageView tvTabIcon = rootView.findViewById(id);
            if (tvTabIcon == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout for this cast to succeed; it is not looked up
            // by ID and so never triggers the missing-view exception.
            return new FragmentTvBinding((FrameLayout) rootView, backgroundView, emptyView,
                    enterTvRepo, feedViewPager, homeTabBottomBg, homeTabBottomMask, homeTabTopMask,
                    image, indicatorRecyclerView, ivSpecialLogo, mainLogo, searchHomeContainer,
                    searchHotWords, searchIcon, tabTitleName, textTip, topBg, tvTabIcon);
        }
        // getResourceName converts the failing numeric ID into its resource name, which is
        // appended to the message of the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
