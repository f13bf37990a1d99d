/*
 * Binds the search-channel layout, whose only required child is a RecyclerView, by inflating it
 * straight into a parent the caller supplies. Unlike the other bindings, the parent becomes the
 * root: inflate attaches the layout to parent and then binds parent itself. The constructor and
 * each method check PatchRedirectCenter under their own index first.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewSearchChannelBinding implements ViewBinding {
  /**
   * When the binding is built through inflate, this holds the parent passed in, not a view created
   * from the layout.
   */
  @NonNull
  public View rootView;

  @NonNull
  public RecyclerView channelRl;

  public ViewSearchChannelBinding(@NonNull View rootView, @NonNull RecyclerView channelRl) {
    // Hot-patch hook: a registered redirector replaces the original body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1905, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, channelRl);
      return;
    }
    this.rootView = rootView;
    this.channelRl = channelRl;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1905, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewSearchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1905, (short) 3);
    if (redirector != null) {
      return (ViewSearchChannelBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // A null parent is rejected with a NullPointerException whose message is just "parent", before
    // any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind(parent) then finds
    // channel_rl among parent's descendants.
    inflater.inflate(R.layout.view_search_channel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchChannelBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1905, (short) 4);
    if (redirector != null) {
      return (ViewSearchChannelBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    missingId: {
      id = R.id.channel_rl;
      RecyclerView channelRl = rootView.findViewById(id);
      if (channelRl == null) {
        break missingId;
      }

      // No cast is applied to rootView here, so any View can serve as the root.
      return new ViewSearchChannelBinding(rootView, channelRl);
    }
    // If channel_rl is absent, id still holds R.id.channel_rl, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
