/*
 * Wraps the big video TV guide layout, whose root is itself a BigVideoTvGuideView, so binding
 * needs no id lookups. Both inflate overloads end in bind, which rejects a null root and casts it;
 * rootView and tvGuideView then name the same view. A registered patch from PatchRedirectCenter
 * replaces any method's body when present.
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
import com.tencent.videolite.android.business.framework.ui.BigVideoTvGuideView;

public final class LayoutBigVideoTvGuideBinding implements ViewBinding {
  @NonNull
  public BigVideoTvGuideView rootView;

  @NonNull
  public BigVideoTvGuideView tvGuideView;

  public LayoutBigVideoTvGuideBinding(@NonNull BigVideoTvGuideView rootView,
      @NonNull BigVideoTvGuideView tvGuideView) {
    // A registered hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1533, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, tvGuideView);
      return;
    }
    // Only reached when no patch is registered; otherwise the fields stay unassigned here.
    this.rootView = rootView;
    this.tvGuideView = tvGuideView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1533, (short) 6);
    if (redirector != null)
      return (View) redirector.redirect((short) 6, this);
    // Goes through getTypedRoot, so a patch on getTypedRoot shapes this result unless getRoot is
    // patched too.
    return getTypedRoot();
  }

  @NonNull
  public BigVideoTvGuideView getTypedRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1533, (short) 2);
    if (redirector != null)
      return (BigVideoTvGuideView) redirector.redirect((short) 2, this);
    return this.rootView;
  }

  @NonNull
  public static LayoutBigVideoTvGuideBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1533, (short) 3);
    if (redirector != null)
      return (LayoutBigVideoTvGuideBinding) redirector.redirect((short) 3, inflater);
    // Equivalent to inflate(inflater, null, false), which gives a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigVideoTvGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1533, (short) 4);
    if (redirector != null)
      return (LayoutBigVideoTvGuideBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent) });
    // The layout is inflated detached. When attachToParent is true, addView attaches it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_big_video_tv_guide, parent, false);
    if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LayoutBigVideoTvGuideBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1533, (short) 5);
    if (redirector != null)
      return (LayoutBigVideoTvGuideBinding) redirector.redirect((short) 5, rootView);
    // The explicit check gives a NullPointerException labelled rootView before the cast is
    // attempted.
    if (rootView == null)
      throw new NullPointerException("rootView");
    // A root of any type other than BigVideoTvGuideView fails this cast with ClassCastException.
    BigVideoTvGuideView tvGuideView = (BigVideoTvGuideView)rootView;
    return new LayoutBigVideoTvGuideBinding((BigVideoTvGuideView)rootView, tvGuideView);
  }
}
