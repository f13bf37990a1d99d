/*
 * Binds the feed mute overlay's layout to typed fields. inflate merges the layout into a
 * caller-supplied parent and then binds that parent. bind looks up the close button and title view
 * by id, and fails with the resource name of the first one it cannot find. The constructor and
 * each method first ask PatchRedirectCenter for a redirector under class number 1663 and their own
 * method index; when one is returned, the call is handed to it and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.feedplayer.ui.FeedPortraitSWPlayerTitleView;
import com.tencent.videolite.android.component.player.feedplayer.ui.MuteCloseBtnView;

public final class PlayerModuleFeedMuteViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, so after inflate it is the parent group itself, not a
   * separately inflated view.
   */
  @NonNull
  public View rootView;

  @NonNull
  public MuteCloseBtnView closeButton;

  @NonNull
  public FeedPortraitSWPlayerTitleView titleView;

  public PlayerModuleFeedMuteViewBinding(@NonNull View rootView,
      @NonNull MuteCloseBtnView closeButton, @NonNull FeedPortraitSWPlayerTitleView titleView) {
    // When a redirector is returned, the call goes to it and the three fields are not assigned
    // here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1663, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, closeButton, titleView);
      return;
    }
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1663, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleFeedMuteViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1663, (short) 3);
    if (redirector != null) {
      return (PlayerModuleFeedMuteViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // The layout is always merged into parent, so a null parent is rejected before inflating, with
    // the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate adds the layout's views to parent, which is why parent is then
    // searched and becomes the binding's root.
    inflater.inflate(R.layout.player_module_feed_mute_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerModuleFeedMuteViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1663, (short) 4);
    if (redirector != null) {
      return (PlayerModuleFeedMuteViewBinding) redirector.redirect((short) 4, rootView);
    }
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      MuteCloseBtnView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      FeedPortraitSWPlayerTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new PlayerModuleFeedMuteViewBinding(rootView, closeButton, titleView);
    }
    // This is reached only through a break, and id holds the failing lookup; for example, if
    // close_button returns null, title_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
