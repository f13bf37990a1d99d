/*
 * Wraps the player_module_player_portrait_sw_title_view layout in an object that holds its
 * FrameLayout root and six child views, including a SimpleDraweeView, a LiteImageView and a
 * MarqueeTextView. inflate creates the tree and passes it to bind. bind finds each child by id in
 * field order and throws NullPointerException with the first missing id's resource name; only a
 * complete set reaches the constructor. Each method first checks PatchRedirectCenter under this
 * class's number and the method's index. When a redirector exists, the call is forwarded to it and
 * the method's own body is skipped.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.marquee.MarqueeTextView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PlayerModulePlayerPortraitSwTitleViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public ImageView iconDlnaEntry;

  @NonNull
  public ImageView moreIv;

  @NonNull
  public LiteImageView playerAudio;

  @NonNull
  public ImageView shareIv;

  @NonNull
  public SimpleDraweeView timeLimitIv;

  @NonNull
  public MarqueeTextView videoTitleTv;

  /**
   * Parameter order must match bind's call exactly: iconDlnaEntry, moreIv and shareIv are all
   * ImageView, so swapping them would compile but bind the wrong views.
   */
  public PlayerModulePlayerPortraitSwTitleViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconDlnaEntry, @NonNull ImageView moreIv,
      @NonNull LiteImageView playerAudio, @NonNull ImageView shareIv,
      @NonNull SimpleDraweeView timeLimitIv, @NonNull MarqueeTextView videoTitleTv) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1747, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, iconDlnaEntry, moreIv, playerAudio, shareIv,
          timeLimitIv, videoTitleTv);
      return;
    }
    this.rootView = rootView;
    this.iconDlnaEntry = iconDlnaEntry;
    this.moreIv = moreIv;
    this.playerAudio = playerAudio;
    this.shareIv = shareIv;
    this.timeLimitIv = timeLimitIv;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1747, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerPortraitSwTitleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1747, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerPortraitSwTitleViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent and no attach, so the root is created detached and without layout
    // params generated by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerPortraitSwTitleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1747, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerPortraitSwTitleViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here, so the returned view is the layout root itself; a given
    // parent only supplies layout params until the explicit addView.
    View root = inflater.inflate(R.layout.player_module_player_portrait_sw_title_view, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerPortraitSwTitleViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1747, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerPortraitSwTitleViewBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the last looked-up id so a missing view can be named in the exception
    int id;
    // A layout missing both share_iv and video_title_tv reports share_iv, since the lookups stop
    // at the first gap.
    missingId: {
      id = R.id.icon_dlna_entry;
      ImageView iconDlnaEntry = rootView.findViewById(id);
      if (iconDlnaEntry == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.player_audio;
      LiteImageView playerAudio = rootView.findViewById(id);
      if (playerAudio == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.time_limit_iv;
      // A view of another class under time_limit_iv throws ClassCastException on this assignment
      // instead of taking the missing-view path.
      SimpleDraweeView timeLimitIv = rootView.findViewById(id);
      if (timeLimitIv == null) {
        break missingId;
      }

      id = R.id.video_title_tv;
      MarqueeTextView videoTitleTv = rootView.findViewById(id);
      if (videoTitleTv == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; otherwise ClassCastException is thrown after
      // all six children were found.
      return new PlayerModulePlayerPortraitSwTitleViewBinding((FrameLayout) rootView,
          iconDlnaEntry, moreIv, playerAudio, shareIv, timeLimitIv, videoTitleTv);
    }
    // Reached only through a break, so the message always names the full resource name of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
