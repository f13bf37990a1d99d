/*
 * Wraps the item_detail_co_creation_actors layout, whose root is itself a
 * FollowCoCreationActorsView, so the binding holds only that one view and looks up no children.
 * Construction and each method first check PatchRedirectCenter for a redirector under this class's
 * key and a method index, and hand off to it when one exists. Otherwise the one-argument inflate
 * calls the three-argument inflate, which inflates detached, optionally adds the root to the
 * parent and calls bind, which null-checks and casts the root.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.follow.FollowCoCreationActorsView;

public final class ItemDetailCoCreationActorsBinding implements ViewBinding {
    /**
     * Only view held; getRoot_2 returns it typed as FollowCoCreationActorsView and getRoot returns
     * it as a plain View.
     */
    @NonNull
    public FollowCoCreationActorsView rootView;

    public ItemDetailCoCreationActorsBinding(@NonNull FollowCoCreationActorsView rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1225, (short) 1);
        // When a redirector takes the constructor call, rootView is not assigned here.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRoot_2 unless this index is redirected, so both getters see the same
        // root by default.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1225, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FollowCoCreationActorsView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1225, (short) 2);
        if (redirector != null) {
            return (FollowCoCreationActorsView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemDetailCoCreationActorsBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1225, (short) 3);
        if (redirector != null) {
            return (ItemDetailCoCreationActorsBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent and no attach: the root comes back detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailCoCreationActorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1225, (short) 4);
        if (redirector != null) {
            return (ItemDetailCoCreationActorsBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater never attaches here; when attachToParent is true the root is added by hand,
        // and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.item_detail_co_creation_actors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailCoCreationActorsBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1225, (short) 5);
        if (redirector != null) {
            return (ItemDetailCoCreationActorsBinding) redirector.redirect((short) 5, rootView);
        }
        // Explicit check despite the @NonNull annotation, so a null root fails with the message
        // "rootView" instead of a later, less clear error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no children to look up; a root of any other view type fails this cast with
        // ClassCastException.
        return new ItemDetailCoCreationActorsBinding((FollowCoCreationActorsView) rootView);
    }
}
