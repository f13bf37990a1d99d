/*
 * Builds a typed handle over the main-screen layout: six child views under a root frame, among
 * them a tab list, a refresh label and two splash-related views. inflate creates the view tree
 * detached, optionally adds it to a parent, then hands it to bind. bind looks each child up by ID
 * in a fixed order and builds the handle only if all are present. A redirector from
 * PatchRedirectCenter, when returned for a method's index, replaces that method's body entirely.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.fragment.SplashView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout homeMainLayout;

    @NonNull
    public ImageView homeMainMask;

    @NonNull
    public RecyclerView homeTabRecyclerView;

    @NonNull
    public TextView homeTabRefresh;

    @NonNull
    public FrameLayout splashContainerInHome;

    @NonNull
    public SplashView splashInHome;

    /**
     * The seven views are stored as given with no checks. Under a redirector none are stored here,
     * so the public fields may stay null.
     */
    public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout homeMainLayout,
                               @NonNull ImageView homeMainMask, @NonNull RecyclerView homeTabRecyclerView,
                               @NonNull TextView homeTabRefresh, @NonNull FrameLayout splashContainerInHome,
                               @NonNull SplashView splashInHome) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16731, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, homeMainLayout, homeMainMask, homeTabRecyclerView,
                    homeTabRefresh, splashContainerInHome, splashInHome);
            return;
        }
        this.rootView = rootView;
        this.homeMainLayout = homeMainLayout;
        this.homeMainMask = homeMainMask;
        this.homeTabRecyclerView = homeTabRecyclerView;
        this.homeTabRefresh = homeTabRefresh;
        this.splashContainerInHome = splashContainerInHome;
        this.splashInHome = splashInHome;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16731, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16731, (short) 3);
        if (redirector != null) {
            return (ActivityMainBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with no parent and no attaching; this is the usual entry for an activity that
        // passes the root to setContentView itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16731, (short) 4);
        if (redirector != null) {
            return (ActivityMainBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The third argument is fixed at false so the inflater returns the root of activity_main,
        // which bind needs. If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16731, (short) 5);
        if (redirector != null) {
            return (ActivityMainBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // findViewById searches rootView and its descendants. Each typed assignment casts the
        // result, so a view with the right ID but a different class throws ClassCastException
        // rather than taking the missing-view path.
        missingId: {
            id = R.id.home_main_layout;
            FrameLayout homeMainLayout = rootView.findViewById(id);
            if (homeMainLayout == null) {
                break missingId;
            }

            id = R.id.home_main_mask;
            ImageView homeMainMask = rootView.findViewById(id);
            if (homeMainMask == null) {
                break missingId;
            }

            id = R.id.home_tab_recycler_view;
            RecyclerView homeTabRecyclerView = rootView.findViewById(id);
            if (homeTabRecyclerView == null) {
                break missingId;
            }

            id = R.id.home_tab_refresh;
            TextView homeTabRefresh = rootView.findViewById(id);
            if (homeTabRefresh == null) {
                break missingId;
            }

            // The splash container and the splash view are checked separately; a layout holding
            // only one of them still fails.
            id = R.id.splash_container_in_home;
            FrameLayout splashContainerInHome = rootView.findViewById(id);
            if (splashContainerInHome == null) {
                break missingId;
            }

            id = R.id.splash_in_home;
            SplashView splashInHome = rootView.findViewById(id);
            if (splashInHome == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root must be a FrameLayout for this
            // cast to hold.
            return new ActivityMainBinding((FrameLayout) rootView, homeMainLayout, homeMainMask,
                    homeTabRecyclerView, homeTabRefresh, splashContainerInHome, splashInHome);
        }
        // id was last set by the lookup that failed. For example, if only home_tab_refresh is
        // absent, the first three lookups pass and the message ends with that view's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
