/*
 * Holds typed references to the fifteen views of the item_search_big_poster_item layout, whose
 * root must be a RelativeLayout. Both inflate overloads create the view tree and pass it to bind.
 * bind finds fourteen of the views by id and reuses the root itself as the container view. It
 * throws a NullPointerException naming the first id it cannot find. Every method first asks
 * PatchRedirectCenter for a redirector under class number 1415 and a method index from 1 to 5, and
 * when one is returned the call is forwarded and the local body skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchBigPosterItemBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind puts this same object in container as
   * well.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView circleDesc;

  @NonNull
  public RelativeLayout circleGoWatch;

  @NonNull
  public LiteImageView circleIcon;

  @NonNull
  public TextView circleTitle;

  @NonNull
  public RelativeLayout container;

  @NonNull
  public LinearLayout lastEpisodeItem;

  @NonNull
  public LiteImageView poster;

  @NonNull
  public RelativeLayout posterContainer;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public TextView posterTitle;

  @NonNull
  public ImageView rightArrow;

  @NonNull
  public LinearLayout searchLastEpisode;

  @NonNull
  public TextView searchLastEpisodeDesc;

  @NonNull
  public TextView searchLastEpisodeTitle;

  public ItemSearchBigPosterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView circleDesc, @NonNull RelativeLayout circleGoWatch,
      @NonNull LiteImageView circleIcon, @NonNull TextView circleTitle,
      @NonNull RelativeLayout container, @NonNull LinearLayout lastEpisodeItem,
      @NonNull LiteImageView poster, @NonNull RelativeLayout posterContainer,
      @NonNull MarkLabelView posterMarklabel, @NonNull TextView posterTitle,
      @NonNull ImageView rightArrow, @NonNull LinearLayout searchLastEpisode,
      @NonNull TextView searchLastEpisodeDesc, @NonNull TextView searchLastEpisodeTitle) {
    // Index 1 marks the constructor. A returned redirector receives this instance and all fifteen
    // views, and the field assignments below are not run here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1415, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, circleDesc, circleGoWatch, circleIcon,
          circleTitle, container, lastEpisodeItem, poster, posterContainer, posterMarklabel,
          posterTitle, rightArrow, searchLastEpisode, searchLastEpisodeDesc,
          searchLastEpisodeTitle);
      return;
    }
    this.rootView = rootView;
    this.circleDesc = circleDesc;
    this.circleGoWatch = circleGoWatch;
    this.circleIcon = circleIcon;
    this.circleTitle = circleTitle;
    this.container = container;
    this.lastEpisodeItem = lastEpisodeItem;
    this.poster = poster;
    this.posterContainer = posterContainer;
    this.posterMarklabel = posterMarklabel;
    this.posterTitle = posterTitle;
    this.rightArrow = rightArrow;
    this.searchLastEpisode = searchLastEpisode;
    this.searchLastEpisodeDesc = searchLastEpisodeDesc;
    this.searchLastEpisodeTitle = searchLastEpisodeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Index 2 marks getRoot; otherwise the stored RelativeLayout root is returned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1415, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchBigPosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1415, (short) 3);
    if (redirector != null) {
      return (ItemSearchBigPosterItemBinding) redirector.redirect((short) 3, inflater);
    }
    // Uses a null parent with no attachment, so no layout params are created for the root from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBigPosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1415, (short) 4);
    if (redirector != null) {
      return (ItemSearchBigPosterItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches the view itself; the parent only supplies layout params for the
    // root. Attaching is left to addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_big_poster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBigPosterItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1415, (short) 5);
    if (redirector != null) {
      return (ItemSearchBigPosterItemBinding) redirector.redirect((short) 5, rootView);
    }
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after any break id names exactly the view that
      // was missing.
      id = R.id.circle_desc;
      TextView circleDesc = rootView.findViewById(id);
      if (circleDesc == null) {
        break missingId;
      }

      id = R.id.circle_go_watch;
      RelativeLayout circleGoWatch = rootView.findViewById(id);
      if (circleGoWatch == null) {
        break missingId;
      }

      id = R.id.circle_icon;
      LiteImageView circleIcon = rootView.findViewById(id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.circle_title;
      TextView circleTitle = rootView.findViewById(id);
      if (circleTitle == null) {
        break missingId;
      }

      // container has no lookup of its own. The root is cast and reused, so container and rootView
      // refer to the same object. A root that is not a RelativeLayout makes this cast throw
      // ClassCastException before the remaining ids are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // From here on, a missing id is reported only if every earlier lookup and the container cast
      // have succeeded.
      id = R.id.last_episode_item;
      LinearLayout lastEpisodeItem = rootView.findViewById(id);
      if (lastEpisodeItem == null) {
        break missingId;
      }

      id = R.id.poster;
      LiteImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.poster_container;
      RelativeLayout posterContainer = rootView.findViewById(id);
      if (posterContainer == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.poster_title;
      TextView posterTitle = rootView.findViewById(id);
      if (posterTitle == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.search_last_episode;
      LinearLayout searchLastEpisode = rootView.findViewById(id);
      if (searchLastEpisode == null) {
        break missingId;
      }

      id = R.id.search_last_episode_desc;
      TextView searchLastEpisodeDesc = rootView.findViewById(id);
      if (searchLastEpisodeDesc == null) {
        break missingId;
      }

      id = R.id.search_last_episode_title;
      TextView searchLastEpisodeTitle = rootView.findViewById(id);
      if (searchLastEpisodeTitle == null) {
        break missingId;
      }

      // The root is cast a second time here. That cast cannot fail, because the earlier cast to
      // container already succeeded.
      return new ItemSearchBigPosterItemBinding((RelativeLayout) rootView, circleDesc,
          circleGoWatch, circleIcon, circleTitle, container, lastEpisodeItem, poster,
          posterContainer, posterMarklabel, posterTitle, rightArrow, searchLastEpisode,
          searchLastEpisodeDesc, searchLastEpisodeTitle);
    }
    // Turns the last id tried into its resource name. For example, if the lookups succeed through
    // posterTitle but right_arrow is absent, id is R.id.right_arrow and its name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
