/*
 * Holds typed references to the views of a layout rooted at a ConstraintLayout. The views are
 * three Barriers, a Guideline, two FrameLayouts with a LiteImageView and a MarkLabelView for each,
 * four TextViews and two plain Views. inflate builds the layout and passes its root to bind, which
 * finds each child by id and passes all sixteen to the constructor; bind can also be called
 * directly on a tree that is already inflated. Every method first asks PatchRedirectCenter for a
 * redirector under group 1602 and its own index. If one exists, the method answers through the
 * redirector instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LayoutVerPicTxtItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * Barriers and the Guideline are ConstraintLayout helpers that only position other children, yet
   * bind still requires them, so removing one from the XML makes bind throw.
   */
  @NonNull
  public Barrier brFlLeftRight;

  @NonNull
  public Barrier brFlRightLeft;

  @NonNull
  public Barrier brPicBottom;

  @NonNull
  public FrameLayout flPicLeft;

  @NonNull
  public FrameLayout flPicRight;

  @NonNull
  public Guideline glTop;

  @NonNull
  public LiteImageView livPicLeft;

  @NonNull
  public LiteImageView livPicRight;

  @NonNull
  public MarkLabelView mlvPicLabelLeft;

  @NonNull
  public MarkLabelView mlvPicLabelRight;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id and fails only when
   * the id is absent; vDivider works the same way.
   */
  @NonNull
  public View test;

  @NonNull
  public TextView tvSubtitleOne;

  @NonNull
  public TextView tvSubtitleThree;

  @NonNull
  public TextView tvSubtitleTwo;

  @NonNull
  public TextView tvTitle;

  @NonNull
  public View vDivider;

  public LayoutVerPicTxtItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brFlLeftRight, @NonNull Barrier brFlRightLeft, @NonNull Barrier brPicBottom,
      @NonNull FrameLayout flPicLeft, @NonNull FrameLayout flPicRight, @NonNull Guideline glTop,
      @NonNull LiteImageView livPicLeft, @NonNull LiteImageView livPicRight,
      @NonNull MarkLabelView mlvPicLabelLeft, @NonNull MarkLabelView mlvPicLabelRight,
      @NonNull View test, @NonNull TextView tvSubtitleOne, @NonNull TextView tvSubtitleThree,
      @NonNull TextView tvSubtitleTwo, @NonNull TextView tvTitle, @NonNull View vDivider) {
    // With a redirector present, the early return skips every assignment below. The fields are
    // then left to the redirector, which receives the instance and all sixteen views.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1602, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, brFlLeftRight, brFlRightLeft, brPicBottom,
          flPicLeft, flPicRight, glTop, livPicLeft, livPicRight, mlvPicLabelLeft, mlvPicLabelRight,
          test, tvSubtitleOne, tvSubtitleThree, tvSubtitleTwo, tvTitle, vDivider);
      return;
    }
    this.rootView = rootView;
    this.brFlLeftRight = brFlLeftRight;
    this.brFlRightLeft = brFlRightLeft;
    this.brPicBottom = brPicBottom;
    this.flPicLeft = flPicLeft;
    this.flPicRight = flPicRight;
    this.glTop = glTop;
    this.livPicLeft = livPicLeft;
    this.livPicRight = livPicRight;
    this.mlvPicLabelLeft = mlvPicLabelLeft;
    this.mlvPicLabelRight = mlvPicLabelRight;
    this.test = test;
    this.tvSubtitleOne = tvSubtitleOne;
    this.tvSubtitleThree = tvSubtitleThree;
    this.tvSubtitleTwo = tvSubtitleTwo;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1602, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot has no logic of its own beyond its redirector check and returns whatever
    // getRootLayout gives, including a result from the index 2 redirector.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1602, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutVerPicTxtItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1602, (short) 3);
    if (redirector != null) {
      return (LayoutVerPicTxtItemBinding) redirector.redirect((short) 3, inflater);
    }
    // This shorthand inflates detached and without a parent, so the root gets no layout parameters
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerPicTxtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1602, (short) 4);
    if (redirector != null) {
      return (LayoutVerPicTxtItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here so that root stays the layout's own ConstraintLayout;
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.layout_ver_pic_txt_item, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException, so callers must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerPicTxtItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1602, (short) 5);
    if (redirector != null) {
      return (LayoutVerPicTxtItemBinding) redirector.redirect((short) 5, rootView);
    }
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The Barriers and the Guideline are checked before any visible child, so a layout missing
      // both br_pic_bottom and tv_title reports br_pic_bottom.
      id = R.id.br_fl_left_right;
      Barrier brFlLeftRight = rootView.findViewById(id);
      if (brFlLeftRight == null) {
        break missingId;
      }

      id = R.id.br_fl_right_left;
      Barrier brFlRightLeft = rootView.findViewById(id);
      if (brFlRightLeft == null) {
        break missingId;
      }

      id = R.id.br_pic_bottom;
      Barrier brPicBottom = rootView.findViewById(id);
      if (brPicBottom == null) {
        break missingId;
      }

      id = R.id.fl_pic_left;
      FrameLayout flPicLeft = rootView.findViewById(id);
      if (flPicLeft == null) {
        break missingId;
      }

      id = R.id.fl_pic_right;
      FrameLayout flPicRight = rootView.findViewById(id);
      if (flPicRight == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.liv_pic_left;
      LiteImageView livPicLeft = rootView.findViewById(id);
      if (livPicLeft == null) {
        break missingId;
      }

      id = R.id.liv_pic_right;
      LiteImageView livPicRight = rootView.findViewById(id);
      if (livPicRight == null) {
        break missingId;
      }

      id = R.id.mlv_pic_label_left;
      MarkLabelView mlvPicLabelLeft = rootView.findViewById(id);
      if (mlvPicLabelLeft == null) {
        break missingId;
      }

      id = R.id.mlv_pic_label_right;
      MarkLabelView mlvPicLabelRight = rootView.findViewById(id);
      if (mlvPicLabelRight == null) {
        break missingId;
      }

      id = R.id.test;
      View test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_one;
      TextView tvSubtitleOne = rootView.findViewById(id);
      if (tvSubtitleOne == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_three;
      TextView tvSubtitleThree = rootView.findViewById(id);
      if (tvSubtitleThree == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_two;
      TextView tvSubtitleTwo = rootView.findViewById(id);
      if (tvSubtitleTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root throws
      // ClassCastException after all sixteen lookups succeed.
      return new LayoutVerPicTxtItemBinding((ConstraintLayout) rootView, brFlLeftRight,
          brFlRightLeft, brPicBottom, flPicLeft, flPicRight, glTop, livPicLeft, livPicRight,
          mlvPicLabelLeft, mlvPicLabelRight, test, tvSubtitleOne, tvSubtitleThree, tvSubtitleTwo,
          tvTitle, vDivider);
    }
    // The last id assigned before the break names the failing child, and getResourceName renders
    // it as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
