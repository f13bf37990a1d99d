/*
 * Binds the red_packet_rain_item_stub layout, whose root is itself a RedPacketRainView, so bind
 * has no child lookup and only wraps the view that inflate produced.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.videolive.view.RedPacketRainView;

public final class RedPacketRainItemStubBinding implements ViewBinding {
  @NonNull
  public final RedPacketRainView rootView;

  @NonNull
  public final RedPacketRainView redPacketRainView;

  public RedPacketRainItemStubBinding(@NonNull RedPacketRainView rootView,
      @NonNull RedPacketRainView redPacketRainView) {
    this.rootView = rootView;
    this.redPacketRainView = redPacketRainView;
  }

  @Override
  @NonNull
  public RedPacketRainView getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketRainItemStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketRainItemStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attachment to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.red_packet_rain_item_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketRainItemStubBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView instead of producing a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up holding the same object, and the cast throws ClassCastException if the
    // root is another view type.
    RedPacketRainView redPacketRainView = (RedPacketRainView) rootView;

    return new RedPacketRainItemStubBinding((RedPacketRainView) rootView, redPacketRainView);
  }
}
