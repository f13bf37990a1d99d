/*
 * Binds the ad panel layout, a RelativeLayout root holding one VideoAd child, to typed fields.
 * Callers either inflate the layout through the two inflate overloads, which funnel into bind, or
 * pass an existing root straight to bind. bind looks the child up and throws if it is absent. The
 * constructor and every method first ask the patch redirect center for a redirector; when one is
 * returned, they delegate to it and skip their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.video.VideoAd;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerAdPannelViewBinding implements ViewBinding {
    @NonNull
    public VideoAd videoAd;

    @NonNull
    public RelativeLayout rootView;

    public PlayerModulePlayerAdPannelViewBinding(@NonNull RelativeLayout rootView,
            @NonNull VideoAd videoAd) {
        // When a redirector is returned, the constructor exits before the assignments below, so
        // this body sets neither field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1702, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, videoAd);
            return;
        }
        this.rootView = rootView;
        this.videoAd = videoAd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1702, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PlayerModulePlayerAdPannelViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1702, (short) 3);
        if (redirector != null) {
            return (PlayerModulePlayerAdPannelViewBinding) redirector.redirect((short) 3, inflater);
        }
        // This overload always passes no parent and no attach, so the inflated root gets no layout
        // params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePlayerAdPannelViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1702, (short) 4);
        if (redirector != null) {
            return (PlayerModulePlayerAdPannelViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent, and that root is what bind receives. The explicit addView below then does the
        // attaching, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.player_module_player_ad_pannel_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModulePlayerAdPannelViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1702, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerAdPannelViewBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // id is set before each lookup, so after a break it still holds the ID that was not found,
        // and the message below reports that ID.
        missingId: {
            id = R.id.video_ad;
            VideoAd videoAd = (VideoAd) rootView.findViewById(id);
            if (videoAd == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new PlayerModulePlayerAdPannelViewBinding((RelativeLayout) rootView, videoAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
