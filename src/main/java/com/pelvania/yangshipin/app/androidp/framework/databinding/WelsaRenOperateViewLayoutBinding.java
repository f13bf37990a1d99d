/*
 * Gives typed access to the views of a layout whose root is a LinearLayout. inflate builds the
 * tree from the layout resource and passes its root to bind. bind looks up 19 views by ID,
 * throwing on the first one absent, and passes them with the root to the constructor, which stores
 * them in public fields read directly by callers. getRoot returns the root, and each method first
 * asks PatchRedirectCenter for a redirector under key 1822 and its own index; a non-null one
 * replaces the rest of the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.welsaren.WelsaRenSeekBar;

public final class WelsaRenOperateViewLayoutBinding implements ViewBinding {
  @NonNull
  public ImageView backIv;

  @NonNull
  public LinearLayout backLayout;

  @NonNull
  public TextView backTv;

  @NonNull
  public TextView diffTime;

  @NonNull
  public TextView dlnaTime;

  @NonNull
  public ImageView forwardIv;

  @NonNull
  public LinearLayout forwardLayout;

  @NonNull
  public TextView forwardTv;

  @NonNull
  public LottieAnimationView listenLv;

  @NonNull
  public LinearLayout loadLayout;

  @NonNull
  public LinearLayout mainLayout;

  @NonNull
  public LinearLayout pauseLayout;

  @NonNull
  public ImageView playIv;

  @NonNull
  public LinearLayout playLayout;

  @NonNull
  public TextView playerTime;

  @NonNull
  public WelsaRenSeekBar seekBar;

  @NonNull
  public TextView seekTv;

  @NonNull
  public TextView syncTv;

  @NonNull
  public LinearLayout timeLl;

  /**
   * Returned by getRoot. Unlike the other fields it is not looked up: it is the view given to
   * bind, cast to LinearLayout.
   */
  @NonNull
  public LinearLayout rootView;

  public WelsaRenOperateViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout backLayout, @NonNull TextView backTv, @NonNull TextView diffTime,
      @NonNull TextView dlnaTime, @NonNull ImageView forwardIv, @NonNull LinearLayout forwardLayout,
      @NonNull TextView forwardTv, @NonNull LottieAnimationView listenLv,
      @NonNull LinearLayout loadLayout, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout pauseLayout, @NonNull ImageView playIv,
      @NonNull LinearLayout playLayout, @NonNull TextView playerTime,
      @NonNull WelsaRenSeekBar seekBar, @NonNull TextView seekTv, @NonNull TextView syncTv,
      @NonNull LinearLayout timeLl) {
    // A non-null redirector for index 1 takes over construction with all arguments, and the return
    // skips every assignment below.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1822, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, backIv, backLayout, backTv, diffTime, dlnaTime,
          forwardIv, forwardLayout, forwardTv, listenLv, loadLayout, mainLayout, pauseLayout, playIv,
          playLayout, playerTime, seekBar, seekTv, syncTv, timeLl);
      return;
    }
    this.rootView = rootView;
    this.backIv = backIv;
    this.backLayout = backLayout;
    this.backTv = backTv;
    this.diffTime = diffTime;
    this.dlnaTime = dlnaTime;
    this.forwardIv = forwardIv;
    this.forwardLayout = forwardLayout;
    this.forwardTv = forwardTv;
    this.listenLv = listenLv;
    this.loadLayout = loadLayout;
    this.mainLayout = mainLayout;
    this.pauseLayout = pauseLayout;
    this.playIv = playIv;
    this.playLayout = playLayout;
    this.playerTime = playerTime;
    this.seekBar = seekBar;
    this.seekTv = seekTv;
    this.syncTv = syncTv;
    this.timeLl = timeLl;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout so callers can use LinearLayout members without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1822, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout parameters from the
   * resource are not applied against a container.
   */
  @NonNull
  public static WelsaRenOperateViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1822, (short) 3);
    if (redirector != null) {
      return (WelsaRenOperateViewLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  /**
   * Adds the inflated root itself when attachToParent is true. inflate with attachToRoot true
   * would return the parent, which bind would then search and cast instead of the layout root.
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static WelsaRenOperateViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1822, (short) 4);
    if (redirector != null) {
      return (WelsaRenOperateViewLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    View root = inflater.inflate(R.layout.sync_listen_operate_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only in the final constructor call. A tree that has all 19 IDs under a root
   * that is not a LinearLayout therefore fails with ClassCastException there, after all the
   * lookups.
   */
  @NonNull
  public static WelsaRenOperateViewLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1822, (short) 5);
    if (redirector != null) {
      return (WelsaRenOperateViewLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its ID so the exception below can name the missing view.
    int id;
    // break leaves the block at the first null lookup with id still set to that lookup's ID, so
    // lookup order decides which view is named. If back_iv and back_layout exist but back_tv does
    // not, the message names back_tv even when later views are also absent.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.diff_time;
      TextView diffTime = rootView.findViewById(id);
      if (diffTime == null) {
        break missingId;
      }

      id = R.id.dlna_time;
      TextView dlnaTime = rootView.findViewById(id);
      if (dlnaTime == null) {
        break missingId;
      }

      id = R.id.forward_iv;
      ImageView forwardIv = rootView.findViewById(id);
      if (forwardIv == null) {
        break missingId;
      }

      id = R.id.forward_layout;
      LinearLayout forwardLayout = rootView.findViewById(id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.forward_tv;
      TextView forwardTv = rootView.findViewById(id);
      if (forwardTv == null) {
        break missingId;
      }

      // listen_lv must resolve to a LottieAnimationView; any other view class under this ID fails
      // the implicit cast of findViewById's generic result.
      id = R.id.listen_lv;
      LottieAnimationView listenLv = rootView.findViewById(id);
      if (listenLv == null) {
        break missingId;
      }

      id = R.id.load_layout;
      LinearLayout loadLayout = rootView.findViewById(id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pause_layout;
      LinearLayout pauseLayout = rootView.findViewById(id);
      if (pauseLayout == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = rootView.findViewById(id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.play_layout;
      LinearLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.player_time;
      TextView playerTime = rootView.findViewById(id);
      if (playerTime == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      WelsaRenSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_tv;
      TextView seekTv = rootView.findViewById(id);
      if (seekTv == null) {
        break missingId;
      }

      id = R.id.sync_tv;
      TextView syncTv = rootView.findViewById(id);
      if (syncTv == null) {
        break missingId;
      }

      id = R.id.time_ll;
      LinearLayout timeLl = rootView.findViewById(id);
      if (timeLl == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. Arguments follow the constructor's parameter
      // order, so adding a view means changing this call, the constructor and the field list
      // together.
      return new WelsaRenOperateViewLayoutBinding((LinearLayout) rootView, backIv, backLayout,
          backTv, diffTime, dlnaTime, forwardIv, forwardLayout, forwardTv, listenLv, loadLayout,
          mainLayout, pauseLayout, playIv, playLayout, playerTime, seekBar, seekTv, syncTv,
          timeLl);
    }
    // getResourceName converts the recorded integer into a name such as package:id/back_tv for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
