/*
 * Binds the views of the fragment_video_selector_local_list layout to typed public fields. The
 * inflate methods build the view tree and pass its root to bind, which finds nine required
 * children by id and hands them, with the root, to the constructor. getRoot returns the root
 * through getRoot_2. Every method first asks PatchRedirectCenter for a redirector under this
 * class's key and its own method index. When one is returned, the call goes to it and its result
 * is returned in place of the method body.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FragmentVideoSelectorLocalListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView albumBlankImage;

  @NonNull
  public TextView albumBlankTips;

  @NonNull
  public RelativeLayout albumBlankView;

  @NonNull
  public RecyclerView albumSelectList;

  @NonNull
  public LinearLayout bottomLayout;

  @NonNull
  public TextView btnDone;

  @NonNull
  public RecyclerView selectList;

  @NonNull
  public TextView selectorTip;

  @NonNull
  public TextView totalTime;

  public FragmentVideoSelectorLocalListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumBlankImage, @NonNull TextView albumBlankTips,
      @NonNull RelativeLayout albumBlankView, @NonNull RecyclerView albumSelectList,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnDone,
      @NonNull RecyclerView selectList, @NonNull TextView selectorTip, @NonNull TextView totalTime) {
    // With a redirector present, the receiver and all ten views go to it, and none of the
    // assignments below run here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(396, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, albumBlankImage, albumBlankTips, albumBlankView,
          albumSelectList, bottomLayout, btnDone, selectList, selectorTip, totalTime);
      return;
    }
    this.rootView = rootView;
    this.albumBlankImage = albumBlankImage;
    this.albumBlankTips = albumBlankTips;
    this.albumBlankView = albumBlankView;
    this.albumSelectList = albumSelectList;
    this.bottomLayout = bottomLayout;
    this.btnDone = btnDone;
    this.selectList = selectList;
    this.selectorTip = selectorTip;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot and getRoot_2 each check their own index, so a plain getRoot call passes two
    // redirector checks before it reaches rootView.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(396, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(396, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentVideoSelectorLocalListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(396, (short) 3);
    if (redirector != null) {
      return (FragmentVideoSelectorLocalListBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the inflater has no container from which to build the root's layout params,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSelectorLocalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(396, (short) 4);
    if (redirector != null) {
      return (FragmentVideoSelectorLocalListBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater is asked not to attach, and the view is added by hand below. With attachToRoot
    // true the inflater returns the parent, and bind would then search from the parent instead of
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_video_selector_local_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSelectorLocalListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(396, (short) 5);
    if (redirector != null) {
      return (FragmentVideoSelectorLocalListBinding) redirector.redirect((short) 5, rootView);
    }
    // Each required child is looked up in turn; the first missing one leaves its id in "id".
    int id;
    // A break leaves this labeled block and falls through to the exception below. The return
    // inside the block runs only when all nine lookups succeed.
    missingId: {
      // findViewById checks the view itself and then its descendants, so a matching id anywhere
      // under rootView satisfies the lookup.
      id = R.id.album_blank_image;
      ImageView albumBlankImage = (ImageView) rootView.findViewById(id);
      if (albumBlankImage == null) {
        break missingId;
      }

      id = R.id.album_blank_tips;
      TextView albumBlankTips = (TextView) rootView.findViewById(id);
      if (albumBlankTips == null) {
        break missingId;
      }

      id = R.id.album_blank_view;
      RelativeLayout albumBlankView = (RelativeLayout) rootView.findViewById(id);
      if (albumBlankView == null) {
        break missingId;
      }

      id = R.id.album_select_list;
      RecyclerView albumSelectList = (RecyclerView) rootView.findViewById(id);
      if (albumSelectList == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = (TextView) rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.select_list;
      RecyclerView selectList = (RecyclerView) rootView.findViewById(id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.selector_tip;
      TextView selectorTip = (TextView) rootView.findViewById(id);
      if (selectorTip == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = (TextView) rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens here, after every lookup. A root of another type passes
      // all the checks and then throws ClassCastException.
      return new FragmentVideoSelectorLocalListBinding((RelativeLayout) rootView, albumBlankImage,
          albumBlankTips, albumBlankView, albumSelectList, bottomLayout, btnDone, selectList,
          selectorTip, totalTime);
    }
    // For example, if btn_done is absent, the first five lookups pass and id holds R.id.btn_done.
    // Its resource name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
