/*
 * Binds a LinearLayout-rooted panel that holds two Buttons, btnReset and btnStart, either by
 * inflating its layout or by taking an existing root view. The inflate paths end in bind, which
 * looks up both buttons in a fixed order and fails on the first one that is missing. Every method
 * first checks for a redirector registered under this class's key and its own index. If there is
 * one, the method returns whatever the redirector produces and skips the rest of its code.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TestpanelBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public Button btnReset;

  @NonNull
  public Button btnStart;

  public TestpanelBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnStart) {
    // When redirected, none of the three fields is assigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1827, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, btnReset, btnStart);
      return;
    }
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnStart = btnStart;
  }

  @NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1827, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1827, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same object as getRootView, typed as a plain View so that it satisfies the
    // ViewBinding contract.
    return getRootView();
  }

  @NonNull
  public static TestpanelBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1827, (short) 3);
    if (redirector != null) {
      return (TestpanelBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1827, (short) 4);
    if (redirector != null) {
      return (TestpanelBinding) redirector.redirect((short) 4, new Object[]{ inflater, parent, Boolean.valueOf(attachToParent) });
    }
    // Inflation never attaches here. When attachToParent is true, the root is added as the
    // parent's last child by addView.
    View root = inflater.inflate(R.layout.testpanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestpanelBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1827, (short) 5);
    if (redirector != null) {
      return (TestpanelBinding) redirector.redirect((short) 5, rootView);
    }

    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The reset button is checked first, so if both buttons are missing, only btn_reset is
      // reported.
      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      // Overwriting id means that when btn_reset is found but btn_start is not, the break leaves
      // id equal to R.id.btn_start, and the message names btn_start.
      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new TestpanelBinding((LinearLayout) rootView, btnReset, btnStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
