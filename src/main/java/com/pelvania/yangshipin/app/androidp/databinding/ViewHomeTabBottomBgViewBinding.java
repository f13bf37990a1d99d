/*
 * Holds typed references to a FrameLayout root and the one LiteImageView inside it. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing root to bind, and
 * both inflate paths end in bind, which looks up the child by id and builds the binding. Every
 * method first asks PatchRedirectCenter for a redirector under the same class number and its own
 * method index, and returns that redirector's result instead of running its own body when one
 * exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * {@link ViewBinding} 类，用于 {@link com.pelvania.yangshipin.app.androidp.R.layout#view_home_tab_bottom_bg_view} 布局文件.
 * <p>从布局文件生成的绑定类.
 */
@SuppressWarnings("unused")
public final class ViewHomeTabBottomBgViewBinding implements ViewBinding {

  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LiteImageView homeTabBgView;

  /**
   * When a redirector handles construction, this body returns before assigning either field, so
   * both stay null unless the redirector sets them.
   */
  public ViewHomeTabBottomBgViewBinding(@NonNull FrameLayout rootView,
      @NonNull LiteImageView homeTabBgView) {
    // 热修复补丁存在时由补丁接管此方法
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16670, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, homeTabBgView);
      return;
    }
    this.rootView = rootView;
    this.homeTabBgView = homeTabBgView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16670, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Because getRoot goes through getRootFrameLayout, a redirector for index 2 also changes what
    // getRoot returns whenever index 6 has none.
    return getRootFrameLayout();
  }

  @NonNull
  public FrameLayout getRootFrameLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16670, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewHomeTabBottomBgViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16670, (short) 3);
    if (redirector != null) {
      return (ViewHomeTabBottomBgViewBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent and attachToParent false, the layout is inflated without parent layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTabBottomBgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16670, (short) 4);
    if (redirector != null) {
      return (ViewHomeTabBottomBgViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent but not attaching lets the root take layout params from parent, while the
    // addView below does the attaching; that call needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_home_tab_bottom_bg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTabBottomBgViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16670, (short) 5);
    if (redirector != null) {
      return (ViewHomeTabBottomBgViewBinding) redirector.redirect((short) 5, rootView);
    }
    LiteImageView homeTabBgView = rootView.findViewById(R.id.home_tab_bg_view);
    if (homeTabBgView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.home_tab_bg_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new ViewHomeTabBottomBgViewBinding((FrameLayout) rootView, homeTabBgView);
  }
}
