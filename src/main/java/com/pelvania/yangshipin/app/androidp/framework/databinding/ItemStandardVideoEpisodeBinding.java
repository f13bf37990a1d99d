/*
 * Binds the views of the standard video episode item layout to typed fields, either by inflating
 * that layout or by looking the views up under an existing root. Both inflate methods end in bind,
 * which finds each required child by id and builds the binding through the constructor. getRoot
 * returns the typed root through getRoot_2. Every method first asks PatchRedirectCenter for a
 * redirector under this class's key and its own method index. When one exists, the method hands
 * over the call and returns the redirector's result instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemStandardVideoEpisodeBinding implements ViewBinding {

  /**
   * Root of the inflated layout; bind passes the same object as container, so these two fields
   * refer to one FrameLayout.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout container;

  @NonNull
  public LiteImageView playingAnim;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public TextView videoName;

  public ItemStandardVideoEpisodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LiteImageView playingAnim,
      @NonNull MarkLabelView posterMarklabel, @NonNull TextView videoName) {
    // A hot patch may take over any method of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1468, (short) 1);
    // When a redirector handles construction, the fields below are not assigned here, so they stay
    // null unless the patch sets them.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, playingAnim, posterMarklabel, videoName);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.playingAnim = playingAnim;
    this.posterMarklabel = posterMarklabel;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1468, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot only widens the type; routing through getRoot_2 lets a patch of either index change
    // what is returned.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1468, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemStandardVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1468, (short) 3);
    if (redirector != null) {
      return (ItemStandardVideoEpisodeBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, nothing is attached, and the result comes only from the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1468, (short) 4);
    if (redirector != null) {
      return (ItemStandardVideoEpisodeBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach false and adding the view afterwards means the item root is returned
    // rather than the parent; parent must be non-null whenever attachToParent is true, or addView
    // is called on null.
    View root = inflater.inflate(R.layout.item_standard_video_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardVideoEpisodeBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1468, (short) 5);
    if (redirector != null) {
      return (ItemStandardVideoEpisodeBinding) redirector.redirect((short) 5, rootView);
    }
    // id always holds the last id looked up, so when a lookup returns null the break leaves it on
    // the missing view, and the message below names that view's resource.
    int id;
    missingId: {
      // The root itself is the container, so rootView must be a FrameLayout, or this cast throws
      // ClassCastException before any lookup runs.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.playing_anim;
      LiteImageView playingAnim = rootView.findViewById(id);
      if (playingAnim == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      return new ItemStandardVideoEpisodeBinding((FrameLayout) rootView, container, playingAnim,
          posterMarklabel, videoName);
    }
    // getResourceName turns the int id into its full resource name, in the form package:id/name,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
