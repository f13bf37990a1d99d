/*
 * Binds the views of the view_current_location_item layout, whose root is a ConstraintLayout, to
 * typed public fields. Creation runs from the one-argument inflate to the three-argument inflate,
 * then to bind, then to the constructor. bind looks up five children by id and fails on the first
 * one that is absent. Each method first checks PatchRedirectCenter for a redirector under this
 * class's key and its own index, and delegates to it when one exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewCurrentLocationItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * bind fails if this Guideline is absent, even though a Guideline draws nothing and only serves
   * as a constraint anchor.
   */
  @NonNull
  public Guideline gl14;

  @NonNull
  public ImageView ivCurrentRegion;

  @NonNull
  public LinearLayout llCurrentRegion;

  @NonNull
  public TextView tvCurrentRegion;

  @NonNull
  public TextView tvTitle;

  public ViewCurrentLocationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl14, @NonNull ImageView ivCurrentRegion,
      @NonNull LinearLayout llCurrentRegion, @NonNull TextView tvCurrentRegion,
      @NonNull TextView tvTitle) {
    // If a redirector exists, the constructor delegates and returns at once, so none of the field
    // assignments below run on that path.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1871, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, gl14, ivCurrentRegion, llCurrentRegion,
          tvCurrentRegion, tvTitle);
      return;
    }
    this.rootView = rootView;
    this.gl14 = gl14;
    this.ivCurrentRegion = ivCurrentRegion;
    this.llCurrentRegion = llCurrentRegion;
    this.tvCurrentRegion = tvCurrentRegion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1871, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewCurrentLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1871, (short) 3);
    if (redirector != null) {
      return (ViewCurrentLocationItemBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with no parent and no attachment: the root comes back unparented and
    // without generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCurrentLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1871, (short) 4);
    if (redirector != null) {
      return (ViewCurrentLocationItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated unattached so the returned view is the layout root that bind expects; parent, if
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_current_location_item, parent, false);
    // Passing true with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCurrentLocationItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1871, (short) 5);
    if (redirector != null) {
      return (ViewCurrentLocationItemBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id tracks the current lookup, so a break leaves it naming the missing child; when several
    // are missing, the lookup order decides which one is reported.
    missingId: {
      id = R.id.gl_1_4;
      Guideline gl14 = rootView.findViewById(id);
      if (gl14 == null) {
        break missingId;
      }

      id = R.id.iv_current_region;
      ImageView ivCurrentRegion = rootView.findViewById(id);
      if (ivCurrentRegion == null) {
        break missingId;
      }

      id = R.id.ll_current_region;
      LinearLayout llCurrentRegion = rootView.findViewById(id);
      if (llCurrentRegion == null) {
        break missingId;
      }

      id = R.id.tv_current_region;
      TextView tvCurrentRegion = rootView.findViewById(id);
      if (tvCurrentRegion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout; bind does
      // not check this beforehand.
      return new ViewCurrentLocationItemBinding((ConstraintLayout) rootView, gl14, ivCurrentRegion,
          llCurrentRegion, tvCurrentRegion, tvTitle);
    }
    // For example, if only tv_title is absent, the four earlier lookups succeed and the message
    // ends with tv_title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
