/*
 * Binds a layout holding a LiteImageView and a plain View by inflating it into a caller-given
 * parent and then looking both up from that parent, which becomes the root. bind checks
 * container_blur and then container_mask, and throws naming whichever is missing first. Each
 * method first asks PatchRedirectCenter for a redirector under a shared class number and its own
 * index, and returns the redirector's result when one exists.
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

/**
 * {@link ViewBinding} 类，用于 {@link com.pelvania.yangshipin.app.androidp.R.layout#view_hometab_bottom_mask} 布局文件.
 * <p>从布局文件生成的绑定类.
 */
@SuppressWarnings("unused")
public final class ViewHometabBottomMaskBinding implements ViewBinding {

  /**
   * When the binding is built through inflate, this holds the caller's parent, not a view created
   * by the inflation.
   */
  @NonNull
  public android.view.View rootView;

  @NonNull
  public LiteImageView containerBlur;

  @NonNull
  public android.view.View containerMask;

  /**
   * A redirector that handles construction makes this return early with all three fields
   * unassigned.
   */
  public ViewHometabBottomMaskBinding(@NonNull android.view.View rootView,
      @NonNull LiteImageView containerBlur, @NonNull android.view.View containerMask) {
    // 热修复补丁存在时由补丁接管此方法
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16693, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, containerBlur, containerMask);
      return;
    }
    this.rootView = rootView;
    this.containerBlur = containerBlur;
    this.containerMask = containerMask;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16693, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewHometabBottomMaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16693, (short) 3);
    if (redirector != null) {
      return (ViewHometabBottomMaskBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // A null parent fails here with message "parent", since parent both receives the inflated
    // views and is what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_hometab_bottom_mask, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHometabBottomMaskBinding bind(@NonNull android.view.View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16693, (short) 4);
    if (redirector != null) {
      return (ViewHometabBottomMaskBinding) redirector.redirect((short) 4, rootView);
    }
    // 记录当前查找的视图 id，找不到时用于异常信息
    int missingId = R.id.container_blur;
    LiteImageView containerBlur = rootView.findViewById(R.id.container_blur);
    if (containerBlur != null) {
      missingId = R.id.container_mask;
      android.view.View containerMask = rootView.findViewById(R.id.container_mask);
      if (containerMask != null) {
        return new ViewHometabBottomMaskBinding(rootView, containerBlur, containerMask);
      }
    }
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
