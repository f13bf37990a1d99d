/*
 * Holds direct references to the views of the dialog_portrait_gift_setting layout: a title, a
 * cancel text, a content area and a gift-effect row with its icon and label, all under a
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or call bind on a view tree they already have. bind looks up each
 * child by id and fails on the first one that is absent. The constructor and every method first
 * ask PatchRedirectCenter for a redirector under class number 1102 and their own method index.
 * When one is returned, the call is handed to it and the local body is skipped.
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
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Fields are public and not final, so any caller can replace a reference after bind has filled
 * them.
 */
public final class DialogPortraitGiftSettingBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public TextView cancelButton;

  @NonNull
  public ConstraintLayout clContent;

  @NonNull
  public ConstraintLayout clGiftEffect;

  @NonNull
  public ImageView ivSettingGiftEffect;

  @NonNull
  public TextView tvGiftEffect;

  @NonNull
  public TextView tvTitle;

  public DialogPortraitGiftSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clGiftEffect, @NonNull ImageView ivSettingGiftEffect,
      @NonNull TextView tvGiftEffect, @NonNull TextView tvTitle) {
    // Index 1 is the constructor's slot. A redirector receives this and all seven views, and the
    // early return means none of the fields is assigned by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1102, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, cancelButton, clContent, clGiftEffect,
          ivSettingGiftEffect, tvGiftEffect, tvTitle);
      return;
    }
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clContent = clContent;
    this.clGiftEffect = clGiftEffect;
    this.ivSettingGiftEffect = ivSettingGiftEffect;
    this.tvGiftEffect = tvGiftEffect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot only widens getRoot_2 to View. It has its own index 6, so a redirector can replace
    // either level separately.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1102, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1102, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogPortraitGiftSettingBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1102, (short) 3);
    if (redirector != null) {
      return (DialogPortraitGiftSettingBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent and attachToParent false, the result is a detached tree whose root gets no
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPortraitGiftSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1102, (short) 4);
    if (redirector != null) {
      return (DialogPortraitGiftSettingBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout is always inflated unattached, with parent used only to build layout params. It
    // is then added by hand when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_portrait_gift_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPortraitGiftSettingBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1102, (short) 5);
    if (redirector != null) {
      return (DialogPortraitGiftSettingBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The lookups run in a fixed order and stop at the first absent view. For example, if
    // cancel_button is found but cl_content is not, id still holds R.id.cl_content when control
    // reaches the throw.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_gift_effect;
      ConstraintLayout clGiftEffect = rootView.findViewById(id);
      if (clGiftEffect == null) {
        break missingId;
      }

      id = R.id.iv_setting_gift_effect;
      ImageView ivSettingGiftEffect = rootView.findViewById(id);
      if (ivSettingGiftEffect == null) {
        break missingId;
      }

      id = R.id.tv_gift_effect;
      TextView tvGiftEffect = rootView.findViewById(id);
      if (tvGiftEffect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new DialogPortraitGiftSettingBinding((ConstraintLayout) rootView, cancelButton,
          clContent, clGiftEffect, ivSettingGiftEffect, tvGiftEffect, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
