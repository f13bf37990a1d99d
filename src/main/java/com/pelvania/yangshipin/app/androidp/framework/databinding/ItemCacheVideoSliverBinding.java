/*
 * Binds the item_cache_video_sliver layout: a LinearLayout root with a check view, a text frame, a
 * download-state image, a mark label and a name text. inflate turns
 * R.layout.item_cache_video_sliver into views and gives the root to bind. bind finds five children
 * by id and stops at the first missing one with a NullPointerException; otherwise it passes them,
 * with the root, to the constructor. Each method first looks up a redirector in
 * PatchRedirectCenter under 1181 and its own index, and delegates the whole call to it when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.downloadvideo.manage.widget.DownloadVideoCheckView;

public final class ItemCacheVideoSliverBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Looked up by R.id.checkbox and typed as DownloadVideoCheckView; bind fails if no view has
     * that id.
     */
    @NonNull
    public DownloadVideoCheckView checkbox;

    /**
     * Same object as rootView: bind casts the root to LinearLayout for both fields.
     */
    @NonNull
    public LinearLayout flContainer;

    @NonNull
    public FrameLayout flText;

    @NonNull
    public ImageView ivDownloadStateView;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public TextView tvVideoName;

    /**
     * When index 1 is redirected, this body leaves the fields unassigned.
     */
    public ItemCacheVideoSliverBinding(@NonNull LinearLayout rootView,
            @NonNull DownloadVideoCheckView checkbox, @NonNull LinearLayout flContainer,
            @NonNull FrameLayout flText, @NonNull ImageView ivDownloadStateView,
            @NonNull MarkLabelView posterMarklabel, @NonNull TextView tvVideoName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1181, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, checkbox, flContainer, flText,
                    ivDownloadStateView, posterMarklabel, tvVideoName);
            return;
        }
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.flContainer = flContainer;
        this.flText = flText;
        this.ivDownloadStateView = ivDownloadStateView;
        this.posterMarklabel = posterMarklabel;
        this.tvVideoName = tvVideoName;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Goes through getRoot_2, so an unredirected call checks indexes 6 and 2 before returning
        // rootView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1181, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1181, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemCacheVideoSliverBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1181, (short) 3);
        if (redirector != null) {
            return (ItemCacheVideoSliverBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent is given, so the inflated root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCacheVideoSliverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1181, (short) 4);
        if (redirector != null) {
            return (ItemCacheVideoSliverBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attach set to false keeps the inflated root as the return value. The
        // explicit addView then attaches it, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_cache_video_sliver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCacheVideoSliverBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1181, (short) 5);
        if (redirector != null) {
            return (ItemCacheVideoSliverBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Checks run in this order: checkbox, the root cast, fl_text, iv_download_state_view,
        // poster_marklabel, then tv_video_name. Because id is set before each lookup, a break
        // leaves it naming the first missing view.
        missingId: {
            id = R.id.checkbox;
            DownloadVideoCheckView checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            // If the root is not a LinearLayout this throws ClassCastException, but only after
            // checkbox was found.
            LinearLayout flContainer = (LinearLayout) rootView;

            id = R.id.fl_text;
            FrameLayout flText = rootView.findViewById(id);
            if (flText == null) {
                break missingId;
            }

            id = R.id.iv_download_state_view;
            ImageView ivDownloadStateView = rootView.findViewById(id);
            if (ivDownloadStateView == null) {
                break missingId;
            }

            id = R.id.poster_marklabel;
            MarkLabelView posterMarklabel = rootView.findViewById(id);
            if (posterMarklabel == null) {
                break missingId;
            }

            id = R.id.tv_video_name;
            TextView tvVideoName = rootView.findViewById(id);
            if (tvVideoName == null) {
                break missingId;
            }

            return new ItemCacheVideoSliverBinding((LinearLayout) rootView, checkbox, flContainer,
                    flText, ivDownloadStateView, posterMarklabel, tvVideoName);
        }
        // For example, if only poster_marklabel is missing, the first three lookups succeed, id is
        // R.id.poster_marklabel, and tv_video_name is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
