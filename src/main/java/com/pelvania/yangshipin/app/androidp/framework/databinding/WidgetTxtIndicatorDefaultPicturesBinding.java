/*
 * Binds the widget_txt_indicator_default_pictures layout: a RelativeLayout root plus the
 * mTvPictures and mTvVideo TextViews. The inflate overloads inflate the layout, optionally add it
 * to a parent, and pass the root to bind. bind checks that both children exist before building the
 * binding. Each method looks up a redirector from PatchRedirectCenter under 1929 with a per-method
 * index, and when one exists it returns that redirector's result instead of running its own body.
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

public final class WidgetTxtIndicatorDefaultPicturesBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public TextView mTvPictures;

    @NonNull
    public TextView mTvVideo;

    public WidgetTxtIndicatorDefaultPicturesBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView mTvPictures, @NonNull TextView mTvVideo) {
        // If the redirector handles construction, the fields below are not assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1929, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, mTvPictures, mTvVideo);
            return;
        }
        this.rootView = rootView;
        this.mTvPictures = mTvPictures;
        this.mTvVideo = mTvVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1929, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static WidgetTxtIndicatorDefaultPicturesBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1929, (short) 3);
        if (redirector != null) {
            return (WidgetTxtIndicatorDefaultPicturesBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and no attaching, so the returned root has no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTxtIndicatorDefaultPicturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1929, (short) 4);
        if (redirector != null) {
            return (WidgetTxtIndicatorDefaultPicturesBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false here, and adding to the parent is done by hand below.
        // attachToParent true therefore requires a non-null parent, otherwise addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.widget_txt_indicator_default_pictures, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTxtIndicatorDefaultPicturesBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1929, (short) 5);
        if (redirector != null) {
            return (WidgetTxtIndicatorDefaultPicturesBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Lookups run in order and id is overwritten before each one. When a lookup returns null,
        // control leaves the block with id naming that view. For example, a missing mTvVideo
        // yields a message ending in the resource name of R.id.mTvVideo.
        missingId: {
            id = R.id.mTvPictures;
            TextView mTvPictures = rootView.findViewById(id);
            if (mTvPictures == null) {
                break missingId;
            }

            id = R.id.mTvVideo;
            TextView mTvVideo = rootView.findViewById(id);
            if (mTvVideo == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is
            // thrown.
            return new WidgetTxtIndicatorDefaultPicturesBinding((RelativeLayout) rootView, mTvPictures,
                    mTvVideo);
        }
        // getResourceName throws Resources.NotFoundException if the ID is not in the app's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
