/*
 * Binds the sticky match topic pages layout, whose root is a ConstraintLayout holding a title
 * text, a StickyMatchTopicNavView navigation bar and an SSViewPager for the contents. The
 * one-argument inflate delegates to the three-argument form with no parent. That form inflates the
 * layout detached, optionally adds it to the parent, and passes the inflated root to bind. bind
 * finds the three children by ID and wraps them; otherwise it throws, naming the first missing ID.
 * Each method defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.ui.thematic.StickyMatchTopicNavView;

public final class ViewStickyMatchTopicPagesBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public StickyMatchTopicNavView rvNavigationBar;

    @NonNull
    public TextView tvTitle;

    @NonNull
    public SSViewPager vpContents;

    public ViewStickyMatchTopicPagesBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull StickyMatchTopicNavView rvNavigationBar, @NonNull TextView tvTitle,
                                            @NonNull SSViewPager vpContents) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18463, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, rvNavigationBar, tvTitle, vpContents);
            return;
        }
        this.rootView = rootView;
        this.rvNavigationBar = rvNavigationBar;
        this.tvTitle = tvTitle;
        this.vpContents = vpContents;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18463, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, (Object) this);
        }
        return rootView;
    }

    @NonNull
    public static ViewStickyMatchTopicPagesBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18463, (short) 3);
        if (redirector != null) {
            return (ViewStickyMatchTopicPagesBinding) redirector.redirect((short) 3, (Object) inflater);
        }
        // With no parent, the inflated root receives no layout params from a container, and the
        // caller must add it to one itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStickyMatchTopicPagesBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18463, (short) 4);
        if (redirector != null) {
            return (ViewStickyMatchTopicPagesBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false here, so the inflater uses parent, when non-null, only to
        // build layout params. Attaching is done explicitly below.
        View root = inflater.inflate(R.layout.view_sticky_match_topic_pages, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the new root rather than parent, so getRoot returns the inflated
        // ConstraintLayout whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ViewStickyMatchTopicPagesBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18463, (short) 5);
        if (redirector != null) {
            return (ViewStickyMatchTopicPagesBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // Lookups go navigation bar, then title, then pager. id tracks the current one, so a
        // missing tv_title is reported even if vp_contents is also absent.
        int id = R.id.rv_navigation_bar;
        StickyMatchTopicNavView rvNavigationBar = rootView.findViewById(R.id.rv_navigation_bar);
        if (rvNavigationBar != null) {
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle != null) {
                id = R.id.vp_contents;
                SSViewPager vpContents = rootView.findViewById(R.id.vp_contents);
                if (vpContents != null) {
                    // The cast requires the view given to bind to be a ConstraintLayout. Any other
                    // root fails with a ClassCastException, even after all three children were
                    // found.
                    return new ViewStickyMatchTopicPagesBinding((ConstraintLayout) rootView, rvNavigationBar,
                            tvTitle, vpContents);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
