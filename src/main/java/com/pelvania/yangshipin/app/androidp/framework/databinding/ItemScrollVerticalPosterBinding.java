/*
 * Holds typed references to the views of the item_scroll_vertical_poster layout, whose root must
 * be a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id and throws a NullPointerException naming the first id it cannot find;
 * otherwise it hands every view to the constructor. Every method first asks PatchRedirectCenter
 * for a redirector keyed by class number 1413 and a per-method index from 1 to 5. When one is
 * returned, the call is handed to it and the local body is skipped.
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

public final class ItemScrollVerticalPosterBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind stores this same object again
   * as scrollPosterLayout.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView firstTextView;

  @NonNull
  public FrameLayout posterContainer;

  @NonNull
  public LinearLayout scrollPosterLayout;

  @NonNull
  public MarkLabelView scrollPosterMarklabel;

  @NonNull
  public LiteImageView scrollPosterView;

  public ItemScrollVerticalPosterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull FrameLayout posterContainer,
      @NonNull LinearLayout scrollPosterLayout, @NonNull MarkLabelView scrollPosterMarklabel,
      @NonNull LiteImageView scrollPosterView) {
    // Index 1 marks the constructor. If a redirector is returned, it receives this instance and
    // all six views, and the field assignments below are not run here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1413, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, firstTextView, posterContainer,
          scrollPosterLayout, scrollPosterMarklabel, scrollPosterView);
      return;
    }
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.posterContainer = posterContainer;
    this.scrollPosterLayout = scrollPosterLayout;
    this.scrollPosterMarklabel = scrollPosterMarklabel;
    this.scrollPosterView = scrollPosterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Index 2 marks getRoot; without a redirector the stored root is returned as is.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1413, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemScrollVerticalPosterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1413, (short) 3);
    if (redirector != null) {
      return (ItemScrollVerticalPosterBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and no attachment, so the inflater creates no layout params for the
    // root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollVerticalPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1413, (short) 4);
    if (redirector != null) {
      return (ItemScrollVerticalPosterBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed only so the inflater can create layout params for the root, while
    // attachToRoot stays false. Attaching is done by addView below instead, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scroll_vertical_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollVerticalPosterBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1413, (short) 5);
    if (redirector != null) {
      return (ItemScrollVerticalPosterBinding) redirector.redirect((short) 5, rootView);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.first_text_view;
      TextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.poster_container;
      FrameLayout posterContainer = rootView.findViewById(id);
      if (posterContainer == null) {
        break missingId;
      }

      // This view is not looked up by id: the root itself is used. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout scrollPosterLayout = (LinearLayout) rootView;

      id = R.id.scroll_poster_marklabel;
      MarkLabelView scrollPosterMarklabel = rootView.findViewById(id);
      if (scrollPosterMarklabel == null) {
        break missingId;
      }

      id = R.id.scroll_poster_view;
      LiteImageView scrollPosterView = rootView.findViewById(id);
      if (scrollPosterView == null) {
        break missingId;
      }

      return new ItemScrollVerticalPosterBinding((LinearLayout) rootView, firstTextView,
          posterContainer, scrollPosterLayout, scrollPosterMarklabel, scrollPosterView);
    }
    // id still holds the lookup that failed. For example, if first_text_view is found but
    // poster_container is not, id is R.id.poster_container when the break runs, and that resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
