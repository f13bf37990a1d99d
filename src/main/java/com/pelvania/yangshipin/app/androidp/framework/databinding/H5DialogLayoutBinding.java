/*
 * Binds the h5_dialog_layout resource, whose root must be a RoundLayout, exposing two buttons, a
 * horizontal button row, a title TextView and a title panel. inflate creates the tree detached and
 * hands it to bind. bind finds the children in order and throws naming the first one missing. The
 * root is exposed twice, as rootView and as root, and both hold the same object. Each method first
 * checks PatchRedirectCenter under key 1146 with its own index, and defers to the redirector when
 * one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.webview.RoundLayout;

public final class H5DialogLayoutBinding implements ViewBinding {
  @NonNull
  public RoundLayout rootView;

  @NonNull
  public Button button1;

  @NonNull
  public Button button3;

  @NonNull
  public LinearLayout horButtonLayout;

  /**
   * Same instance as rootView; bind sets both from the one root view passed in.
   */
  @NonNull
  public RoundLayout root;

  @NonNull
  public TextView title;

  @NonNull
  public RelativeLayout titlePanel;

  public H5DialogLayoutBinding(@NonNull RoundLayout rootView, @NonNull Button button1,
      @NonNull Button button3, @NonNull LinearLayout horButtonLayout, @NonNull RoundLayout root,
      @NonNull TextView title, @NonNull RelativeLayout titlePanel) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1146, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, button1, button3, horButtonLayout, root, title,
          titlePanel);
      return;
    }
    this.rootView = rootView;
    this.button1 = button1;
    this.button3 = button3;
    this.horButtonLayout = horButtonLayout;
    this.root = root;
    this.title = title;
    this.titlePanel = titlePanel;
  }

  @Override
  @NonNull
  public RoundLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1146, (short) 2);
    if (redirector != null) {
      return (RoundLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static H5DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1146, (short) 3);
    if (redirector != null) {
      return (H5DialogLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    // Shorthand for inflating with no parent, which leaves the root without parent layout params
    // and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1146, (short) 4);
    if (redirector != null) {
      return (H5DialogLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false, so the parent only supplies layout params. Attaching happens in
    // addView below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.h5_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5DialogLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1146, (short) 5);
    if (redirector != null) {
      return (H5DialogLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup sets id first, so breaking out leaves id on the first missing view. For example,
    // a tree with button1 but no button3 fails naming button3 without checking the rest.
    missingId: {
      id = R.id.button1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.hor_button_layout;
      LinearLayout horButtonLayout = rootView.findViewById(id);
      if (horButtonLayout == null) {
        break missingId;
      }

      // root is not looked up by id but taken by casting the bound view. A root that is not a
      // RoundLayout therefore throws ClassCastException here, before title and title_panel are
      // checked.
      RoundLayout root = (RoundLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_panel;
      RelativeLayout titlePanel = rootView.findViewById(id);
      if (titlePanel == null) {
        break missingId;
      }

      return new H5DialogLayoutBinding((RoundLayout) rootView, button1, button3, horButtonLayout,
          root, title, titlePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
