/*
 * Holds typed references to the views of the item_search_tv layout, so callers reach them without
 * repeating lookups. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by ID, stops at the first one that is absent and throws, and
 * otherwise hands every reference to the constructor, which only stores them. Every method first
 * asks PatchRedirectCenter for a redirector under its own key pair. When one is returned, the call
 * is delegated to it and the local body is skipped.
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

public final class ItemSearchTvBinding implements ViewBinding {
  /**
   * Same object as rootView: bind passes the cast root for both arguments, so the root
   * LinearLayout is reachable under either name.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView firstLine;

  @NonNull
  public FrameLayout picJinpinBox;

  @NonNull
  public TextView playNowBtn;

  @NonNull
  public LiteImageView poster;

  @NonNull
  public LinearLayout rightContainer;

  @NonNull
  public TextView secondLine;

  @NonNull
  public TextView thirdLine;

  @NonNull
  public LiveIconView tvLiving;

  public ItemSearchTvBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView firstLine, @NonNull FrameLayout picJinpinBox, @NonNull TextView playNowBtn,
      @NonNull LiteImageView poster, @NonNull LinearLayout rightContainer,
      @NonNull TextView secondLine, @NonNull TextView thirdLine, @NonNull LiveIconView tvLiving) {
    // When a redirector is returned, this body assigns none of the fields. They keep their default
    // null unless the redirector sets them itself.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1452, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, firstLine, picJinpinBox, playNowBtn, poster, rightContainer, secondLine, thirdLine, tvLiving);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.firstLine = firstLine;
    this.picJinpinBox = picJinpinBox;
    this.playNowBtn = playNowBtn;
    this.poster = poster;
    this.rightContainer = rightContainer;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.tvLiving = tvLiving;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot satisfies ViewBinding by delegating to getRootView, so an unredirected call passes
    // through two redirector checks, one for each method.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1452, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1452, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchTvBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1452, (short) 3);
    if (redirector != null) {
      return (ItemSearchTvBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent, so the root's layout_* attributes have no parent to build LayoutParams
    // from, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1452, (short) 4);
    if (redirector != null) {
      return (ItemSearchTvBinding) redirector.redirect((short) 4, new Object[] { inflater, parent,  Boolean.valueOf(attachToParent)});
    }
    // Inflates with attach set to false even when attaching is requested. A non-null parent still
    // supplies the LayoutParams for the root, and the addView below then attaches the root with
    // those params.
    View root = inflater.inflate(R.layout.item_search_tv, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTvBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1452, (short) 5);
    if (redirector != null) {
      return (ItemSearchTvBinding) redirector.redirect((short) 5, rootView);
    }
    // id always holds the last ID tried, so after a break it identifies the view that was missing.
    int id;
    missingId: {
      // The cast comes before every lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException before any missing-view check runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.first_line;
      // findViewById searches rootView and its descendants and returns null when nothing carries
      // this ID.
      TextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.pic_jinpin_box;
      FrameLayout picJinpinBox = rootView.findViewById(id);
      if (picJinpinBox == null) {
        break missingId;
      }

      id = R.id.play_now_btn;
      TextView playNowBtn = rootView.findViewById(id);
      if (playNowBtn == null) {
        break missingId;
      }

      id = R.id.poster;
      LiteImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.third_line;
      TextView thirdLine = rootView.findViewById(id);
      if (thirdLine == null) {
        break missingId;
      }

      id = R.id.tv_living;
      LiveIconView tvLiving = rootView.findViewById(id);
      if (tvLiving == null) {
        break missingId;
      }

      // Reached only when all eight child lookups return non-null.
      return new ItemSearchTvBinding((LinearLayout) rootView, container, firstLine, picJinpinBox,
          playNowBtn, poster, rightContainer, secondLine, thirdLine, tvLiving);
    }
    // getResourceName turns the int ID into its package:type/entry form. For example, a missing
    // tv_living ends the message with :id/tv_living.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
