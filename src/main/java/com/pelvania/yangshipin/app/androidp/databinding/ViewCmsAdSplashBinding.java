/*
 * Binds the view_cms_ad_splash layout, a RelativeLayout root with twelve required children that
 * include text views, linear and frame layouts, an image, a LiteImageView and a nested
 * RelativeLayout. inflate builds the tree, optionally attaches it to a parent, and calls bind.
 * bind resolves each child by id in declaration order and throws on the first one that is missing.
 * Only a full set of views reaches the constructor, which copies each one into its public field.
 * Every method, including the constructor, gives way to a redirector when PatchRedirectCenter
 * supplies one for this class number and method index.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewCmsAdSplashBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind; no child field refers back to it.
   */
  @NonNull
  public RelativeLayout rootView;

  /**
   * Each child field below holds exactly what findViewById returned for its id, so none is null
   * after a normal bind.
   */
  @NonNull
  public TextView clickMessage;

  @NonNull
  public LinearLayout jumpLayout;

  @NonNull
  public TextView jumpText;

  @NonNull
  public FrameLayout playerContainer;

  @NonNull
  public LinearLayout splashClick;

  @NonNull
  public LiteImageView splashImg;

  @NonNull
  public TextView time;

  @NonNull
  public TextView videoPlayAvd;

  @NonNull
  public TextView videoPlayAvdSingle;

  @NonNull
  public TextView videoPlayDes;

  @NonNull
  public ImageView videoPlaySound;

  /**
   * This is a RelativeLayout found by id inside the root; it is separate from rootView even though
   * both have the same type.
   */
  @NonNull
  public RelativeLayout videoPlaySoundWrap;

  public ViewCmsAdSplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView clickMessage,
      @NonNull LinearLayout jumpLayout, @NonNull TextView jumpText,
      @NonNull FrameLayout playerContainer, @NonNull LinearLayout splashClick,
      @NonNull LiteImageView splashImg, @NonNull TextView time, @NonNull TextView videoPlayAvd,
      @NonNull TextView videoPlayAvdSingle, @NonNull TextView videoPlayDes,
      @NonNull ImageView videoPlaySound, @NonNull RelativeLayout videoPlaySoundWrap) {
    // If a redirector is returned, all thirteen arguments are passed on and the assignments below
    // are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16702, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, clickMessage, jumpLayout, jumpText,
          playerContainer, splashClick, splashImg, time, videoPlayAvd, videoPlayAvdSingle,
          videoPlayDes, videoPlaySound, videoPlaySoundWrap);
      return;
    }
    this.rootView = rootView;
    this.clickMessage = clickMessage;
    this.jumpLayout = jumpLayout;
    this.jumpText = jumpText;
    this.playerContainer = playerContainer;
    this.splashClick = splashClick;
    this.splashImg = splashImg;
    this.time = time;
    this.videoPlayAvd = videoPlayAvd;
    this.videoPlayAvdSingle = videoPlayAvdSingle;
    this.videoPlayDes = videoPlayDes;
    this.videoPlaySound = videoPlaySound;
    this.videoPlaySoundWrap = videoPlaySoundWrap;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same view as getRootLayout unless one of the two methods is redirected.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16702, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16702, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewCmsAdSplashBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16702, (short) 3);
    if (redirector != null) {
      return (ViewCmsAdSplashBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates to the three-argument overload with a null parent and false, so nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCmsAdSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16702, (short) 4);
    if (redirector != null) {
      // The boolean is boxed with Boolean.valueOf so it can travel in the Object array.
      return (ViewCmsAdSplashBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Because attachToRoot is false, inflate returns the layout root itself, which is then
    // attached by hand. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.view_cms_ad_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCmsAdSplashBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16702, (short) 5);
    if (redirector != null) {
      return (ViewCmsAdSplashBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Twelve lookups run from click_message to video_play_sound_wrap. Each assigns id before
    // searching so the throw can name the first id that found no view.
    missingId: {
      id = R.id.click_message;
      TextView clickMessage = rootView.findViewById(id);
      if (clickMessage == null) {
        break missingId;
      }

      id = R.id.jump_layout;
      LinearLayout jumpLayout = rootView.findViewById(id);
      if (jumpLayout == null) {
        break missingId;
      }

      id = R.id.jump_text;
      TextView jumpText = rootView.findViewById(id);
      if (jumpText == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.splash_click;
      LinearLayout splashClick = rootView.findViewById(id);
      if (splashClick == null) {
        break missingId;
      }

      id = R.id.splash_img;
      LiteImageView splashImg = rootView.findViewById(id);
      if (splashImg == null) {
        break missingId;
      }

      // The local and the id share the name time; this child is an ordinary TextView lookup like
      // the others.
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video_play_avd;
      TextView videoPlayAvd = rootView.findViewById(id);
      if (videoPlayAvd == null) {
        break missingId;
      }

      id = R.id.video_play_avd_single;
      TextView videoPlayAvdSingle = rootView.findViewById(id);
      if (videoPlayAvdSingle == null) {
        break missingId;
      }

      id = R.id.video_play_des;
      TextView videoPlayDes = rootView.findViewById(id);
      if (videoPlayDes == null) {
        break missingId;
      }

      id = R.id.video_play_sound;
      ImageView videoPlaySound = rootView.findViewById(id);
      if (videoPlaySound == null) {
        break missingId;
      }

      // This nested RelativeLayout is looked up by id, unlike the outer root, which is cast
      // further down.
      id = R.id.video_play_sound_wrap;
      RelativeLayout videoPlaySoundWrap = rootView.findViewById(id);
      if (videoPlaySoundWrap == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a root of the wrong
      // type throws ClassCastException at this point.
      return new ViewCmsAdSplashBinding((RelativeLayout) rootView, clickMessage, jumpLayout,
          jumpText, playerContainer, splashClick, splashImg, time, videoPlayAvd, videoPlayAvdSingle,
          videoPlayDes, videoPlaySound, videoPlaySoundWrap);
    }
    // Example: if splash_img is missing, the first five lookups have passed and id holds
    // R.id.splash_img, so the message names splash_img and the remaining six lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
