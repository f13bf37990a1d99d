/*
 * Wraps the item_left_poster layout and exposes its LinearLayout root, a first-line text view, a
 * mark label and a poster image. The inflate overloads create the tree and pass it to bind, which
 * requires all three children and reuses the root as container. Each method first asks
 * PatchRedirectCenter for a redirector and, when one is present, returns the forwarded result
 * instead of running the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemLeftPosterBinding implements ViewBinding {
  /**
   * Same object as container, because bind supplies the root for both.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView firstLineTextView;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public LiteImageView posterView;

  public ItemLeftPosterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView firstLineTextView, @NonNull MarkLabelView posterMarklabel,
      @NonNull LiteImageView posterView) {
    // A hot patch may replace any method body through the redirector.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1298, (short) 1);
    if (redirector != null) {
      // The fields are not assigned on this path, so they stay null unless the forwarded call
      // fills them.
      redirector.redirect((short) 1, this, rootView, container, firstLineTextView, posterMarklabel,
          posterView);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.firstLineTextView = firstLineTextView;
    this.posterMarklabel = posterMarklabel;
    this.posterView = posterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1298, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemLeftPosterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1298, (short) 3);
    if (redirector != null) {
      return (ItemLeftPosterBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1298, (short) 4);
    if (redirector != null) {
      return (ItemLeftPosterBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // parent supplies layout params only; attachment happens below and only if requested. A null
    // parent with attachToParent set to true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_left_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftPosterBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1298, (short) 5);
    if (redirector != null) {
      return (ItemLeftPosterBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup stores its ID in id before searching, so a break reports the child that failed.
    // For example, if poster_marklabel is absent, firstLineTextView is found, id becomes
    // R.id.poster_marklabel, the null check breaks out, and the message names poster_marklabel.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.first_line_text_view;
      TextView firstLineTextView = rootView.findViewById(id);
      if (firstLineTextView == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.poster_view;
      LiteImageView posterView = rootView.findViewById(id);
      if (posterView == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null.
      return new ItemLeftPosterBinding((LinearLayout) rootView, container, firstLineTextView,
          posterMarklabel, posterView);
    }
    // getResourceName converts the ID into its resource name for the message, and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
