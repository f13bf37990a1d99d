/*
 * Binds the view_like layout, a LinearLayout root whose descendants include a frame, a Lottie
 * animation view, a LiteImageView icon and a number text. inflate builds the tree detached,
 * attaches it to the parent only on request, and passes the root to bind. bind finds the four
 * child views by id and returns them with the root in a new instance; a missing child stops
 * binding with a NullPointerException naming its id. The constructor and each method first consult
 * PatchRedirectCenter and defer to a returned redirector instead of running their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewLikeBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public FrameLayout animationFl;

  @NonNull
  public LottieAnimationView likeAnimationView;

  @NonNull
  public LiteImageView likeIcon;

  @NonNull
  public TextView likeNumber;

  public ViewLikeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout animationFl,
      @NonNull LottieAnimationView likeAnimationView, @NonNull LiteImageView likeIcon,
      @NonNull TextView likeNumber) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1883, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, animationFl, likeAnimationView, likeIcon,
          likeNumber);
      // The assignments below run only when no redirector is returned.
      return;
    }
    this.rootView = rootView;
    this.animationFl = animationFl;
    this.likeAnimationView = likeAnimationView;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1883, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewLikeBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1883, (short) 3);
    if (redirector != null) {
      return (ViewLikeBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1883, (short) 4);
    if (redirector != null) {
      // The three arguments are passed as one Object array, with attachToParent boxed as a
      // Boolean.
      return (ViewLikeBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Here the parent only supplies layout parameters. Attaching is a separate step, so the
    // returned root is the inflated view whether or not it gets attached. Passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLikeBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1883, (short) 5);
    if (redirector != null) {
      return (ViewLikeBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A break leaves the block with id still holding the failed lookup. For example, if like_icon
    // is missing after animation_fl and like_animation_view were found, the message ends with the
    // resource name for like_icon.
    missingId: {
      id = R.id.animation_fl;
      FrameLayout animationFl = rootView.findViewById(id);
      if (animationFl == null) {
        break missingId;
      }

      id = R.id.like_animation_view;
      LottieAnimationView likeAnimationView = rootView.findViewById(id);
      if (likeAnimationView == null) {
        break missingId;
      }

      id = R.id.like_icon;
      LiteImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_number;
      TextView likeNumber = rootView.findViewById(id);
      if (likeNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind was given a root that is not a
      // LinearLayout.
      return new ViewLikeBinding((LinearLayout) rootView, animationFl, likeAnimationView, likeIcon,
          likeNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
