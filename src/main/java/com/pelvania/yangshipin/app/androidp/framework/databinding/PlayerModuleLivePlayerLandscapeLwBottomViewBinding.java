/*
 * Binds the landscape live player's bottom control bar. The static inflate puts the layout into a
 * parent the caller supplies, then bind looks up thirty views by ID under that parent and hands
 * them to the constructor, which stores them in public fields. Every method first asks
 * PatchRedirectCenter for a redirector under class key 1677 and its own method index: 1 for the
 * constructor, 2 for getRoot, 3 for inflate and 4 for bind. When a redirector is returned, the
 * whole call goes to it and the code below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.basiccomponent.ui.EasyTextView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.liveplayer.ui.BannerView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveProgressBarView;
import com.tencent.videolite.android.component.player.liveplayer.ui.PlayerLiveMulTabButton;

/**
 * Holds direct references to the bottom bar's views. The usual way to get an instance is through
 * bind, which throws instead of building a binding with a view missing.
 */
public final class PlayerModuleLivePlayerLandscapeLwBottomViewBinding implements ViewBinding {
  @NonNull
  public BannerView bannerInfoView;

  @NonNull
  public TimeTextView currentTime;

  @NonNull
  public EasyTextView definitionBtn;

  @NonNull
  public ImageView definitionBtnIv;

  @NonNull
  public EasyTextView definitionBtnTv;

  @NonNull
  public LinearLayout definitionLl;

  @NonNull
  public RelativeLayout definitionRl;

  /**
   * 看点片段入口
   */
  @NonNull
  public TextView highlightEntry;

  @NonNull
  public TextView joinTv;

  @NonNull
  public LinearLayout joinView;

  @NonNull
  public LiteImageView likeBtn;

  @NonNull
  public FrameLayout likeLayout;

  @NonNull
  public TextView likeNumTv;

  @NonNull
  public TimeTextView liveCurrentTime;

  @NonNull
  public TimeTextView liveTotalTime;

  @NonNull
  public RelativeLayout lwBottomContainer;

  @NonNull
  public TextView mLiveBtnReturnLive;

  @NonNull
  public LiveProgressBarView mLiveSeekView;

  @NonNull
  public RelativeLayout mRl;

  @NonNull
  public PlayerLiveMulTabButton multabBtn;

  @NonNull
  public TextView multiCameraEntry;

  @NonNull
  public EasyImageView playBtn;

  @NonNull
  public AppCompatSeekBar playSeekBar;

  @NonNull
  public LinearLayout rightBtnGroup;

  @NonNull
  public ImageView shoppingImage;

  @NonNull
  public LottieAnimationView shoppingLottie;

  @NonNull
  public RelativeLayout shoppingRl;

  /**
   * 倍速播放入口
   */
  @NonNull
  public TextView speedPlayEntry;

  @NonNull
  public TimeTextView totalTime;

  @NonNull
  public ImageView vrPattern;

  /**
   * Set to whatever view bind was given. Through inflate this is the parent ViewGroup itself, not
   * a view made by the inflation, so getRoot hands back the caller's own container.
   */
  @NonNull
  public View rootView;

