/*
 * Binds a layout whose one required view is an ImageView found by R.id.king_card_icon_feed.
 * inflate adds the layout's content straight into the given parent and binds the parent, so
 * getRoot returns that parent rather than a new view. Each method first checks PatchRedirectCenter
 * with 1665's neighbour 1666 and its method number, skipping its body when a redirector is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleZalreZoJalmeRexViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public ImageView jalmeRexIconFeed;

  /**
   * Stores both references without checks; bind is the path that makes sure the icon was found.
   */
  public PlayerModuleZalreZoJalmeRexViewBinding(@NonNull View rootView,
      @NonNull ImageView jalmeRexIconFeed) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1666, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, jalmeRexIconFeed);
      return;
    }
    this.rootView = rootView;
    this.jalmeRexIconFeed = jalmeRexIconFeed;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1666, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  /**
   * There is no detached form: parent is required, and the explicit check throws
   * NullPointerException with message parent before anything is inflated.
   */
  @NonNull
  public static PlayerModuleZalreZoJalmeRexViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1666, (short) 3);
    if (redirector != null) {
      return (PlayerModuleZalreZoJalmeRexViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the content to parent, so
    // the icon becomes a descendant that bind can find.
    inflater.inflate(R.layout.player_module_feed_player_king_card_view, parent);
    // Binds parent, not the inflated result, so rootView is the caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static PlayerModuleZalreZoJalmeRexViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1666, (short) 4);
    if (redirector != null) {
      return (PlayerModuleZalreZoJalmeRexViewBinding) redirector.redirect((short) 4, rootView);
    }
    // If king_card_icon_feed is absent, id keeps that value and the code after the block reports
    // its resource name.
    int id;
    missingId: {
      id = R.id.king_card_icon_feed;
      ImageView jalmeRexIconFeed = rootView.findViewById(id);
      if (jalmeRexIconFeed == null) {
        break missingId;
      }

      return new PlayerModuleZalreZoJalmeRexViewBinding((View) rootView, jalmeRexIconFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
