/*
 * Holds typed references to the views of the player_module_player_lwbottom_view layout. That
 * layout is inflated straight into a parent the caller must supply, so the parent becomes the
 * binding's root. inflate adds the layout's children to the parent and then calls bind on that
 * same parent. bind looks up every required view by id in a fixed order, and it either builds the
 * binding through the constructor or throws an exception naming the first id it could not find.
 * Each method first asks PatchRedirectCenter for a redirector under class key 1720 and its own
 * method index, and hands the whole call over when one is returned.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.basiccomponent.ui.EasyTextView;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;

/**
 * The fields are public and not final, so any holder of the binding can reassign them. The
 * constructor is the only place in this class that writes them.
 */
public final class PlayerModulePlayerLwbottomViewBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent ViewGroup passed in, not a view
   * created from the layout.
   */
  @NonNull
  public View rootView;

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

  @NonNull
  public RelativeLayout lwBottomContainer;

  @NonNull
  public EasyTextView matchDataBtn;

  @NonNull
  public EasyTextView matchScheduleBtn;

  @NonNull
  public EasyImageView playBtn;

  @NonNull
  public EasyImageView playNextBtn;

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

  @NonNull
  public TextView speedPlayEntry;

  /**
   * bind fills this from the view with id sync_listen_btn. The field name and the id differ, so
   * search the layout by that id when tracing this view.
   */
  @NonNull
  public EasyImageView welsaRenBtn;

  @NonNull
  public TimeTextView totalTime;

  @NonNull
  public ImageView vrPattern;

  /**
   * Stores each view as given, with no checks. bind is the path that ensures none of them is null,
   * so code that calls this constructor directly takes on that check itself.
   */
  public PlayerModulePlayerLwbottomViewBinding(@NonNull View rootView,
      @NonNull TimeTextView currentTime, @NonNull EasyTextView definitionBtn,
      @NonNull ImageView definitionBtnIv, @NonNull EasyTextView definitionBtnTv,
      @NonNull LinearLayout definitionLl, @NonNull RelativeLayout definitionRl,
      @NonNull EasyTextView episodeBtn, @NonNull RelativeLayout lwBottomContainer,
      @NonNull EasyTextView matchDataBtn, @NonNull EasyTextView matchScheduleBtn,
      @NonNull EasyImageView playBtn, @NonNull EasyImageView playNextBtn,
      @NonNull AppCompatSeekBar playSeekBar, @NonNull LinearLayout rightBtnGroup,
      @NonNull ImageView shoppingImage, @NonNull LottieAnimationView shoppingLottie,
      @NonNull RelativeLayout shoppingRl, @NonNull TextView speedPlayEntry,
      @NonNull EasyImageView welsaRenBtn, @NonNull TimeTextView totalTime,
      @NonNull ImageView vrPattern) {
    // Method index 1 under class key 1720. If a redirector is returned, it receives this instance
    // and every argument, and the assignments below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1720, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, currentTime, definitionBtn, definitionBtnIv,
            definitionBtnTv, definitionLl, definitionRl, episodeBtn, lwBottomContainer, matchDataBtn,
            matchScheduleBtn, playBtn, playNextBtn, playSeekBar, rightBtnGroup, shoppingImage,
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
    this.matchDataBtn = matchDataBtn;
    this.matchScheduleBtn = matchScheduleBtn;
    this.playBtn = playBtn;
    this.playNextBtn = playNextBtn;
    this.playSeekBar = playSeekBar;
    this.rightBtnGroup = rightBtnGroup;
    this.shoppingImage = shoppingImage;
    this.shoppingLottie = shoppingLottie;
    this.shoppingRl = shoppingRl;
    this.speedPlayEntry = speedPlayEntry;
    this.welsaRenBtn = welsaRenBtn;
    this.totalTime = totalTime;
    this.vrPattern = vrPattern;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Method index 2. Without a redirector this returns the stored rootView, which after inflate
    // is the parent that received the layout.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1720, (short) 2);
    if (redirector != null) {
        return (View) redirector.redirect((short) 2, (Object) this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerLwbottomViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Method index 3. A redirector returns the binding in place of this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1720, (short) 3);
    if (redirector != null) {
        return (PlayerModulePlayerLwbottomViewBinding) redirector.redirect((short) 3, (Object) inflater, (Object) parent);
    }
    // The layout is attached to parent, so a null parent is rejected up front with an exception
    // named after the argument, rather than failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because attachToRoot is true, the layout's views become children of parent, and bind then
    // searches parent for them. findViewById returns the first match in the parent's subtree, so
    // if the parent already holds other views with the same ids, those may be bound instead.
    inflater.inflate(R.layout.player_module_player_lwbottom_view, parent, true);
    return bind(parent);
  }

  @NonNull
  public static PlayerModulePlayerLwbottomViewBinding bind(@NonNull View rootView) {
    // Method index 4. When the call is redirected, none of the lookups below run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1720, (short) 4);
    if (redirector != null) {
        return (PlayerModulePlayerLwbottomViewBinding) redirector.redirect((short) 4, (Object) rootView);
    }
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in this order, and any null result breaks out of the labeled block with id
    // still set to that lookup's id. Reaching the end of the block means all 21 views were found.
    missingId: {
      id = R.id.current_time;
      // findViewById is generic, so the result is cast to TimeTextView by the assignment. If a
      // view with this id has another type, a ClassCastException is thrown here instead of the
      // view being reported as missing.
      TimeTextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      // For example, if current_time is found but definition_btn is not, the break below leaves id
      // as R.id.definition_btn and the exception names that id. The ids after it are never
      // checked.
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

      id = R.id.lw_bottom_container;
      RelativeLayout lwBottomContainer = rootView.findViewById(id);
      if (lwBottomContainer == null) {
        break missingId;
      }

      id = R.id.match_data_btn;
      EasyTextView matchDataBtn = rootView.findViewById(id);
      if (matchDataBtn == null) {
        break missingId;
      }

      id = R.id.match_schedule_btn;
      EasyTextView matchScheduleBtn = rootView.findViewById(id);
      if (matchScheduleBtn == null) {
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

      // Reached only when every lookup succeeds. The arguments must follow the constructor's
      // parameter order: several parameters share a type, so a swapped pair would still compile
      // but bind the wrong views.
      return new PlayerModulePlayerLwbottomViewBinding(rootView, currentTime, definitionBtn,
          definitionBtnIv, definitionBtnTv, definitionLl, definitionRl, episodeBtn,
          lwBottomContainer, matchDataBtn, matchScheduleBtn, playBtn, playNextBtn, playSeekBar,
          rightBtnGroup, shoppingImage, shoppingLottie, shoppingRl, speedPlayEntry, welsaRenBtn,
          totalTime, vrPattern);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the message, and it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
