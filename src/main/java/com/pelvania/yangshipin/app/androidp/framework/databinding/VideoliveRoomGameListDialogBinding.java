/*
 * Wraps the root of the videolive_room_game_list_dialog layout and its container, down_img and
 * live_room_game_list children, found by id. Callers get an instance from inflate, which inflates
 * the layout and passes the root to bind, or from bind on a view they already hold. bind finds
 * each child in turn and throws if any is absent. Each method first asks PatchRedirectCenter for a
 * redirector, using a key shared by the whole class and an index of its own. When one is returned,
 * the call goes to the redirector and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.LiveRoomGameListView;

public final class VideoliveRoomGameListDialogBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public ImageView downImg;

  @NonNull
  public LiveRoomGameListView liveRoomGameList;

  public VideoliveRoomGameListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView downImg,
      @NonNull LiveRoomGameListView liveRoomGameList) {
    // With a redirector present, the fields are not assigned here. Their values depend on what the
    // redirector does with this instance.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1979, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, downImg, liveRoomGameList);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.downImg = downImg;
    this.liveRoomGameList = liveRoomGameList;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Without a redirector on index 6 this falls through to getRoot_2, so a redirector on index 2
    // still shapes the result here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1979, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1979, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static VideoliveRoomGameListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1979, (short) 3);
    if (redirector != null) {
      return (VideoliveRoomGameListDialogBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoliveRoomGameListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1979, (short) 4);
    if (redirector != null) {
      return (VideoliveRoomGameListDialogBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false stops the inflater from attaching, while parent can still supply the root's
    // layout params. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.videolive_room_game_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoliveRoomGameListDialogBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1979, (short) 5);
    if (redirector != null) {
      return (VideoliveRoomGameListDialogBinding) redirector.redirect((short) 5, rootView);
    }
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.down_img;
      ImageView downImg = rootView.findViewById(id);
      if (downImg == null) {
        break missingId;
      }

      id = R.id.live_room_game_list;
      LiveRoomGameListView liveRoomGameList = rootView.findViewById(id);
      if (liveRoomGameList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView itself is not a FrameLayout.
      return new VideoliveRoomGameListDialogBinding((FrameLayout) rootView, container, downImg,
          liveRoomGameList);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if container
    // is found but down_img is not, id is R.id.down_img and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
