/*
 * Holds typed references to the fragment_live_highlights_tab layout: a LinearLayout root with a
 * RecyclerView and a HighlightsViewPager. inflate creates the layout detached, optionally adds it
 * to a parent and passes the root to bind. bind looks up the two children by id and passes them,
 * with the root, to the constructor. Each method first asks PatchRedirectCenter for a redirector
 * under this class's key and its own index, and if one is returned it handles the call in place of
 * the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.HighlightsViewPager;

public final class FragmentLiveHighlightsTabBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public RecyclerView rvSizer;

    @NonNull
    public HighlightsViewPager vpHl;

    public FragmentLiveHighlightsTabBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvSizer, @NonNull HighlightsViewPager vpHl) {
        // If redirected, this body never assigns the three fields; the redirector receives this
        // instance and the arguments.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1121, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, rvSizer, vpHl);
            return;
        }
        this.rootView = rootView;
        this.rvSizer = rvSizer;
        this.vpHl = vpHl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1121, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentLiveHighlightsTabBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1121, (short) 3);
        if (redirector != null) {
            return (FragmentLiveHighlightsTabBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent and false, so the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveHighlightsTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1121, (short) 4);
        if (redirector != null) {
            return (FragmentLiveHighlightsTabBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false so that the returned view is the layout root that bind expects,
        // not the parent. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_live_highlights_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveHighlightsTabBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1121, (short) 5);
        if (redirector != null) {
            return (FragmentLiveHighlightsTabBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each of the two lookups, rv_sizer then vp_hl, so a break reports
        // whichever was missing first. A view with the right id but a different class throws
        // ClassCastException from the inferred cast instead.
        missingId: {
            id = R.id.rv_sizer;
            RecyclerView rvSizer = rootView.findViewById(id);
            if (rvSizer == null) {
                break missingId;
            }

            id = R.id.vp_hl;
            HighlightsViewPager vpHl = rootView.findViewById(id);
            if (vpHl == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so any other root type throws
            // ClassCastException here.
            return new FragmentLiveHighlightsTabBinding((LinearLayout) rootView, rvSizer, vpHl);
        }
        // Only reachable through a break; the failing id is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
