/*
 * Keeps typed references to the five required children of the portrait_live_banner_view layout,
 * whose root is a ConstraintLayout. inflate creates the layout and passes its root to bind, and
 * bind can also wrap a root that already holds the layout. bind checks the children by id in a
 * fixed order and throws as soon as one is missing. The constructor and each method first consult
 * PatchRedirectCenter and, given a redirector, return through it without running their body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PortraitLiveBannerViewBinding implements ViewBinding {
    /**
     * A ConstraintLayout helper that constrains other views rather than drawing content; bind
     * still requires it to be present.
     */
    @NonNull
    public Barrier brPicLeft;
    @NonNull
    public ConstraintLayout clContainer;
    /**
     * livBannerBg and livBannerPic share the LiteImageView type but are separate views found under
     * different ids.
     */
    @NonNull
    public LiteImageView livBannerBg;
    @NonNull
    public LiteImageView livBannerPic;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public TextView tvBannerTitle;

    public PortraitLiveBannerViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier brPicLeft, @NonNull ConstraintLayout clContainer, @NonNull LiteImageView livBannerBg, @NonNull LiteImageView livBannerPic, @NonNull TextView tvBannerTitle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1789, (short) 1);
        // When a redirector exists, construction ends here and the six assignments below do not
        // run.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, brPicLeft, clContainer, livBannerBg, livBannerPic, tvBannerTitle);
            return;
        }
        this.rootView = rootView;
        this.brPicLeft = brPicLeft;
        this.clContainer = clContainer;
        this.livBannerBg = livBannerBg;
        this.livBannerPic = livBannerPic;
        this.tvBannerTitle = tvBannerTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1789, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Returns the root as View via getRootLayout, whose own redirect check also applies.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1789, (short) 2);
        if (iPatchRedirector != null) {
            return (ConstraintLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static PortraitLiveBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1789, (short) 3);
        if (iPatchRedirector != null) {
            return (PortraitLiveBannerViewBinding) iPatchRedirector.redirect((short) 3, inflater);
        }
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitLiveBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1789, (short) 4);
        if (iPatchRedirector != null) {
            return (PortraitLiveBannerViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot false keeps the returned view as the layout root; a given parent only
        // supplies its layout params.
        View root = inflater.inflate(R.layout.portrait_live_banner_view, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitLiveBannerViewBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1789, (short) 5);
        if (iPatchRedirector != null) {
            return (PortraitLiveBannerViewBinding) iPatchRedirector.redirect((short) 5, rootView);
        }
        // Lookups run in the order br_pic_left, cl_container, liv_banner_bg, liv_banner_pic,
        // tv_banner_title, and id always holds the one just tried; if liv_banner_bg is missing,
        // for instance, the message names liv_banner_bg and the last two are never searched.
        int id = R.id.br_pic_left;
        Barrier brPicLeft = (Barrier) rootView.findViewById(id);
        if (brPicLeft != null) {
            id = R.id.cl_container;
            ConstraintLayout clContainer = (ConstraintLayout) rootView.findViewById(id);
            if (clContainer != null) {
                id = R.id.liv_banner_bg;
                LiteImageView livBannerBg = (LiteImageView) rootView.findViewById(id);
                if (livBannerBg != null) {
                    id = R.id.liv_banner_pic;
                    LiteImageView livBannerPic = (LiteImageView) rootView.findViewById(id);
                    if (livBannerPic != null) {
                        id = R.id.tv_banner_title;
                        TextView tvBannerTitle = (TextView) rootView.findViewById(id);
                        if (tvBannerTitle != null) {
                            // The cast to ConstraintLayout happens only here, after all five
                            // children are found, so a root of another type throws
                            // ClassCastException rather than the missing-view exception.
                            return new PortraitLiveBannerViewBinding((ConstraintLayout) rootView, brPicLeft, clContainer, livBannerBg, livBannerPic, tvBannerTitle);
                        }
                    }
                }
            }
        }
        // getResourceName maps the id left by the failed lookup to its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
