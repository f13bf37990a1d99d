/*
 * Gives typed references to the two buttons of the circle_delete_dlg layout and to its
 * LinearLayout root. inflate builds the layout and hands its root to bind. bind finds both buttons
 * by id, cancel first, and passes them to the constructor. Each method first checks
 * PatchRedirectCenter under this class's key and its own index, and forwards the whole call to a
 * redirector when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CircleDeleteDlgBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public Button deleteCancel;

  @NonNull
  public Button deleteOk;

  public CircleDeleteDlgBinding(@NonNull LinearLayout rootView, @NonNull Button deleteCancel,
      @NonNull Button deleteOk) {
    // When redirected, the constructor returns before assigning anything, so rootView,
    // deleteCancel and deleteOk stay null unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16659, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, deleteCancel, deleteOk);
      return;
    }
    this.rootView = rootView;
    this.deleteCancel = deleteCancel;
    this.deleteOk = deleteOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16659, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootLayout, so both redirect checks apply; the LinearLayout is widened to
    // View for the ViewBinding interface.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16659, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static CircleDeleteDlgBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16659, (short) 3);
    if (redirector != null) {
      return (CircleDeleteDlgBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDeleteDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16659, (short) 4);
    if (redirector != null) {
      return (CircleDeleteDlgBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated unattached so the return value is the layout root. A true attachToParent then adds
    // it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_delete_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDeleteDlgBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16659, (short) 5);
    if (redirector != null) {
      return (CircleDeleteDlgBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id is set before each lookup, so if delete_cancel is found but delete_ok is not, control
    // leaves the block with id equal to delete_ok.
    missingId: {
      id = R.id.delete_cancel;
      Button deleteCancel = rootView.findViewById(id);
      if (deleteCancel == null) {
        break missingId;
      }

      id = R.id.delete_ok;
      Button deleteOk = rootView.findViewById(id);
      if (deleteOk == null) {
        break missingId;
      }

      // Runs only when both buttons were found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new CircleDeleteDlgBinding((LinearLayout) rootView, deleteCancel, deleteOk);
    }
    // Uses the resource name of the saved id to report which button was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
