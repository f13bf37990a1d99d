/*
 * Gives typed access to nine child views of a header layout inflated directly into a
 * caller-supplied parent, with that parent kept as the root. It shares the ids iv_special_logo,
 * logo_iv, search_home_container, search_home_iv and search_hot_words with
 * ViewHomeTabHeaderBinding, but binds book_layout, book_tv, head_layout and head_title in place of
 * that class's other views. bind looks the children up in a fixed order and throws on the first
 * one missing. Every method asks PatchRedirectCenter for a redirector under one class number and
 * its own index first, and returns the redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.search.ui.widget.SearchHotWordsViewFlipper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * {@link ViewBinding} 类，用于 {@link com.pelvania.yangshipin.app.androidp.R.layout#view_live_more_header} 布局文件.
 * <p>从布局文件生成的绑定类.
 */
@SuppressWarnings("unused")
public final class ViewLiveMoreHeaderBinding implements ViewBinding {

  /**
   * Set to the parent ViewGroup when the binding is created via inflate, so getRoot hands back a
   * view the caller already holds.
   */
  @NonNull
  public android.view.View rootView;

  @NonNull
  public LinearLayout bookLayout;

  @NonNull
  public TextView bookTv;

  @NonNull
  public LinearLayout headLayout;

  @NonNull
  public TextView headTitle;

  @NonNull
  public LiteImageView ivSpecialLogo;

  @NonNull
  public ImageView logoIv;

  @NonNull
  public LinearLayout searchHomeContainer;

  @NonNull
  public ImageView searchHomeIv;

  @NonNull
  public SearchHotWordsViewFlipper searchHotWords;

  /**
   * When a redirector handles construction, this returns before assigning, so all ten fields stay
   * null unless the redirector sets them.
   */
  public ViewLiveMoreHeaderBinding(@NonNull android.view.View rootView,
      @NonNull LinearLayout bookLayout, @NonNull TextView bookTv,
      @NonNull LinearLayout headLayout, @NonNull TextView headTitle,
      @NonNull LiteImageView ivSpecialLogo, @NonNull ImageView logoIv,
      @NonNull LinearLayout searchHomeContainer, @NonNull ImageView searchHomeIv,
      @NonNull SearchHotWordsViewFlipper searchHotWords) {
    // 热修复补丁存在时由补丁接管此方法
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16604, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bookLayout, bookTv, headLayout, headTitle,
          ivSpecialLogo, logoIv, searchHomeContainer, searchHomeIv, searchHotWords);
      return;
    }
    this.rootView = rootView;
    this.bookLayout = bookLayout;
    this.bookTv = bookTv;
    this.headLayout = headLayout;
    this.headTitle = headTitle;
    this.ivSpecialLogo = ivSpecialLogo;
    this.logoIv = logoIv;
    this.searchHomeContainer = searchHomeContainer;
    this.searchHomeIv = searchHomeIv;
    this.searchHotWords = searchHotWords;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16604, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewLiveMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16604, (short) 3);
    if (redirector != null) {
      return (ViewLiveMoreHeaderBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // Without a parent there is nothing to inflate into and nothing for bind to search, so a null
    // parent is rejected with message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; bind then searches parent's
    // subtree for each id.
    inflater.inflate(R.layout.view_live_more_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveMoreHeaderBinding bind(@NonNull android.view.View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16604, (short) 4);
    if (redirector != null) {
      return (ViewLiveMoreHeaderBinding) redirector.redirect((short) 4, rootView);
    }
    // 记录当前查找的视图 id，找不到时用于异常信息
    int missingId = R.id.book_layout;
    LinearLayout bookLayout = rootView.findViewById(R.id.book_layout);
    if (bookLayout != null) {
      missingId = R.id.book_tv;
      TextView bookTv = rootView.findViewById(R.id.book_tv);
      if (bookTv != null) {
        missingId = R.id.head_layout;
        LinearLayout headLayout = rootView.findViewById(R.id.head_layout);
        if (headLayout != null) {
          missingId = R.id.head_title;
          TextView headTitle = rootView.findViewById(R.id.head_title);
          if (headTitle != null) {
            missingId = R.id.iv_special_logo;
            LiteImageView ivSpecialLogo = rootView.findViewById(R.id.iv_special_logo);
            if (ivSpecialLogo != null) {
              missingId = R.id.logo_iv;
              ImageView logoIv = rootView.findViewById(R.id.logo_iv);
              if (logoIv != null) {
                missingId = R.id.search_home_container;
                LinearLayout searchHomeContainer = rootView.findViewById(R.id.search_home_container);
                if (searchHomeContainer != null) {
                  missingId = R.id.search_home_iv;
                  ImageView searchHomeIv = rootView.findViewById(R.id.search_home_iv);
                  if (searchHomeIv != null) {
                    missingId = R.id.search_hot_words;
                    SearchHotWordsViewFlipper searchHotWords = rootView.findViewById(R.id.search_hot_words);
                    if (searchHotWords != null) {
                      // Reached only when every one of the nine lookups found its view.
                      return new ViewLiveMoreHeaderBinding(rootView, bookLayout, bookTv, headLayout,
                          headTitle, ivSpecialLogo, logoIv, searchHomeContainer, searchHomeIv,
                          searchHotWords);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The message uses the resource name of the first id that failed, so a missing view surfaces
    // as a NullPointerException rather than as a binding with a null field.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
