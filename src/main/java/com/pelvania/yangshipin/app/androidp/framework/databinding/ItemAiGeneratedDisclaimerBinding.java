/*
 * Binds the item_ai_generated_disclaimer layout, whose FrameLayout root holds a TextView found by
 * the tv_ai_disclaimer id: inflate builds the tree and passes its root to bind, which stores the
 * root twice, as rootView and rootContainer, along with that text view. Each method first asks
 * PatchRedirectCenter for a redirector under this class's number and its own index and, when one
 * is returned, lets it handle the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemAiGeneratedDisclaimerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * When built by bind this is the same FrameLayout as rootView.
   */
  @NonNull
  public FrameLayout rootContainer;

  @NonNull
  public TextView tvAiDisclaimer;

  public ItemAiGeneratedDisclaimerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer, @NonNull TextView tvAiDisclaimer) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1189, (short) 1);
    if (redirector != null) {
      // With a redirector present, the three views go to it and none of the fields below is
      // assigned here.
      redirector.redirect((short) 1, this, rootView, rootContainer, tvAiDisclaimer);
      return;
    }
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tvAiDisclaimer = tvAiDisclaimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1189, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1189, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemAiGeneratedDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1189, (short) 3);
    if (redirector != null) {
      return (ItemAiGeneratedDisclaimerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiGeneratedDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1189, (short) 4);
    if (redirector != null) {
      return (ItemAiGeneratedDisclaimerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot stays false even when a parent is given, so the parent only shapes the root's
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ai_generated_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiGeneratedDisclaimerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1189, (short) 5);
    if (redirector != null) {
      return (ItemAiGeneratedDisclaimerBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing view breaks out with its id still held in id.
    int id;
    missingId: {
      // The root cast comes before the only lookup, so a root that is not a FrameLayout throws
      // ClassCastException before tv_ai_disclaimer is ever searched for.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.tv_ai_disclaimer;
      TextView tvAiDisclaimer = rootView.findViewById(id);
      if (tvAiDisclaimer == null) {
        // This is the only break in the block, taken with id set to R.id.tv_ai_disclaimer, so that
        // is the sole id the exception can name.
        break missingId;
      }

      return new ItemAiGeneratedDisclaimerBinding((FrameLayout) rootView, rootContainer,
          tvAiDisclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
