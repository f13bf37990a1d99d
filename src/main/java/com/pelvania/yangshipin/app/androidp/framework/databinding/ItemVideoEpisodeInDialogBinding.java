/*
 * Binds an in-dialog episode item layout to typed fields: a FrameLayout root holding a mark label
 * and a video name text. Its code matches ItemVideoEpisodeBinding except for the layout resource
 * it inflates and the class number it passes to the patch redirect center. inflate builds the view
 * tree, optionally adds it to a parent, and hands it to bind, which casts the root, looks up both
 * children and calls the constructor. Every method first consults the redirect center with its own
 * index and, if a redirector comes back, returns that result and skips the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;

public final class ItemVideoEpisodeInDialogBinding implements ViewBinding {

    /**
     * bind passes the root FrameLayout here as well, so container and rootView are one object.
     */
    @NonNull
    public FrameLayout container;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public FrameLayout rootView;

    @NonNull
    public TextView videoName;

    /**
     * If the redirector handles construction, this body assigns none of the four fields.
     */
    public ItemVideoEpisodeInDialogBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MarkLabelView markLabelView, @NonNull TextView textView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1503, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, frameLayout, frameLayout2, markLabelView, textView);
            return;
        }
        this.rootView = frameLayout;
        this.container = frameLayout2;
        this.posterMarklabel = markLabelView;
        this.videoName = textView;
    }

    @NonNull
    public static ItemVideoEpisodeInDialogBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1503, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemVideoEpisodeInDialogBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // The cast happens before the child lookups, so a root of another class throws
        // ClassCastException before any missing view is reported.
        FrameLayout frameLayout = (FrameLayout) view;
        // The failing id is kept so the message names it. If poster_marklabel is absent, it is
        // reported; if it exists but video_name does not, video_name is reported instead.
        int id = R.id.poster_marklabel;
        MarkLabelView markLabelView = (MarkLabelView) view.findViewById(id);
        if (markLabelView != null) {
            id = R.id.video_name;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new ItemVideoEpisodeInDialogBinding(frameLayout, frameLayout, markLabelView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Shorthand for the three-argument form with no parent and attachToParent false.
     */
    @NonNull
    public static ItemVideoEpisodeInDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1503, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemVideoEpisodeInDialogBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1503, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public static ItemVideoEpisodeInDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1503, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemVideoEpisodeInDialogBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false, so the parent only supplies layout params here. The separate
        // addView runs when attachToParent is true, and then a null viewGroup throws.
        View inflate = layoutInflater.inflate(R.layout.item_video_episode_in_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1503, (short) 2);
        if (iPatchRedirector != null) {
            return (FrameLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
