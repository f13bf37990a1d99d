/*
 * Wraps the player's right-side column in typed references: a LinearLayout root holding a cast
 * view and a news entry view. The inflate overloads create the layout and pass it to bind, while
 * bind alone attaches to an existing view; bind finds both children by id and throws if either is
 * missing. Each method checks PatchRedirectCenter first and, if a redirector is returned, lets it
 * handle the call and returns its result.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerDetailCastView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerNews724Entry;

public final class PortraitVideoPlayerNormalRightViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Must be present in the right-side layout under portrait_detail_cast_view, or bind throws.
   */
  @NonNull
  public PortraitVideoPlayerDetailCastView portraitDetailCastView;

  /**
   * The news entry view, looked up by portrait_detail_news_view rather than by this field's name.
   */
  @NonNull
  public PortraitVideoPlayerNews724Entry portraitDetailNewsView;

  public PortraitVideoPlayerNormalRightViewBinding(@NonNull LinearLayout rootView,
      @NonNull PortraitVideoPlayerDetailCastView portraitDetailCastView,
      @NonNull PortraitVideoPlayerNews724Entry portraitDetailNewsView) {
    // A redirector receives this and both child views, and the fields are then left unassigned by
    // this constructor.
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1923,(short) 1);if (patchRedirector != null) {patchRedirector.redirect((short) 1,new Object[]{this,rootView,portraitDetailCastView,portraitDetailNewsView});return;}
    this.rootView = rootView;
    this.portraitDetailCastView = portraitDetailCastView;
    this.portraitDetailNewsView = portraitDetailNewsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1923,(short) 2);if (patchRedirector != null) {return (LinearLayout) patchRedirector.redirect((short) 2,new Object[]{this});}
    return rootView;
  }

  @NonNull
  public static PortraitVideoPlayerNormalRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1923,(short) 3);if (patchRedirector != null) {return (PortraitVideoPlayerNormalRightViewBinding)patchRedirector.redirect((short) 3,new Object[]{inflater});}
    // Returns a detached root, since no parent is supplied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitVideoPlayerNormalRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1923,(short) 4);if (patchRedirector != null) {return (PortraitVideoPlayerNormalRightViewBinding)patchRedirector.redirect((short) 4,new Object[]{inflater,parent,Boolean.valueOf(attachToParent)});}
    // The parent, when given, is used only for layout params here; attaching happens in the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.portrait_video_player_normal_right_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitVideoPlayerNormalRightViewBinding bind(@NonNull View rootView) {
    // Static, so the redirector gets only rootView, with no this.
    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1923,(short) 5);if (patchRedirector != null) {return (PortraitVideoPlayerNormalRightViewBinding)patchRedirector.redirect((short) 5,new Object[]{rootView});}
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast view is checked first, so when both children are missing, the message names
      // portrait_detail_cast_view.
      id = R.id.portrait_detail_cast_view;
      PortraitVideoPlayerDetailCastView portraitDetailCastView = rootView.findViewById(id);
      if (portraitDetailCastView == null) {
        break missingId;
      }

      id = R.id.portrait_detail_news_view;
      PortraitVideoPlayerNews724Entry portraitDetailNewsView = rootView.findViewById(id);
      if (portraitDetailNewsView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new PortraitVideoPlayerNormalRightViewBinding((LinearLayout) rootView,
          portraitDetailCastView, portraitDetailNewsView);
    }
    // id still holds the value from the lookup that failed, for example
    // R.id.portrait_detail_news_view when only the news view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
