/*
 * Binds the sub channel item layout, a RelativeLayout root holding a text view and a divider, to
 * typed fields. inflate creates the layout and passes it to bind. bind finds each child by id and
 * throws with the resource name of the first one missing; the constructor only stores the views.
 * Each method checks PatchRedirectCenter first, and if a redirector is registered for its index,
 * it returns that redirector's result in place of its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemSubChannelBinding implements ViewBinding {

  /**
   * Same object as container after bind, since bind casts the root itself into both.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView channelTv;

  @NonNull
  public RelativeLayout container;

  @NonNull
  public View divider;

  public ItemSubChannelBinding(@NonNull RelativeLayout rootView, @NonNull TextView channelTv,
      @NonNull RelativeLayout container, @NonNull View divider) {
    // A hot patch may take over any method of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1469, (short) 1);
    // With a redirector present, the constructor returns before any field is set.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, channelTv, container, divider);
      return;
    }
    this.rootView = rootView;
    this.channelTv = channelTv;
    this.container = container;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1469, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates so that a patch of index 2 also changes what getRoot returns.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1469, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSubChannelBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1469, (short) 3);
    if (redirector != null) {
      return (ItemSubChannelBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1469, (short) 4);
    if (redirector != null) {
      return (ItemSubChannelBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false here, so inflate returns the item root; attaching is done by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubChannelBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1469, (short) 5);
    if (redirector != null) {
      return (ItemSubChannelBinding) redirector.redirect((short) 5, rootView);
    }
    // The lookups run in order, channel_tv then divider, and id is reassigned before each, so a
    // missing divider is reported even though channel_tv was found.
    int id;
    missingId: {
      id = R.id.channel_tv;
      TextView channelTv = rootView.findViewById(id);
      if (channelTv == null) {
        break missingId;
      }

      // A cast of the root, not a lookup; a root that is not a RelativeLayout fails with
      // ClassCastException after channel_tv was already found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ItemSubChannelBinding((RelativeLayout) rootView, channelTv, container, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
