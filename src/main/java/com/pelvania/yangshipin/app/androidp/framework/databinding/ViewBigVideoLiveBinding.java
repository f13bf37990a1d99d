/*
 * Binds the view_big_video_live layout, a LinearLayout root that also acts as the container for a
 * button frame, description and full-text labels, a live icon, a poster and a title. The inflate
 * overloads create the tree and pass it to bind. bind looks up six children in order and then
 * calls the constructor, or throws NullPointerException naming the first absent id. Before doing
 * anything else, each method asks PatchRedirectCenter for a redirector and returns its result when
 * one is present.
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

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.LiveIconView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewBigVideoLiveBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public FrameLayout btnBox;

  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView description;

  @NonNull
  public TextView fullText;

  @NonNull
  public LiveIconView liveIcon;

  @NonNull
  public LiteImageView poster;

  @NonNull
  public TextView title;

  public ViewBigVideoLiveBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnBox,
      @NonNull LinearLayout container, @NonNull TextView description, @NonNull TextView fullText,
      @NonNull LiveIconView liveIcon, @NonNull LiteImageView poster, @NonNull TextView title) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1855, (short) 1);
    if (redirector != null) {
      // Redirection skips every assignment below, so the fields are only filled on the plain path.
      redirector.redirect((short) 1, this, rootView, btnBox, container, description, fullText, liveIcon, poster,
          title);
      return;
    }
    this.rootView = rootView;
    this.btnBox = btnBox;
    this.container = container;
    this.description = description;
    this.fullText = fullText;
    this.liveIcon = liveIcon;
    this.poster = poster;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1855, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Forwards to getRootLayout, so a redirector on that method also reaches callers of getRoot
    // when getRoot has none.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1855, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewBigVideoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1855, (short) 3);
    if (redirector != null) {
      return (ViewBigVideoLiveBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attachment, leaving the caller to add the returned root
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1855, (short) 4);
    if (redirector != null) {
      return (ViewBigVideoLiveBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // With attachToRoot false the inflater does not attach the view. The following addView does,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_big_video_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigVideoLiveBinding bind(@NonNull View rootView) {
    // A registered hot-patch redirector replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1855, (short) 5);
    if (redirector != null) {
      return (ViewBigVideoLiveBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the missing view. For
    // example, if btn_box, description and full_text are found but live_icon is not, the exception
    // names live_icon and the poster and title lookups never run.
    missingId: {
      id = R.id.btn_box;
      FrameLayout btnBox = rootView.findViewById(id);
      if (btnBox == null) {
        break missingId;
      }

      // container is the root cast to LinearLayout, taken after the btn_box lookup. A missing
      // btn_box is therefore reported before a wrong root type would throw ClassCastException.
      // container and rootView are the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.full_text;
      TextView fullText = rootView.findViewById(id);
      if (fullText == null) {
        break missingId;
      }

      id = R.id.live_icon;
      LiveIconView liveIcon = rootView.findViewById(id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.poster;
      LiteImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast once more for the rootView
      // field.
      return new ViewBigVideoLiveBinding((LinearLayout) rootView, btnBox, container, description,
          fullText, liveIcon, poster, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
