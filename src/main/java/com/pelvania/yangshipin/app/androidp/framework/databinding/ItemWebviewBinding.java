/*
 * Holds the views of the item_webview layout: a CommentBgView root holding a bottom
 * RelativeLayout, a poster LiteImageView, a LinearLayout sub-container, an ad TextView, an
 * ImageView, and title and subtitle TextViews. Callers either inflate the layout, which then binds
 * the new root, or bind a root that is already inflated. bind looks up each child by ID and throws
 * a NullPointerException naming the first ID it cannot find. Every method first asks
 * PatchRedirectCenter for a redirector under this class's key and a per-method slot. When one is
 * returned, the call is handed to it and the normal body never runs.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemWebviewBinding implements ViewBinding {
  @NonNull
  public CommentBgView rootView;

  @NonNull
  public RelativeLayout bottomContainer;

  /**
   * When built by bind, this is the same CommentBgView as rootView, because the layout's root also
   * serves as the container.
   */
  @NonNull
  public CommentBgView container;

  @NonNull
  public LiteImageView posterView;

  @NonNull
  public LinearLayout subContainer;

  @NonNull
  public TextView webViewAd;

  @NonNull
  public ImageView webviewImg;

  @NonNull
  public TextView webviewSubTitle;

  @NonNull
  public TextView webviewTitle;

  public ItemWebviewBinding(@NonNull CommentBgView rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull CommentBgView container,
      @NonNull LiteImageView posterView, @NonNull LinearLayout subContainer,
      @NonNull TextView webViewAd, @NonNull ImageView webviewImg, @NonNull TextView webviewSubTitle,
      @NonNull TextView webviewTitle) {
    // When a redirector exists, the arguments go to it and the assignments below are skipped, so
    // this constructor does not set the fields in that case.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1514, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bottomContainer, container, posterView,
          subContainer, webViewAd, webviewImg, webviewSubTitle, webviewTitle);
      return;
    }
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.container = container;
    this.posterView = posterView;
    this.subContainer = subContainer;
    this.webViewAd = webViewAd;
    this.webviewImg = webviewImg;
    this.webviewSubTitle = webviewSubTitle;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1514, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot falls through to getTypedRoot, so a redirector for getTypedRoot's slot also changes
    // what getRoot returns when getRoot itself is not redirected.
    return getTypedRoot();
  }

  @NonNull
  public CommentBgView getTypedRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1514, (short) 2);
    if (redirector != null) {
      return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1514, (short) 3);
    if (redirector != null) {
      return (ItemWebviewBinding) redirector.redirect((short) 3, inflater);
    }
    // Goes through the three-argument overload with no parent and no attach, so that overload's
    // redirect can still apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1514, (short) 4);
    if (redirector != null) {
      return (ItemWebviewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating against parent with attach set to false lets the parent supply layout parameters
    // while the root comes back on its own. Attaching is done afterwards by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebviewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1514, (short) 5);
    if (redirector != null) {
      return (ItemWebviewBinding) redirector.redirect((short) 5, rootView);
    }
    // id always holds the ID looked up most recently, so after a break it names the missing view
    // for the error message.
    int id;
    missingId: {
      id = R.id.bottom_container;
      // There is no explicit null check, so a null rootView fails at this first findViewById call
      // with a NullPointerException.
      RelativeLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a CommentBgView throws ClassCastException
      // here rather than the missing-ID error, but only after bottom_container was found.
      CommentBgView container = (CommentBgView) rootView;

      id = R.id.poster_view;
      LiteImageView posterView = rootView.findViewById(id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.sub_container;
      LinearLayout subContainer = rootView.findViewById(id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.web_view_ad;
      TextView webViewAd = rootView.findViewById(id);
      if (webViewAd == null) {
        break missingId;
      }

      id = R.id.webview_img;
      ImageView webviewImg = rootView.findViewById(id);
      if (webviewImg == null) {
        break missingId;
      }

      id = R.id.webview_sub_title;
      TextView webviewSubTitle = rootView.findViewById(id);
      if (webviewSubTitle == null) {
        break missingId;
      }

      id = R.id.webview_title;
      TextView webviewTitle = rootView.findViewById(id);
      if (webviewTitle == null) {
        break missingId;
      }

      return new ItemWebviewBinding((CommentBgView) rootView, bottomContainer,
          container, posterView, subContainer, webViewAd, webviewImg, webviewSubTitle,
          webviewTitle);
    }
    // Example: if poster_view is absent, id was last set to R.id.poster_view, and the message ends
    // with that resource's full name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
