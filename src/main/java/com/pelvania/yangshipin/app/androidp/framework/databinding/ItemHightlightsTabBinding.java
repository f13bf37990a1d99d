/*
 * Binds the item_hightlights_tab layout, a ConstraintLayout root, to typed fields for its picture
 * frame, image, mark label, texts, dividers, corner image and guideline. The inflate overloads
 * inflate the layout and pass the root to bind, which checks ten required children in a fixed
 * order and then constructs the instance. Each method begins by asking PatchRedirectCenter for a
 * redirector keyed by this class and its method index; when one is returned, it takes over the
 * call and the local body does not run.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemHightlightsTabBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public FrameLayout flPic;

  /**
   * A ConstraintLayout helper view, found by ID like the others and just as required by bind.
   */
  @NonNull
  public Guideline glRight;

  @NonNull
  public ImageView ivLeftTopCircle;

  @NonNull
  public LiteImageView livPic;

  @NonNull
  public MarkLabelView mlvPic;

  @NonNull
  public TextView tvPlaybackAmount;

  @NonNull
  public TextView tvTag;

  @NonNull
  public TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public View vBottomLeftDivider;

  @NonNull
  public View vTopLeftDivider;

  public ItemHightlightsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPic, @NonNull Guideline glRight, @NonNull ImageView ivLeftTopCircle,
      @NonNull LiteImageView livPic, @NonNull MarkLabelView mlvPic,
      @NonNull TextView tvPlaybackAmount, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull View vBottomLeftDivider, @NonNull View vTopLeftDivider) {
    // Hot-patch hook: a loaded patch may replace this body
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1280, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, flPic, glRight, ivLeftTopCircle, livPic,
          mlvPic, tvPlaybackAmount, tvTag, tvTitle, vBottomLeftDivider, vTopLeftDivider);
      // When forwarded, this constructor assigns none of the fields.
      return;
    }
    this.rootView = rootView;
    this.flPic = flPic;
    this.glRight = glRight;
    this.ivLeftTopCircle = ivLeftTopCircle;
    this.livPic = livPic;
    this.mlvPic = mlvPic;
    this.tvPlaybackAmount = tvPlaybackAmount;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.vBottomLeftDivider = vBottomLeftDivider;
    this.vTopLeftDivider = vTopLeftDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1280, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemHightlightsTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1280, (short) 3);
    if (redirector != null) {
      return (ItemHightlightsTabBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHightlightsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1280, (short) 4);
    if (redirector != null) {
      return (ItemHightlightsTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating unattached gives back the layout's own root, which bind needs. Passing parent
    // still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.item_hightlights_tab, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHightlightsTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1280, (short) 5);
    if (redirector != null) {
      return (ItemHightlightsTabBinding) redirector.redirect((short) 5, rootView);
    }
    // Set before each lookup, so after a break it holds the ID of the first missing child.
    int id;
    missingId: {
      id = R.id.fl_pic;
      FrameLayout flPic = rootView.findViewById(id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = rootView.findViewById(id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.iv_left_top_circle;
      ImageView ivLeftTopCircle = rootView.findViewById(id);
      if (ivLeftTopCircle == null) {
        // Example: if fl_pic and gl_right are found but iv_left_top_circle is not, the block exits
        // here and the exception names iv_left_top_circle. Later children are never looked up.
        break missingId;
      }

      id = R.id.liv_pic;
      // A view found with this ID but of the wrong class throws ClassCastException at this
      // assignment instead of breaking out.
      LiteImageView livPic = rootView.findViewById(id);
      if (livPic == null) {
        break missingId;
      }

      id = R.id.mlv_pic;
      MarkLabelView mlvPic = rootView.findViewById(id);
      if (mlvPic == null) {
        break missingId;
      }

      id = R.id.tv_playback_amount;
      TextView tvPlaybackAmount = rootView.findViewById(id);
      if (tvPlaybackAmount == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_left_divider;
      View vBottomLeftDivider = rootView.findViewById(id);
      if (vBottomLeftDivider == null) {
        break missingId;
      }

      id = R.id.v_top_left_divider;
      View vTopLeftDivider = rootView.findViewById(id);
      if (vTopLeftDivider == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a
      // ConstraintLayout fails here and not earlier.
      return new ItemHightlightsTabBinding((ConstraintLayout) rootView, flPic, glRight,
          ivLeftTopCircle, livPic, mlvPic, tvPlaybackAmount, tvTag, tvTitle, vBottomLeftDivider,
          vTopLeftDivider);
    }
    // Reached only by a break. getResourceName turns the missing ID into its resource name, which
    // is added to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
