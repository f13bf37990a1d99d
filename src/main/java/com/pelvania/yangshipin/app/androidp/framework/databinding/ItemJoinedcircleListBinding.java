/*
 * Wraps the item_joinedcircle_list layout and exposes its ConstraintLayout root and five required
 * children: two image views, a FrameLayout, a plain View and a TextView. The inflate overloads
 * build the tree and call bind, which looks up each child in a fixed order and fails on the first
 * one missing. Each method, the constructor included, first consults PatchRedirectCenter and
 * returns the forwarded result whenever a redirector exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemJoinedcircleListBinding implements ViewBinding {
  /**
   * Same object as mContainer, since bind uses the root view for both.
   */
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ConstraintLayout mContainer;

  @NonNull
  public LiteImageView mImgCircleIcon;

  @NonNull
  public LiteImageView mImgLiveStatus;

  @NonNull
  public FrameLayout mLayoutLiveStatus;

  @NonNull
  public View mRedDot;

  @NonNull
  public TextView mTvCircleName;

  public ItemJoinedcircleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mContainer, @NonNull LiteImageView mImgCircleIcon,
      @NonNull LiteImageView mImgLiveStatus, @NonNull FrameLayout mLayoutLiveStatus,
      @NonNull View mRedDot, @NonNull TextView mTvCircleName) {
    // A hot patch may replace any method body through the redirector.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1295, (short) 1);
    if (redirector != null) {
      // Here the constructor skips all field assignments, so the seven fields stay null unless the
      // forwarded call fills them.
      redirector.redirect((short) 1, this, rootView, mContainer, mImgCircleIcon, mImgLiveStatus,
          mLayoutLiveStatus, mRedDot, mTvCircleName);
      return;
    }
    this.rootView = rootView;
    this.mContainer = mContainer;
    this.mImgCircleIcon = mImgCircleIcon;
    this.mImgLiveStatus = mImgLiveStatus;
    this.mLayoutLiveStatus = mLayoutLiveStatus;
    this.mRedDot = mRedDot;
    this.mTvCircleName = mTvCircleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1295, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemJoinedcircleListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1295, (short) 3);
    if (redirector != null) {
      return (ItemJoinedcircleListBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinedcircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1295, (short) 4);
    if (redirector != null) {
      // attachToParent is boxed so all three arguments fit in one Object array for the forwarded
      // call.
      return (ItemJoinedcircleListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with parent but without attaching gives the root layout params from parent. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_joinedcircle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinedcircleListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1295, (short) 5);
    if (redirector != null) {
      return (ItemJoinedcircleListBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups run in order, and each success leaves id set to that child's ID. For example, if the
    // layout lacks mRedDot, the first three lookups pass, id becomes R.id.mRedDot, and
    // findViewById returns null. The break then jumps past the constructor call, and the exception
    // names mRedDot. Only the first missing child is reported, even when later ones are also
    // absent.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout mContainer = (ConstraintLayout) rootView;

      id = R.id.mImgCircleIcon;
      LiteImageView mImgCircleIcon = rootView.findViewById(id);
      if (mImgCircleIcon == null) {
        break missingId;
      }

      id = R.id.mImgLiveStatus;
      LiteImageView mImgLiveStatus = rootView.findViewById(id);
      if (mImgLiveStatus == null) {
        break missingId;
      }

      id = R.id.mLayoutLiveStatus;
      FrameLayout mLayoutLiveStatus = rootView.findViewById(id);
      if (mLayoutLiveStatus == null) {
        break missingId;
      }

      id = R.id.mRedDot;
      View mRedDot = rootView.findViewById(id);
      if (mRedDot == null) {
        break missingId;
      }

      id = R.id.mTvCircleName;
      TextView mTvCircleName = rootView.findViewById(id);
      if (mTvCircleName == null) {
        break missingId;
      }

      return new ItemJoinedcircleListBinding((ConstraintLayout) rootView, mContainer,
          mImgCircleIcon, mImgLiveStatus, mLayoutLiveStatus, mRedDot, mTvCircleName);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
