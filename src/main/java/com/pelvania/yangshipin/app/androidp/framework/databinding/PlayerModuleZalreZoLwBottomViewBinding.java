/*
 * Holds direct references to the views of the player_module_feed_player_lw_bottom_view layout, so
 * callers can reach the bottom controls without repeating lookups. Callers get an instance through
 * inflate, which creates the layout and passes its root to bind, or they call bind on a root they
 * already have. bind finds each child view by ID and hands them, with the root, to the
 * constructor. Every method first asks PatchRedirectCenter for a redirector under this class's
 * number and the method's own index. When one is returned, the call and its arguments go to it and
 * the local body is skipped.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.basiccomponent.ui.EasyTextView;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.feedplayer.ui.SeekBackView;

public final class PlayerModuleZalreZoLwBottomViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; the fields are public and not final, so any
   * caller holding the binding can replace it.
   */
  @NonNull
  public RelativeLayout rootView;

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

  @NonNull
  public EasyTextView episodeBtn;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it and rootView refer
   * to one RelativeLayout.
   */
  @NonNull
  public RelativeLayout lwBottomContainer;

  @NonNull
  public TextView mBtnReturnLive;

  @NonNull
  public RelativeLayout mRl;

  @NonNull
  public SeekBackView mSeekView;

  @NonNull
  public EasyImageView playBtn;

  @NonNull
  public EasyImageView playNextBtn;

  @NonNull
  public AppCompatSeekBar playSeekBar;

  @NonNull
  public EasyTextView programBtn;

  @NonNull
  public LinearLayout rightBtnGroup;

  @NonNull
  public ImageView shoppingImage;

  @NonNull
  public LottieAnimationView shoppingLottie;

  @NonNull
  public RelativeLayout shoppingRl;

  @NonNull
  public TextView speedPlayEntry;

  /**
   * Filled from the view with ID sync_listen_btn, so searching the layout for this field's name
   * will not find it.
   */
  @NonNull
  public EasyImageView welsaRenBtn;

  @NonNull
  public TimeTextView totalTime;

  @NonNull
  public ImageView vrPattern;

  /**
   * Takes the root and every bound view in the order bind passes them; it only stores references
   * and checks none of them for null.
   */
  public PlayerModuleZalreZoLwBottomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TimeTextView currentTime, @NonNull EasyTextView definitionBtn,
      @NonNull ImageView definitionBtnIv, @NonNull EasyTextView definitionBtnTv,
      @NonNull LinearLayout definitionLl, @NonNull RelativeLayout definitionRl,
      @NonNull EasyTextView episodeBtn, @NonNull RelativeLayout lwBottomContainer,
      @NonNull TextView mBtnReturnLive, @NonNull RelativeLayout mRl,
      @NonNull SeekBackView mSeekView, @NonNull EasyImageView playBtn,
      @NonNull EasyImageView playNextBtn, @NonNull AppCompatSeekBar playSeekBar,
      @NonNull EasyTextView programBtn, @NonNull LinearLayout rightBtnGroup,
      @NonNull ImageView shoppingImage, @NonNull LottieAnimationView shoppingLottie,
      @NonNull RelativeLayout shoppingRl, @NonNull TextView speedPlayEntry,
      @NonNull EasyImageView welsaRenBtn, @NonNull TimeTextView totalTime,
      @NonNull ImageView vrPattern) {
    // Index 1 marks the constructor; when a redirector exists it receives this instance and every
    // argument, and the return below means none of the field assignments here run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1667, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, currentTime, definitionBtn, definitionBtnIv,
          definitionBtnTv, definitionLl, definitionRl, episodeBtn, lwBottomContainer, mBtnReturnLive,
          mRl, mSeekView, playBtn, playNextBtn, playSeekBar, programBtn, rightBtnGroup, shoppingImage,
          shoppingLottie, shoppingRl, speedPlayEntry, welsaRenBtn, totalTime, vrPattern);
      return;
    }
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.definitionBtn = definitionBtn;
    this.definitionBtnIv = definitionBtnIv;
    this.definitionBtnTv = definitionBtnTv;
    this.definitionLl = definitionLl;
    this.definitionRl = definitionRl;
    this.episodeBtn = episodeBtn;
    this.lwBottomContainer = lwBottomContainer;
    this.mBtnReturnLive = mBtnReturnLive;
    this.mRl = mRl;
    this.mSeekView = mSeekView;
    this.playBtn = playBtn;
    this.playNextBtn = playNextBtn;
    this.playSeekBar = playSeekBar;
    this.programBtn = programBtn;
    this.rightBtnGroup = rightBtnGroup;
    this.shoppingImage = shoppingImage;
    this.shoppingLottie = shoppingLottie;
    this.shoppingRl = shoppingRl;
    this.speedPlayEntry = speedPlayEntry;
    this.welsaRenBtn = welsaRenBtn;
    this.totalTime = totalTime;
    this.vrPattern = vrPattern;
  }

  /**
   * Satisfies ViewBinding by returning the stored RelativeLayout, unless a redirector under index
   * 2 supplies the result instead.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1667, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  /**
   * Creates the layout with no parent and does not attach it, so the root gets no layout
   * parameters from a container until the caller adds it somewhere.
   */
  @NonNull
  public static PlayerModuleZalreZoLwBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1667, (short) 3);
    if (redirector != null) {
      return (PlayerModuleZalreZoLwBottomViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false,
   * because attaching calls parent.addView.
   */
  @NonNull
  public static PlayerModuleZalreZoLwBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1667, (short) 4);
    if (redirector != null) {
      return (PlayerModuleZalreZoLwBottomViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false and adding the view afterwards means parent only supplies layout parameters
    // during inflation, and the returned root is the layout's own root, never parent.
    View root = inflater.inflate(R.layout.player_module_feed_player_lw_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the newly inflated view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a RelativeLayout that contains every required ID, or
   * the cast or a lookup fails; it never inflates anything itself.
   */
  @NonNull
  public static PlayerModuleZalreZoLwBottomViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1667, (short) 5);
    if (redirector != null) {
      return (PlayerModuleZalreZoLwBottomViewBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view that was not found; lookups after that one are never reached.
    missingId: {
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

      id = R.id.episode_btn;
      EasyTextView episodeBtn = rootView.findViewById(id);
      if (episodeBtn == null) {
        break missingId;
      }

      // The root is cast rather than found, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the seven lookups above have already succeeded.
      RelativeLayout lwBottomContainer = (RelativeLayout) rootView;

      id = R.id.mBtnReturnLive;
      TextView mBtnReturnLive = rootView.findViewById(id);
      if (mBtnReturnLive == null) {
        break missingId;
      }

      id = R.id.mRl;
      RelativeLayout mRl = rootView.findViewById(id);
      if (mRl == null) {
        break missingId;
      }

      id = R.id.mSeekView;
      SeekBackView mSeekView = rootView.findViewById(id);
      if (mSeekView == null) {
        break missingId;
      }

      id = R.id.play_btn;
      EasyImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_next_btn;
      EasyImageView playNextBtn = rootView.findViewById(id);
      if (playNextBtn == null) {
        break missingId;
      }

      id = R.id.play_seek_bar;
      AppCompatSeekBar playSeekBar = rootView.findViewById(id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.program_btn;
      EasyTextView programBtn = rootView.findViewById(id);
      if (programBtn == null) {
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

      id = R.id.sync_listen_btn;
      EasyImageView welsaRenBtn = rootView.findViewById(id);
      if (welsaRenBtn == null) {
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

      // Reached only when every lookup returned a view; the argument order must match the
      // constructor's parameter list, because several neighbouring parameters share a type and a
      // swap would still compile.
      return new PlayerModuleZalreZoLwBottomViewBinding((RelativeLayout) rootView, currentTime,
          definitionBtn, definitionBtnIv, definitionBtnTv, definitionLl, definitionRl, episodeBtn,
          lwBottomContainer, mBtnReturnLive, mRl, mSeekView, playBtn, playNextBtn, playSeekBar,
          programBtn, rightBtnGroup, shoppingImage, shoppingLottie, shoppingRl, speedPlayEntry,
          welsaRenBtn, totalTime, vrPattern);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name; for example, if
    // play_btn is absent while every earlier view is found, the message ends in id/play_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning a partly filled binding, so this
    // path never yields a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
