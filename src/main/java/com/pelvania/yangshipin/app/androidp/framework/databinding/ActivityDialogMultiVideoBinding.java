/*
 * Binds the views of the activity_dialog_multi_video layout. Its LinearLayout root also serves as
 * llMultiVideo and holds a CommonEmptyView, a RecyclerView, a RelativeLayout and a TextView.
 * inflate builds the layout and passes its root to bind. bind looks up each required child in a
 * fixed order, throws if one is absent, and otherwise passes them all to the constructor. Every
 * method first checks PatchRedirectCenter for a redirector. If one is returned, the method
 * forwards its arguments and returns the redirector's result instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;

public final class ActivityDialogMultiVideoBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public CommonEmptyView emptyMultiVideo;

  /**
   * Holds the same view object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public LinearLayout llMultiVideo;

  @NonNull
  public RecyclerView rcvMultiVideo;

  @NonNull
  public RelativeLayout rlMultiVideo;

  @NonNull
  public TextView tvMultiVideoTitle;

  public ActivityDialogMultiVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView emptyMultiVideo, @NonNull LinearLayout llMultiVideo,
      @NonNull RecyclerView rcvMultiVideo, @NonNull RelativeLayout rlMultiVideo,
      @NonNull TextView tvMultiVideoTitle) {
    // When a redirector is returned, none of the six fields is assigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(997, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyMultiVideo, llMultiVideo, rcvMultiVideo,
          rlMultiVideo, tvMultiVideoTitle);
      return;
    }
    this.rootView = rootView;
    this.emptyMultiVideo = emptyMultiVideo;
    this.llMultiVideo = llMultiVideo;
    this.rcvMultiVideo = rcvMultiVideo;
    this.rlMultiVideo = rlMultiVideo;
    this.tvMultiVideoTitle = tvMultiVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Each method uses its own index, 1 to 5 in declaration order, both to fetch the redirector
    // and in the redirect call. The result is cast to the declared return type.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(997, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityDialogMultiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(997, (short) 3);
    if (redirector != null) {
      return (ActivityDialogMultiVideoBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogMultiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(997, (short) 4);
    if (redirector != null) {
      // The three arguments are packed into an Object array for the redirector, with
      // attachToParent boxed.
      return (ActivityDialogMultiVideoBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToParent is not passed to the inflater. The root is added to parent afterwards, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dialog_multi_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogMultiVideoBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(997, (short) 5);
    if (redirector != null) {
      return (ActivityDialogMultiVideoBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups run in the order below and stop at the first null. For example, if both
    // rcv_multi_video and tv_multi_video_title are absent, the error names rcv_multi_video.
    missingId: {
      id = R.id.empty_multi_video;
      CommonEmptyView emptyMultiVideo = rootView.findViewById(id);
      if (emptyMultiVideo == null) {
        break missingId;
      }

      // No lookup happens here: the root itself becomes llMultiVideo, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llMultiVideo = (LinearLayout) rootView;

      id = R.id.rcv_multi_video;
      // findViewById searches the root and its descendants. A view with this ID but of another
      // class throws ClassCastException at this assignment rather than reaching the null check.
      RecyclerView rcvMultiVideo = rootView.findViewById(id);
      if (rcvMultiVideo == null) {
        break missingId;
      }

      id = R.id.rl_multi_video;
      RelativeLayout rlMultiVideo = rootView.findViewById(id);
      if (rlMultiVideo == null) {
        break missingId;
      }

      id = R.id.tv_multi_video_title;
      TextView tvMultiVideoTitle = rootView.findViewById(id);
      if (tvMultiVideoTitle == null) {
        break missingId;
      }

      return new ActivityDialogMultiVideoBinding((LinearLayout) rootView, emptyMultiVideo,
          llMultiVideo, rcvMultiVideo, rlMultiVideo, tvMultiVideoTitle);
    }
    // Reached only through a break, with id set to the first missing view. Its full resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
