/*
 * Wraps the item_search_correction layout: a LinearLayout root with one TextView, text1. The
 * inflate overloads create the layout and pass its root to bind. bind looks up text1 and either
 * builds the binding or throws a NullPointerException naming the missing ID. Each method first
 * asks PatchRedirectCenter for a redirector under this class's number and its own method number,
 * and delegates to it when one is returned.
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

public final class ItemSearchCorrectionBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView text1;

  public ItemSearchCorrectionBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
    // With a redirector present, the constructor returns before assigning either field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1420, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, text1);
      return;
    }
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Through getRootLayout, a redirector on that method also shapes getRoot's result, unless
    // getRoot has its own redirector.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1420, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1420, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1420, (short) 3);
    if (redirector != null) {
      return (ItemSearchCorrectionBinding) redirector.redirect((short) 3, inflater);
    }
    // This inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1420, (short) 4);
    if (redirector != null) {
      return (ItemSearchCorrectionBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false keeps the returned view as the item root for bind. Attachment is done by
    // addView, which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_search_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCorrectionBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1420, (short) 5);
    if (redirector != null) {
      return (ItemSearchCorrectionBinding) redirector.redirect((short) 5, rootView);
    }
    // With a single child there is no labeled block: the one lookup either succeeds or throws here
    // with text1's resource name.
    int id = R.id.text1;
    TextView text1 = (TextView) rootView.findViewById(id);
    if (text1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new ItemSearchCorrectionBinding((LinearLayout) rootView, text1);
  }
}
