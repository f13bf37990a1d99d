/*
 * Holds typed references to the views of the live_top_view layout, so callers can reach the
 * avatar, back and follow controls, name, mark label and watch count without repeated lookups.
 * inflate puts the layout's views straight into the given parent and then hands that parent to
 * bind. bind searches the parent for each required id and either builds the holder or throws.
 * Every method first asks PatchRedirectCenter for a redirector under class number 1622 and its own
 * index. When one is returned, the call goes to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * The constructor sets each field once. rootView is whatever view was passed to bind, so after
 * inflate it is the caller's parent rather than a view belonging to this layout.
 */
public final class LiveTopViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public LiteImageView avatarSv;

  @NonNull
  public ImageView backIv;

  @NonNull
  public ImageView followIv;

  @NonNull
  public LinearLayout followLl;

  @NonNull
  public TextView followTv;

  @NonNull
  public TextView nameTv;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public TextView watchNumTv;

  public LiveTopViewBinding(@NonNull View rootView, @NonNull LiteImageView avatarSv,
      @NonNull ImageView backIv, @NonNull ImageView followIv, @NonNull LinearLayout followLl,
      @NonNull TextView followTv, @NonNull TextView nameTv, @NonNull MarkLabelView posterMarklabel,
      @NonNull TextView watchNumTv) {
    // When a redirector exists, the field assignments below never run, so the object's state
    // depends entirely on what the redirector does.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1622, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, avatarSv, backIv, followIv, followLl, followTv,
          nameTv, posterMarklabel, watchNumTv);
      return;
    }
    this.rootView = rootView;
    this.avatarSv = avatarSv;
    this.backIv = backIv;
    this.followIv = followIv;
    this.followLl = followLl;
    this.followTv = followTv;
    this.nameTv = nameTv;
    this.posterMarklabel = posterMarklabel;
    this.watchNumTv = watchNumTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1622, (short) 2);
    if (redirector != null) {
      return (View)redirector.redirect((short)2, (Object)this);
    }
    return rootView;
  }

  @NonNull
  public static LiveTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1622, (short) 3);
    if (redirector != null) {
      return (LiveTopViewBinding)redirector.redirect((short)3, (Object[])new Object[]{inflater, parent});
    }
    // A parent is required because the layout is inflated into it and it becomes the root. A null
    // parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, so bind must search parent
    // rather than a returned child.
    inflater.inflate(R.layout.live_top_view, parent);
    return LiveTopViewBinding.bind(parent);
  }

  @NonNull
  public static LiveTopViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1622, (short) 4);
    if (redirector != null) {
      return (LiveTopViewBinding)redirector.redirect((short)4, (Object[])new Object[]{rootView});
    }
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found. For example, if back_iv is absent, id stays R.id.back_iv and the six later
    // views are never searched.
    missingId: {
      id = R.id.avatar_sv;
      LiteImageView avatarSv = rootView.findViewById(id);
      if (avatarSv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.follow_iv;
      ImageView followIv = rootView.findViewById(id);
      if (followIv == null) {
        break missingId;
      }

      id = R.id.follow_ll;
      LinearLayout followLl = rootView.findViewById(id);
      if (followLl == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = rootView.findViewById(id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.watch_num_tv;
      TextView watchNumTv = rootView.findViewById(id);
      if (watchNumTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new LiveTopViewBinding(rootView, avatarSv, backIv, followIv, followLl, followTv,
          nameTv, posterMarklabel, watchNumTv);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
