/*
 * Binds the layout_view_mark_label layout, a FrameLayout root holding four LinearLayout children,
 * to typed fields. inflate builds the tree and passes its root to bind, which finds the four
 * children by id in a fixed order and passes them, together with the cast root, to the
 * constructor. Each method first checks PatchRedirectCenter under key 1607 and its own method
 * index, and a returned redirector replaces the local body entirely.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutViewMarkLabelBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LinearLayout leftBottomBox;

  @NonNull
  public LinearLayout leftTopBox;

  @NonNull
  public LinearLayout rightBottomBox;

  @NonNull
  public LinearLayout rightTopBox;

  @NonNull
  public static LayoutViewMarkLabelBinding bind(@NonNull View rootView) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1607, (short) 5);
    if (iPatchRedirector != null) {
      return (LayoutViewMarkLabelBinding)iPatchRedirector.redirect((short) 5, new Object[]{rootView});
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run left_bottom, left_top, right_bottom, right_top, and only the first missing id in
    // that order is reported. For example, if both left_top_box and right_top_box are absent, the
    // message names left_top_box.
    missingId: {
      id = R.id.left_bottom_box;
      LinearLayout leftBottomBox = rootView.findViewById(id);
      if (leftBottomBox == null) {
        break missingId;
      }

      id = R.id.left_top_box;
      LinearLayout leftTopBox = rootView.findViewById(id);
      if (leftTopBox == null) {
        break missingId;
      }

      id = R.id.right_bottom_box;
      LinearLayout rightBottomBox = rootView.findViewById(id);
      if (rightBottomBox == null) {
        break missingId;
      }

      id = R.id.right_top_box;
      LinearLayout rightTopBox = rootView.findViewById(id);
      if (rightTopBox == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all four lookups pass, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new LayoutViewMarkLabelBinding((FrameLayout) rootView, leftBottomBox, leftTopBox,
          rightBottomBox, rightTopBox);
    }
    // Reached only by a break, with id still set to the failed lookup; the resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new {@link LayoutViewMarkLabelBinding} instance from the {@link LayoutInflater}.
   *
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static LayoutViewMarkLabelBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1607, (short) 3);
    // A null parent and false leave the root detached and without a parent's layout parameters.
    return iPatchRedirector != null ? (LayoutViewMarkLabelBinding)iPatchRedirector.redirect((short) 3, new Object[]{inflater}) : inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1607, (short) 6);
    return iPatchRedirector != null ? (View)iPatchRedirector.redirect((short) 6, new Object[]{this}) : getRootView();
  }

  /**
   * Inflate a new {@link LayoutViewMarkLabelBinding} instance from the {@link LayoutInflater}.
   * Optionally include the inflated root as a child of {@param parent}.
   *
   * @param inflater The layout inflater used to inflate the binding layout
   * @param parent An optional view group to be the parent of the inflated binding layout
   * @param attachToParent Whether the inflated hierarchy should be attached to {@param parent}
   */
  @NonNull
  public static LayoutViewMarkLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1607, (short) 4);
    if (iPatchRedirector != null) {
      return (LayoutViewMarkLabelBinding)iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with false lets parent supply layout parameters without attaching; the addView
    // below attaches only on request, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_view_mark_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public FrameLayout getRootView() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1607, (short) 2);
    return iPatchRedirector != null ? (FrameLayout)iPatchRedirector.redirect((short) 2, new Object[]{this}) : rootView;
  }

  public LayoutViewMarkLabelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout leftBottomBox,
      @NonNull LinearLayout leftTopBox, @NonNull LinearLayout rightBottomBox,
      @NonNull LinearLayout rightTopBox) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1607, (short) 1);
    // With a redirector present the fields are not assigned here, so getRootView and the box
    // fields depend on what the redirector sets.
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 1, this, rootView, leftBottomBox, leftTopBox, rightBottomBox, rightTopBox);
    } else {
      this.rootView = rootView;
      this.leftBottomBox = leftBottomBox;
      this.leftTopBox = leftTopBox;
      this.rightBottomBox = rightBottomBox;
      this.rightTopBox = rightTopBox;
    }
  }
}
