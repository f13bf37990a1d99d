/*
 * Binds the views of the item_search_check_out_more layout: a FrameLayout root containing a
 * LinearLayout named container and a TextView named tvMain. The inflate overloads create the
 * layout and pass its root to bind. bind looks up the two children by ID, builds the binding, or
 * throws a NullPointerException naming the first one missing. Every method first asks
 * PatchRedirectCenter for a redirector under this class's number and its own method number, and
 * hands the call over when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemSearchCheckOutMoreBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView tvMain;

  public ItemSearchCheckOutMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvMain) {
    // The redirector receives the new instance and all three arguments; the assignments below run
    // only when there is no redirector.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1418, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, tvMain);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot relies on getRootLayout, so getRootLayout's redirector also applies here unless
    // getRoot has its own.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1418, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1418, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchCheckOutMoreBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1418, (short) 3);
    if (redirector != null) {
      return (ItemSearchCheckOutMoreBinding) redirector.redirect((short) 3, inflater);
    }
    // This passes a null parent and false, so the root is inflated without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCheckOutMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1418, (short) 4);
    if (redirector != null) {
      return (ItemSearchCheckOutMoreBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attach is always false in this call so that bind receives the item root itself; attachment
    // happens through addView. That step throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.item_search_check_out_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCheckOutMoreBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1418, (short) 5);
    if (redirector != null) {
      return (ItemSearchCheckOutMoreBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // id is set before each search, so after a break it names the view that was not found.
      // container is checked first, so if both children are missing, the message names container.
      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = (TextView) rootView.findViewById(id);
      if (tvMain == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemSearchCheckOutMoreBinding((FrameLayout) rootView, container, tvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
