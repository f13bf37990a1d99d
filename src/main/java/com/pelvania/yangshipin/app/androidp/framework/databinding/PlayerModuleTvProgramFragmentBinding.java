/*
 * Wraps the TV program fragment layout in a ViewBinding: a FrameLayout root holding an empty-state
 * view, a RecyclerView and a view pager. Both inflate overloads end in the three-argument form,
 * which creates the layout detached, optionally adds it to a parent, and passes the root to bind.
 * bind checks each required child in turn, and the root FrameLayout is stored twice, as rootView
 * and as root. Every method asks PatchRedirectCenter first and returns a redirector's result when
 * one is given.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class PlayerModuleTvProgramFragmentBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public RecyclerView recyclerView;

    @NonNull
    public FrameLayout root;

    @NonNull
    public SSViewPager tabViewPager;

    public PlayerModuleTvProgramFragmentBinding(@NonNull FrameLayout rootView, @NonNull CommonEmptyView emptyInclude,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout root, @NonNull SSViewPager tabViewPager) {
        // A non-null redirector receives this instance and all five arguments, and the field
        // assignments are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1775, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, recyclerView, root, tabViewPager);
        } else {
            this.rootView = rootView;
            this.emptyInclude = emptyInclude;
            this.recyclerView = recyclerView;
            this.root = root;
            this.tabViewPager = tabViewPager;
        }
    }

    @NonNull
    public FrameLayout getRootFrame() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1775, (short) 2);
        return redirector != null ? (FrameLayout) redirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1775, (short) 6);
        // Reading the root through getRootFrame means a redirect of getRootFrame alone also
        // changes getRoot's result.
        return redirector != null ? (View) redirector.redirect((short) 6, (Object) this) : getRootFrame();
    }

    @NonNull
    public static PlayerModuleTvProgramFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1775, (short) 3);
        // Same as inflate(inflater, null, false), giving a detached fragment root with no parent
        // layout params.
        return redirector != null ? (PlayerModuleTvProgramFragmentBinding) redirector.redirect((short) 3, (Object) inflater)
                : inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModuleTvProgramFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1775, (short) 4);
        if (redirector != null) {
            return (PlayerModuleTvProgramFragmentBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent while not attaching lets parent create layout params for the root,
        // leaving attachment to the addView below. Setting attachToParent to true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.player_module_tv_program_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModuleTvProgramFragmentBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1775, (short) 5);
        if (redirector != null) {
            return (PlayerModuleTvProgramFragmentBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // Lookups run in the order empty_include, recycler_view, tab_view_pager, with id tracking
        // the current one. If the first two are found and tab_view_pager is not, the message names
        // tab_view_pager.
        int id = R.id.empty_include;
        CommonEmptyView emptyInclude = (CommonEmptyView) rootView.findViewById(id);
        if (emptyInclude != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView != null) {
                // The cast of the root to FrameLayout happens after recycler_view is found but
                // before tab_view_pager is looked up. A non-FrameLayout root therefore throws
                // ClassCastException at this step.
                FrameLayout root = (FrameLayout) rootView;
                id = R.id.tab_view_pager;
                SSViewPager tabViewPager = (SSViewPager) rootView.findViewById(id);
                if (tabViewPager != null) {
                    // root is passed for both the rootView and root parameters, so both fields
                    // reference the same FrameLayout.
                    return new PlayerModuleTvProgramFragmentBinding(root, emptyInclude, recyclerView, root, tabViewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
