/*
 * Gives typed access to nine child views of a header layout that is inflated straight into a
 * caller-supplied parent, so the binding's root is that parent rather than a newly created view.
 * Both inflate and direct callers end in bind, which looks the children up one by one in a fixed
 * order and fails on the first one missing. Every method checks PatchRedirectCenter under one
 * class number with its own method index and returns the redirector's result in place of its body
 * when one is present.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.search.ui.widget.SearchHotWordsViewFlipper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * {@link ViewBinding} 类，用于 {@link com.pelvania.yangshipin.app.androidp.R.layout#view_home_tab_header} 布局文件.
 * <p>从布局文件生成的绑定类.
 */
@SuppressWarnings("unused")
public final class ViewHomeTabHeaderBinding implements ViewBinding {

  /**
   * When the binding comes from inflate, this is the parent the layout was inflated into, so
   * getRoot returns a view the caller already owns.
   */
  @NonNull
  public android.view.View rootView;

  @NonNull
  public LiteImageView ivHomeTabScan;

  @NonNull
  public LiteImageView ivSpecialLogo;

  @NonNull
  public LinearLayout logoContainer;

  @NonNull
  public ImageView logoIv;

  @NonNull
  public ImageView logoIvName;

  @NonNull
  public LinearLayout searchHomeContainer;

  @NonNull
  public ImageView searchHomeIv;

  @NonNull
  public SearchHotWordsViewFlipper searchHotWords;

  @NonNull
  public LinearLayout topContainer;

  /**
   * If a redirector takes over, the body returns before any assignment, leaving all ten references
   * null unless the redirector fills them.
   */
  public ViewHomeTabHeaderBinding(@NonNull android.view.View rootView,
      @NonNull LiteImageView ivHomeTabScan, @NonNull LiteImageView ivSpecialLogo,
      @NonNull LinearLayout logoContainer, @NonNull ImageView logoIv,
      @NonNull ImageView logoIvName, @NonNull LinearLayout searchHomeContainer,
      @NonNull ImageView searchHomeIv, @NonNull SearchHotWordsViewFlipper searchHotWords,
      @NonNull LinearLayout topContainer) {
    // 热修复补丁存在时由补丁接管此方法
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16613, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivHomeTabScan, ivSpecialLogo, logoContainer,
          logoIv, logoIvName, searchHomeContainer, searchHomeIv, searchHotWords, topContainer);
      return;
    }
    this.rootView = rootView;
    this.ivHomeTabScan = ivHomeTabScan;
    this.ivSpecialLogo = ivSpecialLogo;
    this.logoContainer = logoContainer;
    this.logoIv = logoIv;
    this.logoIvName = logoIvName;
    this.searchHomeContainer = searchHomeContainer;
    this.searchHomeIv = searchHomeIv;
    this.searchHotWords = searchHotWords;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16613, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewHomeTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16613, (short) 3);
    if (redirector != null) {
      return (ViewHomeTabHeaderBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // The explicit check turns a null parent into a NullPointerException with message "parent"
    // before inflation, because parent both receives the inflated views and becomes the root that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the result to parent, and bind then
    // searches from parent, so the ids are looked up across parent's whole subtree.
    inflater.inflate(R.layout.view_home_tab_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHomeTabHeaderBinding bind(@NonNull android.view.View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16613, (short) 4);
    if (redirector != null) {
      return (ViewHomeTabHeaderBinding) redirector.redirect((short) 4, rootView);
    }
    // 记录当前查找的视图 id，找不到时用于异常信息
    int missingId = R.id.iv_home_tab_scan;
    LiteImageView ivHomeTabScan = rootView.findViewById(R.id.iv_home_tab_scan);
    if (ivHomeTabScan != null) {
      missingId = R.id.iv_special_logo;
      LiteImageView ivSpecialLogo = rootView.findViewById(R.id.iv_special_logo);
      if (ivSpecialLogo != null) {
        missingId = R.id.logo_container;
        LinearLayout logoContainer = rootView.findViewById(R.id.logo_container);
        if (logoContainer != null) {
          missingId = R.id.logo_iv;
          ImageView logoIv = rootView.findViewById(R.id.logo_iv);
          if (logoIv != null) {
            missingId = R.id.logo_iv_name;
            ImageView logoIvName = rootView.findViewById(R.id.logo_iv_name);
            if (logoIvName != null) {
              missingId = R.id.search_home_container;
              LinearLayout searchHomeContainer = rootView.findViewById(R.id.search_home_container);
              if (searchHomeContainer != null) {
                missingId = R.id.search_home_iv;
                ImageView searchHomeIv = rootView.findViewById(R.id.search_home_iv);
                if (searchHomeIv != null) {
                  missingId = R.id.search_hot_words;
                  SearchHotWordsViewFlipper searchHotWords = rootView.findViewById(R.id.search_hot_words);
                  if (searchHotWords != null) {
                    missingId = R.id.top_container;
                    LinearLayout topContainer = rootView.findViewById(R.id.top_container);
                    if (topContainer != null) {
                      // This return is reached only when all nine lookups succeeded; any null
                      // falls out of the nested ifs to the throw below.
                      return new ViewHomeTabHeaderBinding(rootView, ivHomeTabScan, ivSpecialLogo,
                          logoContainer, logoIv, logoIvName, searchHomeContainer, searchHomeIv,
                          searchHotWords, topContainer);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // the exception is thrown instead of returning a binding with null fields.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
