/*
 * Holds typed references to the views of the two-poster VIP home item layout, so callers can reach
 * each child without repeated lookups. The inflate overloads build the layout and pass its root to
 * bind; bind can also wrap a root that already exists. bind finds each required child by ID and
 * hands them all to the constructor. Every constructor and method first asks PatchRedirectCenter
 * for a redirector under this class's number and its own index. When one is returned, the call is
 * forwarded to it instead of running the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * The fields are public and not final, so any holder can reassign them. After bind,
 * twoPosterContainer and rootView refer to the same LinearLayout object.
 */
public final class ItemHomeVipTwoPosterBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public MarkLabelView episodeMarklabel;

  @NonNull
  public LiteImageView episodeView;

  /**
   * bind looks this up by ID and casts it to ViewStub, so bind expects the stub to still be in the
   * hierarchy and not yet replaced by its inflated layout.
   */
  @NonNull
  public ViewStub liveBookContainer;

  @NonNull
  public FrameLayout posterImg;

  @NonNull
  public TextView subTitle;

  @NonNull
  public TextView title;

  /**
   * This is filled from the root view itself, not from a child lookup, so it duplicates rootView.
   */
  @NonNull
  public LinearLayout twoPosterContainer;

  public ItemHomeVipTwoPosterBinding(@NonNull LinearLayout rootView,
      @NonNull MarkLabelView episodeMarklabel, @NonNull LiteImageView episodeView,
      @NonNull ViewStub liveBookContainer, @NonNull FrameLayout posterImg,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull LinearLayout twoPosterContainer) {
    // When a redirector exists, it receives this instance and every argument, and the constructor
    // returns without assigning any field. The fields then stay null unless the redirector sets
    // them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1285, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, episodeMarklabel, episodeView, liveBookContainer,
          posterImg, subTitle, title, twoPosterContainer);
      return;
    }
    this.rootView = rootView;
    this.episodeMarklabel = episodeMarklabel;
    this.episodeView = episodeView;
    this.liveBookContainer = liveBookContainer;
    this.posterImg = posterImg;
    this.subTitle = subTitle;
    this.title = title;
    this.twoPosterContainer = twoPosterContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1285, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // This delegates to the typed getter, so a redirect installed only on getRoot_2 still changes
    // what getRoot returns.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1285, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemHomeVipTwoPosterBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1285, (short) 3);
    if (redirector != null) {
      return (ItemHomeVipTwoPosterBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent, the root is not attached and gets no layout parameters generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVipTwoPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1285, (short) 4);
    if (redirector != null) {
      return (ItemHomeVipTwoPosterBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false means inflation never attaches the view. The parent, when given, is still used
    // to generate the root's layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_home_vip_two_poster, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is invoked on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVipTwoPosterBinding bind(@NonNull View rootView) {
    // A hotfix patch, when present, replaces this method's behaviour.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1285, (short) 5);
    if (redirector != null) {
      return (ItemHomeVipTwoPosterBinding) redirector.redirect((short) 5, rootView);
    }
    // id is set just before each lookup. After a break it therefore names the first view, in
    // lookup order, that was not found.
    int id;
    missingId: {
      id = R.id.episode_marklabel;
      // The cast throws ClassCastException if a view with this ID exists but has another type.
      // Only a null result takes the missing-view path.
      MarkLabelView episodeMarklabel = (MarkLabelView) rootView.findViewById(id);
      if (episodeMarklabel == null) {
        break missingId;
      }

      id = R.id.episode_view;
      LiteImageView episodeView = (LiteImageView) rootView.findViewById(id);
      if (episodeView == null) {
        break missingId;
      }

      id = R.id.live_book_container;
      ViewStub liveBookContainer = (ViewStub) rootView.findViewById(id);
      if (liveBookContainer == null) {
        break missingId;
      }

      id = R.id.poster_img;
      FrameLayout posterImg = (FrameLayout) rootView.findViewById(id);
      if (posterImg == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. If the layout's root is not a LinearLayout,
      // this throws ClassCastException.
      LinearLayout twoPosterContainer = (LinearLayout) rootView;

      return new ItemHomeVipTwoPosterBinding((LinearLayout) rootView, episodeMarklabel, episodeView,
          liveBookContainer, posterImg, subTitle, title, twoPosterContainer);
    }
    // This is reached only through a break. For example, if episode_marklabel is found but
    // episode_view is not, id still equals R.id.episode_view, the message ends with that
    // resource's name, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
