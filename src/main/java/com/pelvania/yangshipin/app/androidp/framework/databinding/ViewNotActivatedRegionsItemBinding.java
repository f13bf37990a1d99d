/*
 * Binds the view_not_activated_regions_item layout: a ConstraintLayout root containing a title
 * block, an arrow image, a RecyclerView, a title text and two divider views. The inflate overloads
 * build the layout and pass its root to bind, which looks up all six views in a fixed order and
 * throws on the first one that is missing. Every method first asks PatchRedirectCenter for a
 * redirector using this class's number and a per-method index from 1 to 6, and returns through it
 * when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewNotActivatedRegionsItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ConstraintLayout clTitle;

  @NonNull
  public ImageView ivArrow;

  @NonNull
  public RecyclerView rvContent;

  @NonNull
  public TextView tvTitle;

  @NonNull
  public View vDividerLeft;

  @NonNull
  public View vDividerRight;

  public ViewNotActivatedRegionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivArrow,
      @NonNull RecyclerView rvContent, @NonNull TextView tvTitle, @NonNull View vDividerLeft,
      @NonNull View vDividerRight) {
    // Index 1. The redirector receives this instance and all seven constructor arguments; the
    // assignments below run only when no redirector is returned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1890, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, clTitle, ivArrow, rvContent, tvTitle, vDividerLeft,
          vDividerRight);
      return;
    }
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivArrow = ivArrow;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
    this.vDividerLeft = vDividerLeft;
    this.vDividerRight = vDividerRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1890, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same object as getRoot_2, widened to View to satisfy ViewBinding.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1890, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewNotActivatedRegionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1890, (short) 3);
    if (redirector != null) {
      return (ViewNotActivatedRegionsItemBinding) redirector.redirect((short) 3, inflater);
    }
    // A detached inflation: with no parent, nothing is attached and the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotActivatedRegionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1890, (short) 4);
    if (redirector != null) {
      return (ViewNotActivatedRegionsItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToParent is applied by addView below rather than by the inflater, so when it is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_not_activated_regions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotActivatedRegionsItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1890, (short) 5);
    if (redirector != null) {
      return (ViewNotActivatedRegionsItemBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so on a miss the break leaves id pointing at that
      // view. For example, a layout lacking only rv_content passes cl_title and iv_arrow, then
      // breaks with id equal to R.id.rv_content.
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_left;
      View vDividerLeft = rootView.findViewById(id);
      if (vDividerLeft == null) {
        break missingId;
      }

      id = R.id.v_divider_right;
      View vDividerRight = rootView.findViewById(id);
      if (vDividerRight == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing view is reported before
      // a wrong root type could raise ClassCastException.
      return new ViewNotActivatedRegionsItemBinding((ConstraintLayout) rootView, clTitle, ivArrow,
          rvContent, tvTitle, vDividerLeft, vDividerRight);
    }
    // Converts the numeric ID to its resource name so that the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
