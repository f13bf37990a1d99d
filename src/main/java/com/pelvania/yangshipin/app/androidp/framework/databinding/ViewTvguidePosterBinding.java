/*
 * Holds typed references to the view_tvguide_poster layout: a ConstraintLayout root holding a
 * LiteImageView poster and two TextViews for title and subtitle. inflate builds the tree and hands
 * its root to bind. bind finds each child by id, throws a NullPointerException naming the first
 * missing one, and otherwise passes them to the constructor. Every member first consults
 * PatchRedirectCenter under its own index and returns the redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewTvguidePosterBinding implements ViewBinding {

@NonNull
public ConstraintLayout rootView;

@NonNull
public LiteImageView livPoster;

@NonNull
public TextView tvSubtitle;

@NonNull
public TextView tvTitle;

public ViewTvguidePosterBinding(@NonNull ConstraintLayout rootView,
        @NonNull LiteImageView livPoster, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    {
        // The constructor returns right after forwarding its four arguments to a redirector, which
        // leaves the fields unassigned on that path.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1915, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this,
                    rootView, livPoster, tvSubtitle, tvTitle);
            return;
        }
    }
    this.rootView = rootView;
    this.livPoster = livPoster;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
}

@NonNull
public ConstraintLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1915, (short) 2);
    if (redirector != null) {
        return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
}

@NonNull
public static ViewTvguidePosterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1915, (short) 3);
    if (redirector != null) {
        return (ViewTvguidePosterBinding) redirector.redirect((short) 3,
                inflater);
    }
    // The no-parent overload yields a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
}

@Override
@NonNull
public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1915, (short) 6);
    if (redirector != null) {
        return (View) redirector.redirect((short) 6,
                (Object) this);
    }
    // getRoot goes through getRootView rather than the field, so a redirector under index 6
    // applies first and, when there is none, one under index 2.
    return getRootView();
}

@NonNull
public static ViewTvguidePosterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1915, (short) 4);
    if (redirector != null) {
        return (ViewTvguidePosterBinding) redirector.redirect((short) 4,
                new Object[] { inflater, parent, attachToParent });
    }
    // The parent supplies only layout params here, and attaching is done by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_tvguide_poster, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ViewTvguidePosterBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1915, (short) 5);
    if (redirector != null) {
        return (ViewTvguidePosterBinding) redirector.redirect((short) 5,
                rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
        // Lookup order is liv_poster, tv_subtitle, tv_title; with tv_subtitle and tv_title both
        // absent, the error names tv_subtitle.
        id = R.id.liv_poster;
        LiteImageView livPoster = rootView.findViewById(id);
        if (livPoster == null) {
            break missingId;
        }

        id = R.id.tv_subtitle;
        TextView tvSubtitle = rootView.findViewById(id);
        if (tvSubtitle == null) {
            break missingId;
        }

        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            break missingId;
        }

        // The root is cast to ConstraintLayout, so a root of another type throws
        // ClassCastException once all three children are found.
        return new ViewTvguidePosterBinding((ConstraintLayout) rootView, livPoster, tvSubtitle,
                tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
