/*
 * Holds typed references to the views of the video_portrait_long_press_panel layout: a Lottie
 * animation, a text view, a seek bar and two time labels inside a relative layout. inflate creates
 * the tree without attaching it, adds it to the parent by hand if asked, and passes it to bind.
 * bind finds the six children by id in a fixed order. Each method first checks PatchRedirectCenter
 * under this class's key and its own index, and hands the call to any redirector returned instead
 * of running its body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitSeekBar;

public final class VideoPortraitLongPressPanelBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LottieAnimationView ivImageLottie;

  @NonNull
  public RelativeLayout rlTime;

  @NonNull
  public PortraitSeekBar seekBar;

  @NonNull
  public TextView tvContent;

  @NonNull
  public TimeTextView tvCurrentTime;

  @NonNull
  public TimeTextView tvTotalTime;

  public VideoPortraitLongPressPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivImageLottie, @NonNull RelativeLayout rlTime,
      @NonNull PortraitSeekBar seekBar, @NonNull TextView tvContent,
      @NonNull TimeTextView tvCurrentTime, @NonNull TimeTextView tvTotalTime) {
    // A redirector here receives this and all seven views, and the fields are then left
    // unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1836, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivImageLottie, rlTime, seekBar, tvContent,
          tvCurrentTime, tvTotalTime);
      return;
    }
    this.rootView = rootView;
    this.ivImageLottie = ivImageLottie;
    this.rlTime = rlTime;
    this.seekBar = seekBar;
    this.tvContent = tvContent;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1836, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot returns whatever getRootLayout gives, so a redirector on index 2 affects both
    // methods unless index 6 is also redirected.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1836, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static VideoPortraitLongPressPanelBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1836, (short) 3);
    if (redirector != null) {
      return (VideoPortraitLongPressPanelBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the root gets no layout params from one and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPortraitLongPressPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1836, (short) 4);
    if (redirector != null) {
      return (VideoPortraitLongPressPanelBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attach is false here so inflate returns the panel's LinearLayout itself, which bind casts;
    // when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.video_portrait_long_press_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPortraitLongPressPanelBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1836, (short) 5);
    if (redirector != null) {
      return (VideoPortraitLongPressPanelBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views found before a failed lookup are dropped, and no binding is built unless all six are
    // present.
    missingId: {
      id = R.id.iv_image_lottie;
      LottieAnimationView ivImageLottie = rootView.findViewById(id);
      if (ivImageLottie == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      PortraitSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_current_time and tv_total_time share the TimeTextView type and differ only by id, so
      // only the ids decide which field gets which view.
      id = R.id.tv_current_time;
      TimeTextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TimeTextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new VideoPortraitLongPressPanelBinding((LinearLayout) rootView, ivImageLottie, rlTime,
          seekBar, tvContent, tvCurrentTime, tvTotalTime);
    }
    // Example: with seek_bar missing, the lottie and rl_time lookups pass, id is left as
    // R.id.seek_bar, and the message names it in package:id/seek_bar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
