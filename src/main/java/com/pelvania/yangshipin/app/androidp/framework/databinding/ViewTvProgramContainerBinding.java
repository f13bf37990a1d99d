/*
 * Binds the view_tv_program_container layout, a LinearLayout root with a LiteImageView and a
 * TextView, and exposes them alongside the root. inflate creates the tree and calls bind, which
 * finds the two children by id and passes the root twice to the constructor: once as rootView and
 * once as tvProgramContainer. Every method first asks PatchRedirectCenter for a redirector under
 * class number 2051 and its own index, and delegates the whole call when one is present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewTvProgramContainerBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public LiteImageView tvChannelIcon;
    @NonNull
    public TextView tvChannelName;
    /**
     * When built through bind, this is the same object as rootView, so views added here become
     * direct children of the root.
     */
    @NonNull
    public LinearLayout tvProgramContainer;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2051, (short) 6);
        // Falls back to getRoot_2, which returns rootView widened here to View.
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }

    @NonNull
    public static ViewTvProgramContainerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2051, (short) 3);
        // Delegates to the three-argument form with no parent and no attachment.
        return redirector != null ? (ViewTvProgramContainerBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTvProgramContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2051, (short) 4);
        if (redirector != null) {
            return (ViewTvProgramContainerBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating detached and then calling addView keeps the returned binding rooted at the
        // inflated view; attachToParent true requires a non-null parent.
        View inflate = inflater.inflate(R.layout.view_tv_program_container, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewTvProgramContainerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2051, (short) 5);
        if (redirector != null) {
            return (ViewTvProgramContainerBinding) redirector.redirect((short) 5, rootView);
        }
        // Only two lookups are made, so the exception can name only tv_channel_icon or
        // tv_channel_name, whichever fails first.
        int id = R.id.tv_channel_icon;
        LiteImageView tvChannelIcon = (LiteImageView) rootView.findViewById(id);
        if (tvChannelIcon != null) {
            id = R.id.tv_channel_name;
            TextView tvChannelName = (TextView) rootView.findViewById(id);
            if (tvChannelName != null) {
                // The root layout itself serves as the program container
                return new ViewTvProgramContainerBinding((LinearLayout) rootView, tvChannelIcon, tvChannelName, (LinearLayout) rootView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2051, (short) 2);
        return redirector != null ? (LinearLayout) redirector.redirect((short) 2, this) : this.rootView;
    }

    /**
     * Through a redirector the constructor returns early and none of the four fields is set.
     */
    public ViewTvProgramContainerBinding(@NonNull LinearLayout rootView, @NonNull LiteImageView tvChannelIcon, @NonNull TextView tvChannelName, @NonNull LinearLayout tvProgramContainer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2051, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, tvChannelIcon, tvChannelName, tvProgramContainer);
            return;
        }
        this.rootView = rootView;
        this.tvChannelIcon = tvChannelIcon;
        this.tvChannelName = tvChannelName;
        this.tvProgramContainer = tvProgramContainer;
    }
}
