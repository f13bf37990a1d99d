/*
 * Holds typed references to the views of the search_tv_channel_list layout: a RelativeLayout root
 * and two LiteImageView children. Either inflate overload creates the layout and passes its root
 * to bind. bind looks up each child by id and builds the binding, or fails with the name of the
 * first id it cannot find. The constructor and each method first ask PatchRedirectCenter for a
 * redirector under their own index and, when one is returned, hand over their arguments and return
 * its result instead of running their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class SearchTvChannelListBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than looking
   * up a child.
   */
  @NonNull
  public RelativeLayout tvChannelsContain;

  @NonNull
  public LiteImageView tvChannelsImg;

  @NonNull
  public LiteImageView tvChannelsImgVip;

  public SearchTvChannelListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tvChannelsContain, @NonNull LiteImageView tvChannelsImg,
      @NonNull LiteImageView tvChannelsImgVip) {
    // With a redirector present, all four views go to it and the constructor returns without
    // assigning any field itself.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1813, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, tvChannelsContain, tvChannelsImg,
          tvChannelsImgVip);
      return;
    }
    this.rootView = rootView;
    this.tvChannelsContain = tvChannelsContain;
    this.tvChannelsImg = tvChannelsImg;
    this.tvChannelsImgVip = tvChannelsImgVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1813, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static SearchTvChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1813, (short) 3);
    if (redirector != null) {
      return (SearchTvChannelListBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTvChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1813, (short) 4);
    if (redirector != null) {
      return (SearchTvChannelListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating unattached keeps the layout's own root as the returned view, which bind needs. If
    // attachToParent is true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.search_tv_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTvChannelListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1813, (short) 5);
    if (redirector != null) {
      return (SearchTvChannelListBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout tvChannelsContain = (RelativeLayout) rootView;

      id = R.id.tv_channels_img;
      LiteImageView tvChannelsImg = (LiteImageView) rootView.findViewById(id);
      if (tvChannelsImg == null) {
        break missingId;
      }

      id = R.id.tv_channels_img_vip;
      LiteImageView tvChannelsImgVip = (LiteImageView) rootView.findViewById(id);
      if (tvChannelsImgVip == null) {
        break missingId;
      }

      return new SearchTvChannelListBinding((RelativeLayout) rootView, tvChannelsContain,
          tvChannelsImg, tvChannelsImgVip);
    }
    // Reached only through a break, with id set to the first lookup that returned null; if
    // tv_channels_img is missing, tv_channels_img_vip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
