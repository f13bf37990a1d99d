/*
 * Binds a guide overlay layout whose root doubles as its background view, and exposes four
 * looked-up children as typed fields. inflate builds the view detached or attached, then calls
 * bind. bind tries each id in order and throws naming the first one that is absent, so a returned
 * binding never holds a null child. Every method first consults PatchRedirectCenter and, when it
 * returns a redirector, lets that handle the whole call instead of the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MatchListGuideViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Same object as rootView. bind assigns the cast root here rather than finding a child.
   */
  @NonNull
  public RelativeLayout bgView;

  @NonNull
  public RelativeLayout contentView;

  @NonNull
  public LottieAnimationView contentViewLog;

  @NonNull
  public TextView contentViewText;

  @NonNull
  public RelativeLayout llContentView;

  public MatchListGuideViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgView, @NonNull RelativeLayout contentView,
      @NonNull LottieAnimationView contentViewLog, @NonNull TextView contentViewText,
      @NonNull RelativeLayout llContentView) {
    // A non-null redirector from the patch center replaces this constructor body, and the fields
    // below are then left to it.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1710, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bgView, contentView, contentViewLog,
          contentViewText, llContentView);
      return;
    }
    this.rootView = rootView;
    this.bgView = bgView;
    this.contentView = contentView;
    this.contentViewLog = contentViewLog;
    this.contentViewText = contentViewText;
    this.llContentView = llContentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1710, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static MatchListGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1710, (short) 3);
    if (redirector != null) {
      return (MatchListGuideViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchListGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1710, (short) 4);
    if (redirector != null) {
      return (MatchListGuideViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates with attachToRoot false and attaches manually, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.match_list_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchListGuideViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1710, (short) 5);
    if (redirector != null) {
      return (MatchListGuideViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Taken from the root by cast, before any lookup. It records no id, so a missing view is
      // only ever reported for the four ids below.
      RelativeLayout BgView = (RelativeLayout) rootView;

      // Checked in this order. If content_view_text and ll_content_view are both absent, the error
      // names content_view_text, because it fails first.
      id = R.id.content_view;
      RelativeLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.content_view_log;
      LottieAnimationView contentViewLog = rootView.findViewById(id);
      if (contentViewLog == null) {
        break missingId;
      }

      id = R.id.content_view_text;
      TextView contentViewText = rootView.findViewById(id);
      if (contentViewText == null) {
        break missingId;
      }

      id = R.id.ll_content_view;
      RelativeLayout llContentView = rootView.findViewById(id);
      if (llContentView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root fills both rootView and bgView.
      return new MatchListGuideViewBinding((RelativeLayout) rootView, BgView, contentView,
          contentViewLog, contentViewText, llContentView);
    }
    // Uses the id of the lookup that failed to build a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
