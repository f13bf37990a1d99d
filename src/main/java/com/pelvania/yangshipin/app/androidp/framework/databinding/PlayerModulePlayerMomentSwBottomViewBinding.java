/*
 * Holds typed references to the views of the player_module_player_moment_sw_bottom_view layout.
 * That layout is inflated straight into a parent the caller must supply, so the parent serves as
 * the root. inflate attaches the layout to the parent and binds the parent. bind looks up five
 * views by id in order, then builds the binding or throws naming the first missing id. Each method
 * first asks PatchRedirectCenter for a redirector under class key 1722 and hands the call over if
 * one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;

public final class PlayerModulePlayerMomentSwBottomViewBinding implements ViewBinding {
  /**
   * After inflate this is the parent ViewGroup, not a view created from the layout.
   */
  @NonNull
  public View rootView;

  @NonNull
  public EasyImageView fullBtn;

  @NonNull
  public TextView joinTv;

  @NonNull
  public LinearLayout joinView;

  @NonNull
  public EasyImageView playBtn;

  @NonNull
  public RelativeLayout swBottomContainer;

  public PlayerModulePlayerMomentSwBottomViewBinding(@NonNull View rootView,
      @NonNull EasyImageView fullBtn, @NonNull TextView joinTv, @NonNull LinearLayout joinView,
      @NonNull EasyImageView playBtn, @NonNull RelativeLayout swBottomContainer) {
    // Method index 1. If a redirector is returned, it receives this instance and all arguments,
    // and the assignments below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1722, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, fullBtn, joinTv, joinView, playBtn, swBottomContainer);
        return;
    }
    this.rootView = rootView;
    this.fullBtn = fullBtn;
    this.joinTv = joinTv;
    this.joinView = joinView;
    this.playBtn = playBtn;
    this.swBottomContainer = swBottomContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1722, (short) 2);
    if (redirector != null) {
        return (View) redirector.redirect((short) 2, (Object) this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerMomentSwBottomViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Method index 3. A redirector returns the binding in place of the inflate and bind below.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1722, (short) 3);
    if (redirector != null) {
        return (PlayerModulePlayerMomentSwBottomViewBinding) redirector.redirect((short) 3, (Object) inflater, (Object) parent);
    }
    // The layout must attach to a real parent, so a null parent fails here with an exception
    // naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's children join parent, and bind then searches the parent's whole subtree for
    // them. This is why the binding's root is parent and not a newly created view.
    inflater.inflate(R.layout.player_module_player_moment_sw_bottom_view, parent, true);
    return bind(parent);
  }

  @NonNull
  public static PlayerModulePlayerMomentSwBottomViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1722, (short) 4);
    if (redirector != null) {
        return (PlayerModulePlayerMomentSwBottomViewBinding) redirector.redirect((short) 4, (Object) rootView);
    }
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any lookup that returns null breaks out with id set to that lookup's id. For example, if
    // full_btn and join_tv are found but join_view is not, the message names join_view and the
    // last two ids are never checked.
    missingId: {
      id = R.id.full_btn;
      EasyImageView fullBtn = rootView.findViewById(id);
      if (fullBtn == null) {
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

      // findViewById returns the first view with this id in rootView's subtree, so if the parent
      // already holds another play_btn, that one may be bound.
      id = R.id.play_btn;
      EasyImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.sw_bottom_container;
      RelativeLayout swBottomContainer = rootView.findViewById(id);
      if (swBottomContainer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters, because the two EasyImageView
      // parameters could be swapped without a compile error.
      return new PlayerModulePlayerMomentSwBottomViewBinding(rootView, fullBtn, joinTv, joinView,
          playBtn, swBottomContainer);
    }
    // getResourceName turns the failing id into its resource name for the message, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
