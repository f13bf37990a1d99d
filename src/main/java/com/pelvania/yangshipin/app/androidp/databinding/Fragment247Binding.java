/*
 * Turns the fragment_247 layout into one object holding its FrameLayout root and 27 descendant
 * views, each in a typed public field, so callers avoid repeated findViewById calls. inflate
 * builds the view tree and passes it to bind, which looks up the 27 IDs in a fixed order, stops at
 * the first one missing, and otherwise hands the views and the root to the 29-argument
 * constructor. getRoot returns that root. Every constructor and method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, delegates the call to it and
 * skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.News724EmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderFor724NewsView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.ui.NestedRecycleView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class Fragment247Binding implements ViewBinding {
    /**
     * Root passed to bind and returned by getRoot; when built by bind, fragmentRootView refers to
     * this same object.
     */
    @NonNull
    public FrameLayout rootView;

    /**
     * From here on, each field except fragmentRootView is filled by bind from the findViewById
     * lookup of the ID matching its name, e.g. filter247Confirm from R.id.filter_247_confirm, and
     * bind's own path constructs the object only after every lookup is non-null.
     */
    @NonNull
    public ImageView backIconWhite;

    @NonNull
    public LiteImageView bigBg;

    @NonNull
    public LinearLayout buttonContainer;

    @NonNull
    public ImageView close724FilterBtn;

    @NonNull
    public News724EmptyView emptyInclude;

    /**
     * Typed as AppCompatTextView rather than TextView, so bind requires that class or a subclass
     * under R.id.filter_247.
     */
    @NonNull
    public AppCompatTextView filter247;

    @NonNull
    public TextView filter247Confirm;

    @NonNull
    public ConstraintLayout filter247Entry;

    @NonNull
    public TextView filter247Reset;

    @NonNull
    public RelativeLayout filter247SelectLayer;

    @NonNull
    public ImageView filter247Triangle;

    /**
     * Not looked up by ID: bind stores the root itself here, so it duplicates rootView.
     */
    @NonNull
    public FrameLayout fragmentRootView;

    /**
     * Typed as plain View, so bind accepts any view class under R.id.header_space_view.
     */
    @NonNull
    public View headerSpaceView;

    @NonNull
    public LiteImageView imgTitle;

    @NonNull
    public LinearLayout layoutContentContainer;

    @NonNull
    public ConstraintLayout llFilter247;

    @NonNull
    public LoadingPlaceHolderFor724NewsView loadingInclude;

    @NonNull
    public ImpressionRecyclerView newsOptionRv;

    @NonNull
    public ImageView shareIcon247;

    @NonNull
    public LiteImageView smallBg;

    @NonNull
    public FrameLayout smallBgContainer;

    @NonNull
    public NestedRecycleView swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    @NonNull
    public TextView textTitle;

    @NonNull
    public LinearLayout titleLl;

    @NonNull
    public ConstraintLayout titleRl;

    @NonNull
    public LinearLayout topContainer;

    @NonNull
    public ConstraintLayout topicFeedRoot;

    /**
     * Arguments must come in this order; several parameters share a type (four ImageView, three
     * LiteImageView, four LinearLayout, four ConstraintLayout, three FrameLayout), so swapped
     * arguments would still compile but put views into the wrong fields.
     */
    public Fragment247Binding(@NonNull FrameLayout rootView, @NonNull ImageView backIconWhite,
            @NonNull LiteImageView bigBg, @NonNull LinearLayout buttonContainer,
            @NonNull ImageView close724FilterBtn, @NonNull News724EmptyView emptyInclude,
            @NonNull AppCompatTextView filter247, @NonNull TextView filter247Confirm,
            @NonNull ConstraintLayout filter247Entry, @NonNull TextView filter247Reset,
            @NonNull RelativeLayout filter247SelectLayer, @NonNull ImageView filter247Triangle,
            @NonNull FrameLayout fragmentRootView, @NonNull View headerSpaceView,
            @NonNull LiteImageView imgTitle, @NonNull LinearLayout layoutContentContainer,
            @NonNull ConstraintLayout llFilter247,
            @NonNull LoadingPlaceHolderFor724NewsView loadingInclude,
            @NonNull ImpressionRecyclerView newsOptionRv, @NonNull ImageView shareIcon247,
            @NonNull LiteImageView smallBg, @NonNull FrameLayout smallBgContainer,
            @NonNull NestedRecycleView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
            @NonNull TextView textTitle, @NonNull LinearLayout titleLl,
            @NonNull ConstraintLayout titleRl, @NonNull LinearLayout topContainer,
            @NonNull ConstraintLayout topicFeedRoot) {
        // When a redirector is returned, all 29 arguments go to it along with this, and none of
        // the fields below is assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16620, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, backIconWhite, bigBg, buttonContainer,
                    close724FilterBtn, emptyInclude, filter247, filter247Confirm, filter247Entry,
                    filter247Reset, filter247SelectLayer, filter247Triangle, fragmentRootView,
                    headerSpaceView, imgTitle, layoutContentContainer, llFilter247, loadingInclude,
                    newsOptionRv, shareIcon247, smallBg, smallBgContainer, swipeTarget,
                    swipeToLoadLayout, textTitle, titleLl, titleRl, topContainer, topicFeedRoot);
            return;
        }
        this.rootView = rootView;
        this.backIconWhite = backIconWhite;
        this.bigBg = bigBg;
        this.buttonContainer = buttonContainer;
        this.close724FilterBtn = close724FilterBtn;
        this.emptyInclude = emptyInclude;
        this.filter247 = filter247;
        this.filter247Confirm = filter247Confirm;
        this.filter247Entry = filter247Entry;
        this.filter247Reset = filter247Reset;
        this.filter247SelectLayer = filter247SelectLayer;
        this.filter247Triangle = filter247Triangle;
        this.fragmentRootView = fragmentRootView;
        this.headerSpaceView = headerSpaceView;
        this.imgTitle = imgTitle;
        this.layoutContentContainer = layoutContentContainer;
        this.llFilter247 = llFilter247;
        this.loadingInclude = loadingInclude;
        this.newsOptionRv = newsOptionRv;
        this.shareIcon247 = shareIcon247;
        this.smallBg = smallBg;
        this.smallBgContainer = smallBgContainer;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.textTitle = textTitle;
        this.titleLl = titleLl;
        this.titleRl = titleRl;
        this.topContainer = topContainer;
        this.topicFeedRoot = topicFeedRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the stored root unless a redirector supplies the result.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16620, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static Fragment247Binding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16620, (short) 3);
        if (redirector != null) {
            return (Fragment247Binding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with no parent and no attachment, so no parent generates layout params for the
        // inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Fragment247Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16620, (short) 4);
        if (redirector != null) {
            // The boolean is boxed into an Object array because the redirector takes the arguments
            // as objects.
            return (Fragment247Binding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false here so the inflater only uses parent to build the root's layout
        // params; attachment happens below, and bind runs on the same root in either case.
        View root = inflater.inflate(R.layout.fragment_247, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Fragment247Binding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16620, (short) 5);
        if (redirector != null) {
            return (Fragment247Binding) redirector.redirect((short) 5, rootView);
        }
        // id is reassigned before each lookup, so after a break it holds the ID that returned
        // null; the labeled block lets all 27 checks share the one error path below.
        int id;
        missingId: {
            // Lookups run in this fixed order and the first missing view ends the search, so only
            // one ID is reported; e.g. if both filter_247_reset and small_bg are absent, the
            // message names filter_247_reset.
            id = R.id.back_icon_white;
            // findViewById's generic return type is inferred from the local variable, so a view of
            // another class under this ID throws ClassCastException here rather than being
            // reported as missing.
            ImageView backIconWhite = rootView.findViewById(id);
            if (backIconWhite == null) {
                break missingId;
            }

            id = R.id.big_bg;
            LiteImageView bigBg = rootView.findViewById(id);
            if (bigBg == null) {
                break missingId;
            }

            id = R.id.button_container;
            LinearLayout buttonContainer = rootView.findViewById(id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.close_724_filter_btn;
            ImageView close724FilterBtn = rootView.findViewById(id);
            if (close724FilterBtn == null) {
                break missingId;
            }

            id = R.id.empty_include;
            News724EmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }

            id = R.id.filter_247;
            AppCompatTextView filter247 = rootView.findViewById(id);
            if (filter247 == null) {
                break missingId;
            }

            id = R.id.filter_247_confirm;
            TextView filter247Confirm = rootView.findViewById(id);
            if (filter247Confirm == null) {
                break missingId;
            }

            id = R.id.filter_247_entry;
            ConstraintLayout filter247Entry = rootView.findViewById(id);
            if (filter247Entry == null) {
                break missingId;
            }

            id = R.id.filter_247_reset;
            TextView filter247Reset = rootView.findViewById(id);
            if (filter247Reset == null) {
                break missingId;
            }

            id = R.id.filter_247_select_layer;
            RelativeLayout filter247SelectLayer = rootView.findViewById(id);
            if (filter247SelectLayer == null) {
                break missingId;
            }

            id = R.id.filter_247_triangle;
            ImageView filter247Triangle = rootView.findViewById(id);
            if (filter247Triangle == null) {
                break missingId;
            }

            // The root is cast here rather than looked up, after the first 11 lookups; a
            // non-FrameLayout root that has those 11 views throws ClassCastException at this point
            // instead of the missing-view exception.
            FrameLayout fragmentRootView = (FrameLayout) rootView;

            id = R.id.header_space_view;
            // findViewById searches the root and its descendants, so these views may sit at any
            // depth below the root.
            View headerSpaceView = rootView.findViewById(id);
            if (headerSpaceView == null) {
                break missingId;
            }

            id = R.id.img_title;
            LiteImageView imgTitle = rootView.findViewById(id);
            if (imgTitle == null) {
                break missingId;
            }

            id = R.id.layout_content_container;
            LinearLayout layoutContentContainer = rootView.findViewById(id);
            if (layoutContentContainer == null) {
                break missingId;
            }

            id = R.id.ll_filter_247;
            ConstraintLayout llFilter247 = rootView.findViewById(id);
            if (llFilter247 == null) {
                break missingId;
            }

            id = R.id.loading_include;
            LoadingPlaceHolderFor724NewsView loadingInclude = rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.news_option_rv;
            ImpressionRecyclerView newsOptionRv = rootView.findViewById(id);
            if (newsOptionRv == null) {
                break missingId;
            }

            id = R.id.share_icon_247;
            ImageView shareIcon247 = rootView.findViewById(id);
            if (shareIcon247 == null) {
                break missingId;
            }

            id = R.id.small_bg;
            LiteImageView smallBg = rootView.findViewById(id);
            if (smallBg == null) {
                break missingId;
            }

            id = R.id.small_bg_container;
            FrameLayout smallBgContainer = rootView.findViewById(id);
            if (smallBgContainer == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            NestedRecycleView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.swipe_to_load_layout;
            SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.title_ll;
            LinearLayout titleLl = rootView.findViewById(id);
            if (titleLl == null) {
                break missingId;
            }

            id = R.id.title_rl;
            ConstraintLayout titleRl = rootView.findViewById(id);
            if (titleRl == null) {
                break missingId;
            }

            id = R.id.top_container;
            LinearLayout topContainer = rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.topic_feed_root;
            ConstraintLayout topicFeedRoot = rootView.findViewById(id);
            if (topicFeedRoot == null) {
                break missingId;
            }

            // The root goes in twice, as the first parameter rootView and again through
            // fragmentRootView as the thirteenth.
            return new Fragment247Binding((FrameLayout) rootView, backIconWhite, bigBg,
                    buttonContainer, close724FilterBtn, emptyInclude, filter247, filter247Confirm,
                    filter247Entry, filter247Reset, filter247SelectLayer, filter247Triangle,
                    fragmentRootView, headerSpaceView, imgTitle, layoutContentContainer,
                    llFilter247, loadingInclude, newsOptionRv, shareIcon247, smallBg,
                    smallBgContainer, swipeTarget, swipeToLoadLayout, textTitle, titleLl,
                    titleRl, topContainer, topicFeedRoot);
        }
        // getResourceName gives the ID's full name in package:type/entry form, e.g. ending in
        // id/small_bg, and the NullPointerException thrown next reports a layout lacking that
        // view, not a null argument.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
