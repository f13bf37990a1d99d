/*
 * Wraps an item_actor layout whose root is a PortraitActorView with no child views to look up. The
 * inflate overloads build that root from R.layout.item_actor, can add it to a parent, and pass it
 * to bind. bind only casts the root and stores it. Each method first lets a redirector from
 * PatchRedirectCenter take over, using this class's shared number and a per-method index.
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
import com.tencent.videolite.android.component.player.portraitplayer.ui.model.PortraitActorView;

public final class ItemActorBinding implements ViewBinding {
    @NonNull
    public PortraitActorView rootView;

    public ItemActorBinding(@NonNull PortraitActorView rootView) {
        // A non-null redirector gets the instance and the root, and rootView is not assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1166, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A redirector under index 6 answers first. Otherwise getRoot_2 runs its own check under
        // index 2 before it returns rootView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1166, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public PortraitActorView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1166, (short) 2);
        if (redirector != null) {
            return (PortraitActorView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemActorBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1166, (short) 3);
        if (redirector != null) {
            return (ItemActorBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1166, (short) 4);
        if (redirector != null) {
            return (ItemActorBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated unattached, so the returned view is the PortraitActorView root, which bind
        // casts.
        View root = inflater.inflate(R.layout.item_actor, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActorBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1166, (short) 5);
        if (redirector != null) {
            return (ItemActorBinding) redirector.redirect((short) 5, rootView);
        }
        // With no child lookups, this is the only check on the input. The message names the
        // parameter rather than a resource id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a PortraitActorView.
        return new ItemActorBinding((PortraitActorView) rootView);
    }
}
