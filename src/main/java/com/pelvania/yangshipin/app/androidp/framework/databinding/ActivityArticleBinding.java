/*
 * Binds the child views of the article layout to typed fields. It can inflate that layout or look
 * the views up in an existing root. Both inflate overloads end in bind, which finds each required
 * child, fails on the first one missing and passes the results to the constructor. Every method
 * first asks PatchRedirectCenter for a redirector under key 992 with its own method index; when
 * one is returned, the call goes to it and the local body is skipped. The root FrameLayout is held
 * twice, as rootView and as root.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.titlebar.BaseTitleBarWithTwoTools;
import com.tencent.videolite.android.business.webview.H5ArticleView;

public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public RelativeLayout articleContainer;

  @NonNull
  public FrameLayout bubbleView;

  @NonNull
  public H5ArticleView h5View;

  @NonNull
  public SimpleDraweeView imgSdv;

  @NonNull
  public FrameLayout root;

  @NonNull
  public BaseTitleBarWithTwoTools titleBar;

  public ActivityArticleBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout articleContainer, @NonNull FrameLayout bubbleView,
      @NonNull H5ArticleView h5View, @NonNull SimpleDraweeView imgSdv, @NonNull FrameLayout root,
      @NonNull BaseTitleBarWithTwoTools titleBar) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(992, (short) 1);
    // With a redirector present, the constructor hands over this instance and all seven views and
    // returns before any assignment, so the fields stay null unless the redirector fills them.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, articleContainer, bubbleView, h5View, imgSdv,
          root, titleBar);
      return;
    }
    this.rootView = rootView;
    this.articleContainer = articleContainer;
    this.bubbleView = bubbleView;
    this.h5View = h5View;
    this.imgSdv = imgSdv;
    this.root = root;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(992, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routed through getRootLayout, so a redirector found for getRootLayout also controls the
    // value getRoot returns.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(992, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(992, (short) 3);
    if (redirector != null) {
      return (ActivityArticleBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent with attaching off yields a detached root without parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(992, (short) 4);
    if (redirector != null) {
      return (ActivityArticleBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is used only to build LayoutParams. Attaching is done by hand below, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(992, (short) 5);
    if (redirector != null) {
      return (ActivityArticleBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // A failed lookup breaks out with id still set to the ID just searched, which the code after
    // the block reports. For example, a missing title bar leaves id equal to R.id.title_bar.
    missingId: {
      id = R.id.article_container;
      RelativeLayout articleContainer = rootView.findViewById(id);
      if (articleContainer == null) {
        break missingId;
      }

      id = R.id.bubble_view;
      FrameLayout bubbleView = rootView.findViewById(id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.h5_view;
      H5ArticleView h5View = rootView.findViewById(id);
      if (h5View == null) {
        break missingId;
      }

      id = R.id.img_sdv;
      SimpleDraweeView imgSdv = rootView.findViewById(id);
      if (imgSdv == null) {
        break missingId;
      }

      // This cast does not change id and is not a lookup, so a root that is not a FrameLayout
      // raises ClassCastException here instead of the missing-view error.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.title_bar;
      BaseTitleBarWithTwoTools titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // root fills both the rootView and root parameters, so getRootLayout and the root field
      // return the same instance.
      return new ActivityArticleBinding(root, articleContainer, bubbleView,
          h5View, imgSdv, root, titleBar);
    }
    // getResourceName turns the last ID tried into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
