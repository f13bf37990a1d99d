/*
 * Holds the views of the item_portrait_live_comment layout: a FrameLayout root, a LiteImageView
 * inside its own frame, two background image views inside a background frame, a LinkTextView, and
 * a MarkLabelView. Both inflate overloads end in bind, which looks up seven children in a fixed
 * order. bind throws with the name of the first child that is missing and otherwise builds the
 * instance from all of them. Each member first asks for a redirector using 1390 and a per-member
 * short from 1 to 6, and returns its result when it is non-null.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.ui.view.LinkTextView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * A view binding class for the layout <code>item_portrait_live_comment</code>.
 * Every member first asks the patch redirector whether a hot patch replaces it.
 */
public final class ItemPortraitLiveCommentBinding implements ViewBinding {

  /**
   * Root of the layout; bind stores this same object in container as well.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LiteImageView avatar;

  @NonNull
  public ImageView bgSolidView;

  @NonNull
  public ImageView bgStrokeView;

  @NonNull
  public FrameLayout bgView;

  /**
   * Not found by ID. bind fills this field with the root cast to FrameLayout.
   */
  @NonNull
  public FrameLayout container;

  @NonNull
  public FrameLayout flAvatar;

  @NonNull
  public LinkTextView liveComment;

  @NonNull
  public MarkLabelView posterMarklabel;

  public ItemPortraitLiveCommentBinding(@NonNull FrameLayout rootView,
      @NonNull LiteImageView avatar, @NonNull ImageView bgSolidView,
      @NonNull ImageView bgStrokeView, @NonNull FrameLayout bgView, @NonNull FrameLayout container,
      @NonNull FrameLayout flAvatar, @NonNull LinkTextView liveComment,
      @NonNull MarkLabelView posterMarklabel) {
    // A present redirector receives this instance and all nine views, and none of the assignments
    // below run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1390, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, avatar, bgSolidView, bgStrokeView, bgView,
          container, flAvatar, liveComment, posterMarklabel);
      return;
    }
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgSolidView = bgSolidView;
    this.bgStrokeView = bgStrokeView;
    this.bgView = bgView;
    this.container = container;
    this.flAvatar = flAvatar;
    this.liveComment = liveComment;
    this.posterMarklabel = posterMarklabel;
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1390, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1390, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to the FrameLayout-typed getter, so both getters return the one stored root.
    return getRoot_2();
  }

  @NonNull
  public static ItemPortraitLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1390, (short) 3);
    if (redirector != null) {
      return (ItemPortraitLiveCommentBinding) redirector.redirect((short) 3, inflater);
    }
    // No parent is supplied, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1390, (short) 4);
    if (redirector != null) {
      return (ItemPortraitLiveCommentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates detached and attaches only through the explicit addView. The parent is dereferenced
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_portrait_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitLiveCommentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1390, (short) 5);
    if (redirector != null) {
      return (ItemPortraitLiveCommentBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups run in the order avatar, bg_solid_view, bg_stroke_view, bg_view, fl_avatar,
    // live_comment, poster_marklabel, and the first null breaks out with id on that ID. If both
    // avatar and live_comment are absent, only avatar is reported, since the block is left at the
    // first failure.
    missingId: {
      id = R.id.avatar;
      LiteImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg_solid_view;
      ImageView bgSolidView = rootView.findViewById(id);
      if (bgSolidView == null) {
        break missingId;
      }

      id = R.id.bg_stroke_view;
      ImageView bgStrokeView = rootView.findViewById(id);
      if (bgStrokeView == null) {
        break missingId;
      }

      id = R.id.bg_view;
      FrameLayout bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      // The root cast sits between the bg_view and fl_avatar lookups. A root that is not a
      // FrameLayout therefore throws ClassCastException only after the first four lookups have
      // succeeded.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.fl_avatar;
      FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.live_comment;
      LinkTextView liveComment = rootView.findViewById(id);
      if (liveComment == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so rootView and container end up as the same
      // object.
      return new ItemPortraitLiveCommentBinding((FrameLayout) rootView, avatar, bgSolidView,
          bgStrokeView, bgView, container, flAvatar, liveComment, posterMarklabel);
    }
    // Resolves whichever ID the failed lookup left in id, so the message names the exact view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
