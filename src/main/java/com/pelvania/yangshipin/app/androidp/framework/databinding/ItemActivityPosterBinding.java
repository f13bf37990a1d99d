/*
 * Gives direct references to the views of the item_activity_poster layout. The inflate overloads
 * build the tree from R.layout.item_activity_poster, can add it to a parent, and call bind. bind
 * uses the FrameLayout root itself as container and looks up markLabelView and poster by id. If
 * the lookup fails, it throws with the resource name of the first missing view. Each method first
 * checks PatchRedirectCenter for a redirector under this class's shared number and its own index.
 * A redirector, when present, replaces the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemActivityPosterBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    /**
     * Same object as rootView, because bind casts the root into both.
     */
    @NonNull
    public FrameLayout container;

    @NonNull
    public MarkLabelView markLabelView;

    @NonNull
    public LiteImageView poster;

    public ItemActivityPosterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
                                     @NonNull MarkLabelView markLabelView, @NonNull LiteImageView poster) {
        // When a redirector is returned, it handles construction and the fields below stay unset
        // by this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1165, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, markLabelView, poster);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.markLabelView = markLabelView;
        this.poster = poster;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRoot_2, so the check under index 6 comes first and the one under index 2
        // comes second.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1165, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1165, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1165, (short) 3);
        if (redirector != null) {
            return (ItemActivityPosterBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1165, (short) 4);
        if (redirector != null) {
            return (ItemActivityPosterBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated unattached so that bind gets the layout root. Attaching happens by hand in the
        // next step.
        View root = inflater.inflate(R.layout.item_activity_poster, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityPosterBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1165, (short) 5);
        if (redirector != null) {
            return (ItemActivityPosterBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException before markLabelView is searched.
            FrameLayout container = (FrameLayout) rootView;

            // If markLabelView is missing, the block exits here with this id, and poster is never
            // looked up.
            id = R.id.markLabelView;
            MarkLabelView markLabelView = (MarkLabelView) rootView.findViewById(id);
            if (markLabelView == null) {
                break missingId;
            }

            id = R.id.poster;
            LiteImageView poster = (LiteImageView) rootView.findViewById(id);
            if (poster == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root fills both the rootView and
            // container parameters.
            return new ItemActivityPosterBinding((FrameLayout) rootView, container, markLabelView, poster);
        }
        // Builds the message from the resource name of the id left over from the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
