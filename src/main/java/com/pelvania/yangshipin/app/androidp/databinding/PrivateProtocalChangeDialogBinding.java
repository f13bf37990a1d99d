/*
 * Wraps the private_protocal_change_dialog layout, a MaxHeightScrollView root holding one
 * LinkTextView, in typed fields. inflate builds the tree and hands it to bind, which finds the
 * LinkTextView by id and throws NullPointerException naming that id when it is absent. Each method
 * first asks PatchRedirectCenter for a redirector under a class-wide key and a per-method index,
 * and a returned redirector takes the call in place of the local body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.ui.view.LinkTextView;
import com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView;

/**
 * Instances hold just the root and the one child, both set by the constructor.
 */
public final class PrivateProtocalChangeDialogBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to MaxHeightScrollView and returned by getRoot_2 and getRoot.
     */
    @androidx.annotation.NonNull()
    public com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView rootView;

    @androidx.annotation.NonNull()
    public com.tencent.videolite.android.basicapi.ui.view.LinkTextView privatePolicyChangeContent;

    public PrivateProtocalChangeDialogBinding(@androidx.annotation.NonNull()
    com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView rootView,
            @androidx.annotation.NonNull()
            com.tencent.videolite.android.basicapi.ui.view.LinkTextView privatePolicyChangeContent) {
        // A returned redirector receives this instance and both views, and neither field is
        // assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16695, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, privatePolicyChangeContent);
            return;
        }
        this.rootView = rootView;
        this.privatePolicyChangeContent = privatePolicyChangeContent;
    }

    /**
     * Checks index 6, then defers to getRoot_2, which checks index 2 before returning rootView.
     */
    @Override
    @androidx.annotation.NonNull()
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16695, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Returns the root with its MaxHeightScrollView type; getRoot widens it to View.
     */
    @androidx.annotation.NonNull()
    public com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16695, (short) 2);
        if (redirector != null) {
            return (MaxHeightScrollView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @androidx.annotation.NonNull()
    public static PrivateProtocalChangeDialogBinding inflate(@androidx.annotation.NonNull()
    LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16695, (short) 3);
        if (redirector != null) {
            return (PrivateProtocalChangeDialogBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent is given, so the root gets no parent-derived layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull()
    public static PrivateProtocalChangeDialogBinding inflate(@androidx.annotation.NonNull()
    LayoutInflater inflater, @androidx.annotation.Nullable()
    ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16695, (short) 4);
        if (redirector != null) {
            return (PrivateProtocalChangeDialogBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot false makes the inflater return the layout's own root for bind to cast; a
        // non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.private_protocal_change_dialog, parent, false);
        // Passing true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The only child checked is private_policy_change_content; if it is found, the result is built
     * at once.
     */
    @androidx.annotation.NonNull()
    public static PrivateProtocalChangeDialogBinding bind(@androidx.annotation.NonNull()
    View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16695, (short) 5);
        if (redirector != null) {
            return (PrivateProtocalChangeDialogBinding) redirector.redirect((short) 5, rootView);
        }
        // Any missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.private_policy_change_content;
            LinkTextView privatePolicyChangeContent = rootView.findViewById(id);
            if (privatePolicyChangeContent == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a MaxHeightScrollView.
            return new PrivateProtocalChangeDialogBinding((MaxHeightScrollView) rootView, privatePolicyChangeContent);
        }
        // Reached only when the lookup failed, so id here is always
        // R.id.private_policy_change_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
