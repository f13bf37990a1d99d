/*
 * Binds the item_cache_video_square layout: a FrameLayout root holding a check view, a
 * download-state image, a mark label and a name text. inflate builds the tree from
 * R.layout.item_cache_video_square and passes the root to bind. bind finds the four children by id
 * and builds the instance, or throws a NullPointerException naming the first id it could not find.
 * Every method asks PatchRedirectCenter for a redirector under 1182 and a per-method index, and
 * returns that redirector's result, when one exists, in place of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.downloadvideo.manage.widget.DownloadVideoCheckView;

public final class ItemCacheVideoSquareBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public DownloadVideoCheckView checkbox;

    /**
     * Not looked up by id: bind sets it to the root cast to FrameLayout, so it is the same object
     * as rootView.
     */
    @NonNull
    public FrameLayout flContainer;

    @NonNull
    public ImageView ivDownloadStateView;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public TextView tvVideoName;

    /**
     * Only assigns; bind is where presence is checked. A redirector for index 1 receives this
     * instance and all six arguments, and the fields are then left unassigned here.
     */
    public ItemCacheVideoSquareBinding(@NonNull FrameLayout rootView,
            @NonNull DownloadVideoCheckView checkbox, @NonNull FrameLayout flContainer,
            @NonNull ImageView ivDownloadStateView, @NonNull MarkLabelView posterMarklabel,
            @NonNull TextView tvVideoName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1182, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, checkbox, flContainer, ivDownloadStateView,
                    posterMarklabel, tvVideoName);
            return;
        }
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.flContainer = flContainer;
        this.ivDownloadStateView = ivDownloadStateView;
        this.posterMarklabel = posterMarklabel;
        this.tvVideoName = tvVideoName;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1182, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Typed accessor behind getRoot; returns the stored root unless index 2 is redirected.
     */
    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1182, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemCacheVideoSquareBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1182, (short) 3);
        if (redirector != null) {
            return (ItemCacheVideoSquareBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCacheVideoSquareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1182, (short) 4);
        if (redirector != null) {
            return (ItemCacheVideoSquareBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent supplies only layout params here. Attaching is done by addView, so the
        // returned binding wraps the inflated root. attachToParent true needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.item_cache_video_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCacheVideoSquareBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1182, (short) 5);
        if (redirector != null) {
            return (ItemCacheVideoSquareBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Each lookup first stores its id, so breaking out leaves id on the view that was not
        // found, and any views after it are not searched.
        missingId: {
            id = R.id.checkbox;
            DownloadVideoCheckView checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            // A root that is not a FrameLayout makes this cast throw ClassCastException, once
            // checkbox has been found.
            FrameLayout flContainer = (FrameLayout) rootView;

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

            return new ItemCacheVideoSquareBinding((FrameLayout) rootView, checkbox, flContainer,
                    ivDownloadStateView, posterMarklabel, tvVideoName);
        }
        // For example, if iv_download_state_view is absent, id holds R.id.iv_download_state_view
        // and the message ends with that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
