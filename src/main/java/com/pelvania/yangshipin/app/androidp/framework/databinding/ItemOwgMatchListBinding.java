/*
 * Wraps the item_owg_match_list layout, whose root is a CommentBgView with one RecyclerView
 * inside, in a holder of typed view references. The inflate overloads inflate that layout and hand
 * the root to bind. bind looks up the list by id and builds the holder, or throws if the list is
 * missing. Before its own body, each method and the constructor asks PatchRedirectCenter for a
 * redirector under this class key and its method index. A non-null result takes over the call, and
 * the local code does not run.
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

public final class ItemOwgMatchListBinding implements ViewBinding {
    @NonNull
    public CommentBgView rootView;

    /**
     * Holds the same object as rootView, since bind supplies the cast root for both.
     */
    @NonNull
    public CommentBgView containerBg;

    @NonNull
    public RecyclerView rcvOwgMatchList;

    public ItemOwgMatchListBinding(@NonNull CommentBgView rootView, @NonNull CommentBgView containerBg,
            @NonNull RecyclerView rcvOwgMatchList) {
        // A redirector that takes the call leaves all three fields unassigned by this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1370, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, containerBg, rcvOwgMatchList);
            return;
        }
        this.rootView = rootView;
        this.containerBg = containerBg;
        this.rcvOwgMatchList = rcvOwgMatchList;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1370, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegating to getRoot_2 adds that method's redirector check, index 2, after this one's
        // index 6.
        return getRoot_2();
    }

    @NonNull
    public CommentBgView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1370, (short) 2);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemOwgMatchListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1370, (short) 3);
        if (redirector != null) {
            return (ItemOwgMatchListBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent and no attaching; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOwgMatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1370, (short) 4);
        if (redirector != null) {
            return (ItemOwgMatchListBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed only so the root can get layout params from it. Attaching is left
        // to the check below.
        View root = inflater.inflate(R.layout.item_owg_match_list, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent set to true makes this throw
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOwgMatchListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1370, (short) 5);
        if (redirector != null) {
            return (ItemOwgMatchListBinding) redirector.redirect((short) 5, rootView);
        }

        // The container is the root, so no lookup is done; the cast fails with ClassCastException
        // for a root of another type.
        CommentBgView containerBg = (CommentBgView) rootView;

        RecyclerView rcvOwgMatchList = rootView.findViewById(R.id.rcv_owg_match_list);
        if (rcvOwgMatchList == null) {
            // Resolving the id to its resource name makes the exception say which view was not
            // found.
            String missingId = rootView.getResources().getResourceName(R.id.rcv_owg_match_list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemOwgMatchListBinding((CommentBgView) rootView, containerBg, rcvOwgMatchList);
    }
}
