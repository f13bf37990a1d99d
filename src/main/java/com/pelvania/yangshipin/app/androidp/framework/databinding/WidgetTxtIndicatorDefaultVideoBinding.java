/*
 * Binds the widget_txt_indicator_default_video layout. It keeps the RelativeLayout root and two
 * TextViews, found under the same mTvPictures and mTvVideo IDs used by the pictures indicator
 * binding. Inflating always goes through bind, which resolves the children and builds the
 * instance, or throws NullPointerException naming the first ID it cannot find. Every method checks
 * PatchRedirectCenter under 1930 with its own index first and, if a redirector is returned, defers
 * to it entirely.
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

public final class WidgetTxtIndicatorDefaultVideoBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public TextView mTvPictures;

    @NonNull
    public TextView mTvVideo;

    public WidgetTxtIndicatorDefaultVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView mTvPictures, @NonNull TextView mTvVideo) {
        // A non-null redirector takes over construction, and the assignments below never run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1930, (short) 1);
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1930, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static WidgetTxtIndicatorDefaultVideoBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1930, (short) 3);
        if (redirector != null) {
            return (WidgetTxtIndicatorDefaultVideoBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTxtIndicatorDefaultVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1930, (short) 4);
        if (redirector != null) {
            // The boolean is boxed so that all three arguments fit in one Object array for the
            // redirector.
            return (WidgetTxtIndicatorDefaultVideoBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout is inflated unattached even when attachToParent is true. The addView call
        // below attaches it instead, which needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_txt_indicator_default_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTxtIndicatorDefaultVideoBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1930, (short) 5);
        if (redirector != null) {
            return (WidgetTxtIndicatorDefaultVideoBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the view that was missing. mTvPictures is checked first, so if both views are
        // absent only mTvPictures is reported.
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

            // Throws ClassCastException if the root is some other view type than RelativeLayout.
            return new WidgetTxtIndicatorDefaultVideoBinding((RelativeLayout) rootView, mTvPictures,
                    mTvVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
