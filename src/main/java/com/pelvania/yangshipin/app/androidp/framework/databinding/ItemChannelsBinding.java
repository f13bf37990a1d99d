/*
 * Binds the item_channels layout, whose root view is itself a ChannelsView, so the binding holds
 * only that root. inflate builds the layout, adds it to the parent when asked, and passes it to
 * bind. bind checks for null and casts. getRoot delegates to getRoot_2. Every method first asks
 * PatchRedirectCenter for a redirector under class key 1187 and hands the call to it when one is
 * returned.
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
import com.tencent.videolite.android.business.framework.model.channels.ChannelsView;

public final class ItemChannelsBinding implements ViewBinding {
  @NonNull
  public ChannelsView rootView;

  /**
   * Only stores the root. No child views are looked up, because the layout exposes none by id.
   */
  public ItemChannelsBinding(@NonNull ChannelsView rootView) {
    // A hot patch, when installed, replaces the body of this method
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1187, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @NonNull
  public static ItemChannelsBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1187, (short) 5);
    if (redirector != null) {
      return (ItemChannelsBinding) redirector.redirect((short) 5, rootView);
    }
    // A null view fails here with a NullPointerException whose message is "rootView". A non-null
    // view that is not a ChannelsView passes this check and then fails the cast with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemChannelsBinding((ChannelsView) rootView);
  }

  @NonNull
  public static ItemChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1187, (short) 3);
    if (redirector != null) {
      return (ItemChannelsBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, (ViewGroup)null, false);
  }

  @NonNull
  public static ItemChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1187, (short) 4);
    if (redirector != null) {
      return (ItemChannelsBinding) redirector.redirect((short) 4,
          new Object[] {inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // As in the other bindings, the parent is passed only so the inflater can build suitable
    // LayoutParams. An attachToParent value of true with a null parent throws at addView.
    View view = inflater.inflate(R.layout.item_channels, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1187, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // The interface call passes through slot 6 and then slot 2 before reaching the stored root.
    return getRoot_2();
  }

  /**
   * Returns the root typed as ChannelsView, so callers can use its own methods without a cast.
   */
  @NonNull
  public ChannelsView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1187, (short) 2);
    if (redirector != null) {
      return (ChannelsView) redirector.redirect((short) 2, this);
    }
    return this.rootView;
  }
}
