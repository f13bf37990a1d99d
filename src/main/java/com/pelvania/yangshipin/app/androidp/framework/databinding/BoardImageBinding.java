/*
 * Binds the board_image layout, which has the same five views as the community board binding plus
 * a BottomTitleMaskView. The root is a RelativeLayout holding an ad tag, an image view, a mark
 * label, a player container and the title mask. Both inflate overloads lead to bind, which finds
 * each child by id and builds the binding from them. Every method first consults
 * PatchRedirectCenter with key 1037 and its own short. A returned redirector takes over the call
 * and the local body is skipped.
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
import com.tencent.videolite.android.business.framework.ui.title.BottomTitleMaskView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class BoardImageBinding implements ViewBinding {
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

  @NonNull
  public BottomTitleMaskView titleMaskView;

  public BoardImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView adTag,
      @NonNull LiteImageView boardImageView, @NonNull MarkLabelView posterMarklabel,
      @NonNull FrameLayout purePlayerContainer, @NonNull BottomTitleMaskView titleMaskView) {
    // On redirect, the redirector receives this instance and all six views, and the method returns
    // without assigning any field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1037, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, adTag, boardImageView, posterMarklabel,
          purePlayerContainer, titleMaskView);
      return;
    }
    this.rootView = rootView;
    this.adTag = adTag;
    this.boardImageView = boardImageView;
    this.posterMarklabel = posterMarklabel;
    this.purePlayerContainer = purePlayerContainer;
    this.titleMaskView = titleMaskView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1037, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRoot_2 so the interface gets a View while callers that need the
    // RelativeLayout type can use getRoot_2 directly.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1037, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static BoardImageBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1037, (short) 3);
    if (redirector != null) {
      return (BoardImageBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attachment; the returned root must be placed in a hierarchy
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1037, (short) 4);
    if (redirector != null) {
      return (BoardImageBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent with false lets the inflater derive layout params from it without attaching;
    // addView then attaches only when asked. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.board_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardImageBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1037, (short) 5);
    if (redirector != null) {
      return (BoardImageBinding) redirector.redirect((short) 5, rootView);
    }
    // Looks up each required child view; the first missing id is reported.
    int id;
    // id is assigned before every lookup, so when a break leaves the block, id names the first
    // failed lookup. For example, if the first four views are found and title_mask_view is not, id
    // equals R.id.title_mask_view when control reaches the throw.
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

      // title_mask_view is the one id this layout requires beyond the community board's four, and
      // it is checked last.
      id = R.id.title_mask_view;
      BottomTitleMaskView titleMaskView = rootView.findViewById(id);
      if (titleMaskView == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException when the root is another view type,
      // even if all five children were found.
      return new BoardImageBinding((RelativeLayout) rootView, adTag, boardImageView,
          posterMarklabel, purePlayerContainer, titleMaskView);
    }
    // Runs only after a break; getResourceName converts the failing id into its package:type/entry
    // name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
