/*
 * Holds typed references to the views of the view_unlogin layout, so callers reach the login
 * prompt, the follow and fan counters, and the sign-in, credit and point widgets without repeated
 * lookups. A binding is made either by inflate, which inflates the layout and hands its root to
 * bind, or by calling bind directly on an existing view tree. bind finds all twenty child views
 * and passes them, with the root, to the constructor. Every method, the constructor included,
 * first asks PatchRedirectCenter for a redirector under class key 16639 and its own method index.
 * When one is present, the method hands the call to it and returns its result instead of running
 * its own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewUnloginBinding implements ViewBinding {
  /**
   * Layout root, returned by both getRoot and getRoot_2. bind casts the view it is given to
   * FrameLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LiteImageView creditImg;

  @NonNull
  public RelativeLayout creditImgLl;

  @NonNull
  public TextView creditText;

  @NonNull
  public RelativeLayout fansItemRl;

  @NonNull
  public TextView fansNumTv;

  @NonNull
  public TextView fansTitleTv;

  @NonNull
  public RelativeLayout followItemRl;

  @NonNull
  public TextView followNumTv;

  @NonNull
  public TextView followTitleTv;

  @NonNull
  public ImageView iconView;

  @NonNull
  public LinearLayout llNoLoginBottom;

  @NonNull
  public LiteImageView pointRedImg;

  @NonNull
  public TextView pointRedText;

  @NonNull
  public TextView signinBadge;

  @NonNull
  public LiteImageView signinBadgeImg;

  @NonNull
  public LiteImageView signinImg;

  @NonNull
  public RelativeLayout signinLlView;

  @NonNull
  public TextView signinText;

  @NonNull
  public TextView unLoginTextView;

  /**
   * Inner container found by ID under the root. It is a different view from rootView, which is the
   * outer FrameLayout.
   */
  @NonNull
  public RelativeLayout unloginRootView;

  public ViewUnloginBinding(@NonNull FrameLayout rootView, @NonNull LiteImageView creditImg,
      @NonNull RelativeLayout creditImgLl, @NonNull TextView creditText,
      @NonNull RelativeLayout fansItemRl, @NonNull TextView fansNumTv,
      @NonNull TextView fansTitleTv, @NonNull RelativeLayout followItemRl,
      @NonNull TextView followNumTv, @NonNull TextView followTitleTv, @NonNull ImageView iconView,
      @NonNull LinearLayout llNoLoginBottom, @NonNull LiteImageView pointRedImg,
      @NonNull TextView pointRedText, @NonNull TextView signinBadge,
      @NonNull LiteImageView signinBadgeImg, @NonNull LiteImageView signinImg,
      @NonNull RelativeLayout signinLlView, @NonNull TextView signinText,
      @NonNull TextView unLoginTextView, @NonNull RelativeLayout unloginRootView) {
    // Index 1 marks the constructor. If a redirector takes the call, it receives this and every
    // argument, and the constructor returns before any field is assigned, so all fields stay null
    // unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16639, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, creditImg, creditImgLl, creditText,
          fansItemRl, fansNumTv, fansTitleTv, followItemRl, followNumTv, followTitleTv, iconView,
          llNoLoginBottom, pointRedImg, pointRedText, signinBadge, signinBadgeImg, signinImg,
          signinLlView, signinText, unLoginTextView, unloginRootView);
      return;
    }
    this.rootView = rootView;
    this.creditImg = creditImg;
    this.creditImgLl = creditImgLl;
    this.creditText = creditText;
    this.fansItemRl = fansItemRl;
    this.fansNumTv = fansNumTv;
    this.fansTitleTv = fansTitleTv;
    this.followItemRl = followItemRl;
    this.followNumTv = followNumTv;
    this.followTitleTv = followTitleTv;
    this.iconView = iconView;
    this.llNoLoginBottom = llNoLoginBottom;
    this.pointRedImg = pointRedImg;
    this.pointRedText = pointRedText;
    this.signinBadge = signinBadge;
    this.signinBadgeImg = signinBadgeImg;
    this.signinImg = signinImg;
    this.signinLlView = signinLlView;
    this.signinText = signinText;
    this.unLoginTextView = unLoginTextView;
    this.unloginRootView = unloginRootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot meets the ViewBinding contract with a View return type and forwards to getRoot_2,
    // which gives the same object typed as FrameLayout. Each checks its own index (6 and 2), so
    // either one can be redirected on its own.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16639, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16639, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewUnloginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no redirector, this is inflate with a null parent and attachToParent false, so the
    // returned root has no parent and gets no layout params from one.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16639, (short) 3);
    if (redirector != null) {
      return (ViewUnloginBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16639, (short) 4);
    if (redirector != null) {
      // Arguments for index 4 are packed into an Object array, with the boolean boxed.
      return (ViewUnloginBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout is always inflated with attach set to false and then added by hand when
    // attachToParent is true; passing parent here still lets its layout params be applied. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_unlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnloginBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16639, (short) 5);
    if (redirector != null) {
      return (ViewUnloginBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block, so id then holds
    // the first missing view. For example, if credit_img and credit_img_ll are found but
    // credit_text is not, the break happens at the third check and the exception names
    // credit_text.
    missingId: {
      id = R.id.credit_img;
      LiteImageView creditImg = rootView.findViewById(id);
      if (creditImg == null) {
        break missingId;
      }

      id = R.id.credit_img_ll;
      RelativeLayout creditImgLl = rootView.findViewById(id);
      if (creditImgLl == null) {
        break missingId;
      }

      id = R.id.credit_text;
      TextView creditText = rootView.findViewById(id);
      if (creditText == null) {
        break missingId;
      }

      id = R.id.fans_item_rl;
      RelativeLayout fansItemRl = rootView.findViewById(id);
      if (fansItemRl == null) {
        break missingId;
      }

      id = R.id.fans_num_tv;
      TextView fansNumTv = rootView.findViewById(id);
      if (fansNumTv == null) {
        break missingId;
      }

      id = R.id.fans_title_tv;
      TextView fansTitleTv = rootView.findViewById(id);
      if (fansTitleTv == null) {
        break missingId;
      }

      id = R.id.follow_item_rl;
      RelativeLayout followItemRl = rootView.findViewById(id);
      if (followItemRl == null) {
        break missingId;
      }

      id = R.id.follow_num_tv;
      TextView followNumTv = rootView.findViewById(id);
      if (followNumTv == null) {
        break missingId;
      }

      id = R.id.follow_title_tv;
      TextView followTitleTv = rootView.findViewById(id);
      if (followTitleTv == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ll_noLogin_bottom;
      LinearLayout llNoLoginBottom = rootView.findViewById(id);
      if (llNoLoginBottom == null) {
        break missingId;
      }

      id = R.id.point_red_img;
      LiteImageView pointRedImg = rootView.findViewById(id);
      if (pointRedImg == null) {
        break missingId;
      }

      id = R.id.point_red_text;
      TextView pointRedText = rootView.findViewById(id);
      if (pointRedText == null) {
        break missingId;
      }

      id = R.id.signin_badge;
      TextView signinBadge = rootView.findViewById(id);
      if (signinBadge == null) {
        break missingId;
      }

      id = R.id.signin_badge_img;
      LiteImageView signinBadgeImg = rootView.findViewById(id);
      if (signinBadgeImg == null) {
        break missingId;
      }

      id = R.id.signin_img;
      LiteImageView signinImg = rootView.findViewById(id);
      if (signinImg == null) {
        break missingId;
      }

      id = R.id.signin_ll_view;
      RelativeLayout signinLlView = rootView.findViewById(id);
      if (signinLlView == null) {
        break missingId;
      }

      id = R.id.signin_text;
      TextView signinText = rootView.findViewById(id);
      if (signinText == null) {
        break missingId;
      }

      id = R.id.un_login_text_view;
      TextView unLoginTextView = rootView.findViewById(id);
      if (unLoginTextView == null) {
        break missingId;
      }

      id = R.id.unlogin_root_view;
      RelativeLayout unloginRootView = rootView.findViewById(id);
      if (unloginRootView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new ViewUnloginBinding((FrameLayout) rootView, creditImg, creditImgLl, creditText,
          fansItemRl, fansNumTv, fansTitleTv, followItemRl, followNumTv, followTitleTv, iconView,
          llNoLoginBottom, pointRedImg, pointRedText, signinBadge, signinBadgeImg, signinImg,
          signinLlView, signinText, unLoginTextView, unloginRootView);
    }
    // getResourceName turns the stored ID into its full resource name for the message. A missing
    // view is raised as a NullPointerException and is never returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
