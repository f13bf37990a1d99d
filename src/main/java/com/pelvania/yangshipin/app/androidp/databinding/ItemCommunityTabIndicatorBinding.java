/*
 * Binds the item_community_tab_indicator layout, whose FrameLayout root carries a text view and
 * two plain views found by id. The root is also exposed a second time as itemRootView, taken from
 * the root itself rather than found by id. inflate creates the root and passes it to bind, which
 * returns the binding or throws NullPointerException naming the first missing id. Every method
 * asks PatchRedirectCenter for a redirector under its own index and, if one is returned, uses it
 * instead of its own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemCommunityTabIndicatorBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public TextView channelIdText;

  @NonNull
  public FrameLayout itemRootView;

  @NonNull
  public View redBar;

  @NonNull
  public View redDot;

  public ItemCommunityTabIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView channelIdText, @NonNull FrameLayout itemRootView, @NonNull View redBar,
      @NonNull View redDot) {
    // With a redirector present, construction is delegated and none of the five fields are set by
    // this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16617, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, channelIdText, itemRootView, redBar, redDot);
      return;
    }
    this.rootView = rootView;
    this.channelIdText = channelIdText;
    this.itemRootView = itemRootView;
    this.redBar = redBar;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16617, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCommunityTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16617, (short) 3);
    if (redirector != null) {
      return (ItemCommunityTabIndicatorBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16617, (short) 4);
    if (redirector != null) {
      return (ItemCommunityTabIndicatorBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot stays false so that the call yields the item root itself. A true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_community_tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityTabIndicatorBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16617, (short) 5);
    if (redirector != null) {
      return (ItemCommunityTabIndicatorBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in order channel_id_text, red_bar, then red_dot, and the first that is not
      // found is the one reported.
      id = R.id.channel_id_text;
      TextView channelIdText = rootView.findViewById(id);
      if (channelIdText == null) {
        break missingId;
      }

      // itemRootView is the root view itself, not the result of a lookup, so it can never be
      // missing. It ends up as the same object as rootView, and a root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout itemRootView = (FrameLayout) rootView;

      id = R.id.red_bar;
      View redBar = rootView.findViewById(id);
      if (redBar == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      // rootView and itemRootView are passed the same object, so both fields point at the one
      // FrameLayout.
      return new ItemCommunityTabIndicatorBinding((FrameLayout) rootView, channelIdText,
          itemRootView, redBar, redDot);
    }
    // id is never set for itemRootView, so a failure always names one of the three looked-up ids.
    // For example, a missing red_dot yields a message ending in id/red_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
