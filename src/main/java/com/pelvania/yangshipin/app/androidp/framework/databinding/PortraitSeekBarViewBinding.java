/*
 * Binds the portrait seek bar layout, keeping its root RelativeLayout and three AppCompatSeekBar
 * children found by id. inflate builds the view tree and hands it to bind, which resolves the seek
 * bars and constructs the binding. getRoot returns the stored root. Each member first asks
 * PatchRedirectCenter for a redirector under the same first key and its own second key, 1 through
 * 6.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * The fields are public and not final, so nothing here keeps them in step with the view tree after
 * construction.
 */
public final class PortraitSeekBarViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public AppCompatSeekBar barPlaySeekBarAct;

  @NonNull
  public AppCompatSeekBar barPlaySeekBarDef;

  @NonNull
  public AppCompatSeekBar barPlaySeekBarLongDef;

  public PortraitSeekBarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSeekBar barPlaySeekBarAct, @NonNull AppCompatSeekBar barPlaySeekBarDef,
      @NonNull AppCompatSeekBar barPlaySeekBarLongDef) {
    // Each member first hands off to a hot-patch redirector when one is installed.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1804, (short) 1);
    // When this branch runs, no field is assigned in this call.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, barPlaySeekBarAct, barPlaySeekBarDef,
          barPlaySeekBarLongDef);
      return;
    }
    this.rootView = rootView;
    this.barPlaySeekBarAct = barPlaySeekBarAct;
    this.barPlaySeekBarDef = barPlaySeekBarDef;
    this.barPlaySeekBarLongDef = barPlaySeekBarLongDef;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot meets the ViewBinding contract with a View return type. The stored root comes from
    // getRoot_2, which declares the concrete RelativeLayout.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1804, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1804, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitSeekBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1804, (short) 3);
    if (redirector != null) {
      return (PortraitSeekBarViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflate(inflater, null, false): the root is left detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitSeekBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1804, (short) 4);
    if (redirector != null) {
      // The flag is boxed and all three arguments are packed into one array for the redirector.
      return (PortraitSeekBarViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with the parent but attachToRoot false lets the parent shape the layout params,
    // and the addView below then attaches the root. That addView requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.portrait_seek_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitSeekBarViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1804, (short) 5);
    if (redirector != null) {
      return (PortraitSeekBarViewBinding) redirector.redirect((short) 5, rootView);
    }
    // No cast happens before the lookups here. A root that is not a RelativeLayout is only
    // rejected by the cast at construction, after all three seek bars are found.
    int id;
    // Lookups run in the order act, def, long_def, and the first null ends the block with id still
    // set to that view's id. If only bar_play_seek_bar_long_def is absent, the first two succeed
    // and the message names it.
    missingId: {
      id = R.id.bar_play_seek_bar_act;
      AppCompatSeekBar barPlaySeekBarAct = rootView.findViewById(id);
      if (barPlaySeekBarAct == null) {
        break missingId;
      }

      id = R.id.bar_play_seek_bar_def;
      AppCompatSeekBar barPlaySeekBarDef = rootView.findViewById(id);
      if (barPlaySeekBarDef == null) {
        break missingId;
      }

      id = R.id.bar_play_seek_bar_long_def;
      AppCompatSeekBar barPlaySeekBarLongDef = rootView.findViewById(id);
      if (barPlaySeekBarLongDef == null) {
        break missingId;
      }

      return new PortraitSeekBarViewBinding((RelativeLayout) rootView, barPlaySeekBarAct,
          barPlaySeekBarDef, barPlaySeekBarLongDef);
    }
    // Only a break reaches this point; the id is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
