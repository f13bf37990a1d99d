/*
 * Binds the activity_fans_list layout: a LinearLayout root with a back ImageView, a name TextView,
 * empty and loading placeholder views, and a SwipeToLoadLayout around an ImpressionRecyclerView.
 * Callers use one of the inflate overloads, which inflate the layout and call bind, or call bind
 * on an existing view. bind finds six required children by ID and builds the instance only when
 * all are present. Otherwise it throws a NullPointerException naming the first child it could not
 * find. Every method first asks PatchRedirectCenter for a redirector, using this class's number
 * and the method's own index from 1 to 6. When a redirector exists, its result replaces the
 * method's body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class ActivityFansListBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public CommunityEmptyView emptyInclude;

    @NonNull
    public ImageView fansBackIv;

    @NonNull
    public TextView fansListNameTv;

    /**
     * Not a separate child: bind passes the root LinearLayout here as well as to rootView.
     */
    @NonNull
    public LinearLayout llFanslist;

    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public ImpressionRecyclerView swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Stores the eight views exactly as given, without checking them for null.
     */
    public ActivityFansListBinding(@NonNull LinearLayout linearLayout, @NonNull CommunityEmptyView communityEmptyView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull LoadingPlaceHolderView loadingPlaceHolderView, @NonNull ImpressionRecyclerView impressionRecyclerView, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // a hot-patch may take over any method of this class
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16706, (short) 1);
        if (redirector != null) {
            // On this path none of the eight fields is assigned by the constructor itself.
            redirector.redirect((short) 1, this, linearLayout, communityEmptyView, imageView, textView, linearLayout2,
                    loadingPlaceHolderView, impressionRecyclerView, swipeToLoadLayout);
            return;
        }
        this.rootView = linearLayout;
        this.emptyInclude = communityEmptyView;
        this.fansBackIv = imageView;
        this.fansListNameTv = textView;
        this.llFanslist = linearLayout2;
        this.loadingInclude = loadingPlaceHolderView;
        this.swipeTarget = impressionRecyclerView;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @NonNull
    public static ActivityFansListBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16706, (short) 5);
        if (redirector != null) {
            return (ActivityFansListBinding) redirector.redirect((short) 5, view);
        }
        // i2 is set to each ID just before that ID is looked up, so when a lookup returns null the
        // throw at the end names exactly that view. Example: if empty_include, fans_back_iv,
        // fans_list_name_tv and loading_include are found but swipe_target is not, i2 is
        // R.id.swipe_target and the message names swipe_target.
        int i2 = R.id.empty_include;
        CommunityEmptyView communityEmptyView = (CommunityEmptyView) view.findViewById(R.id.empty_include);
        if (communityEmptyView != null) {
            i2 = R.id.fans_back_iv;
            ImageView imageView = (ImageView) view.findViewById(R.id.fans_back_iv);
            if (imageView != null) {
                i2 = R.id.fans_list_name_tv;
                TextView textView = (TextView) view.findViewById(R.id.fans_list_name_tv);
                if (textView != null) {
                    // The root is cast after the first three lookups and before the last three; a
                    // root that is not a LinearLayout throws ClassCastException here, before
                    // loading_include is checked.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i2 = R.id.loading_include;
                    LoadingPlaceHolderView loadingPlaceHolderView = (LoadingPlaceHolderView) view.findViewById(R.id.loading_include);
                    if (loadingPlaceHolderView != null) {
                        i2 = R.id.swipe_target;
                        ImpressionRecyclerView impressionRecyclerView = (ImpressionRecyclerView) view.findViewById(R.id.swipe_target);
                        if (impressionRecyclerView != null) {
                            i2 = R.id.swipe_to_load_layout;
                            SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipe_to_load_layout);
                            if (swipeToLoadLayout != null) {
                                // linearLayout is passed twice, once for rootView and once for
                                // llFanslist.
                                return new ActivityFansListBinding(linearLayout, communityEmptyView, imageView, textView, linearLayout, loadingPlaceHolderView, impressionRecyclerView, swipeToLoadLayout);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID in i2 back into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static ActivityFansListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16706, (short) 3);
        if (redirector != null) {
            return (ActivityFansListBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Same as the three-argument form with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityFansListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16706, (short) 4);
        if (redirector != null) {
            return (ActivityFansListBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z2)});
        }
        // attachToRoot is false so that the returned view is the layout root that bind casts. A
        // non-null viewGroup still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_fans_list, viewGroup, false);
        // A true z2 attaches the view by hand and requires a non-null viewGroup.
        if (z2) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16706, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // getRoot goes through getRootLayout, so a redirector on index 2 also changes what getRoot
        // returns when index 6 has none.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16706, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
