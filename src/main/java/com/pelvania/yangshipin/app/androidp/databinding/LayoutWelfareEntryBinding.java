/*
 * Binds the welfare entry layout to public fields: a RelativeLayout root showing a
 * SimpleDraweeView picture and a close ImageView. The inflate methods inflate the layout and pass
 * its root to bind. bind uses the root itself as homeWelfareContainer and looks up the two
 * children by id, throwing a NullPointerException with the missing resource's name if either is
 * absent. The constructor and every method first ask PatchRedirectCenter for a redirector under
 * this class key and their own index, and hand the call over when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutWelfareEntryBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout homeWelfareContainer;

  @NonNull
  public SimpleDraweeView homeWelfarePicture;

  @NonNull
  public ImageView homeWelfarePictureClose;

  public LayoutWelfareEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeWelfareContainer, @NonNull SimpleDraweeView homeWelfarePicture,
      @NonNull ImageView homeWelfarePictureClose) {
    // When a redirector is returned for index 1, it receives this and the four views, and the
    // field assignments below are not run.
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16720, (short) 1);
    if ($redirector != null) {
      $redirector.redirect((short) 1, this, rootView, homeWelfareContainer, homeWelfarePicture, homeWelfarePictureClose);
    } else {
      this.rootView = rootView;
      this.homeWelfareContainer = homeWelfareContainer;
      this.homeWelfarePicture = homeWelfarePicture;
      this.homeWelfarePictureClose = homeWelfarePictureClose;
    }
  }

  @NonNull
  public RelativeLayout getRootView() {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16720, (short) 2);
    if ($redirector != null) {
      return (RelativeLayout) $redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16720, (short) 6);
    if ($redirector != null) {
      return (View) $redirector.redirect((short) 6, this);
    }
    // Routes the ViewBinding accessor through getRootView, so both redirector lookups, index 6
    // then index 2, can apply.
    return getRootView();
  }

  @NonNull
  public static LayoutWelfareEntryBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16720, (short) 3);
    if ($redirector != null) {
      return (LayoutWelfareEntryBinding) $redirector.redirect((short) 3, inflater);
    }
    // The single-argument form inflates detached, with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelfareEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16720, (short) 4);
    if ($redirector != null) {
      return (LayoutWelfareEntryBinding) $redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach stays false in the inflater so that the inflated root is what bind receives. A true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_welfare_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelfareEntryBinding bind(@NonNull View rootView) {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16720, (short) 5);
    if ($redirector != null) {
      return (LayoutWelfareEntryBinding) $redirector.redirect((short) 5, rootView);
    }
    // The root doubles as homeWelfareContainer. This cast runs before either lookup, so a root
    // that is not a RelativeLayout fails with a ClassCastException before any missing-id check.
    RelativeLayout homeWelfareContainer = (RelativeLayout) rootView;

    // id tracks the lookup in progress. Example: if the picture is found but the close button is
    // not, id is R.id.home_welfare_picture_close at the break, and the message names that
    // resource.
    int id;
    missingId: {
      id = R.id.home_welfare_picture;
      SimpleDraweeView homeWelfarePicture = rootView.findViewById(R.id.home_welfare_picture);
      if (homeWelfarePicture == null) {
        break missingId;
      }

      id = R.id.home_welfare_picture_close;
      ImageView homeWelfarePictureClose = rootView.findViewById(R.id.home_welfare_picture_close);
      if (homeWelfarePictureClose == null) {
        break missingId;
      }

      // rootView and homeWelfareContainer end up as the same object.
      return new LayoutWelfareEntryBinding((RelativeLayout) rootView, homeWelfareContainer,
          homeWelfarePicture, homeWelfarePictureClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
