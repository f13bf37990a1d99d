/*
 * Wraps the item_podium_ranking layout, whose root is itself a PodiumRankingView with no child
 * views to look up. inflate builds the layout and passes its root to bind, which only checks for
 * null and casts. The constructor and each method defer to a redirector from PatchRedirectCenter
 * when one is returned for this class's key and the member's index.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.topic.view.PodiumRankingView;

public final class ItemPodiumRankingBinding implements ViewBinding {
  @NonNull
  public PodiumRankingView rootView;

  public ItemPodiumRankingBinding(@NonNull PodiumRankingView rootView) {
    // If redirected, the assignment below is skipped, and rootView is not set by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16722, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView);
      return;
    }
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16722, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot and getRoot_2 return the same object; only the static type differs.
    return getRoot_2();
  }

  @NonNull
  public PodiumRankingView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16722, (short) 2);
    if (redirector != null) {
      return (PodiumRankingView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemPodiumRankingBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16722, (short) 3);
    if (redirector != null) {
      return (ItemPodiumRankingBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodiumRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16722, (short) 4);
    if (redirector != null) {
      return (ItemPodiumRankingBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // false here keeps the inflater from attaching the view, and addView below attaches it only
    // when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_podium_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodiumRankingBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16722, (short) 5);
    if (redirector != null) {
      return (ItemPodiumRankingBinding) redirector.redirect((short) 5, rootView);
    }
    // There is no child to look up, so the null check is the only validation. A root of any other
    // type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPodiumRankingBinding((PodiumRankingView) rootView);
  }
}
