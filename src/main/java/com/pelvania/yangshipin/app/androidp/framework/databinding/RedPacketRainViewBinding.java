/*
 * Binds the red_packet_rain_view layout: a FrameLayout root exposed both as rootView and as
 * parentView, plus a close ImageView found by id. Inflate builds the layout and hands it to bind,
 * which throws if the close view is missing.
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

public final class RedPacketRainViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final ImageView redPacketRainClose;

  public RedPacketRainViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout parentView,
      @NonNull ImageView redPacketRainClose) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.redPacketRainClose = redPacketRainClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketRainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketRainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, if asked for, happens through the addView below, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.red_packet_rain_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketRainViewBinding bind(@NonNull View rootView) {
    // ParentView is the root itself, cast before any lookup, so a root that is not a FrameLayout
    // throws ClassCastException first.
    FrameLayout parentView = (FrameLayout) rootView;

    // The lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the block has one exit: a null result breaks to the throw below with
    // id still set to red_packet_rain_close.
    missingId: {
      id = R.id.red_packet_rain_close;
      ImageView redPacketRainClose = rootView.findViewById(id);
      if (redPacketRainClose == null) {
        break missingId;
      }

      return new RedPacketRainViewBinding((FrameLayout) rootView, parentView, redPacketRainClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
