/*
 * Wraps the inflated item_big_poster layout, exposing its root LinearLayout, a poster image view
 * and two text views as typed fields. inflate creates the view and passes it to bind, which
 * resolves the three children by id and throws on the first one missing; getRoot returns the root.
 * All methods and the constructor check PatchRedirectCenter under key 1177 with their own index
 * first and defer to the redirector when one is returned.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemBigPosterBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView firstTextView;

  @NonNull
  public LiteImageView posterView;

  @NonNull
  public TextView secondTextView;

  public ItemBigPosterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView firstTextView, @NonNull LiteImageView posterView,
      @NonNull TextView secondTextView) {
    // A redirector, when present, takes the instance and all five views, and the field assignments
    // are then skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1177, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, firstTextView, posterView,
          secondTextView);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.firstTextView = firstTextView;
    this.posterView = posterView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1177, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemBigPosterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1177, (short) 3);
    if (redirector != null) {
      return (ItemBigPosterBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as a null parent and no attaching, so the caller must attach the view and provide its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1177, (short) 4);
    if (redirector != null) {
      // The boolean is boxed so it fits the Object array passed to redirect.
      return (ItemBigPosterBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated with attachToRoot false, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_big_poster, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigPosterBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1177, (short) 5);
    if (redirector != null) {
      return (ItemBigPosterBinding) redirector.redirect((short) 5, rootView);
    }
    // Any missing child view breaks out to report its id.
    int id;
    // Setting id before each lookup lets a break report exactly which child was missing, and the
    // lookups run first_text_view, poster_view, second_text_view.
    missingId: {
      // The root stands in as container; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.first_text_view;
      TextView firstTextView = (TextView) rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.poster_view;
      LiteImageView posterView = (LiteImageView) rootView.findViewById(id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = (TextView) rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      return new ItemBigPosterBinding((LinearLayout) rootView, container, firstTextView, posterView,
          secondTextView);
    }
    // A missing poster_view, for instance, leaves id at R.id.poster_view, and the message ends
    // with the resource name id/poster_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
