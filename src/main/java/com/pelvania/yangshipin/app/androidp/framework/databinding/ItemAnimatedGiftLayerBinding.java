/*
 * Binds the item_animated_gift_layer layout to typed fields: an EdgeTransparentView root, which is
 * also stored as container, and the AnimatedGiftRootView found under gift_container. Callers
 * either inflate the layout, which then calls bind, or pass an already inflated view to bind. The
 * constructor and every method first ask PatchRedirectCenter for a redirector keyed by this
 * class's number and a per-method index. When one is returned, the call goes to it and the body
 * below is skipped. bind throws rather than return a binding with a missing child.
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
import com.tencent.videolite.android.gift.ui.AnimatedGiftRootView;
import com.tencent.videolite.android.ui.EdgeTransparentView;

public final class ItemAnimatedGiftLayerBinding implements ViewBinding {
  @NonNull
  public EdgeTransparentView rootView;

  /**
   * Same object as rootView, since bind fills both from one cast of the inflated root.
   */
  @NonNull
  public EdgeTransparentView container;

  @NonNull
  public AnimatedGiftRootView giftContainer;

  public ItemAnimatedGiftLayerBinding(@NonNull EdgeTransparentView rootView,
      @NonNull EdgeTransparentView container, @NonNull AnimatedGiftRootView giftContainer) {
    // When a redirector is returned, the early return skips the assignments, so the fields stay
    // null in this instance.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1193, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, giftContainer);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.giftContainer = giftContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1193, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routes the ViewBinding contract's plain View result through the narrower EdgeTransparentView
    // getter, so both read the same rootView.
    return getRoot_2();
  }

  @NonNull
  public EdgeTransparentView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1193, (short) 2);
    if (redirector != null) {
      return (EdgeTransparentView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemAnimatedGiftLayerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1193, (short) 3);
    if (redirector != null) {
      return (ItemAnimatedGiftLayerBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimatedGiftLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1193, (short) 4);
    if (redirector != null) {
      return (ItemAnimatedGiftLayerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater is never asked to attach, and the add happens by hand below. A supplied parent
    // still lets the inflater build matching layout params. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_animated_gift_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimatedGiftLayerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1193, (short) 5);
    if (redirector != null) {
      return (ItemAnimatedGiftLayerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found, and the code after the block reports it.
    missingId: {
      // The root itself must be an EdgeTransparentView, or this cast throws ClassCastException
      // before any child is looked up.
      EdgeTransparentView container = (EdgeTransparentView) rootView;
      id = R.id.gift_container;
      AnimatedGiftRootView giftContainer = rootView.findViewById(id);
      if (giftContainer == null) {
        break missingId;
      }

      return new ItemAnimatedGiftLayerBinding((EdgeTransparentView) rootView, container,
          giftContainer);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message reads as the
    // layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
