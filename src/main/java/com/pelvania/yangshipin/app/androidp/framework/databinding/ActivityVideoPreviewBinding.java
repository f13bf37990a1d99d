/*
 * Holds typed references to the views of the activity_video_preview layout. The root FrameLayout
 * contains back and play images, an error overlay with its text and retry button, a
 * PlayerSeekView, and player container and controller frames. Callers get an instance from
 * inflate, which inflates the layout and passes its root to bind, or by calling bind on a root
 * that is already inflated. bind finds each child by id and hands them all to the constructor.
 * Every member first asks PatchRedirectCenter for a redirector under class id 1026 and its own
 * slot, and when one is returned it delegates to it and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.simpleplayer.view.PlayerSeekView;

@SuppressWarnings("unused")
public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public ImageView back;

  @NonNull
  public FrameLayout errorLayout;

  @NonNull
  public TextView errorText;

  @NonNull
  public ImageView playBtn;

  @NonNull
  public PlayerSeekView playSeekView;

  @NonNull
  public FrameLayout playerContainer;

  @NonNull
  public FrameLayout playerControllerLayout;

  @NonNull
  public Button retryBtn;

  public ActivityVideoPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout errorLayout, @NonNull TextView errorText, @NonNull ImageView playBtn,
      @NonNull PlayerSeekView playSeekView, @NonNull FrameLayout playerContainer,
      @NonNull FrameLayout playerControllerLayout, @NonNull Button retryBtn) {
    // Slot 1 is the constructor. When a redirector exists it receives this and all nine views, and
    // the assignments below run only when none is returned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1026, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, back, errorLayout, errorText, playBtn,
          playSeekView, playerContainer, playerControllerLayout, retryBtn);
      return;
    }
    this.rootView = rootView;
    this.back = back;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.playBtn = playBtn;
    this.playSeekView = playSeekView;
    this.playerContainer = playerContainer;
    this.playerControllerLayout = playerControllerLayout;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot meets the ViewBinding contract with a plain View and, unless slot 6 is redirected,
    // forwards to getRoot_2, which returns the typed root. A redirector on slot 2 therefore also
    // changes what getRoot returns.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1026, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1026, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1026, (short) 3);
    if (redirector != null) {
      return (ActivityVideoPreviewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1026, (short) 4);
    if (redirector != null) {
      return (ActivityVideoPreviewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation always passes false for attachment, so the layout root comes back rather than the
    // parent, and bind receives that root. The root is added to the parent by hand when asked,
    // which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1026, (short) 5);
    if (redirector != null) {
      return (ActivityVideoPreviewBinding) redirector.redirect((short) 5, rootView);
    }
    // id is declared outside the labeled block so that its last value survives a break. The code
    // after the block uses it to name the exact view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view. For example, if back is
      // found but error_layout is absent, id still equals R.id.error_layout and the later views
      // are never searched.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.error_layout;
      FrameLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_seek_view;
      PlayerSeekView playSeekView = rootView.findViewById(id);
      if (playSeekView == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_controller_layout;
      FrameLayout playerControllerLayout = rootView.findViewById(id);
      if (playerControllerLayout == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      return new ActivityVideoPreviewBinding((FrameLayout) rootView, back, errorLayout, errorText,
          playBtn, playSeekView, playerContainer, playerControllerLayout, retryBtn);
    }
    // getResourceName turns the numeric id into its full resource name for the message. A missing
    // view ends in NullPointerException rather than a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
