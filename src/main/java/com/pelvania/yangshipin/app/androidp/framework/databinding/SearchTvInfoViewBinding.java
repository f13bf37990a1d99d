/*
 * Holds typed references to four views of search_tv_info_view: a button text, a live icon, a time
 * text and a title text. The layout is inflated straight into a caller-supplied parent, and bind
 * then searches that parent. The binding's root is therefore the parent itself rather than a view
 * of its own. The constructor and each method first ask PatchRedirectCenter for a redirector and,
 * if one exists, return its result in place of their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.LiveIconView;

public final class SearchTvInfoViewBinding implements ViewBinding {
  /**
   * Set to whatever view bind received; after inflate this is the parent container.
   */
  @NonNull
  public View rootView;

  @NonNull
  public TextView tvBtn;

  @NonNull
  public LiveIconView tvLiving;

  @NonNull
  public TextView tvTime;

  @NonNull
  public TextView tvTitle;

  public SearchTvInfoViewBinding(@NonNull View rootView, @NonNull TextView tvBtn,
      @NonNull LiveIconView tvLiving, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1814, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, tvBtn, tvLiving, tvTime, tvTitle);
      return;
    }
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvLiving = tvLiving;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1814, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static SearchTvInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1814, (short) 3);
    if (redirector != null) {
      return (SearchTvInfoViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // The parent is required because the layout's views are added to it directly; a null parent
    // fails here with an exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument call attaches the inflated views to parent, so bind(parent) finds them
    // among parent's descendants.
    inflater.inflate(R.layout.search_tv_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchTvInfoViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1814, (short) 4);
    if (redirector != null) {
      return (SearchTvInfoViewBinding) redirector.redirect((short) 4, rootView);
    }
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order; the first id that resolves to null stops the search and is the
      // one reported below.
      id = R.id.tv_btn;
      TextView tvBtn = (TextView) rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_living;
      LiveIconView tvLiving = (LiveIconView) rootView.findViewById(id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SearchTvInfoViewBinding(rootView, tvBtn, tvLiving, tvTime, tvTitle);
    }
    // getResourceName turns the saved id into its package:type/entry name, so the message names
    // the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
