/*
 * Binds the sub feed item layout to seven typed fields. These are a LinearLayout root that also
 * serves as the poster container, a poster frame, an episode image with its mark label, and title
 * and subtitle text views. inflate creates the tree and passes it to bind, which looks up each
 * child by id in a fixed order and stops at the first one missing. The constructor only stores the
 * views. Every method checks PatchRedirectCenter for a redirector keyed by its index and returns
 * the redirector's result when one is found.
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

public final class ItemSubFeedBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootView;

  @NonNull
  public MarkLabelView episodeMarklabel;

  @NonNull
  public LiteImageView episodeView;

  /**
   * bind fills this with the root itself, so it is the same LinearLayout as rootView.
   */
  @NonNull
  public LinearLayout posterContainer;

  @NonNull
  public FrameLayout posterImg;

  @NonNull
  public TextView subTitle;

  @NonNull
  public TextView title;

  public ItemSubFeedBinding(@NonNull LinearLayout rootView,
      @NonNull MarkLabelView episodeMarklabel, @NonNull LiteImageView episodeView,
      @NonNull LinearLayout posterContainer, @NonNull FrameLayout posterImg,
      @NonNull TextView subTitle, @NonNull TextView title) {
    // A hot patch may take over any method of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1471, (short) 1);
    // When redirected, the constructor returns with every field unassigned.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, episodeMarklabel, episodeView, posterContainer, posterImg,
          subTitle, title);
      return;
    }
    this.rootView = rootView;
    this.episodeMarklabel = episodeMarklabel;
    this.episodeView = episodeView;
    this.posterContainer = posterContainer;
    this.posterImg = posterImg;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1471, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRoot_2, so a patch of index 2 also reaches getRoot.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1471, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSubFeedBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1471, (short) 3);
    if (redirector != null) {
      return (ItemSubFeedBinding) redirector.redirect((short) 3, inflater);
    }
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1471, (short) 4);
    if (redirector != null) {
      return (ItemSubFeedBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false, so the call returns the item root; attaching afterwards with addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubFeedBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1471, (short) 5);
    if (redirector != null) {
      return (ItemSubFeedBinding) redirector.redirect((short) 5, rootView);
    }
    // Lookup order is episode_marklabel, episode_view, poster_img, sub_title, title, and id is set
    // before each; for example, with episode_view and title both missing, the exception names
    // episode_view.
    int id;
    missingId: {
      id = R.id.episode_marklabel;
      MarkLabelView episodeMarklabel = rootView.findViewById(id);
      if (episodeMarklabel == null) {
        break missingId;
      }

      id = R.id.episode_view;
      LiteImageView episodeView = rootView.findViewById(id);
      if (episodeView == null) {
        break missingId;
      }

      // A cast, not a lookup: it fails with ClassCastException if the root is not a LinearLayout,
      // after both episode views were already found.
      LinearLayout posterContainer = (LinearLayout) rootView;

      id = R.id.poster_img;
      FrameLayout posterImg = rootView.findViewById(id);
      if (posterImg == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemSubFeedBinding((LinearLayout) rootView, episodeMarklabel, episodeView,
          posterContainer, posterImg, subTitle, title);
    }
    // getResourceName gives the missing id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
