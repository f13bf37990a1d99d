/*
 * Binds three views of the landscape live player's center area, two ImageViews and a
 * LiteImageView, under a parent the caller supplies. inflate adds the layout's content into that
 * parent and binds the parent itself, so bind and getRoot work from the caller's container. As in
 * the other methods, a redirector from PatchRedirectCenter under class key 1679 and the method's
 * index takes over the call whenever one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PlayerModuleLivePlayerLandscapeLwCenterViewBinding implements ViewBinding {
  @NonNull
  public ImageView cutImageUnit;

  @NonNull
  public ImageView cutVideoUnit;

  @NonNull
  public LiteImageView videoDataStatistics;

  /**
   * Set to the view given to bind, which through inflate is the caller's parent rather than a
   * newly inflated view.
   */
  @NonNull
  public View rootView;

  @NonNull
  public static PlayerModuleLivePlayerLandscapeLwCenterViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The index is fixed per method, not by position in the file. inflate uses 3 here even though
    // it comes before the constructor (1) and getRoot (2).
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1679, (short) 3);
    if (redirector != null) {
      return (PlayerModuleLivePlayerLandscapeLwCenterViewBinding) redirector.redirect((short) 3,
          inflater, parent);
    }
    // A null parent fails before inflation with a NullPointerException whose message is "parent",
    // because the parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, and bind then searches all of
    // parent, including any views it held before.
    inflater.inflate(R.layout.player_module_live_player_landscape_lw_center_view, parent);
    return bind(parent);
  }

  public PlayerModuleLivePlayerLandscapeLwCenterViewBinding(@NonNull View rootView,
      @NonNull ImageView cutImageUnit, @NonNull ImageView cutVideoUnit,
      @NonNull LiteImageView videoDataStatistics) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1679, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, cutImageUnit, cutVideoUnit,
          videoDataStatistics);
      return;
    }
    this.rootView = rootView;
    this.cutImageUnit = cutImageUnit;
    this.cutVideoUnit = cutVideoUnit;
    this.videoDataStatistics = videoDataStatistics;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1679, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleLivePlayerLandscapeLwCenterViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1679, (short) 4);
    if (redirector != null) {
      return (PlayerModuleLivePlayerLandscapeLwCenterViewBinding) redirector.redirect((short) 4,
          rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this block with id holding the failed ID. For example, a missing
    // cut_video_unit leaves id equal to R.id.cut_video_unit.
    missingId: {
      id = R.id.cut_image_unit;
      ImageView cutImageUnit = rootView.findViewById(id);
      if (cutImageUnit == null) {
        break missingId;
      }

      id = R.id.cut_video_unit;
      ImageView cutVideoUnit = rootView.findViewById(id);
      if (cutVideoUnit == null) {
        break missingId;
      }

      id = R.id.video_data_statistics;
      LiteImageView videoDataStatistics = rootView.findViewById(id);
      if (videoDataStatistics == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new PlayerModuleLivePlayerLandscapeLwCenterViewBinding(rootView, cutImageUnit,
          cutVideoUnit, videoDataStatistics);
    }
    // getResourceName renders the failed ID as "package:type/entry" for the message, and it throws
    // if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
