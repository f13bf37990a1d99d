/*
 * Holds typed references to the root RelativeLayout of the
 * widget_snapshot_photo_bottom_select_view layout and to its two TextViews, mTvNext and tv_edit.
 * Both inflate overloads end in bind, which can also be called on a view that is already inflated.
 * bind looks up each child by ID and hands all three views to the constructor. Every method first
 * asks PatchRedirectCenter for a redirector under 1928 and its own index from 1 to 5; if one is
 * returned, the call and its result go through it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WidgetSnapshotPhotoBottomSelectViewBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public TextView mTvNext;

    @NonNull
    public TextView tvEdit;

    public WidgetSnapshotPhotoBottomSelectViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView mTvNext, @NonNull TextView tvEdit) {
        // With a redirector present the assignments below are skipped, so the fields are set only
        // by whatever the redirector does.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1928, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, mTvNext, tvEdit);
            return;
        }
        this.rootView = rootView;
        this.mTvNext = mTvNext;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1928, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static WidgetSnapshotPhotoBottomSelectViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1928, (short) 3);
        if (redirector != null) {
            return (WidgetSnapshotPhotoBottomSelectViewBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent is given, so the root is neither attached nor given layout params by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSnapshotPhotoBottomSelectViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1928, (short) 4);
        if (redirector != null) {
            return (WidgetSnapshotPhotoBottomSelectViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent with attach false lets the inflater build layout params from it, while
        // attaching stays under the flag below; with attachToParent true and a null parent,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.widget_snapshot_photo_bottom_select_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSnapshotPhotoBottomSelectViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1928, (short) 5);
        if (redirector != null) {
            return (WidgetSnapshotPhotoBottomSelectViewBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // id always holds the ID being looked up, so a break reports the first missing view. For
        // example, if mTvNext is found but tv_edit is not, the message ends with the resource name
        // of R.id.tv_edit.
        missingId: {
            id = R.id.mTvNext;
            TextView mTvNext = rootView.findViewById(id);
            if (mTvNext == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
            return new WidgetSnapshotPhotoBottomSelectViewBinding((RelativeLayout) rootView, mTvNext,
                    tvEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
