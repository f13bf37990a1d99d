/*
 * Binds the loading layout, a RelativeLayout root holding a loading TextView and a ProgressBar, to
 * public fields. The root is stored twice, as rootView and as unipayIdProgressDialog, so both
 * refer to the same object. inflate passes the new root to bind, which looks up the two children
 * by ID or throws naming the first absent one. Each method first checks PatchRedirectCenter and
 * returns a redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class OpenmidasLayoutLoaddingBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView unipayIdLoadingTxt;

  @NonNull
  public RelativeLayout unipayIdProgressDialog;

  @NonNull
  public ProgressBar unipayProgress;

  public OpenmidasLayoutLoaddingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView unipayIdLoadingTxt, @NonNull RelativeLayout unipayIdProgressDialog,
      @NonNull ProgressBar unipayProgress) {
    // A hotfix patch may take over any method of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1648, (short) 1);
    // Returning after a redirected constructor leaves all four fields null unless the redirector
    // assigns them.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, unipayIdLoadingTxt, unipayIdProgressDialog, unipayProgress);
      return;
    }
    this.rootView = rootView;
    this.unipayIdLoadingTxt = unipayIdLoadingTxt;
    this.unipayIdProgressDialog = unipayIdProgressDialog;
    this.unipayProgress = unipayProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1648, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot defers to getRoot_2, so both return the same RelativeLayout that
    // unipayIdProgressDialog also holds.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1648, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static OpenmidasLayoutLoaddingBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1648, (short) 3);
    if (redirector != null) {
      return (OpenmidasLayoutLoaddingBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenmidasLayoutLoaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1648, (short) 4);
    if (redirector != null) {
      return (OpenmidasLayoutLoaddingBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater is told never to attach, so a parent only lends layout parameters; attaching is
    // done below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.openmidas_layout_loadding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenmidasLayoutLoaddingBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1648, (short) 5);
    if (redirector != null) {
      return (OpenmidasLayoutLoaddingBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // On failure, id holds the ID of the first lookup that returned null, and the label jumps past
    // the return to the error path.
    missingId: {
      id = R.id.unipay_id_LoadingTxt;
      TextView unipayIdLoadingTxt = rootView.findViewById(id);
      if (unipayIdLoadingTxt == null) {
        break missingId;
      }

      // The root layout itself is the progress dialog container.
      RelativeLayout unipayIdProgressDialog = (RelativeLayout) rootView;

      // The step above sets no ID and cannot fail, so if the text view is found but
      // unipay_progress is not, id here makes the message name unipay_progress.
      id = R.id.unipay_progress;
      ProgressBar unipayProgress = rootView.findViewById(id);
      if (unipayProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for both this cast and the earlier one; otherwise
      // ClassCastException is thrown before any missing-view check can report.
      return new OpenmidasLayoutLoaddingBinding((RelativeLayout) rootView, unipayIdLoadingTxt,
          unipayIdProgressDialog, unipayProgress);
    }
    // The full resource name of the missing ID is placed in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
