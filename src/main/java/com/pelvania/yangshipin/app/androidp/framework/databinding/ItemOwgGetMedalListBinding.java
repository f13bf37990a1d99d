/*
 * Wraps the item_owg_get_medal_list layout, whose root is a CommentBgView holding one
 * RecyclerView, in a holder of typed view references. Both inflate overloads end in bind, and
 * callers that already have an inflated root can call bind directly. bind looks up the list by id
 * and passes it to the constructor. Each method and the constructor first asks PatchRedirectCenter
 * for a redirector under this class key and the method's own index. When one is returned, the call
 * is handed to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;

public final class ItemOwgGetMedalListBinding implements ViewBinding {
    @NonNull
    public CommentBgView rootView;

    @NonNull
    public CommentBgView containerBg;

    @NonNull
    public RecyclerView rcvOwgGetMedalList;

    public ItemOwgGetMedalListBinding(@NonNull CommentBgView rootView, @NonNull CommentBgView containerBg,
            @NonNull RecyclerView rcvOwgGetMedalList) {
        // If a redirector takes the call, the constructor returns before assigning any field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1368, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, containerBg, rcvOwgGetMedalList);
            return;
        }
        this.rootView = rootView;
        this.containerBg = containerBg;
        this.rcvOwgGetMedalList = rcvOwgGetMedalList;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1368, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Going through getRoot_2 means the typed root also passes that method's redirector check,
        // so one call can consult index 6 and then index 2.
        return getRoot_2();
    }

    @NonNull
    public CommentBgView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1368, (short) 2);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemOwgGetMedalListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1368, (short) 3);
        if (redirector != null) {
            return (ItemOwgGetMedalListBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and leaves the view unattached, so the caller must add the root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOwgGetMedalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1368, (short) 4);
        if (redirector != null) {
            return (ItemOwgGetMedalListBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent with attach set to false lets the root get layout params generated by
        // that parent while the attaching is done by hand below. With a null parent those params
        // are not generated.
        View root = inflater.inflate(R.layout.item_owg_get_medal_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOwgGetMedalListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1368, (short) 5);
        if (redirector != null) {
            return (ItemOwgGetMedalListBinding) redirector.redirect((short) 5, rootView);
        }

        // No lookup is needed because the container is the root itself; the cast throws
        // ClassCastException if the layout root is not a CommentBgView.
        CommentBgView containerBg = (CommentBgView) rootView;

        RecyclerView rcvOwgGetMedalList = rootView.findViewById(R.id.rcv_owg_get_medal_list);
        if (rcvOwgGetMedalList == null) {
            // The resource name of the missing id is looked up through the root's resources so the
            // exception says which view is absent.
            String missingId = rootView.getResources().getResourceName(R.id.rcv_owg_get_medal_list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemOwgGetMedalListBinding((CommentBgView) rootView, containerBg, rcvOwgGetMedalList);
    }
}
