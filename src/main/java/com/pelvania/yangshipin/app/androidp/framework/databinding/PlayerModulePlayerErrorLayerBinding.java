/*
 * Binds the player_module_player_error_layer layout. Its EasyConstraintLayout root is also exposed
 * as errorPanel and holds four required children: the errorCode and errorTip text views, the
 * errorRetry EasyTextView and the lwBack EasyImageView. inflate builds the tree and passes its
 * root to bind, which looks the children up by id and throws when any is missing. So, unless a
 * redirector took over, a returned binding has all six fields set. Every method asks
 * PatchRedirectCenter under key 1715 with its own slot, and hands the call to any redirector it
 * gets back.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyConstraintLayout;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.basiccomponent.ui.EasyTextView;

public final class PlayerModulePlayerErrorLayerBinding implements ViewBinding {
  @NonNull
  public EasyConstraintLayout rootView;

  @NonNull
  public TextView errorCode;

  @NonNull
  public EasyConstraintLayout errorPanel;

  @NonNull
  public EasyTextView errorRetry;

  @NonNull
  public TextView errorTip;

  @NonNull
  public EasyImageView lwBack;

  public PlayerModulePlayerErrorLayerBinding(@NonNull EasyConstraintLayout rootView,
      @NonNull TextView errorCode, @NonNull EasyConstraintLayout errorPanel,
      @NonNull EasyTextView errorRetry, @NonNull TextView errorTip, @NonNull EasyImageView lwBack) {
    // A non-null redirector replaces all six field assignments, so none of them happen in this
    // constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1715, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, errorCode, errorPanel, errorRetry, errorTip,
          lwBack);
      return;
    }
    this.rootView = rootView;
    this.errorCode = errorCode;
    this.errorPanel = errorPanel;
    this.errorRetry = errorRetry;
    this.errorTip = errorTip;
    this.lwBack = lwBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1715, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same object as getRoot_2, typed only as View for the ViewBinding interface.
    return getRoot_2();
  }

  @NonNull
  public EasyConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1715, (short) 2);
    if (redirector != null) {
      return (EasyConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerErrorLayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1715, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerErrorLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attachment, leaving the caller to add the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerErrorLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1715, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerErrorLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // parent only supplies layout params here, and attaching happens by hand below. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.player_module_player_error_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerErrorLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1715, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerErrorLayerBinding) redirector.redirect((short) 5, rootView);
    }
    // On the first missing view, id holds its resource id.
    int id;
    // The lookups go error_code, error_retry, error_tip, then lw_back. For example, if error_code
    // and error_retry are present but error_tip is absent, the break on error_tip leaves id equal
    // to R.id.error_tip, and lw_back is never looked up.
    missingId: {
      id = R.id.error_code;
      TextView errorCode = rootView.findViewById(id);
      if (errorCode == null) {
        break missingId;
      }

      // errorPanel is the root itself, taken between the first and second lookups. A root that is
      // not an EasyConstraintLayout throws ClassCastException here, after error_code has already
      // been found.
      EasyConstraintLayout errorPanel = (EasyConstraintLayout) rootView;

      id = R.id.error_retry;
      EasyTextView errorRetry = rootView.findViewById(id);
      if (errorRetry == null) {
        break missingId;
      }

      id = R.id.error_tip;
      TextView errorTip = rootView.findViewById(id);
      if (errorTip == null) {
        break missingId;
      }

      id = R.id.lw_back;
      EasyImageView lwBack = rootView.findViewById(id);
      if (lwBack == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as errorPanel, so both fields point to one view.
      return new PlayerModulePlayerErrorLayerBinding((EasyConstraintLayout) rootView, errorCode,
          errorPanel, errorRetry, errorTip, lwBack);
    }
    // Reached only by a break, when id holds the first required id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
