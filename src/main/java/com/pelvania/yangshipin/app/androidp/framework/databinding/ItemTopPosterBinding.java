/*
 * Holds typed references to the views of the item_top_poster layout: a LinearLayout root, a
 * gradient view, a frame holding the poster image and its mark label, and two text views. Callers
 * either inflate the layout, which then runs bind on the new root, or call bind on a root they
 * already have. bind looks up every child by ID and passes them all to the constructor, which
 * stores them in public fields. Before doing its own work, each member asks the patch redirect
 * center for a redirector under its own index, and returns that redirector's result when one
 * exists.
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

public final class ItemTopPosterBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public View gradientView;

  @NonNull
  public FrameLayout posterContainer;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public LiteImageView posterView;

  @NonNull
  public TextView subTitle;

  @NonNull
  public TextView title;

  public ItemTopPosterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View gradientView, @NonNull FrameLayout posterContainer,
      @NonNull MarkLabelView posterMarklabel, @NonNull LiteImageView posterView,
      @NonNull TextView subTitle, @NonNull TextView title) {
    // A hotfix patch, if installed, takes over this member.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1473, (short) 1);
    // When redirected, the assignments below are skipped, so these fields stay null unless the
    // redirector sets them.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, gradientView, posterContainer,
          posterMarklabel, posterView, subTitle, title);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.gradientView = gradientView;
    this.posterContainer = posterContainer;
    this.posterMarklabel = posterMarklabel;
    this.posterView = posterView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1473, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Satisfies ViewBinding with a plain View by forwarding to getRoot_2, which returns the same
    // root typed as LinearLayout. The two getters can be redirected separately.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1473, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemTopPosterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1473, (short) 3);
    if (redirector != null) {
      return (ItemTopPosterBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the root gets no layout params from a parent until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1473, (short) 4);
    if (redirector != null) {
      return (ItemTopPosterBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // to the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_top_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopPosterBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1473, (short) 5);
    if (redirector != null) {
      return (ItemTopPosterBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id always holds the ID searched for most recently, so breaking out of this block names the
    // first child that was not found. For example, if gradient_view exists but poster_container
    // does not, the message names poster_container.
    missingId: {
      // The root itself serves as the container, so a root that is not a LinearLayout fails here
      // with ClassCastException before any lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.poster_container;
      FrameLayout posterContainer = (FrameLayout) rootView.findViewById(id);
      if (posterContainer == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = (MarkLabelView) rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.poster_view;
      LiteImageView posterView = (LiteImageView) rootView.findViewById(id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemTopPosterBinding((LinearLayout) rootView, container, gradientView,
          posterContainer, posterMarklabel, posterView, subTitle, title);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
