/*
 * Wraps the view tree of layout_hom_tab_top_view in an object that holds typed references to its
 * RelativeLayout root and to the views looked up inside it, so callers avoid repeated lookups. The
 * inflate overloads build the tree and pass its root to bind, which either returns a filled
 * binding or throws naming the first required ID it could not find. Every method first asks
 * PatchRedirectCenter for a redirector under this class's shared key and its own short index; when
 * one is returned, the call is handed over and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LayoutHomTabTopViewBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public RelativeLayout rootView;

  /**
   * bind fills this with the root itself cast to RelativeLayout, so it is the same object as
   * rootView and not a separate child.
   */
  @NonNull
  public RelativeLayout container;

  @NonNull
  public FrameLayout fakeIv;

  @NonNull
  public MarkLabelView iconLableView;

  @NonNull
  public LiteImageView imgUserHead;

  @NonNull
  public LiteImageView messageIv;

  @NonNull
  public TextView redDot;

  @NonNull
  public LiteImageView scanIv;

  @NonNull
  public LiteImageView searchIv;

  @NonNull
  public LinearLayout userLl;

  @NonNull
  public TextView userName;

  public LayoutHomTabTopViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull FrameLayout fakeIv,
      @NonNull MarkLabelView iconLableView, @NonNull LiteImageView imgUserHead,
      @NonNull LiteImageView messageIv, @NonNull TextView redDot, @NonNull LiteImageView scanIv,
      @NonNull LiteImageView searchIv, @NonNull LinearLayout userLl, @NonNull TextView userName) {
    // Index 1 is the constructor's; getRootLayout, the two inflate overloads, bind and getRoot use
    // 2 through 6. When a redirector exists it receives this and every argument, and the
    // assignments below do not run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16637, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, fakeIv, iconLableView, imgUserHead,
          messageIv, redDot, scanIv, searchIv, userLl, userName);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.fakeIv = fakeIv;
    this.iconLableView = iconLableView;
    this.imgUserHead = imgUserHead;
    this.messageIv = messageIv;
    this.redDot = redDot;
    this.scanIv = scanIv;
    this.searchIv = searchIv;
    this.userLl = userLl;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16637, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same object as getRootLayout, widened to View as the ViewBinding interface
    // requires.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16637, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutHomTabTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16637, (short) 3);
    if (redirector != null) {
      return (LayoutHomTabTopViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes no parent and no attaching, so the inflater ignores the root's own layout_ attributes
    // and the caller must supply layout parameters when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomTabTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16637, (short) 4);
    if (redirector != null) {
      return (LayoutHomTabTopViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Giving parent with false lets the inflater build layout parameters that fit the parent's
    // type without adding the view; the add happens in the next step. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_hom_tab_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomTabTopViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16637, (short) 5);
    if (redirector != null) {
      return (LayoutHomTabTopViewBinding) redirector.redirect((short) 5, rootView);
    }
    // The root must be a RelativeLayout or this cast throws ClassCastException before any child
    // lookup runs.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    // Each step sets id before its search, so on a break id holds the missing view's ID. Lookups
    // run in field order, so when several views are missing only the earliest, for example fake_iv
    // before user_name, is reported. A view that exists but has another class throws
    // ClassCastException instead.
    missingId: {
      id = R.id.fake_iv;
      FrameLayout fakeIv = (FrameLayout) rootView.findViewById(id);
      if (fakeIv == null) {
        break missingId;
      }

      id = R.id.icon_lable_view;
      MarkLabelView iconLableView = (MarkLabelView) rootView.findViewById(id);
      if (iconLableView == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      LiteImageView imgUserHead = (LiteImageView) rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.message_iv;
      LiteImageView messageIv = (LiteImageView) rootView.findViewById(id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.red_dot;
      TextView redDot = (TextView) rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.scan_iv;
      LiteImageView scanIv = (LiteImageView) rootView.findViewById(id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.search_iv;
      LiteImageView searchIv = (LiteImageView) rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.user_ll;
      LinearLayout userLl = (LinearLayout) rootView.findViewById(id);
      if (userLl == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new LayoutHomTabTopViewBinding((RelativeLayout) rootView, container, fakeIv,
          iconLableView, imgUserHead, messageIv, redDot, scanIv, searchIv, userLl, userName);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
