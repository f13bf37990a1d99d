/*
 * Binds an episode item layout to typed fields; the root is a FrameLayout holding a mark label and
 * a video name text. inflate creates the layout, optionally adds it to a parent and passes it to
 * bind, which casts the root, finds the two children by id and builds the binding. The root is
 * stored twice, as rootView and as container, so both fields refer to the same FrameLayout. Each
 * method first checks the patch redirect center for a redirector under this class number and its
 * own method index. When one is present, it returns that redirector's result without running the
 * body.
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

public final class ItemVideoEpisodeBinding implements ViewBinding {

    /**
     * Same object as rootView, since bind passes the root for both parameters.
     */
    @NonNull
    public FrameLayout container;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public FrameLayout rootView;

    @NonNull
    public TextView videoName;

    public ItemVideoEpisodeBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull MarkLabelView markLabelView, @NonNull TextView textView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1502, (short) 1);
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
    public static ItemVideoEpisodeBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1502, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemVideoEpisodeBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // Casting before any lookup means a root that is not a FrameLayout fails here with a
        // ClassCastException, ahead of any missing-child check.
        FrameLayout frameLayout = (FrameLayout) view;
        // `id` holds the id being searched, so the exception names the missing view. A missing
        // mark label reports poster_marklabel; a found label with a missing text reports
        // video_name.
        int id = R.id.poster_marklabel;
        MarkLabelView markLabelView = (MarkLabelView) view.findViewById(id);
        if (markLabelView != null) {
            id = R.id.video_name;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new ItemVideoEpisodeBinding(frameLayout, frameLayout, markLabelView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Equivalent to the three-argument form with a null parent and no attaching.
     */
    @NonNull
    public static ItemVideoEpisodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1502, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemVideoEpisodeBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1502, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Goes through getRootLayout, so a redirector on that method also decides what getRoot
        // returns.
        return getRootLayout();
    }

    @NonNull
    public static ItemVideoEpisodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1502, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemVideoEpisodeBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflating against viewGroup without attaching gives the root the parent's layout params.
        // It is added only when attachToParent is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_video_episode, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1502, (short) 2);
        if (iPatchRedirector != null) {
            return (FrameLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
