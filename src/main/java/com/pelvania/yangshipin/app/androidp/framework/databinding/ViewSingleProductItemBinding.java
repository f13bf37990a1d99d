/*
 * Holds typed references to the views of the view_single_product_item layout: a ConstraintLayout
 * root with a LiteImageView poster, a MarkLabelView and two TextViews. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by id, throws if any is
 * absent, and hands them to the constructor. Every member first asks PatchRedirectCenter for a
 * redirector under its own short index, and returns that redirector's result instead of running
 * its own body when one is found.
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
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewSingleProductItemBinding implements ViewBinding {

@NonNull
public ConstraintLayout rootView;

@NonNull
public LiteImageView posterImg;

@NonNull
public MarkLabelView posterMarklabel;

@NonNull
public TextView firstLine;

@NonNull
public TextView secondLine;

public ViewSingleProductItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView firstLine,
        @NonNull LiteImageView posterImg,
        @NonNull MarkLabelView posterMarklabel,
        @NonNull TextView secondLine) {
    {
        // If a redirector is found, the arguments are forwarded and the constructor returns at
        // once, so the field assignments below run only when none is found.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1911, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this,
                    rootView, firstLine, posterImg, posterMarklabel, secondLine);
            return;
        }
    }
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.posterImg = posterImg;
    this.posterMarklabel = posterMarklabel;
    this.secondLine = secondLine;
}

@NonNull
public ConstraintLayout getRootView() {
    // This getter uses index 2 while getRoot uses index 6; because getRoot falls back to this
    // getter, a redirector for index 2 also changes what getRoot returns when index 6 has none.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1911, (short) 2);
    if (redirector != null) {
        return (ConstraintLayout) redirector.redirect((short) 2, (Object) this);
    }
    return rootView;
}

@NonNull
public static ViewSingleProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1911, (short) 3);
    if (redirector != null) {
        return (ViewSingleProductItemBinding) redirector.redirect((short) 3,
                inflater);
    }
    // With a null parent and no attaching, the inflated root gets no layout params from any
    // container; a caller that needs them must pass a parent to the three-argument overload.
    return inflate(inflater, null, false);
}

@Override
@NonNull
public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1911, (short) 6);
    if (redirector != null) {
        return (View) redirector.redirect((short) 6,
                (Object) this);
    }
    return getRootView();
}

@NonNull
public static ViewSingleProductItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1911, (short) 4);
    if (redirector != null) {
        return (ViewSingleProductItemBinding) redirector.redirect((short) 4,
                new Object[] { inflater, parent, attachToParent });
    }
    // The parent is given to the inflater only so it can build layout params for the root, and
    // false stops the inflater from attaching it; attaching is left to addView below. Asking to
    // attach with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_single_product_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ViewSingleProductItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1911, (short) 5);
    if (redirector != null) {
        return (ViewSingleProductItemBinding) redirector.redirect((short) 5,
                rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
        // Children are checked in the order first_line, poster_img, poster_marklabel, second_line;
        // if both poster_img and second_line are absent, only poster_img is named in the error.
        id = R.id.first_line;
        TextView firstLine = rootView.findViewById(id);
        if (firstLine == null) {
            break missingId;
        }

        id = R.id.poster_img;
        LiteImageView posterImg = rootView.findViewById(id);
        if (posterImg == null) {
            break missingId;
        }

        id = R.id.poster_marklabel;
        MarkLabelView posterMarklabel = rootView.findViewById(id);
        if (posterMarklabel == null) {
            break missingId;
        }

        id = R.id.second_line;
        TextView secondLine = rootView.findViewById(id);
        if (secondLine == null) {
            break missingId;
        }

        // The cast requires the root to be a ConstraintLayout; any other root type throws
        // ClassCastException here even when all four children were found.
        return new ViewSingleProductItemBinding((ConstraintLayout) rootView, firstLine, posterImg,
                posterMarklabel, secondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
