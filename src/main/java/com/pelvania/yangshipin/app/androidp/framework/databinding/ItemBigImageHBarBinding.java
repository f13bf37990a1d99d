/*
 * Wraps the inflated item_big_image_h_bar layout and exposes its root LinearLayout and four
 * children as typed fields. inflate builds the view tree and calls bind, and bind can also be used
 * on a view inflated elsewhere; it resolves each child by id and throws naming the first one that
 * is missing. getRoot returns the root. Every entry point first asks PatchRedirectCenter for a
 * redirector under key 1176 with its own index and, if one exists, returns its result without
 * running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemBigImageHBarBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the root into both positions.
   */
  @NonNull
  public LinearLayout containerBox;

  @NonNull
  public LinearLayout episodeBoxVerticalBox;

  @NonNull
  public LiteImageView poster;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public RelativeLayout whole;

  public ItemBigImageHBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerBox, @NonNull LinearLayout episodeBoxVerticalBox,
      @NonNull LiteImageView poster, @NonNull MarkLabelView posterMarklabel,
      @NonNull RelativeLayout whole) {
    // On the redirected path the instance and all six views go to the redirector, and none of the
    // fields below are assigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1176, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, containerBox, episodeBoxVerticalBox, poster,
          posterMarklabel, whole);
      return;
    }
    this.rootView = rootView;
    this.containerBox = containerBox;
    this.episodeBoxVerticalBox = episodeBoxVerticalBox;
    this.poster = poster;
    this.posterMarklabel = posterMarklabel;
    this.whole = whole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1176, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemBigImageHBarBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1176, (short) 3);
    if (redirector != null) {
      return (ItemBigImageHBarBinding) redirector.redirect((short) 3, inflater);
    }
    // Passing a null parent means the root's own layout_ attributes are not turned into layout
    // params, so the caller has to supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigImageHBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1176, (short) 4);
    if (redirector != null) {
      // Packs the three arguments, with the boolean boxed, into the Object array that redirect
      // takes.
      return (ItemBigImageHBarBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot stays false so inflate returns the layout root; parent only shapes its layout
    // params here.
    View root = inflater.inflate(R.layout.item_big_image_h_bar, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigImageHBarBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1176, (short) 5);
    if (redirector != null) {
      return (ItemBigImageHBarBinding) redirector.redirect((short) 5, rootView);
    }
    // Any missing child view breaks out to report its id.
    int id;
    // id is reassigned just before each findViewById, so a null result breaks out with id naming
    // the first absent child in lookup order.
    missingId: {
      // The root doubles as containerBox; a root that is not a LinearLayout throws
      // ClassCastException here, before any lookup.
      LinearLayout containerBox = (LinearLayout) rootView;
      id = R.id.episode_box_vertical_box;
      LinearLayout episodeBoxVerticalBox = (LinearLayout) rootView.findViewById(id);
      if (episodeBoxVerticalBox == null) {
        break missingId;
      }

      id = R.id.poster;
      LiteImageView poster = (LiteImageView) rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = (MarkLabelView) rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.whole;
      RelativeLayout whole = (RelativeLayout) rootView.findViewById(id);
      if (whole == null) {
        break missingId;
      }

      return new ItemBigImageHBarBinding((LinearLayout) rootView, containerBox,
          episodeBoxVerticalBox, poster, posterMarklabel, whole);
    }
    // If poster_marklabel were absent, id would still hold R.id.poster_marklabel and
    // getResourceName would yield a name ending in id/poster_marklabel for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
