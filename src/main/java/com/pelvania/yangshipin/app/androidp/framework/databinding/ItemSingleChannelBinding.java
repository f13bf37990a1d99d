/*
 * Binds an item_single_channel layout whose root is itself a SingleChannelView with no child views
 * bound, so the binding holds only that root. inflate creates the view, and bind wraps it after a
 * null check and a cast. The constructor and each method first ask PatchRedirectCenter for a
 * redirector and hand the call to it when one is returned.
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
import com.tencent.videolite.android.business.framework.model.channels.SingleChannelView;

public final class ItemSingleChannelBinding implements ViewBinding {
  @NonNull
  public SingleChannelView rootView;

  public ItemSingleChannelBinding(@NonNull SingleChannelView rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1460, (short) 1);
    if (redirector != null) {
      // With a redirector present, the rootView field is left for it to set.
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1460, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same object as getRoot_2, typed as View for ViewBinding.
    return getRoot_2();
  }

  @NonNull
  public SingleChannelView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1460, (short) 2);
    if (redirector != null) {
      return (SingleChannelView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSingleChannelBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1460, (short) 3);
    if (redirector != null) {
      return (ItemSingleChannelBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to a null parent and false: the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1460, (short) 4);
    if (redirector != null) {
      return (ItemSingleChannelBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToParent false makes the returned view the SingleChannelView itself. Attaching is done
    // by addView afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleChannelBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1460, (short) 5);
    if (redirector != null) {
      return (ItemSingleChannelBinding) redirector.redirect((short) 5, rootView);
    }
    // No child lookups are needed, so the only checks are this explicit null test and the cast
    // below, which throws ClassCastException for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSingleChannelBinding((SingleChannelView) rootView);
  }
}
