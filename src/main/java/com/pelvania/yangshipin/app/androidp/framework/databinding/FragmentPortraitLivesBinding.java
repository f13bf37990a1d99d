/*
 * Binds the fragment_portrait_lives layout, whose root is itself a PortraitLivesLayout, to typed
 * fields. The fields cover a bottom tip text, a ViewPager2 container and an end toast view.
 * inflate creates the tree and passes the root to bind. bind reuses the root as livesRoot instead
 * of looking it up, then finds the other three children by id and throws an error naming the first
 * one absent. Each method defers to a patch redirector when one is registered for its own short
 * index.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.portraitlive.view.LiveEndToastView;
import com.tencent.videolite.android.business.portraitlive.viewgroup.PortraitLivesLayout;

/**
 * ViewBinding for {@code R.layout.fragment_portrait_lives}
 */
public final class FragmentPortraitLivesBinding implements ViewBinding {
  @NonNull
  public PortraitLivesLayout rootView;

  /**
   * bind passes the root for both this field and rootView, so the two fields refer to the same
   * view.
   */
  @NonNull
  public PortraitLivesLayout livesRoot;

  @NonNull
  public TextView tvBottomTips;

  @NonNull
  public ViewPager2 vp2Container;

  @NonNull
  public LiveEndToastView vsEndToast;

  public FragmentPortraitLivesBinding(@NonNull PortraitLivesLayout rootView,
      @NonNull PortraitLivesLayout livesRoot, @NonNull TextView tvBottomTips,
      @NonNull ViewPager2 vp2Container, @NonNull LiveEndToastView vsEndToast) {
    // A non-null redirector receives this and the five views, and the constructor returns without
    // assigning any field.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1129, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, livesRoot, tvBottomTips, vp2Container,
          vsEndToast);
      return;
    }
    this.rootView = rootView;
    this.livesRoot = livesRoot;
    this.tvBottomTips = tvBottomTips;
    this.vp2Container = vp2Container;
    this.vsEndToast = vsEndToast;
  }

  @NonNull
  public PortraitLivesLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1129, (short) 2);
    if (redirector != null) {
      return (PortraitLivesLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1129, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Reads through getRootView, so a redirect on index 2 also shapes this result when index 6 has
    // none.
    return getRootView();
  }

  @NonNull
  public static FragmentPortraitLivesBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1129, (short) 3);
    if (redirector != null) {
      return (FragmentPortraitLivesBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the root's layout_ attributes are not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortraitLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1129, (short) 4);
    if (redirector != null) {
      return (FragmentPortraitLivesBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches, so the layout's own root comes back for bind. parent must be
    // non-null when attachToParent is true, because addView is called on it unchecked.
    View root = inflater.inflate(R.layout.fragment_portrait_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortraitLivesBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1129, (short) 5);
    if (redirector != null) {
      return (FragmentPortraitLivesBinding) redirector.redirect((short) 5, rootView);
    }
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // The root is cast before any id is set. A root of another type throws ClassCastException
      // here rather than the missing-view error, and that path never reads id.
      PortraitLivesLayout livesRoot = (PortraitLivesLayout) rootView;

      // Order is tv_bottom_tips, vp2_container, vs_end_toast. For example, a root lacking both the
      // pager and the toast reports vp2_container, and the toast is never looked up.
      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = rootView.findViewById(id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.vp2_container;
      ViewPager2 vp2Container = rootView.findViewById(id);
      if (vp2Container == null) {
        break missingId;
      }

      id = R.id.vs_end_toast;
      LiveEndToastView vsEndToast = rootView.findViewById(id);
      if (vsEndToast == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as livesRoot, so both fields end up
      // holding the same PortraitLivesLayout.
      return new FragmentPortraitLivesBinding((PortraitLivesLayout) rootView, livesRoot,
          tvBottomTips, vp2Container, vsEndToast);
    }
    // Reached only by a break, with id set to the first missing child; for example, a missing end
    // toast gives a message ending in id/vs_end_toast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
