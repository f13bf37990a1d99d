/*
 * Binds the layout_tv_big_video_list layout, which is inflated straight into a caller-supplied
 * parent. It exposes a BigListRecycleView, a CommentBgView background, an IndicatorView and a
 * ReboundLayout. inflate adds the layout's views to the parent and then calls bind on that parent,
 * so the binding's root is the parent rather than a new view. bind finds all four views by id
 * beneath the given root and throws on the first it cannot find. Every method first gives a
 * PatchRedirectCenter redirector the chance to handle the call.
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

public final class LayoutTvBigVideoListBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public BigListRecycleView bigVideoListView;

  @NonNull
  public CommentBgView containerBg;

  @NonNull
  public IndicatorView indicator;

  @NonNull
  public ReboundLayout reboundLayout;

  public LayoutTvBigVideoListBinding(@NonNull View rootView,
      @NonNull BigListRecycleView bigVideoListView, @NonNull CommentBgView containerBg,
      @NonNull IndicatorView indicator, @NonNull ReboundLayout reboundLayout) {
    // If the constructor is redirected, none of the five fields are set here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1592, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bigVideoListView, containerBg, indicator, reboundLayout);
      return;
    }
    this.rootView = rootView;
    this.bigVideoListView = bigVideoListView;
    this.containerBg = containerBg;
    this.indicator = indicator;
    this.reboundLayout = reboundLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1592, (short) 2);
    if (redirector != null) return (View)redirector.redirect((short) 2, this);
    // After inflate, this is the parent that was passed in, not a view this class created.
    return rootView;
  }

  @NonNull
  public static LayoutTvBigVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1592, (short) 3);
    if (redirector != null) return (LayoutTvBigVideoListBinding)redirector.redirect((short) 3, inflater, parent);
    // The parent is required because the layout is inflated into it, so null is rejected with a
    // message naming parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent immediately; the returned view is ignored because bind searches from
    // parent.
    inflater.inflate(R.layout.layout_tv_big_video_list, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTvBigVideoListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1592, (short) 4);
    if (redirector != null) return (LayoutTvBigVideoListBinding)redirector.redirect((short) 4, rootView);
    int id;
    // Each lookup sets id first, so a break leaves the id of the missing view for the message.
    missingId: {
      id = R.id.big_video_list_view;
      BigListRecycleView bigVideoListView = rootView.findViewById(id);
      if (bigVideoListView == null) {
        break missingId;
      }

      id = R.id.container_bg;
      // Unlike LayoutTvBigVideoBinding, containerBg is looked up here as a child with id
      // container_bg rather than taken from the root.
      CommentBgView containerBg = rootView.findViewById(id);
      if (containerBg == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rebound_layout;
      ReboundLayout reboundLayout = rootView.findViewById(id);
      if (reboundLayout == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so any view type can be bound, including the parent
      // passed to inflate.
      return new LayoutTvBigVideoListBinding((View) rootView, bigVideoListView, containerBg,
          indicator, reboundLayout);
    }
    // Turns the failed id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
