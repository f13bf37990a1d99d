/*
 * Binds an inflated item_single_slide_poster layout and exposes its views as public fields: a
 * LinearLayout root holding a TextView, a FrameLayout poster container, a MarkLabelView and a
 * LiteImageView. inflate creates the view tree and hands its root to bind. bind looks up the four
 * children by id in a fixed order and builds the binding, or throws NullPointerException naming
 * the first id not found. The scrollPosterLayout field is not a child; it is the root itself, so
 * it and rootView are the same LinearLayout. The constructor and every method first ask
 * PatchRedirectCenter for a redirector and return its result when one is found.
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

public final class ItemSingleSlidePosterBinding implements ViewBinding {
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

  public ItemSingleSlidePosterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull FrameLayout posterContainer,
      @NonNull LinearLayout scrollPosterLayout, @NonNull MarkLabelView scrollPosterMarklabel,
      @NonNull LiteImageView scrollPosterView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1462, (short) 1);
    if (redirector != null) {
      // The redirector receives this and all six views; none of the assignments below run in that
      // case.
      redirector.redirect((short) 1, this, rootView, firstTextView, posterContainer, scrollPosterLayout,
          scrollPosterMarklabel, scrollPosterView);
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
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1462, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same root as getRoot_2, widened to View for the ViewBinding interface.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1462, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSingleSlidePosterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1462, (short) 3);
    if (redirector != null) {
      return (ItemSingleSlidePosterBinding) redirector.redirect((short) 3, inflater);
    }
    // Uses no parent, so the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleSlidePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1462, (short) 4);
    if (redirector != null) {
      return (ItemSingleSlidePosterBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToParent false makes the return value the new root, and addView then
    // attaches it. That needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_slide_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleSlidePosterBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1462, (short) 5);
    if (redirector != null) {
      return (ItemSingleSlidePosterBinding) redirector.redirect((short) 5, rootView);
    }
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // Here id is assigned only on failure, just before each break, which is enough for it to be
      // definitely assigned on the error path.
      TextView firstTextView = rootView.findViewById(R.id.first_text_view);
      if (firstTextView == null) {
        id = R.id.first_text_view;
        break missingId;
      }

      FrameLayout posterContainer = rootView.findViewById(R.id.poster_container);
      if (posterContainer == null) {
        id = R.id.poster_container;
        break missingId;
      }

      // Taken from the root by a cast rather than by a lookup, between the second and third
      // lookups. A root that is not a LinearLayout throws ClassCastException here, but only after
      // first_text_view and poster_container were found.
      LinearLayout scrollPosterLayout = (LinearLayout) rootView;

      MarkLabelView scrollPosterMarklabel = rootView.findViewById(R.id.scroll_poster_marklabel);
      if (scrollPosterMarklabel == null) {
        id = R.id.scroll_poster_marklabel;
        break missingId;
      }

      LiteImageView scrollPosterView = rootView.findViewById(R.id.scroll_poster_view);
      if (scrollPosterView == null) {
        id = R.id.scroll_poster_view;
        break missingId;
      }

      // Reached only when all four lookups succeed; scrollPosterLayout and the first argument are
      // the same object.
      return new ItemSingleSlidePosterBinding((LinearLayout) rootView, firstTextView,
          posterContainer, scrollPosterLayout, scrollPosterMarklabel, scrollPosterView);
    }
    // Only a break reaches this; getResourceName turns the id into a name such as
    // package:id/scroll_poster_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
