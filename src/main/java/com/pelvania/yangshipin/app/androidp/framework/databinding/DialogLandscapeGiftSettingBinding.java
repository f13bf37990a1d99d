/*
 * Binds the landscape gift setting dialog's layout, whose root is a ConstraintLayout, to typed
 * fields. The one-argument inflate calls the three-argument form with no parent, which inflates
 * the layout detached. That form optionally adds the root to a parent, then passes the root to
 * bind. bind finds seven required child views in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. The constructor and each method defer to a redirector from
 * PatchRedirectCenter under key 1093 whenever one is present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DialogLandscapeGiftSettingBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ImageView cancelButton;

    @NonNull
    public ConstraintLayout clContent;

    @NonNull
    public ConstraintLayout clGiftEffect;

    @NonNull
    public Guideline glLeft;

    @NonNull
    public ImageView ivSettingGiftEffect;

    @NonNull
    public TextView tvGiftEffect;

    @NonNull
    public TextView tvTitle;

    /**
     * Stores references as given. bind supplies them only after checking that each one is
     * non-null.
     */
    public DialogLandscapeGiftSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cancelButton, @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout clGiftEffect, @NonNull Guideline glLeft,
            @NonNull ImageView ivSettingGiftEffect, @NonNull TextView tvGiftEffect,
            @NonNull TextView tvTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1093, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, cancelButton, clContent, clGiftEffect, glLeft,
                    ivSettingGiftEffect, tvGiftEffect, tvTitle);
            // Returning here skips every assignment below, so this body leaves the fields unset.
            return;
        }
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.clContent = clContent;
        this.clGiftEffect = clGiftEffect;
        this.glLeft = glLeft;
        this.ivSettingGiftEffect = ivSettingGiftEffect;
        this.tvGiftEffect = tvGiftEffect;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1093, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static DialogLandscapeGiftSettingBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1093, (short) 3);
        if (redirector != null) {
            return (DialogLandscapeGiftSettingBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLandscapeGiftSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1093, (short) 4);
        if (redirector != null) {
            // Unlike the other redirects, the arguments are packed into an Object array, with the
            // boolean boxed as a Boolean.
            return (DialogLandscapeGiftSettingBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // With attachToRoot false, inflate returns the layout's own root, so the addView below is
        // the only place it joins parent. When parent is non-null, it still supplies the layout
        // parameters.
        View root = inflater.inflate(R.layout.dialog_landscape_gift_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root rather than parent, so its lookups stay inside this
        // layout.
        return bind(root);
    }

    @NonNull
    public static DialogLandscapeGiftSettingBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1093, (short) 5);
        if (redirector != null) {
            return (DialogLandscapeGiftSettingBinding) redirector.redirect((short) 5, rootView);
        }
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // Uses the same break-out scheme as the other bindings: id keeps the value of the failing
        // step. For example, if cancel_button, cl_content and cl_gift_effect are found but gl_left
        // is not, id equals R.id.gl_left afterwards.
        missingId: {
            id = R.id.cancel_button;
            ImageView cancelButton = (ImageView) rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_gift_effect;
            ConstraintLayout clGiftEffect = (ConstraintLayout) rootView.findViewById(id);
            if (clGiftEffect == null) {
                break missingId;
            }

            id = R.id.gl_left;
            Guideline glLeft = (Guideline) rootView.findViewById(id);
            if (glLeft == null) {
                break missingId;
            }

            id = R.id.iv_setting_gift_effect;
            ImageView ivSettingGiftEffect = (ImageView) rootView.findViewById(id);
            if (ivSettingGiftEffect == null) {
                break missingId;
            }

            id = R.id.tv_gift_effect;
            TextView tvGiftEffect = (TextView) rootView.findViewById(id);
            if (tvGiftEffect == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // a ClassCastException here, even though all lookups succeeded.
            return new DialogLandscapeGiftSettingBinding((ConstraintLayout) rootView, cancelButton,
                    clContent, clGiftEffect, glLeft, ivSettingGiftEffect, tvGiftEffect, tvTitle);
        }
        // Reached only through a break. The message carries the full resource name of the first
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
