/*
 * Binds the item_debug layout, a LinearLayout root holding a single required TextView. inflate
 * builds the root and passes it to bind, which looks up text_view and throws if it is absent; each
 * method first checks PatchRedirectCenter under its own index and defers to any redirector
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemDebugBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView textView;

  public ItemDebugBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    // A redirector, when present, receives both views and this body returns without storing them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16622, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, textView);
      return;
    }
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16622, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16622, (short) 3);
    if (redirector != null) {
      return (ItemDebugBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16622, (short) 4);
    if (redirector != null) {
      return (ItemDebugBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout is inflated unattached so that inflate returns the LinearLayout root. Attaching
    // happens afterwards only on request, with a non-null parent.
    View root = inflater.inflate(R.layout.item_debug, parent, false);
    // addView is called here rather than through inflate, so bind still receives the item root and
    // not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16622, (short) 5);
    if (redirector != null) {
      return (ItemDebugBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so any failure reports text_view.
      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemDebugBinding((LinearLayout) rootView, textView);
    }
    // Reached only when text_view was not found; getResourceName expands the id to its
    // package:type/entry form, ending in id/text_view, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
