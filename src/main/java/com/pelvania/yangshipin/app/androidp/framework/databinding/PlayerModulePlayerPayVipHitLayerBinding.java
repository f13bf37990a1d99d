/*
 * Binds the VIP hit layer layout, a LinearLayout with a message text, a button container and a
 * refresh text, into typed fields. inflate creates the tree detached, attaches it to a parent only
 * when asked, and passes the root to bind, which finds the three children by ID in order and
 * constructs the binding, or throws naming the first missing ID. The constructor and each method
 * first query PatchRedirectCenter with this class's number and a method slot; a returned
 * redirector handles the call and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerPayVipHitLayerBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView messageView;

  /**
   * Assigned from findViewById into a LinearLayout variable in bind, so a view with this ID but
   * another type fails that implicit cast with ClassCastException.
   */
  @NonNull
  public LinearLayout vipHitButtonContainer;

  @NonNull
  public TextView vipHitRefresh;

  public PlayerModulePlayerPayVipHitLayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageView, @NonNull LinearLayout vipHitButtonContainer,
      @NonNull TextView vipHitRefresh) {
    // A redirector, when present, is given this and the four views, and the early return leaves
    // every field unset locally.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1736, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, messageView, vipHitButtonContainer, vipHitRefresh);
      return;
    }
    this.rootView = rootView;
    this.messageView = messageView;
    this.vipHitButtonContainer = vipHitButtonContainer;
    this.vipHitRefresh = vipHitRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1736, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the root through getRootLayout, so a redirect on that method also alters getRoot
    // unless getRoot's own slot is redirected.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1736, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerPayVipHitLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1736, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerPayVipHitLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Uses no parent and does not attach, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerPayVipHitLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1736, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerPayVipHitLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation uses attachToRoot false so the returned view is the layout root that bind expects;
    // the parent is added to by hand afterwards and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.player_module_player_pay_vip_hit_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerPayVipHitLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1736, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerPayVipHitLayerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups go message_view, vip_hit_button_container, vip_hit_refresh; e.g. if message_view
    // exists but vip_hit_button_container does not, the break leaves id at
    // R.id.vip_hit_button_container and vip_hit_refresh is never searched.
    missingId: {
      id = R.id.message_view;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.vip_hit_button_container;
      LinearLayout vipHitButtonContainer = rootView.findViewById(id);
      if (vipHitButtonContainer == null) {
        break missingId;
      }

      id = R.id.vip_hit_refresh;
      TextView vipHitRefresh = rootView.findViewById(id);
      if (vipHitRefresh == null) {
        break missingId;
      }

      // All three children are non-null here; the unchecked cast of the root to LinearLayout
      // throws ClassCastException if the layout root has another type.
      return new PlayerModulePlayerPayVipHitLayerBinding((LinearLayout) rootView, messageView,
          vipHitButtonContainer, vipHitRefresh);
    }
    // Reached only via a break; the resource name of the failing ID is appended to the fixed
    // prefix of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
