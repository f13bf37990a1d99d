/*
 * Binds the view_sticky_topic_pages layout, a ConstraintLayout root holding a
 * StickyThematicNavView and an SSViewPager, to typed fields. inflate creates the layout and hands
 * it to bind. bind looks up the two children by id and either builds the binding or throws naming
 * the missing id. Every method defers to a redirector from PatchRedirectCenter when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.ui.thematic.StickyThematicNavView;

public final class ViewStickyTopicPagesBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public StickyThematicNavView rvNavigationBar;
    @NonNull
    public SSViewPager vpContents;

    /**
     * Only stores the three views, with no lookup or checking of its own.
     */
    public ViewStickyTopicPagesBinding(@NonNull ConstraintLayout constraintLayout, @NonNull StickyThematicNavView stickyThematicNavView, @NonNull SSViewPager sSViewPager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16662, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, constraintLayout, stickyThematicNavView, sSViewPager);
            return;
        }
        this.rootView = constraintLayout;
        this.rvNavigationBar = stickyThematicNavView;
        this.vpContents = sSViewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16662, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ViewStickyTopicPagesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16662, (short) 3);
        if (redirector != null) {
            return (ViewStickyTopicPagesBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Equivalent to inflate with a null parent and no attach, so the caller is responsible for
        // placing getRoot() in a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewStickyTopicPagesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16662, (short) 4);
        if (redirector != null) {
            return (ViewStickyTopicPagesBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // Inflating with attachToRoot false lets the parent supply layout params while keeping the
        // inflated root as the return value. With z true, the root is added explicitly, which
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_sticky_topic_pages, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewStickyTopicPagesBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16662, (short) 5);
        if (redirector != null) {
            return (ViewStickyTopicPagesBinding) redirector.redirect((short) 5, view);
        }
        // The navigation bar is looked up first, so if both children are missing the exception
        // names rv_navigation_bar. i2 moves to vp_contents only after the first lookup succeeds.
        int i2 = R.id.rv_navigation_bar;
        StickyThematicNavView stickyThematicNavView = (StickyThematicNavView) view.findViewById(R.id.rv_navigation_bar);
        if (stickyThematicNavView != null) {
            i2 = R.id.vp_contents;
            SSViewPager sSViewPager = (SSViewPager) view.findViewById(R.id.vp_contents);
            if (sSViewPager != null) {
                // The root is cast to ConstraintLayout only after both children are found, so a
                // wrong root type shows up as ClassCastException.
                return new ViewStickyTopicPagesBinding((ConstraintLayout) view, stickyThematicNavView, sSViewPager);
            }
        }
        // getResourceName turns whichever id i2 holds into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
