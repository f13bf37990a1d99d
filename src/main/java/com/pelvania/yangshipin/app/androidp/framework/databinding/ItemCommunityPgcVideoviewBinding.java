/*
 * Binds the item_community_pgc_videoview layout to an object holding its RelativeLayout root and
 * six views found under it. inflate(inflater) defaults to no parent, and the three-argument
 * inflate inflates the layout and optionally attaches it. bind then looks up the child views and
 * calls the constructor, and getRoot returns the root through getRoot_2. Each member first asks
 * PatchRedirectCenter for a redirector keyed 1208 plus its own short index. If one exists, its
 * answer is returned in place of the body below.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemCommunityPgcVideoviewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Same RelativeLayout object as rootView, because bind passes the root for both.
   */
  @NonNull
  public RelativeLayout container;

  @NonNull
  public RelativeLayout containerView;

  @NonNull
  public ImageView iconPlayVideo;

  @NonNull
  public Space playControl;

  @NonNull
  public ViewStub playFinishContainer;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public LiteImageView posterView;

  public ItemCommunityPgcVideoviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RelativeLayout containerView,
      @NonNull ImageView iconPlayVideo, @NonNull Space playControl,
      @NonNull ViewStub playFinishContainer, @NonNull MarkLabelView posterMarklabel,
      @NonNull LiteImageView posterView) {
    // A registered hot patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1208, (short) 1);
    if (redirector != null) {
      // When the redirector handles construction, none of the eight fields is assigned here.
      redirector.redirect((short) 1, this, rootView, container, containerView, iconPlayVideo,
          playControl, playFinishContainer, posterMarklabel, posterView);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.containerView = containerView;
    this.iconPlayVideo = iconPlayVideo;
    this.playControl = playControl;
    this.playFinishContainer = playFinishContainer;
    this.posterMarklabel = posterMarklabel;
    this.posterView = posterView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1208, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1208, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCommunityPgcVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1208, (short) 3);
    if (redirector != null) {
      return (ItemCommunityPgcVideoviewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPgcVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1208, (short) 4);
    if (redirector != null) {
      // Arguments reach the redirector as one Object array, with the flag boxed as a Boolean.
      return (ItemCommunityPgcVideoviewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // With attach false, the inflated root itself is returned and parent only shapes its
    // LayoutParams. The addView below does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_pgc_videoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityPgcVideoviewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1208, (short) 5);
    if (redirector != null) {
      return (ItemCommunityPgcVideoviewBinding) redirector.redirect((short) 5, rootView);
    }
    // id is written before every lookup, so on a break out of missingId it names the view that was
    // not found.
    int id;
    // The labeled block runs the lookups in a fixed order and leaves at the first miss, so
    // reaching the return means all six views exist. For example, if play_control is absent, the
    // container_view and icon_play_video lookups succeed, id holds R.id.play_control at the break,
    // and the exception below names that resource.
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException. A null root passes the cast
      // and then fails at the first findViewById with a NullPointerException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.container_view;
      // findViewById searches rootView and its descendants, and the generic result is cast to the
      // declared type. A view of another class therefore throws ClassCastException instead of
      // taking the break.
      RelativeLayout containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.icon_play_video;
      ImageView iconPlayVideo = rootView.findViewById(id);
      if (iconPlayVideo == null) {
        break missingId;
      }

      id = R.id.play_control;
      Space playControl = rootView.findViewById(id);
      if (playControl == null) {
        break missingId;
      }

      id = R.id.play_finish_container;
      ViewStub playFinishContainer = rootView.findViewById(id);
      if (playFinishContainer == null) {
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

      return new ItemCommunityPgcVideoviewBinding((RelativeLayout) rootView, container,
          containerView, iconPlayVideo, playControl, playFinishContainer, posterMarklabel,
          posterView);
    }
    // getResourceName yields the full package:type/entry name that ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
