/*
 * Holds typed references to the checkbox image, the top text and the root row of the
 * item_unterested_feed layout. inflate builds the view tree and passes its root to bind, which
 * finds the two child views by ID and constructs the binding. getRoot returns the stored root
 * through getRootLayout. Each method first asks PatchRedirectCenter for a redirector, and when one
 * is returned it hands the call to it instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemUnterestedFeedBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView checkbox;

  /**
   * bind sets this to the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public LinearLayout itemRootView;

  @NonNull
  public TextView topText;

  public ItemUnterestedFeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull LinearLayout itemRootView, @NonNull TextView topText) {
    // A registered hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1493, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, checkbox, itemRootView, topText);
      return;
    }
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemRootView = itemRootView;
    this.topText = topText;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1493, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1493, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemUnterestedFeedBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1493, (short) 3);
    if (redirector != null) {
      return (ItemUnterestedFeedBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnterestedFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1493, (short) 4);
    if (redirector != null) {
      return (ItemUnterestedFeedBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach is left false so that bind receives the inflated root; attaching happens below.
    View root = inflater.inflate(R.layout.item_unterested_feed, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnterestedFeedBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1493, (short) 5);
    if (redirector != null) {
      return (ItemUnterestedFeedBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The checkbox is looked up before the root is cast, so a missing checkbox is reported even
    // when the root is not a LinearLayout. With the checkbox present and top_text absent, id holds
    // R.id.top_text at the throw.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      LinearLayout itemRootView = (LinearLayout) rootView;

      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // Passes rootView twice, as rootView and as itemRootView, since bind made them the same
      // view.
      return new ItemUnterestedFeedBinding((LinearLayout) rootView, checkbox, itemRootView, topText);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
