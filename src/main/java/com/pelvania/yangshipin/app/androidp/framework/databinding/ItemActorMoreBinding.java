/*
 * Gives direct references to the item_actor_more layout: a ConstraintLayout root and one ImageView
 * child. The inflate overloads build the tree from R.layout.item_actor_more, can attach it to a
 * parent, and call bind. bind finds iv_more by id and builds the binding, or throws with that id's
 * resource name if the view is absent. Before doing its own work, each method checks
 * PatchRedirectCenter for a redirector under this class's shared number and its own index. If a
 * redirector is found, the call is handed to it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemActorMoreBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ImageView ivMore;

    public ItemActorMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore) {
        // If a redirector is present, it takes over and neither field is assigned by this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1167, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivMore);
            return;
        }
        this.rootView = rootView;
        this.ivMore = ivMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Goes through getRoot_2, so redirectors under both index 6 and index 2 can supply the
        // root.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1167, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1167, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemActorMoreBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1167, (short) 3);
        if (redirector != null) {
            return (ItemActorMoreBinding) redirector.redirect((short) 3, inflater);
        }
        // Same result as calling the three-argument overload with a null parent and attachToParent
        // false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActorMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1167, (short) 4);
        if (redirector != null) {
            return (ItemActorMoreBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates without attaching so that bind receives the ConstraintLayout root and not the
        // parent.
        View root = inflater.inflate(R.layout.item_actor_more, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActorMoreBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1167, (short) 5);
        if (redirector != null) {
            return (ItemActorMoreBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The only required child. If it is missing, id stays R.id.iv_more and the exception
            // names it.
            id = R.id.iv_more;
            ImageView ivMore = (ImageView) rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after the lookup succeeds. A root of
            // another type raises ClassCastException here.
            return new ItemActorMoreBinding((ConstraintLayout) rootView, ivMore);
        }
        // Converts the id to its package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
