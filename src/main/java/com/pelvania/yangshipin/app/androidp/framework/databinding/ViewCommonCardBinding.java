/*
 * Holds typed references to the views of the view_common_card layout so callers can use them
 * without repeated id lookups. The one-argument inflate forwards to the three-argument inflate,
 * which inflates the layout and passes its root to bind. bind looks up each required child by id
 * and hands them all to the constructor, which stores them in public fields. Each method first
 * asks PatchRedirectCenter for a redirector under one shared class key and its own method index;
 * if one is returned, the call is delegated to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewCommonCardBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LiteImageView headIconImg;

    @NonNull
    public TextView nicknameTv;

    @NonNull
    public LiteImageView rightImg;

    @NonNull
    public TextView rightOptBtn;

    @NonNull
    public LiteImageView rightOptBtnBg;

    @NonNull
    public FrameLayout rightOptFf;

    /**
     * Not looked up by id: bind sets it to the root view itself, so it and rootView refer to the
     * same LinearLayout.
     */
    @NonNull
    public LinearLayout rootBgView;

    @NonNull
    public TextView statusTipsTv;

    public ViewCommonCardBinding(@NonNull LinearLayout rootView, @NonNull LiteImageView headIconImg,
            @NonNull TextView nicknameTv, @NonNull LiteImageView rightImg, @NonNull TextView rightOptBtn,
            @NonNull LiteImageView rightOptBtnBg, @NonNull FrameLayout rightOptFf,
            @NonNull LinearLayout rootBgView, @NonNull TextView statusTipsTv) {
        // On the redirected path the assignments below never run, so the fields hold whatever the
        // redirector leaves in this instance.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1870, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, headIconImg, nicknameTv, rightImg, rightOptBtn,
                    rightOptBtnBg, rightOptFf, rootBgView, statusTipsTv);
            return;
        }
        this.rootView = rootView;
        this.headIconImg = headIconImg;
        this.nicknameTv = nicknameTv;
        this.rightImg = rightImg;
        this.rightOptBtn = rightOptBtn;
        this.rightOptBtnBg = rightOptBtnBg;
        this.rightOptFf = rightOptFf;
        this.rootBgView = rootBgView;
        this.statusTipsTv = statusTipsTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1870, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewCommonCardBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1870, (short) 3);
        if (redirector != null) {
            return (ViewCommonCardBinding) redirector.redirect((short) 3, inflater);
        }
        // With a null parent the inflater builds no layout params for the root, so whoever later
        // adds getRoot() to a container has to supply them.
        return ViewCommonCardBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommonCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1870, (short) 4);
        if (redirector != null) {
            return (ViewCommonCardBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // instead of the parent while still using parent to build its layout params; bind needs
        // that root.
        View root = inflater.inflate(R.layout.view_common_card, parent, false);
        // Attaching is done by hand; passing true with a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewCommonCardBinding.bind(root);
    }

    @NonNull
    public static ViewCommonCardBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1870, (short) 5);
        if (redirector != null) {
            return (ViewCommonCardBinding) redirector.redirect((short) 5, rootView);
        }
        // Always set to the id of the lookup in progress, so after a break it names the view that
        // was not found.
        int id;
        // Any break skips the return and falls through to the exception below; reaching the return
        // means every required child was found.
        missingId: {
            id = R.id.head_icon_img;
            LiteImageView headIconImg = rootView.findViewById(id);
            if (headIconImg == null) {
                break missingId;
            }

            id = R.id.nickname_tv;
            TextView nicknameTv = rootView.findViewById(id);
            if (nicknameTv == null) {
                break missingId;
            }

            id = R.id.right_img;
            LiteImageView rightImg = rootView.findViewById(id);
            if (rightImg == null) {
                break missingId;
            }

            id = R.id.right_opt_btn;
            TextView rightOptBtn = rootView.findViewById(id);
            if (rightOptBtn == null) {
                break missingId;
            }

            id = R.id.right_opt_btn_bg;
            LiteImageView rightOptBtnBg = rootView.findViewById(id);
            if (rightOptBtnBg == null) {
                break missingId;
            }

            id = R.id.right_opt_ff;
            FrameLayout rightOptFf = rootView.findViewById(id);
            if (rightOptFf == null) {
                break missingId;
            }

            // This cast throws ClassCastException when rootView is not a LinearLayout, even if
            // every id lookup so far has succeeded.
            LinearLayout rootBgView = (LinearLayout) rootView;

            id = R.id.status_tips_tv;
            TextView statusTipsTv = rootView.findViewById(id);
            if (statusTipsTv == null) {
                break missingId;
            }

            return new ViewCommonCardBinding((LinearLayout) rootView, headIconImg, nicknameTv,
                    rightImg, rightOptBtn, rightOptBtnBg, rightOptFf, rootBgView, statusTipsTv);
        }
        // Example: if head_icon_img is found but nickname_tv is not, id still holds
        // R.id.nickname_tv, and the message ends with its full resource name in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
