/*
 * Binds the player_portrait_video_feed_root_layer layout to typed view references. The inflate
 * overloads build a detached FrameLayout root and can add it to a parent, bind looks up the
 * required PlayerRootView by id, and the constructor stores both views for callers to read through
 * the public fields or getRoot. Each method first asks PatchRedirectCenter for a redirector under
 * its own index; when one is returned, the method passes its arguments to it and skips its local
 * body, so the logic shown here runs only when no redirector is registered.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.player_root_view.PlayerRootView;

public final class PlayerPortraitVideoFeedRootLayerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Found by id anywhere in the root's subtree, not only among its direct children, because
   * findViewById searches all descendants.
   */
  @NonNull
  public PlayerRootView qqlivePlayerRootView;

  public PlayerPortraitVideoFeedRootLayerBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerRootView qqlivePlayerRootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1874, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, qqlivePlayerRootView);
      return;
    }
    this.rootView = rootView;
    this.qqlivePlayerRootView = qqlivePlayerRootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1874, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to the FrameLayout-typed accessor, so both getters return the same rootView field
    // unless a redirector intercepts one of them.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1874, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerPortraitVideoFeedRootLayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1874, (short) 3);
    if (redirector != null) {
      return (PlayerPortraitVideoFeedRootLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and no attachment, so no container supplies layout params and the
    // caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerPortraitVideoFeedRootLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1874, (short) 4);
    if (redirector != null) {
      return (PlayerPortraitVideoFeedRootLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates with attachToRoot false even when attaching, so the layout's own root is returned
    // rather than the parent, and it is then added by hand; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.player_portrait_video_feed_root_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerPortraitVideoFeedRootLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1874, (short) 5);
    if (redirector != null) {
      return (PlayerPortraitVideoFeedRootLayerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id keeps the last id looked up, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.qqlive_player_root_view;
      PlayerRootView qqlivePlayerRootView = rootView.findViewById(id);
      if (qqlivePlayerRootView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new PlayerPortraitVideoFeedRootLayerBinding((FrameLayout) rootView,
          qqlivePlayerRootView);
    }
    // Reached only through the break, so id is always set; getResourceName turns the numeric id
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