  public PlayerModuleLivePlayerLandscapeLwBottomViewBinding(@NonNull View rootView,
      @NonNull BannerView bannerInfoView, @NonNull TimeTextView currentTime,
      @NonNull EasyTextView definitionBtn, @NonNull ImageView definitionBtnIv,
      @NonNull EasyTextView definitionBtnTv, @NonNull LinearLayout definitionLl,
      @NonNull RelativeLayout definitionRl, @NonNull TextView highlightEntry,
      @NonNull TextView joinTv, @NonNull LinearLayout joinView, @NonNull LiteImageView likeBtn,
      @NonNull FrameLayout likeLayout, @NonNull TextView likeNumTv,
      @NonNull TimeTextView liveCurrentTime, @NonNull TimeTextView liveTotalTime,
      @NonNull RelativeLayout lwBottomContainer, @NonNull TextView mLiveBtnReturnLive,
      @NonNull LiveProgressBarView mLiveSeekView, @NonNull RelativeLayout mRl,
      @NonNull PlayerLiveMulTabButton multabBtn, @NonNull TextView multiCameraEntry,
      @NonNull EasyImageView playBtn, @NonNull AppCompatSeekBar playSeekBar,
      @NonNull LinearLayout rightBtnGroup, @NonNull ImageView shoppingImage,
      @NonNull LottieAnimationView shoppingLottie, @NonNull RelativeLayout shoppingRl,
      @NonNull TextView speedPlayEntry, @NonNull TimeTextView totalTime,
      @NonNull ImageView vrPattern) {
    // Index 1 selects the constructor. This binding and every argument go to the redirector, and
    // the early return means none of the field assignments below run in that case.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1677, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bannerInfoView, currentTime, definitionBtn,
          definitionBtnIv, definitionBtnTv, definitionLl, definitionRl, highlightEntry, joinTv,
          joinView, likeBtn, likeLayout, likeNumTv, liveCurrentTime, liveTotalTime,
          lwBottomContainer, mLiveBtnReturnLive, mLiveSeekView, mRl, multabBtn, multiCameraEntry,
          playBtn, playSeekBar, rightBtnGroup, shoppingImage, shoppingLottie, shoppingRl,
          speedPlayEntry, totalTime, vrPattern);
      return;
    }
    // The fields are set straight from the arguments with no checks; the @NonNull guarantee rests
    // on bind, which never calls this with a null view.
    this.rootView = rootView;
    this.bannerInfoView = bannerInfoView;
    this.currentTime = currentTime;
    this.definitionBtn = definitionBtn;
    this.definitionBtnIv = definitionBtnIv;
    this.definitionBtnTv = definitionBtnTv;
    this.definitionLl = definitionLl;
    this.definitionRl = definitionRl;
    this.highlightEntry = highlightEntry;
    this.joinTv = joinTv;
    this.joinView = joinView;
    this.likeBtn = likeBtn;
    this.likeLayout = likeLayout;
    this.likeNumTv = likeNumTv;
    this.liveCurrentTime = liveCurrentTime;
    this.liveTotalTime = liveTotalTime;
    this.lwBottomContainer = lwBottomContainer;
    this.mLiveBtnReturnLive = mLiveBtnReturnLive;
    this.mLiveSeekView = mLiveSeekView;
    this.mRl = mRl;
    this.multabBtn = multabBtn;
    this.multiCameraEntry = multiCameraEntry;
    this.playBtn = playBtn;
    this.playSeekBar = playSeekBar;
    this.rightBtnGroup = rightBtnGroup;
    this.shoppingImage = shoppingImage;
    this.shoppingLottie = shoppingLottie;
    this.shoppingRl = shoppingRl;
    this.speedPlayEntry = speedPlayEntry;
    this.totalTime = totalTime;
    this.vrPattern = vrPattern;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Index 2 selects getRoot. The redirector's result is cast to View, so it must return a View
    // or null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1677, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleLivePlayerLandscapeLwBottomViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Index 3 selects inflate. A redirected call returns the redirector's binding without
    // inflating anything here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1677, (short) 3);
    if (redirector != null) {
      return (PlayerModuleLivePlayerLandscapeLwBottomViewBinding) redirector.redirect((short) 3,
          inflater, parent);
    }
    // parent is required because the layout is inflated straight into it and then serves as the
    // binding's root. A null parent fails here, before any inflation, with a NullPointerException
    // whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate with a non-null root attaches the inflated content
    // to parent, so the caller must not add it again.
    inflater.inflate(R.layout.player_module_live_player_landscape_lw_bottom_view, parent);
    // bind searches the whole subtree of parent, so findViewById can return a view with one of
    // these IDs that parent already held, because the first match found is returned.
    return bind(parent);
  }

  @NonNull
  public static PlayerModuleLivePlayerLandscapeLwBottomViewBinding bind(@NonNull View rootView) {
    // Index 4 selects bind, which is also the path inflate ends on unless inflate itself was
    // redirected.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1677, (short) 4);
    if (redirector != null) {
      return (PlayerModuleLivePlayerLandscapeLwBottomViewBinding) redirector.redirect((short) 4,
          rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that comes back null breaks out of this labeled block with id still set to the
    // ID just tried. Control then falls through to the throw below. If every lookup succeeds, the
    // return inside the block is the only exit.
    missingId: {
      // The lookups run in a fixed order, and id is reassigned before each one. For example, if
      // like_btn is absent, the ten lookups before it succeed, id holds R.id.like_btn at the
      // break, and the later lookups never run.
      id = R.id.banner_info_view;
      BannerView bannerInfoView = rootView.findViewById(id);
      if (bannerInfoView == null) {
        break missingId;
      }

      id = R.id.current_time;
      TimeTextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.definition_btn;
      EasyTextView definitionBtn = rootView.findViewById(id);
      if (definitionBtn == null) {
        break missingId;
      }

      id = R.id.definition_btn_iv;
      ImageView definitionBtnIv = rootView.findViewById(id);
      if (definitionBtnIv == null) {
        break missingId;
      }

      id = R.id.definition_btn_tv;
      EasyTextView definitionBtnTv = rootView.findViewById(id);
      if (definitionBtnTv == null) {
        break missingId;
      }

      id = R.id.definition_ll;
      LinearLayout definitionLl = rootView.findViewById(id);
      if (definitionLl == null) {
        break missingId;
      }

      id = R.id.definition_rl;
      RelativeLayout definitionRl = rootView.findViewById(id);
      if (definitionRl == null) {
        break missingId;
      }

      id = R.id.highlight_entry;
      TextView highlightEntry = rootView.findViewById(id);
      if (highlightEntry == null) {
        break missingId;
      }

      id = R.id.join_tv;
      TextView joinTv = rootView.findViewById(id);
      if (joinTv == null) {
        break missingId;
      }

      id = R.id.join_view;
      LinearLayout joinView = rootView.findViewById(id);
      if (joinView == null) {
        break missingId;
      }

      id = R.id.like_btn;
      LiteImageView likeBtn = rootView.findViewById(id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.like_layout;
      FrameLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_num_tv;
      TextView likeNumTv = rootView.findViewById(id);
      if (likeNumTv == null) {
        break missingId;
      }

      id = R.id.live_current_time;
      TimeTextView liveCurrentTime = rootView.findViewById(id);
      if (liveCurrentTime == null) {
        break missingId;
      }

      id = R.id.live_total_time;
      TimeTextView liveTotalTime = rootView.findViewById(id);
      if (liveTotalTime == null) {
        break missingId;
      }

      id = R.id.lw_bottom_container;
      RelativeLayout lwBottomContainer = rootView.findViewById(id);
      if (lwBottomContainer == null) {
        break missingId;
      }

      id = R.id.mLiveBtnReturnLive;
      TextView mLiveBtnReturnLive = rootView.findViewById(id);
      if (mLiveBtnReturnLive == null) {
        break missingId;
      }

      id = R.id.mLiveSeekView;
      LiveProgressBarView mLiveSeekView = rootView.findViewById(id);
      if (mLiveSeekView == null) {
        break missingId;
      }

      id = R.id.mRl;
      RelativeLayout mRl = rootView.findViewById(id);
      if (mRl == null) {
        break missingId;
      }

      id = R.id.multab_btn;
      PlayerLiveMulTabButton multabBtn = rootView.findViewById(id);
      if (multabBtn == null) {
        break missingId;
      }

      id = R.id.multi_camera_entry;
      TextView multiCameraEntry = rootView.findViewById(id);
      if (multiCameraEntry == null) {
        break missingId;
      }

      id = R.id.play_btn;
      EasyImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_seek_bar;
      AppCompatSeekBar playSeekBar = rootView.findViewById(id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.right_btn_group;
      LinearLayout rightBtnGroup = rootView.findViewById(id);
      if (rightBtnGroup == null) {
        break missingId;
      }

      id = R.id.shopping_image;
      ImageView shoppingImage = rootView.findViewById(id);
      if (shoppingImage == null) {
        break missingId;
      }

      id = R.id.shopping_lottie;
      LottieAnimationView shoppingLottie = rootView.findViewById(id);
      if (shoppingLottie == null) {
        break missingId;
      }

      id = R.id.shopping_rl;
      RelativeLayout shoppingRl = rootView.findViewById(id);
      if (shoppingRl == null) {
        break missingId;
      }

      id = R.id.speed_play_entry;
      TextView speedPlayEntry = rootView.findViewById(id);
      if (speedPlayEntry == null) {
        break missingId;
      }

      id = R.id.total_time;
      TimeTextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.vr_pattern;
      ImageView vrPattern = rootView.findViewById(id);
      if (vrPattern == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view. The arguments follow the constructor's
      // parameter order, with rootView first.
      return new PlayerModuleLivePlayerLandscapeLwBottomViewBinding(rootView, bannerInfoView,
          currentTime, definitionBtn, definitionBtnIv, definitionBtnTv, definitionLl, definitionRl,
          highlightEntry, joinTv, joinView, likeBtn, likeLayout, likeNumTv, liveCurrentTime,
          liveTotalTime, lwBottomContainer, mLiveBtnReturnLive, mLiveSeekView, mRl, multabBtn,
          multiCameraEntry, playBtn, playSeekBar, rightBtnGroup, shoppingImage, shoppingLottie,
          shoppingRl, speedPlayEntry, totalTime, vrPattern);
    }
    // getResources().getResourceName turns the numeric ID into the "package:type/entry" form,
    // ending in id/like_btn in the example above. It throws Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
