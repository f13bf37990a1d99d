/*
 * Holds direct references to the views of a two-column poster item; each column has a container, a
 * poster image, a frame, a mark label, a gradient view and two text views. Callers either inflate
 * the item layout or pass an existing root to bind, which looks up all fourteen child views and
 * hands them with the root to the constructor; getRoot then returns that root. Every method first
 * asks PatchRedirectCenter for a redirector, keyed by a class-wide number and a per-method number
 * (1 for the constructor up to 6 for getRoot). When one comes back, the call is handed to it and
 * its result is returned, so the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemOnaTwoPosterBinding implements ViewBinding {
  /**
   * The layout's outermost view, the same object that was passed to bind; getRoot and getRoot_2
   * both return this reference.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout leftContainer;

  @NonNull
  public TextView leftFirstLine;

  @NonNull
  public View leftGradientView;

  @NonNull
  public LiteImageView leftPoster;

  @NonNull
  public FrameLayout leftPosterLayout;

  @NonNull
  public MarkLabelView leftPosterMarklabel;

  @NonNull
  public TextView leftSubTitle;

  @NonNull
  public LinearLayout rightContainer;

  @NonNull
  public TextView rightFirstLine;

  @NonNull
  public View rightGradientView;

  @NonNull
  public LiteImageView rightPoster;

  @NonNull
  public FrameLayout rightPosterLayout;

  @NonNull
  public MarkLabelView rightPosterMarklabel;

  @NonNull
  public TextView rightSubTitle;

  /**
   * Stores the given views as they are; callers normally reach it through bind, which has already
   * checked that none of the fourteen child views is null.
   */
  public ItemOnaTwoPosterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout leftContainer,
      @NonNull TextView leftFirstLine, @NonNull View leftGradientView,
      @NonNull LiteImageView leftPoster, @NonNull FrameLayout leftPosterLayout,
      @NonNull MarkLabelView leftPosterMarklabel, @NonNull TextView leftSubTitle,
      @NonNull LinearLayout rightContainer, @NonNull TextView rightFirstLine,
      @NonNull View rightGradientView, @NonNull LiteImageView rightPoster,
      @NonNull FrameLayout rightPosterLayout, @NonNull MarkLabelView rightPosterMarklabel,
      @NonNull TextView rightSubTitle) {
    // When a redirector is present, it receives this instance and all fifteen views, and the early
    // return leaves every field unassigned, so the fields stay null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1364, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, leftContainer, leftFirstLine, leftGradientView,
          leftPoster, leftPosterLayout, leftPosterMarklabel, leftSubTitle, rightContainer,
          rightFirstLine, rightGradientView, rightPoster, rightPosterLayout, rightPosterMarklabel,
          rightSubTitle);
      return;
    }
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.leftFirstLine = leftFirstLine;
    this.leftGradientView = leftGradientView;
    this.leftPoster = leftPoster;
    this.leftPosterLayout = leftPosterLayout;
    this.leftPosterMarklabel = leftPosterMarklabel;
    this.leftSubTitle = leftSubTitle;
    this.rightContainer = rightContainer;
    this.rightFirstLine = rightFirstLine;
    this.rightGradientView = rightGradientView;
    this.rightPoster = rightPoster;
    this.rightPosterLayout = rightPosterLayout;
    this.rightPosterMarklabel = rightPosterMarklabel;
    this.rightSubTitle = rightSubTitle;
  }

  /**
   * Satisfies ViewBinding by returning the same root as getRoot_2, typed only as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1364, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Because getRoot delegates here, a redirector registered for number 2 also changes what
    // getRoot returns whenever number 6 has none.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1364, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ItemOnaTwoPosterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1364, (short) 3);
    if (redirector != null) {
      return (ItemOnaTwoPosterBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnaTwoPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1364, (short) 4);
    if (redirector != null) {
      return (ItemOnaTwoPosterBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater is always told not to attach, so the parent only supplies layout params; the
    // view is then added by hand, which means attachToParent true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_ona_two_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root and throws if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, the left column first and then the right, and stops at the first
   * one that is missing.
   */
  @NonNull
  public static ItemOnaTwoPosterBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1364, (short) 5);
    if (redirector != null) {
      return (ItemOnaTwoPosterBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception, with
    // id still holding the id that failed; for example, if left_poster is absent, id is
    // R.id.left_poster and the message names that resource.
    missingId: {
      id = R.id.left_container;
      LinearLayout leftContainer = rootView.findViewById(id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.left_first_line;
      TextView leftFirstLine = rootView.findViewById(id);
      if (leftFirstLine == null) {
        break missingId;
      }

      id = R.id.left_gradient_view;
      View leftGradientView = rootView.findViewById(id);
      if (leftGradientView == null) {
        break missingId;
      }

      id = R.id.left_poster;
      LiteImageView leftPoster = rootView.findViewById(id);
      if (leftPoster == null) {
        break missingId;
      }

      id = R.id.left_poster_layout;
      FrameLayout leftPosterLayout = rootView.findViewById(id);
      if (leftPosterLayout == null) {
        break missingId;
      }

      id = R.id.left_poster_marklabel;
      MarkLabelView leftPosterMarklabel = rootView.findViewById(id);
      if (leftPosterMarklabel == null) {
        break missingId;
      }

      id = R.id.left_sub_title;
      TextView leftSubTitle = rootView.findViewById(id);
      if (leftSubTitle == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.right_first_line;
      TextView rightFirstLine = rootView.findViewById(id);
      if (rightFirstLine == null) {
        break missingId;
      }

      id = R.id.right_gradient_view;
      View rightGradientView = rootView.findViewById(id);
      if (rightGradientView == null) {
        break missingId;
      }

      id = R.id.right_poster;
      LiteImageView rightPoster = rootView.findViewById(id);
      if (rightPoster == null) {
        break missingId;
      }

      id = R.id.right_poster_layout;
      FrameLayout rightPosterLayout = rootView.findViewById(id);
      if (rightPosterLayout == null) {
        break missingId;
      }

      id = R.id.right_poster_marklabel;
      MarkLabelView rightPosterMarklabel = rootView.findViewById(id);
      if (rightPosterMarklabel == null) {
        break missingId;
      }

      id = R.id.right_sub_title;
      TextView rightSubTitle = rootView.findViewById(id);
      if (rightSubTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemOnaTwoPosterBinding((LinearLayout) rootView, leftContainer, leftFirstLine,
          leftGradientView, leftPoster, leftPosterLayout, leftPosterMarklabel, leftSubTitle,
          rightContainer, rightFirstLine, rightGradientView, rightPoster, rightPosterLayout,
          rightPosterMarklabel, rightSubTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
