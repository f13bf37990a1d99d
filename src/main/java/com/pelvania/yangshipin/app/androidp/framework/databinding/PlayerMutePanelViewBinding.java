/*
 * Binds the player_mute_panel_view layout, whose root is a FeedMutePanelView and which has no
 * child views to look up. The static inflate builds the view tree and passes it to bind, which
 * wraps the root in a new binding, and getRoot hands the root back through the typed getRoot_2.
 * The constructor and every method first ask PatchRedirectCenter for a redirector under key 1782
 * with their own index. When one is returned, the call and its arguments go to it and its result
 * is returned instead of the local body's.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.feedplayer.ui.FeedMutePanelView;

public final class PlayerMutePanelViewBinding implements ViewBinding {
  @NonNull
  public FeedMutePanelView rootView;

  public PlayerMutePanelViewBinding(@NonNull FeedMutePanelView rootView) {
    // When the call is redirected, the body below is skipped, so rootView is not assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1782, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1782, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Calls getRoot_2 rather than reading the field, so a redirector for index 2 also applies to
    // the untyped getRoot.
    return getRoot_2();
  }

  @NonNull
  public FeedMutePanelView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1782, (short) 2);
    if (redirector != null) {
      return (FeedMutePanelView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerMutePanelViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1782, (short) 3);
    if (redirector != null) {
      return (PlayerMutePanelViewBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent and no attach, no parent supplies layout params for the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerMutePanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1782, (short) 4);
    if (redirector != null) {
      return (PlayerMutePanelViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. addView then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.player_mute_panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMutePanelViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1782, (short) 5);
    if (redirector != null) {
      return (PlayerMutePanelViewBinding) redirector.redirect((short) 5, rootView);
    }
    // A null root fails here with the message rootView; a root of any other type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlayerMutePanelViewBinding((FeedMutePanelView) rootView);
  }
}
