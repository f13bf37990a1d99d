/*
 * Holds typed references to the views of the item_hybrid_little_poster layout so callers avoid
 * repeated lookups. Callers get an instance through inflate, which builds the view tree and hands
 * its root to bind, or they call bind directly on an existing tree; bind finds each required child
 * by ID and fails fast if any is absent. Every method and the constructor first ask
 * PatchRedirectCenter for a redirector and, when one is returned, forward the call to it and skip
 * the local body entirely.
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

public final class ItemHybridLittlePosterBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView firstTextView;

  @NonNull
  public FrameLayout posterContainer;

  /**
   * bind passes the root view here rather than a looked-up child, so for instances built by bind
   * this is the same LinearLayout as rootView.
   */
  @NonNull
  public LinearLayout scrollPosterLayout;

  @NonNull
  public MarkLabelView scrollPosterMarklabel;

  @NonNull
  public LiteImageView scrollPosterView;

  public ItemHybridLittlePosterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull FrameLayout posterContainer,
      @NonNull LinearLayout scrollPosterLayout, @NonNull MarkLabelView scrollPosterMarklabel,
      @NonNull LiteImageView scrollPosterView) {
    // The first argument to getRedirector is the same across this class and the second differs for
    // each member; when a redirector exists, this constructor assigns none of the fields below.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1289, (short) 1);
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

  /**
   * Satisfies the ViewBinding contract with a plain View by delegating to getRoot_2, which returns
   * the more specific LinearLayout type.
   */
  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1289, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1289, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemHybridLittlePosterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1289, (short) 3);
    if (redirector != null) {
      return (ItemHybridLittlePosterBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHybridLittlePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1289, (short) 4);
    if (redirector != null) {
      return (ItemHybridLittlePosterBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false makes inflate return the layout's own root rather than the parent, while
    // parent still supplies layout parameters; attaching is done by hand below so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.item_hybrid_little_poster, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHybridLittlePosterBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1289, (short) 5);
    if (redirector != null) {
      return (ItemHybridLittlePosterBinding) redirector.redirect((short) 5, rootView);
    }
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the ID that was missing.
    int id;
    missingId: {
      id = R.id.first_text_view;
      TextView firstTextView = (TextView) rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.poster_container;
      FrameLayout posterContainer = (FrameLayout) rootView.findViewById(id);
      if (posterContainer == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this slot, so this step cannot take the missing-view
      // path.
      LinearLayout scrollPosterLayout = (LinearLayout) rootView;

      id = R.id.scroll_poster_marklabel;
      MarkLabelView scrollPosterMarklabel = (MarkLabelView) rootView.findViewById(id);
      if (scrollPosterMarklabel == null) {
        break missingId;
      }

      id = R.id.scroll_poster_view;
      LiteImageView scrollPosterView = (LiteImageView) rootView.findViewById(id);
      if (scrollPosterView == null) {
        break missingId;
      }

      return new ItemHybridLittlePosterBinding((LinearLayout) rootView, firstTextView,
          posterContainer, scrollPosterLayout, scrollPosterMarklabel, scrollPosterView);
    }
    // Turns the numeric ID into its resource name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
