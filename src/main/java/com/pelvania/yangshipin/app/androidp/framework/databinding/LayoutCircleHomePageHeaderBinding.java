/*
 * Binds the circle home page header layout, whose root is a FrameLayout, to thirteen child views
 * found by id. These include image views from the image loader component, a PileLayout, a
 * ConstraintLayout and a second FrameLayout. Instances come from inflate or from bind on an
 * existing root. inflate creates the layout detached, attaches it to a parent only on request, and
 * hands the layout root to bind. bind resolves the views one at a time and throws on the first id
 * not found. Every entry point first lets a PatchRedirectCenter redirector, looked up with 1537
 * and a per-method number, take over the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.PileLayout;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LayoutCircleHomePageHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; it is distinct from topViewBg, which is a
   * FrameLayout found inside it.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LiteImageView circleHomeBg;

  @NonNull
  public ImageView circleHomeBgBlack;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public View circleHomeBgTrans;

  @NonNull
  public LiteImageView circleIcon;

  @NonNull
  public TextView circleIntroduce;

  /**
   * Like the others, this is found by id. The view's runtime class must match PileLayout, or
   * assigning the findViewById result throws ClassCastException.
   */
  @NonNull
  public PileLayout circleLikeIcon;

  @NonNull
  public TextView circleName;

  @NonNull
  public TextView circlePersonNum;

  @NonNull
  public ConstraintLayout container;

  @NonNull
  public TextView joinCircle;

  @NonNull
  public TextView joinedCircleTv;

  @NonNull
  public LinearLayout likeLl;

  @NonNull
  public FrameLayout topViewBg;

  public LayoutCircleHomePageHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LiteImageView circleHomeBg, @NonNull ImageView circleHomeBgBlack,
      @NonNull View circleHomeBgTrans, @NonNull LiteImageView circleIcon,
      @NonNull TextView circleIntroduce, @NonNull PileLayout circleLikeIcon,
      @NonNull TextView circleName, @NonNull TextView circlePersonNum,
      @NonNull ConstraintLayout container, @NonNull TextView joinCircle,
      @NonNull TextView joinedCircleTv, @NonNull LinearLayout likeLl,
      @NonNull FrameLayout topViewBg) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1537, (short) 1);
    if (redirector != null) {
      // On redirect, the redirector receives this and all fourteen views, and none of the fields
      // is set here.
      redirector.redirect((short) 1, this, rootView, circleHomeBg, circleHomeBgBlack,
          circleHomeBgTrans, circleIcon, circleIntroduce, circleLikeIcon, circleName,
          circlePersonNum, container, joinCircle, joinedCircleTv, likeLl, topViewBg);
      return;
    }

    this.rootView = rootView;
    this.circleHomeBg = circleHomeBg;
    this.circleHomeBgBlack = circleHomeBgBlack;
    this.circleHomeBgTrans = circleHomeBgTrans;
    this.circleIcon = circleIcon;
    this.circleIntroduce = circleIntroduce;
    this.circleLikeIcon = circleLikeIcon;
    this.circleName = circleName;
    this.circlePersonNum = circlePersonNum;
    this.container = container;
    this.joinCircle = joinCircle;
    this.joinedCircleTv = joinedCircleTv;
    this.likeLl = likeLl;
    this.topViewBg = topViewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1537, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect(
          (short) 2,
          this
      );
    }

    return rootView;
  }

  @NonNull
  public static LayoutCircleHomePageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1537, (short) 3);
    if (redirector != null) {
      return (LayoutCircleHomePageHeaderBinding) redirector.redirect((short) 3, inflater);
    }

    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleHomePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1537, (short) 4);
    if (redirector != null) {
      // The boolean is boxed because the redirector takes its arguments as an Object array.
      return (LayoutCircleHomePageHeaderBinding) redirector.redirect((short) 4, new Object[]{
          inflater, parent, Boolean.valueOf(attachToParent)});
    }

    // attachToRoot is false, so root is the layout's own top view, which bind then casts to
    // FrameLayout. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_circle_home_page_header, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleHomePageHeaderBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1537, (short) 5);
    if (redirector != null) {
      return (LayoutCircleHomePageHeaderBinding) redirector.redirect((short) 5, rootView);
    }

    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the order of the constructor's parameters, and each one sets id before
    // searching. For example, if circle_icon is missing, the first three views are found, the
    // break leaves id as circle_icon, and the remaining nine ids are not searched.
    missingId: {
      id = R.id.circle_home_bg;
      LiteImageView circleHomeBg = rootView.findViewById(id);
      if (circleHomeBg == null) {
        break missingId;
      }

      id = R.id.circle_home_bg_black;
      ImageView circleHomeBgBlack = rootView.findViewById(id);
      if (circleHomeBgBlack == null) {
        break missingId;
      }

      id = R.id.circle_home_bg_trans;
      View circleHomeBgTrans = rootView.findViewById(id);
      if (circleHomeBgTrans == null) {
        break missingId;
      }

      id = R.id.circle_icon;
      LiteImageView circleIcon = rootView.findViewById(id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.circle_introduce;
      TextView circleIntroduce = rootView.findViewById(id);
      if (circleIntroduce == null) {
        break missingId;
      }

      id = R.id.circle_like_icon;
      PileLayout circleLikeIcon = rootView.findViewById(id);
      if (circleLikeIcon == null) {
        break missingId;
      }

      id = R.id.circle_name;
      TextView circleName = rootView.findViewById(id);
      if (circleName == null) {
        break missingId;
      }

      id = R.id.circle_person_num;
      TextView circlePersonNum = rootView.findViewById(id);
      if (circlePersonNum == null) {
        break missingId;
      }

      // Despite the id name container, this is a child found under rootView, not the root itself.
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.join_circle;
      TextView joinCircle = rootView.findViewById(id);
      if (joinCircle == null) {
        break missingId;
      }

      id = R.id.joined_circle_tv;
      TextView joinedCircleTv = rootView.findViewById(id);
      if (joinedCircleTv == null) {
        break missingId;
      }

      id = R.id.like_ll;
      LinearLayout likeLl = rootView.findViewById(id);
      if (likeLl == null) {
        break missingId;
      }

      id = R.id.top_view_bg;
      FrameLayout topViewBg = rootView.findViewById(id);
      if (topViewBg == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all thirteen views are found, so a missing view
      // is reported before a wrong root type would be.
      return new LayoutCircleHomePageHeaderBinding((FrameLayout) rootView, circleHomeBg,
          circleHomeBgBlack, circleHomeBgTrans, circleIcon, circleIntroduce, circleLikeIcon,
          circleName, circlePersonNum, container, joinCircle, joinedCircleTv, likeLl, topViewBg);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
