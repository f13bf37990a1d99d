/*
 * Binds layout_tv_newspaper_topic_cluster, a ConstraintLayout root holding a
 * NestedChildRecycleView for contents and a plain RecyclerView for the navigation bar, to typed
 * fields. inflate produces the view tree and bind resolves the two children by id, failing fast if
 * either is missing before the constructor stores them. Every method yields to a
 * PatchRedirectCenter redirector whenever one is returned and skips its own body. getRoot goes
 * through getRootView, so both hand back the same root.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.NestedChildRecycleView;

public final class LayoutTvNewspaperTopicClusterBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public NestedChildRecycleView rvContents;

    @NonNull
    public RecyclerView rvNavigationBar;

    @NonNull
    public static LayoutTvNewspaperTopicClusterBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1594, (short) 5);
        if (iPatchRedirector != null) {
            return (LayoutTvNewspaperTopicClusterBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        } else {
            // rv_contents is checked before rv_navigation_bar, and id is updated before each
            // lookup; if rv_contents exists but rv_navigation_bar does not, the exception names
            // rv_navigation_bar.
            int id = R.id.rv_contents;
            NestedChildRecycleView nestedChildRecycleView = (NestedChildRecycleView) view.findViewById(id);
            if (nestedChildRecycleView != null) {
                id = R.id.rv_navigation_bar;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
                if (recyclerView != null) {
                    // Casting the root to ConstraintLayout means bind only accepts a view of that
                    // type; the contents view is passed before the navigation bar to match the
                    // constructor's parameter order.
                    return new LayoutTvNewspaperTopicClusterBinding((ConstraintLayout) view, nestedChildRecycleView, recyclerView);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    @NonNull
    public static LayoutTvNewspaperTopicClusterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1594, (short) 3);
        // Uses no parent and no attachment, so the returned binding's root has not been added to
        // any ViewGroup.
        return iPatchRedirector != null ? (LayoutTvNewspaperTopicClusterBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater) : inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1594, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRootView();
    }

    @NonNull
    public static LayoutTvNewspaperTopicClusterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1594, (short) 4);
        if (iPatchRedirector != null) {
            return (LayoutTvNewspaperTopicClusterBinding) iPatchRedirector.redirect((short) 4, layoutInflater, viewGroup, Boolean.valueOf(attachToParent));
        } else {
            // attachToRoot is always false here; the parent, if any, only shapes layout
            // parameters, and addView below does the attaching.
            View inflate = layoutInflater.inflate(R.layout.layout_tv_newspaper_topic_cluster, viewGroup, false);
            // attachToParent true with a null viewGroup fails at addView, so callers that pass
            // true must pass a parent.
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
            return bind(inflate);
        }
    }

    @NonNull
    public ConstraintLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1594, (short) 2);
        return iPatchRedirector != null ? (ConstraintLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    /**
     * Only stores the three views; bind is the path that guarantees each is present.
     */
    public LayoutTvNewspaperTopicClusterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull NestedChildRecycleView nestedChildRecycleView, @NonNull RecyclerView recyclerView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1594, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, constraintLayout, nestedChildRecycleView, recyclerView);
            return;
        }
        this.rootView = constraintLayout;
        this.rvContents = nestedChildRecycleView;
        this.rvNavigationBar = recyclerView;
    }
}
