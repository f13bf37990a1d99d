/*
 * Holds direct references to the views of the portrait_video_feed_long_press_panel layout: a
 * LinearLayout root, a LottieAnimationView and a TextView. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or call bind on a root that is
 * already inflated. bind looks up each child by id and builds the holder only when both are found;
 * otherwise it throws. Every member first asks PatchRedirectCenter for a redirector under this
 * class's key and its own index, and when one is returned its result replaces the body below.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitVideoFeedLongPressPanelBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LottieAnimationView ivImageLottie;

  @NonNull
  public TextView tvContent;

  public PortraitVideoFeedLongPressPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivImageLottie, @NonNull TextView tvContent) {
    // When a redirector exists, the constructor hands it the arguments and returns before any
    // field is assigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1913, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivImageLottie, tvContent);
      return;
    }
    this.rootView = rootView;
    this.ivImageLottie = ivImageLottie;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot satisfies ViewBinding with a View return type and forwards to getRoot_2, which
    // returns the same root typed as LinearLayout; each has its own redirect index, 6 and 2.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1913, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1913, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitVideoFeedLongPressPanelBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1913, (short) 3);
    if (redirector != null) {
      return (PortraitVideoFeedLongPressPanelBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent means the root's layout params are not resolved against any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitVideoFeedLongPressPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1913, (short) 4);
    if (redirector != null) {
      return (PortraitVideoFeedLongPressPanelBinding) redirector.redirect((short) 4, new Object[]{inflater,parent,Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach false returns the layout root itself rather than the parent, so bind
    // receives the right view, and attaching is then done by hand; a true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.portrait_video_feed_long_press_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitVideoFeedLongPressPanelBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1913, (short) 5);
    if (redirector != null) {
      return (PortraitVideoFeedLongPressPanelBinding) redirector.redirect((short) 5, rootView);
    }
    // id always holds the id being looked up, so after a break it names the first view not found;
    // the Lottie view is checked before the text view.
    int id;
    missingId: {
      id = R.id.iv_image_lottie;
      LottieAnimationView ivImageLottie = (LottieAnimationView) rootView.findViewById(id);
      if (ivImageLottie == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new PortraitVideoFeedLongPressPanelBinding((LinearLayout) rootView, ivImageLottie,
          tvContent);
    }
    // getResourceName yields the fully qualified name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
