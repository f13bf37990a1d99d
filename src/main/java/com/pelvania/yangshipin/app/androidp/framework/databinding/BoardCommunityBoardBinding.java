/*
 * Holds typed references to the views of the board_community_board layout: a RelativeLayout root
 * with an ad tag TextView, a LiteImageView, a MarkLabelView and a FrameLayout player container.
 * Callers either inflate the layout, which ends in bind, or call bind on an existing view; bind
 * resolves each child by id and passes all of them to the constructor. Every method first asks
 * PatchRedirectCenter for a redirector keyed by 1035 and a per-method short. When one is returned,
 * the call is forwarded to it and the local body does not run.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class BoardCommunityBoardBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView adTag;

  @NonNull
  public LiteImageView boardImageView;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public FrameLayout purePlayerContainer;

  public BoardCommunityBoardBinding(@NonNull RelativeLayout rootView, @NonNull TextView adTag,
      @NonNull LiteImageView boardImageView, @NonNull MarkLabelView posterMarklabel,
      @NonNull FrameLayout purePlayerContainer) {
    // When a redirector is returned, it receives this instance and every view argument, and the
    // method returns at once, so this body assigns none of the fields below.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1035, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, adTag, boardImageView, posterMarklabel,
          purePlayerContainer);
      return;
    }
    this.rootView = rootView;
    this.adTag = adTag;
    this.boardImageView = boardImageView;
    this.posterMarklabel = posterMarklabel;
    this.purePlayerContainer = purePlayerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1035, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot meets the ViewBinding contract with a plain View by delegating to getRoot_2, which
    // returns the same root typed as RelativeLayout.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1035, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static BoardCommunityBoardBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1035, (short) 3);
    if (redirector != null) {
      return (BoardCommunityBoardBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent with false gives a root that has no parent and no layout params taken from
    // one, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardCommunityBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1035, (short) 4);
    if (redirector != null) {
      return (BoardCommunityBoardBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed so the inflater can build layout params that fit it, while attaching is
    // done separately with addView. With attachToParent true and a null parent, parent.addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.board_community_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardCommunityBoardBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1035, (short) 5);
    if (redirector != null) {
      return (BoardCommunityBoardBinding) redirector.redirect((short) 5, rootView);
    }
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Each lookup sets id before its null check, so after a break, id holds the id that failed.
    // For example, if ad_tag is found but board_image_view is not, the block breaks with id equal
    // to R.id.board_image_view, and the exception names that resource.
    missingId: {
      id = R.id.ad_tag;
      TextView adTag = rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.board_image_view;
      LiteImageView boardImageView = rootView.findViewById(id);
      if (boardImageView == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.pure_player_container;
      FrameLayout purePlayerContainer = rootView.findViewById(id);
      if (purePlayerContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even when all four children are found.
      return new BoardCommunityBoardBinding((RelativeLayout) rootView, adTag, boardImageView,
          posterMarklabel, purePlayerContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
