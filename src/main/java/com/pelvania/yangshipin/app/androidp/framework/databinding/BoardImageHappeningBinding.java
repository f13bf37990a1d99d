/*
 * Binds the board_image_happening layout: a RelativeLayout root with a LiteImageView, a
 * MarkLabelView, a FrameLayout player container and a BottomTitleMaskView. Unlike the plain image
 * binding, it has no ad tag. Inflation goes through bind, which looks up each of the four children
 * by id and builds the binding, throwing when any is absent. Each method first asks
 * PatchRedirectCenter for a redirector keyed by 1038 and its own short. The local body runs only
 * when none is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.ui.title.BottomTitleMaskView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class BoardImageHappeningBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public LiteImageView boardImageView;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public FrameLayout purePlayerContainer;

  @NonNull
  public BottomTitleMaskView titleMaskView;

  public BoardImageHappeningBinding(@NonNull RelativeLayout rootView,
      @NonNull LiteImageView boardImageView, @NonNull MarkLabelView posterMarklabel,
      @NonNull FrameLayout purePlayerContainer, @NonNull BottomTitleMaskView titleMaskView) {
    // A returned redirector receives this instance and the five views, and the method returns
    // before any field is set.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1038, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, boardImageView, posterMarklabel,
          purePlayerContainer, titleMaskView);
      return;
    }
    this.rootView = rootView;
    this.boardImageView = boardImageView;
    this.posterMarklabel = posterMarklabel;
    this.purePlayerContainer = purePlayerContainer;
    this.titleMaskView = titleMaskView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1038, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Gives the interface a plain View by delegating to getRoot_2, which holds the
    // RelativeLayout-typed access.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1038, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static BoardImageHappeningBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1038, (short) 3);
    if (redirector != null) {
      return (BoardImageHappeningBinding) redirector.redirect((short) 3, inflater);
    }
    // Null parent and false produce an unattached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardImageHappeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1038, (short) 4);
    if (redirector != null) {
      return (BoardImageHappeningBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // parent is used only for layout params during inflation; attachment is done afterward by
    // addView, which throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.board_image_happening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardImageHappeningBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1038, (short) 5);
    if (redirector != null) {
      return (BoardImageHappeningBinding) redirector.redirect((short) 5, rootView);
    }
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Lookups start at board_image_view because this layout has no ad tag. Each one stores its id
    // first, so a break carries the failing id. For example, a missing poster_marklabel leaves id
    // equal to R.id.poster_marklabel.
    missingId: {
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

      id = R.id.title_mask_view;
      BottomTitleMaskView titleMaskView = rootView.findViewById(id);
      if (titleMaskView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here even
      // after all four children were found.
      return new BoardImageHappeningBinding((RelativeLayout) rootView, boardImageView,
          posterMarklabel, purePlayerContainer, titleMaskView);
    }
    // Reached only through a break; the failing id is turned into its package:type/entry resource
    // name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
