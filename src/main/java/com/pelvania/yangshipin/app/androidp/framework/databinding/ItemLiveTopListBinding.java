/*
 * Holds typed references to the views that the item_live_top_list layout puts inside a
 * caller-supplied parent: a CommentBgView background, an indicator, a BigListRecycleView list and
 * a ReboundLayout. Unlike the single-root bindings, inflate needs a parent and attaches the layout
 * to it, and bind then searches from that parent, which becomes the stored root. The constructor
 * and every method first ask PatchRedirectCenter for a redirector with this class's number and the
 * method's own index. If one is returned, the call is handed off and the body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;
import com.tencent.videolite.android.business.framework.model.view.BigListRecycleView;
import com.tencent.videolite.android.business.framework.model.view.IndicatorView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;

public final class ItemLiveTopListBinding implements ViewBinding {
  /**
   * Typed as a plain View, because it holds whatever view bind was given. After inflate, that is
   * the parent container, not a view from the layout itself.
   */
  @NonNull
  public View rootView;

  @NonNull
  public CommentBgView containerBg;

  @NonNull
  public IndicatorView indicator;

  @NonNull
  public BigListRecycleView liveVideoListView;

  @NonNull
  public ReboundLayout reboundLayout;

  public ItemLiveTopListBinding(@NonNull View rootView, @NonNull CommentBgView containerBg,
      @NonNull IndicatorView indicator, @NonNull BigListRecycleView liveVideoListView,
      @NonNull ReboundLayout reboundLayout) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1308, (short) 1);
    if (redirector != null) {
      // Returning after the redirect leaves all five fields unassigned by this constructor.
      redirector.redirect((short) 1, this, rootView, containerBg, indicator, liveVideoListView,
          reboundLayout);
      return;
    }
    this.rootView = rootView;
    this.containerBg = containerBg;
    this.indicator = indicator;
    this.liveVideoListView = liveVideoListView;
    this.reboundLayout = reboundLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Unlike getRoot in the other bindings, this returns the field directly, with no typed
    // getRootView in between.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1308, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemLiveTopListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1308, (short) 3);
    if (redirector != null) {
      return (ItemLiveTopListBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // This explicit check throws a NullPointerException with the message "parent" before any
    // inflation, so a null parent never reaches the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, because the parent passed is
    // non-null. No separate addView step is needed.
    inflater.inflate(R.layout.item_live_top_list, parent);
    // bind receives parent, not a view from the layout, so the lookups search the whole parent.
    // Any views parent already held are also searched, and parent becomes rootView.
    return bind(parent);
  }

  @NonNull
  public static ItemLiveTopListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1308, (short) 4);
    if (redirector != null) {
      return (ItemLiveTopListBinding) redirector.redirect((short) 4, rootView);
    }
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The four ids are checked in order: container_bg, indicator, live_video_list_view,
    // rebound_layout. For example, if only rebound_layout is missing, the first three succeed and
    // id is left as R.id.rebound_layout for the message below.
    missingId: {
      id = R.id.container_bg;
      CommentBgView containerBg = rootView.findViewById(id);
      if (containerBg == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.live_video_list_view;
      BigListRecycleView liveVideoListView = rootView.findViewById(id);
      if (liveVideoListView == null) {
        break missingId;
      }

      id = R.id.rebound_layout;
      ReboundLayout reboundLayout = rootView.findViewById(id);
      if (reboundLayout == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type is accepted here.
      return new ItemLiveTopListBinding(rootView, containerBg, indicator, liveVideoListView,
          reboundLayout);
    }
    // The full resource name of the first missing id is appended to the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
