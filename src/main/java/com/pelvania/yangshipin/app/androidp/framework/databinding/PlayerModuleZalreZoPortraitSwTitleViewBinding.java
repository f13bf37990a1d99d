/*
 * Binds the views of player_module_feed_player_portrait_sw_title_view, whose contents are inflated
 * straight into a caller-supplied parent rather than under a root of their own. inflate adds the
 * layout to parent and then binds parent itself, so the binding's root is that container. bind
 * looks up each title-bar view by ID and passes them to the constructor. Every method first checks
 * PatchRedirectCenter for a redirector under its own index and hands the call over when one
 * exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PlayerModuleZalreZoPortraitSwTitleViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the views were inflated into, not a
   * view the layout defines.
   */
  @NonNull
  public View rootView;

  @NonNull
  public LottieAnimationView dlnaEntryLottie;

  @NonNull
  public FrameLayout iconDlnaEntry;

  @NonNull
  public ImageView moreIv;

  @NonNull
  public LiteImageView playerAudio;

  @NonNull
  public ImageView shareIv;

  @NonNull
  public SimpleDraweeView timeLimitIv;

  @NonNull
  public TextView title;

  /**
   * Stores the references without checking them; none of the assignments run when the index-1
   * redirector is present.
   */
  public PlayerModuleZalreZoPortraitSwTitleViewBinding(@NonNull View rootView,
      @NonNull LottieAnimationView dlnaEntryLottie, @NonNull FrameLayout iconDlnaEntry,
      @NonNull ImageView moreIv, @NonNull LiteImageView playerAudio, @NonNull ImageView shareIv,
      @NonNull SimpleDraweeView timeLimitIv, @NonNull TextView title) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1668, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, dlnaEntryLottie, iconDlnaEntry, moreIv,
          playerAudio, shareIv, timeLimitIv, title);
      return;
    }
    this.rootView = rootView;
    this.dlnaEntryLottie = dlnaEntryLottie;
    this.iconDlnaEntry = iconDlnaEntry;
    this.moreIv = moreIv;
    this.playerAudio = playerAudio;
    this.shareIv = shareIv;
    this.timeLimitIv = timeLimitIv;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1668, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  /**
   * Takes no attach flag and has no single-argument form: the layout always goes into parent, so
   * parent is required.
   */
  @NonNull
  public static PlayerModuleZalreZoPortraitSwTitleViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1668, (short) 3);
    if (redirector != null) {
      return (PlayerModuleZalreZoPortraitSwTitleViewBinding) redirector.redirect((short) 3,
          inflater, parent);
    }
    // This explicit check throws a NullPointerException naming parent before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent; its return value, which is parent
    // itself, is ignored because bind is given parent directly.
    inflater.inflate(R.layout.player_module_feed_player_portrait_sw_title_view, parent);
    // Binding parent means the lookups search all of parent's descendants, so if another child of
    // parent uses one of these IDs, the binding gets whichever match findViewById reaches first.
    return bind(parent);
  }

  @NonNull
  public static PlayerModuleZalreZoPortraitSwTitleViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1668, (short) 4);
    if (redirector != null) {
      return (PlayerModuleZalreZoPortraitSwTitleViewBinding) redirector.redirect((short) 4,
          rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the ID being searched, so the error below names the first missing view; unlike the
    // other bindings, the root is never cast here, so any View type works as the root.
    missingId: {
      id = R.id.dlna_entry_lottie;
      LottieAnimationView dlnaEntryLottie = rootView.findViewById(id);
      if (dlnaEntryLottie == null) {
        break missingId;
      }

      id = R.id.icon_dlna_entry;
      FrameLayout iconDlnaEntry = rootView.findViewById(id);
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
      SimpleDraweeView timeLimitIv = rootView.findViewById(id);
      if (timeLimitIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PlayerModuleZalreZoPortraitSwTitleViewBinding(rootView, dlnaEntryLottie,
          iconDlnaEntry, moreIv, playerAudio, shareIv, timeLimitIv, title);
    }
    // For example, if more_iv is absent but both DLNA views are present, the message ends with
    // id/more_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
