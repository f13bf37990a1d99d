/*
 * Wraps an inflated item_live_comment layout: a FrameLayout root that doubles as container,
 * holding an avatar image and its frame, solid and stroke background images inside a background
 * frame, a link-capable comment text and a MarkLabelView. Both inflate overloads lead into bind.
 * bind resolves the children by ID, casts the root partway through, and builds the binding. It
 * throws for the first ID it cannot find. The constructor and every method first ask
 * PatchRedirectCenter for a redirector; when one is returned, the call goes to it and the rest of
 * the body is skipped.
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

public final class ItemLiveCommentBinding implements ViewBinding {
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
   * Filled by bind with the root view, so it is the same FrameLayout as rootView.
   */
  @NonNull
  public FrameLayout container;

  @NonNull
  public FrameLayout flAvatar;

  @NonNull
  public LinkTextView liveComment;

  @NonNull
  public MarkLabelView posterMarklabel;

  /**
   * Stores the nine views as given. Only bind checks that each lookup succeeded.
   */
  public ItemLiveCommentBinding(@NonNull FrameLayout rootView, @NonNull LiteImageView avatar,
      @NonNull ImageView bgSolidView, @NonNull ImageView bgStrokeView, @NonNull FrameLayout bgView,
      @NonNull FrameLayout container, @NonNull FrameLayout flAvatar,
      @NonNull LinkTextView liveComment, @NonNull MarkLabelView posterMarklabel) {
    // With a redirector present, none of the fields are set by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1303, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, avatar, bgSolidView, bgStrokeView, bgView, container, flAvatar, liveComment, posterMarklabel);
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

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1303, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routes through getRoot_2 so both getters follow the same redirector path.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1303, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1303, (short) 3);
    if (redirector != null) {
      return (ItemLiveCommentBinding) redirector.redirect((short) 3, inflater);
    }
    // No parent and no attachment, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1303, (short) 4);
    if (redirector != null) {
      return (ItemLiveCommentBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The view is always inflated detached, then added manually when attachToParent is true. That
    // case needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCommentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1303, (short) 5);
    if (redirector != null) {
      return (ItemLiveCommentBinding) redirector.redirect((short) 5, rootView);
    }
    // Holds the ID currently being looked up, so the throw after a break reports that ID.
    int id;
    // Lookups run as avatar, bg_solid_view, bg_stroke_view, bg_view, fl_avatar, live_comment,
    // poster_marklabel. The first one that returns null breaks out. For example, if both bg_view
    // and live_comment are absent, id is R.id.bg_view at the break, and only bg_view is reported.
    missingId: {
      id = R.id.avatar;
      // The typed assignment casts the found view. A non-LiteImageView under this ID throws
      // ClassCastException instead of reaching the missing-ID path.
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

      // The root view doubles as the container.
      FrameLayout container = (FrameLayout) rootView;

      // This lookup runs after the root cast, so a root that is not a FrameLayout fails with
      // ClassCastException once the four background lookups succeed, even if fl_avatar or a later
      // child is missing.
      id = R.id.fl_avatar;
      FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.live_comment;
      // live_comment must resolve to a LinkTextView, not just any TextView, or the assignment cast
      // throws.
      LinkTextView liveComment = rootView.findViewById(id);
      if (liveComment == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      // container fills both rootView and container, so these two fields alias one view.
      return new ItemLiveCommentBinding(container, avatar, bgSolidView, bgStrokeView,
          bgView, container, flAvatar, liveComment, posterMarklabel);
    }
    // Reached only by a break. It reports one ID, the first missing in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
