/*
 * Binds a LinearLayout root holding one TextView, txt. inflate creates
 * R.layout.item_community_circle_txt_for_search and passes the root to bind. bind looks up txt and
 * throws with the resource name if it is absent. Every method, including the constructor, first
 * looks for a redirector using 1201 and a per-method index. If it finds one, it returns that
 * redirector's result or returns early, and the local body does not run.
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

public final class ItemCommunityCircleTxtForSearchBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView txt;

  public ItemCommunityCircleTxtForSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txt) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1201, (short) 1);
    if (redirector != null) {
      // When redirected, neither rootView nor txt is assigned by this constructor.
      redirector.redirect((short) 1, this, rootView, txt);
      return;
    }
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1201, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCommunityCircleTxtForSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1201, (short) 3);
    if (redirector != null) {
      return (ItemCommunityCircleTxtForSearchBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCircleTxtForSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1201, (short) 4);
    if (redirector != null) {
      return (ItemCommunityCircleTxtForSearchBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflated root is returned instead of parent because attachToRoot is false. addView below
    // then attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_community_circle_txt_for_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCircleTxtForSearchBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1201, (short) 5);
    if (redirector != null) {
      return (ItemCommunityCircleTxtForSearchBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The labeled block lets a failed lookup break straight to the exception code, with id still
    // naming the view that was searched for.
    missingId: {
      id = R.id.txt;
      TextView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      // The root is cast only after txt is found, so a wrong root type gives ClassCastException
      // rather than the missing-view message.
      return new ItemCommunityCircleTxtForSearchBinding((LinearLayout) rootView, txt);
    }
    // With no txt child, the message is "Missing required view with ID: " plus the resource name
    // of R.id.txt, such as package:id/txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
