/*
 * Binds the item_search_tv_channel_item_list layout, a LinearLayout root holding a
 * SearchTVProgramGroupView and a SearchTVChannelIconView. inflate builds the tree and calls bind.
 * bind looks both children up by ID and throws on the first one absent. The constructor only
 * stores the references. Each method first checks the patch redirect center and, when a redirector
 * is returned, uses its result instead of running the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.SearchTVChannelIconView;
import com.tencent.videolite.android.business.framework.model.view.SearchTVProgramGroupView;

public final class ItemSearchTvChannelItemListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public SearchTVProgramGroupView programRl;

  @NonNull
  public SearchTVChannelIconView searchTvChannel;

  public ItemSearchTvChannelItemListBinding(@NonNull LinearLayout rootView,
      @NonNull SearchTVProgramGroupView programRl,
      @NonNull SearchTVChannelIconView searchTvChannel) {
    // A redirected construction returns before any field is assigned here, so all three stay null
    // unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1453, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, programRl, searchTvChannel);
      return;
    }
    this.rootView = rootView;
    this.programRl = programRl;
    this.searchTvChannel = searchTvChannel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates to getRootView, so an unredirected call checks for two redirectors in turn.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1453, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1453, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchTvChannelItemListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1453, (short) 3);
    if (redirector != null) {
      return (ItemSearchTvChannelItemListBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent means the inflated root gets no parent-derived LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTvChannelItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1453, (short) 4);
    if (redirector != null) {
      return (ItemSearchTvChannelItemListBinding) redirector.redirect((short) 4, new Object[] { inflater, parent,  Boolean.valueOf(attachToParent)});
    }
    // The parent, when given, only supplies LayoutParams here, and attaching happens separately
    // below. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_search_tv_channel_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTvChannelItemListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1453, (short) 5);
    if (redirector != null) {
      return (ItemSearchTvChannelItemListBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // This binding has no container alias, so the root is cast only when the binding is built,
    // after both lookups.
    missingId: {
      id = R.id.program_rl;
      SearchTVProgramGroupView programRl = rootView.findViewById(id);
      if (programRl == null) {
        break missingId;
      }

      id = R.id.search_tv_channel;
      SearchTVChannelIconView searchTvChannel = rootView.findViewById(id);
      if (searchTvChannel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // both children were found, so a missing child is reported first.
      return new ItemSearchTvChannelItemListBinding((LinearLayout) rootView, programRl,
          searchTvChannel);
    }
    // id still holds the ID whose lookup failed. For example, it is program_rl when the first
    // lookup returns null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
