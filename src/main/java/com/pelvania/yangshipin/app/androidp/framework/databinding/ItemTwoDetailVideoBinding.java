/*
 * Holds typed references to the poster image, its frame, the mark label and the content text of
 * the item_two_detail_video layout. The static inflate methods build the view tree and end in
 * bind. bind looks up each required child by ID and constructs the binding, with the root doubling
 * as container. Each method first asks PatchRedirectCenter for a redirector, and if it gets one it
 * hands the call to it instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemTwoDetailVideoBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Always the same LinearLayout as rootView when built through bind.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView searchPanelContent;

  @NonNull
  public LiteImageView searchPoster;

  @NonNull
  public FrameLayout searchPosterLayout;

  @NonNull
  public MarkLabelView searchPosterMarklabel;

  public ItemTwoDetailVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView searchPanelContent, @NonNull LiteImageView searchPoster,
      @NonNull FrameLayout searchPosterLayout, @NonNull MarkLabelView searchPosterMarklabel) {
    // A registered hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1492, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, searchPanelContent, searchPoster,
          searchPosterLayout, searchPosterMarklabel);
      return;
    }
    // Reached only when no redirector was found; the redirected path returns before any field is
    // assigned here.
    this.rootView = rootView;
    this.container = container;
    this.searchPanelContent = searchPanelContent;
    this.searchPoster = searchPoster;
    this.searchPosterLayout = searchPosterLayout;
    this.searchPosterMarklabel = searchPosterMarklabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1492, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Reads the root through getRootLayout, so a redirector there also shapes this result.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1492, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemTwoDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1492, (short) 3);
    if (redirector != null) {
      return (ItemTwoDetailVideoBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1492, (short) 4);
    if (redirector != null) {
      return (ItemTwoDetailVideoBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates without attaching so that the root, not the parent, is returned and passed to bind.
    // A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_two_detail_video, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoDetailVideoBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1492, (short) 5);
    if (redirector != null) {
      return (ItemTwoDetailVideoBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Four lookups run in this order: search_panel_content, search_poster, search_poster_layout,
    // search_poster_marklabel. The first null result breaks to the throw, with id still set to
    // that view's ID.
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout, before any lookup has run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.search_panel_content;
      TextView searchPanelContent = rootView.findViewById(id);
      if (searchPanelContent == null) {
        break missingId;
      }

      id = R.id.search_poster;
      // Each findViewById result is cast to the declared type, so a view found under this ID but
      // of another class throws ClassCastException instead of reaching the missing-view path.
      LiteImageView searchPoster = rootView.findViewById(id);
      if (searchPoster == null) {
        break missingId;
      }

      id = R.id.search_poster_layout;
      FrameLayout searchPosterLayout = rootView.findViewById(id);
      if (searchPosterLayout == null) {
        break missingId;
      }

      id = R.id.search_poster_marklabel;
      MarkLabelView searchPosterMarklabel = rootView.findViewById(id);
      if (searchPosterMarklabel == null) {
        break missingId;
      }

      return new ItemTwoDetailVideoBinding((LinearLayout) rootView, container, searchPanelContent,
          searchPoster, searchPosterLayout, searchPosterMarklabel);
    }
    // Resolves the failing numeric ID to its package:type/entry name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
