/*
 * Wraps the item_cp_circle_list layout so callers reach its root, title text and
 * ImpressionRecyclerView through typed public fields instead of repeated ID lookups. Both inflate
 * overloads end in bind, so inflated and pre-built trees go through the same lookups and the same
 * missing-view error. Each method first asks PatchRedirectCenter for a redirector under class
 * number 1218 and its own method index. If one comes back, the call and its arguments go to it,
 * and its result is returned in place of the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class ItemCpCircleListBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView circleTitle;

    /**
     * Refers to the same LinearLayout object as rootView, since bind passes the root for both
     * parameters.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public ImpressionRecyclerView swipeTarget;

    public ItemCpCircleListBinding(@NonNull LinearLayout rootView, @NonNull TextView circleTitle, @NonNull LinearLayout container, @NonNull ImpressionRecyclerView swipeTarget) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1218, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, circleTitle, container, swipeTarget);
            return;
        }
        // Reached only when no redirector handled construction; a redirected constructor returns
        // before any of these four fields is set.
        this.rootView = rootView;
        this.circleTitle = circleTitle;
        this.container = container;
        this.swipeTarget = swipeTarget;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1218, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Takes its result from getRoot_2, so the View-typed interface getter and the
        // LinearLayout-typed one return the same object unless either index is redirected.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1218, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemCpCircleListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1218, (short) 3);
        if (redirector != null) {
            return (ItemCpCircleListBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCpCircleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1218, (short) 4);
        if (redirector != null) {
            return (ItemCpCircleListBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed only for layout parameters, with attach set to false, and addView
        // below does the attaching. With attachToParent true, a null parent fails there with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_cp_circle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCpCircleListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1218, (short) 5);
        if (redirector != null) {
            return (ItemCpCircleListBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Each lookup that finds nothing stores its ID and breaks out of this block, so only the
        // first missing view is reported. For example, a tree with circle_title but no
        // swipe_target skips the constructor and reaches the throw with id set to
        // R.id.swipe_target.
        missingId: {
            TextView circleTitle = rootView.findViewById(R.id.circle_title);
            if (circleTitle == null) {
                id = R.id.circle_title;
                break missingId;
            }

            // Not looked up: the container is the root itself, and a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            ImpressionRecyclerView swipeTarget = rootView.findViewById(R.id.swipe_target);
            if (swipeTarget == null) {
                id = R.id.swipe_target;
                break missingId;
            }

            return new ItemCpCircleListBinding((LinearLayout) rootView, circleTitle, container, swipeTarget);
        }
        // getResourceName turns the numeric ID into its package:id/name form, so the message names
        // the missing view, such as one ending in id/swipe_target.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
