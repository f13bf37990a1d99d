/*
 * Builds and holds typed references to the views of the portrait shopping dialog layout. inflate
 * creates the layout through LayoutInflater and hands the new root to bind, which finds each
 * required child by ID and passes them to the constructor. getRoot then returns the outer
 * LinearLayout. Every method first asks PatchRedirectCenter for a redirector under 1578 and its
 * own index; when one is returned, the call is forwarded to it and the normal body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class LayoutPortraitShoppingDialogBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView downLog;

  @NonNull
  public View headerSpaceView;

  /**
   * Distinct from rootView: this is the child with ID root found under the outer LinearLayout, not
   * the view getRoot returns.
   */
  @NonNull
  public SwipeToLoadLayout root;

  @NonNull
  public TextView subTitle;

  @NonNull
  public H5InteractView swipeTarget;

  public LayoutPortraitShoppingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downLog, @NonNull View headerSpaceView,
      @NonNull SwipeToLoadLayout root, @NonNull TextView subTitle,
      @NonNull H5InteractView swipeTarget) {
    // When a redirector exists, none of the fields below are assigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1578, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, downLog, headerSpaceView, root, subTitle, swipeTarget);
      return;
    }
    this.rootView = rootView;
    this.downLog = downLog;
    this.headerSpaceView = headerSpaceView;
    this.root = root;
    this.subTitle = subTitle;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1578, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutPortraitShoppingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1578, (short) 3);
    if (redirector != null) {
      return (LayoutPortraitShoppingDialogBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPortraitShoppingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1578, (short) 4);
    if (redirector != null) {
      return (LayoutPortraitShoppingDialogBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view; the add happens separately below.
    View root = inflater.inflate(R.layout.layout_portrait_shopping_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPortraitShoppingDialogBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1578, (short) 5);
    if (redirector != null) {
      return (LayoutPortraitShoppingDialogBinding) redirector.redirect((short) 5, rootView);
    }
    // id always holds the ID most recently looked up, so after any break it names the first
    // missing view in the order below.
    int id;
    missingId: {
      // Lookups run in this order. If down_log and sub_title were both absent, only down_log would
      // be reported, because the first failing check breaks out.
      id = R.id.down_log;
      ImageView downLog = (ImageView) rootView.findViewById(id);
      if (downLog == null) {
        break missingId;
      }

      id = R.id.header_space_view;
      View headerSpaceView = rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      id = R.id.root;
      SwipeToLoadLayout root = (SwipeToLoadLayout) rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      H5InteractView swipeTarget = (H5InteractView) rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The inflated root itself must be a LinearLayout; any other type throws ClassCastException
      // here.
      return new LayoutPortraitShoppingDialogBinding((LinearLayout) rootView, downLog,
          headerSpaceView, root, subTitle, swipeTarget);
    }
    // getResourceName yields the package:type/entry form, so a missing swipe target gives a
    // message ending in id/swipe_target.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
