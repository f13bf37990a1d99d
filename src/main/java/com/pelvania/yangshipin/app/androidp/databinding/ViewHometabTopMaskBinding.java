/*
 * Binds a layout of four children, a MaskLayout, a HomeTabTopLinearGradientView, a LiteImageView
 * and a plain View, that is inflated into a caller-given parent which then serves as the root.
 * bind finds them in the order fade, second_tab_mask, tab_blur, tab_mask and stops at the first
 * missing one with a NullPointerException naming its id. Each method checks PatchRedirectCenter
 * under one class number with its own method index and returns the redirector's result in place of
 * its own body when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.loopboardmask.view.HomeTabTopLinearGradientView;
import com.tencent.videolite.android.ui.view.MaskLayout;

/**
 * {@link ViewBinding} 类，用于 {@link com.pelvania.yangshipin.app.androidp.R.layout#view_hometab_top_mask} 布局文件.
 * <p>从布局文件生成的绑定类.
 */
@SuppressWarnings("unused")
public final class ViewHometabTopMaskBinding implements ViewBinding {

  /**
   * When built through inflate this is the caller's parent, not a view produced by the inflation.
   */
  @NonNull
  public android.view.View rootView;

  @NonNull
  public MaskLayout fade;

  @NonNull
  public HomeTabTopLinearGradientView secondTabMask;

  @NonNull
  public LiteImageView tabBlur;

  @NonNull
  public android.view.View tabMask;

  /**
   * If a redirector handles construction, the early return leaves all five fields unassigned here.
   */
  public ViewHometabTopMaskBinding(@NonNull android.view.View rootView, @NonNull MaskLayout fade,
      @NonNull HomeTabTopLinearGradientView secondTabMask, @NonNull LiteImageView tabBlur,
      @NonNull android.view.View tabMask) {
    // 热修复补丁存在时由补丁接管此方法
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16598, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, fade, secondTabMask, tabBlur, tabMask);
      return;
    }
    this.rootView = rootView;
    this.fade = fade;
    this.secondTabMask = secondTabMask;
    this.tabBlur = tabBlur;
    this.tabMask = tabMask;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16598, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewHometabTopMaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16598, (short) 3);
    if (redirector != null) {
      return (ViewHometabTopMaskBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // Rejecting a null parent up front matters because the layout is inflated into parent and
    // parent itself is then passed to bind as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_hometab_top_mask, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHometabTopMaskBinding bind(@NonNull android.view.View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16598, (short) 4);
    if (redirector != null) {
      return (ViewHometabTopMaskBinding) redirector.redirect((short) 4, rootView);
    }
    // 记录当前查找的视图 id，找不到时用于异常信息
    int missingId = R.id.fade;
    MaskLayout fade = rootView.findViewById(R.id.fade);
    if (fade != null) {
      missingId = R.id.second_tab_mask;
      HomeTabTopLinearGradientView secondTabMask = rootView.findViewById(R.id.second_tab_mask);
      if (secondTabMask != null) {
        missingId = R.id.tab_blur;
        LiteImageView tabBlur = rootView.findViewById(R.id.tab_blur);
        if (tabBlur != null) {
          missingId = R.id.tab_mask;
          android.view.View tabMask = rootView.findViewById(R.id.tab_mask);
          if (tabMask != null) {
            // Only reached when all four lookups returned non-null views.
            return new ViewHometabTopMaskBinding(rootView, fade, secondTabMask, tabBlur, tabMask);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
