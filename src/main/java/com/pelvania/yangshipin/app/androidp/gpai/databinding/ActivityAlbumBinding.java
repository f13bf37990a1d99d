/*
 * Binds the activity_album layout to typed fields. inflate creates the view tree from
 * R.layout.activity_album, optionally adds it to a parent, and hands it to bind, which looks up
 * the one required child and wraps the root. Each constructor and method first asks
 * PatchRedirectCenter for a redirector; when one is returned, the call goes to it and the local
 * body is skipped. The same root view is held both as rootView and as localAlbumRoot.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityAlbumBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public FrameLayout fragmentContainer;

    @NonNull
    public ConstraintLayout localAlbumRoot;

    /**
     * When a redirector is present, this instance and all three views are handed to it, and the
     * fields are not assigned here.
     */
    public ActivityAlbumBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout localAlbumRoot) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(385, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, fragmentContainer, localAlbumRoot);
            return;
        }
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.localAlbumRoot = localAlbumRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(385, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(385, (short) 3);
        if (redirector != null) {
            return (ActivityAlbumBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and attachToParent false, so the root is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(385, (short) 4);
        if (redirector != null) {
            return (ActivityAlbumBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false; attaching is done by the explicit addView below so that
        // bind always receives the layout's own root. attachToParent true with a null parent makes
        // parent.addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlbumBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(385, (short) 5);
        if (redirector != null) {
            return (ActivityAlbumBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // The labeled block lets a failed lookup break out while id still holds the resource that
        // was missing, so the message after the block names exactly that view.
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // localAlbumRoot is the root itself, not a looked-up child, so it cannot be missing;
            // the cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout localAlbumRoot = (ConstraintLayout) rootView;

            return new ActivityAlbumBinding((ConstraintLayout) rootView, fragmentContainer,
                    localAlbumRoot);
        }
        // getResourceName yields a name of the form package:id/fragmentContainer, so a layout
        // without that child fails with "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
