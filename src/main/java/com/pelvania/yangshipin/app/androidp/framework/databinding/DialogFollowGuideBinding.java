/*
 * Binds the follow-guide dialog layout, rooted in a FrameLayout, to typed references for an
 * avatar, a close image, a follow button, a mark label and text views for counts, name and
 * introduction. inflate creates the tree from R.layout.dialog_follow_guide and passes it to bind,
 * which looks up the eight children by ID and feeds them to the constructor. Every method first
 * checks for a redirector under class number 1085 and its own index. When one exists, its result
 * is returned and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class DialogFollowGuideBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LiteImageView avatar;

  @NonNull
  public ImageView close;

  @NonNull
  public TextView fanCount;

  @NonNull
  public Button followBtn;

  @NonNull
  public TextView introduction;

  @NonNull
  public TextView name;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public TextView videoCount;

  public DialogFollowGuideBinding(@NonNull FrameLayout rootView, @NonNull LiteImageView avatar,
      @NonNull ImageView close, @NonNull TextView fanCount, @NonNull Button followBtn,
      @NonNull TextView introduction, @NonNull TextView name,
      @NonNull MarkLabelView posterMarklabel, @NonNull TextView videoCount) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1085, (short) 1);
    if (redirector != null) {
      // The redirect receives this plus all nine views; the return after it skips the assignments,
      // so the fields are left to the redirector.
      redirector.redirect((short) 1, this, rootView, avatar, close, fanCount, followBtn,
          introduction, name, posterMarklabel, videoCount);
      return;
    }
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.fanCount = fanCount;
    this.followBtn = followBtn;
    this.introduction = introduction;
    this.name = name;
    this.posterMarklabel = posterMarklabel;
    this.videoCount = videoCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1085, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegating to getRoot_2 means a redirector on index 2 also answers the interface's getRoot.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1085, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogFollowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1085, (short) 3);
    if (redirector != null) {
      return (DialogFollowGuideBinding) redirector.redirect((short) 3, inflater);
    }
    // The one-argument form builds a detached tree: no parent, nothing attached.
    return DialogFollowGuideBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1085, (short) 4);
    if (redirector != null) {
      // The redirector takes its arguments as objects, so attachToParent is boxed into the array
      // with the others.
      return (DialogFollowGuideBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false, so the inflater returns the FrameLayout root itself. The
    // manual addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_follow_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowGuideBinding bind(@NonNull View rootView) {
    // A registered hot patch, if any, replaces this method's body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1085, (short) 5);
    if (redirector != null) {
      return (DialogFollowGuideBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups run in alphabetical order of the ID names, and the first null breaks out with id
    // still set to that ID. For example, with no follow_btn in the tree, avatar, close and
    // fan_count are found, the block exits at follow_btn, and the rest are never searched.
    missingId: {
      id = R.id.avatar;
      LiteImageView avatar = (LiteImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fan_count;
      TextView fanCount = (TextView) rootView.findViewById(id);
      if (fanCount == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      Button followBtn = (Button) rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = (TextView) rootView.findViewById(id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      // Each cast assumes the layout declares that type under the ID; a different view class there
      // throws ClassCastException rather than the missing-view error.
      MarkLabelView posterMarklabel = (MarkLabelView) rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.video_count;
      TextView videoCount = (TextView) rootView.findViewById(id);
      if (videoCount == null) {
        break missingId;
      }

      return new DialogFollowGuideBinding((FrameLayout) rootView, avatar, close, fanCount,
          followBtn, introduction, name, posterMarklabel, videoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
