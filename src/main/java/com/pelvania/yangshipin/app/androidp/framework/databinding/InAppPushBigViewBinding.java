/*
 * Binds the in_app_push_big_view layout to twelve typed fields: inflate builds the tree and passes
 * its root to bind, which checks ten children by id in a fixed order and fills the remaining two
 * fields from the root itself before calling the constructor. Any missing child ends bind with a
 * NullPointerException naming that child's resource. Each method first offers its call to a
 * redirector from PatchRedirectCenter, chosen by this class's number and a per-method index, and
 * skips its own body when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class InAppPushBigViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public CardView cardview;

  /**
   * When built by bind this holds the same object as rootView, since bind fills it by casting the
   * root rather than by an id lookup.
   */
  @NonNull
  public FrameLayout flPush;

  @NonNull
  public ImageView ivClose;

  @NonNull
  public LiteImageView ivPush;

  @NonNull
  public LiteImageView ivPushIcon;

  @NonNull
  public TextView ivPushIconText;

  @NonNull
  public ConstraintLayout llClose;

  @NonNull
  public TextView tvBtn;

  @NonNull
  public TextView tvClose;

  @NonNull
  public TextView tvPushDescription;

  @NonNull
  public TextView tvPushTitle;

  public InAppPushBigViewBinding(@NonNull FrameLayout rootView, @NonNull CardView cardview,
      @NonNull FrameLayout flPush, @NonNull ImageView ivClose, @NonNull LiteImageView ivPush,
      @NonNull LiteImageView ivPushIcon, @NonNull TextView ivPushIconText,
      @NonNull ConstraintLayout llClose, @NonNull TextView tvBtn, @NonNull TextView tvClose,
      @NonNull TextView tvPushDescription, @NonNull TextView tvPushTitle) {
    // When a redirector is returned it gets this instance and all twelve views, and none of the
    // fields below is assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1178, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, cardview, flPush, ivClose, ivPush, ivPushIcon, ivPushIconText, llClose, tvBtn, tvClose, tvPushDescription, tvPushTitle);
      return;
    }
    this.rootView = rootView;
    this.cardview = cardview;
    this.flPush = flPush;
    this.ivClose = ivClose;
    this.ivPush = ivPush;
    this.ivPushIcon = ivPushIcon;
    this.ivPushIconText = ivPushIconText;
    this.llClose = llClose;
    this.tvBtn = tvBtn;
    this.tvClose = tvClose;
    this.tvPushDescription = tvPushDescription;
    this.tvPushTitle = tvPushTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1178, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1178, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static InAppPushBigViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1178, (short) 3);
    if (redirector != null) {
      return (InAppPushBigViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppPushBigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1178, (short) 4);
    if (redirector != null) {
      return (InAppPushBigViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false but a real parent gives the root layout params from that
    // parent without adding it; addView below then attaches it only on request, so a null parent
    // must not be paired with attachToParent true.
    View root = inflater.inflate(R.layout.in_app_push_big_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppPushBigViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1178, (short) 5);
    if (redirector != null) {
      return (InAppPushBigViewBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing view breaks out with its id still held in id.
    int id;
    missingId: {
      // Lookups run from cardview to tv_push_title and id is reassigned before each one, so only
      // the first absent child is reported; for example, a tree lacking both iv_push and tv_btn
      // reports iv_push.
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      // The root is cast here with no id check; a root that is not a FrameLayout throws
      // ClassCastException once cardview has been found, before the remaining lookups run.
      FrameLayout flPush = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_push;
      LiteImageView ivPush = rootView.findViewById(id);
      if (ivPush == null) {
        break missingId;
      }

      id = R.id.iv_push_icon;
      LiteImageView ivPushIcon = rootView.findViewById(id);
      if (ivPushIcon == null) {
        break missingId;
      }

      id = R.id.iv_push_icon_text;
      TextView ivPushIconText = rootView.findViewById(id);
      if (ivPushIconText == null) {
        break missingId;
      }

      id = R.id.ll_close;
      ConstraintLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_push_description;
      TextView tvPushDescription = rootView.findViewById(id);
      if (tvPushDescription == null) {
        break missingId;
      }

      id = R.id.tv_push_title;
      TextView tvPushTitle = rootView.findViewById(id);
      if (tvPushTitle == null) {
        break missingId;
      }

      // rootView and flPush receive the same FrameLayout, so changes made through either field
      // affect one view.
      return new InAppPushBigViewBinding((FrameLayout) rootView, cardview, flPush, ivClose, ivPush,
          ivPushIcon, ivPushIconText, llClose, tvBtn, tvClose, tvPushDescription, tvPushTitle);
    }
    // getResourceName gives the id's full package:type/entry name, so the exception text names the
    // layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
