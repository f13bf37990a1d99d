/*
 * Wraps an inflated gift-grid panel layout so callers get its child views as typed fields instead
 * of looking each one up. Both inflate overloads funnel into bind, which looks up every required
 * child by id under the root. bind stops at the first id it cannot find and throws with that
 * resource's name, so a returned binding has every field set. Each method first asks
 * PatchRedirectCenter for a redirector. If one is returned, the whole call is handed to it and the
 * local body does not run.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.tencent.videolite.android.basiccomponent.ui.HalfPageEmptyView;

public final class LiveGiftGridPanelViewBinding implements ViewBinding {
  /**
   * The inflated root. bind fills it by casting the view it is given, so that view must be a
   * RelativeLayout.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RecyclerView actionRecyclerview;

  @NonNull
  public LinearLayout dialogLayout;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public RelativeLayout dialogRootLayout;

  @NonNull
  public HalfPageEmptyView emptyView;

  @NonNull
  public ImageView giftGoldArrow;

  @NonNull
  public TextView giftGoldCount;

  @NonNull
  public ImageView giftGoldImg;

  @NonNull
  public LinearLayout giftGoldInfoLayout;

  @NonNull
  public ImageView giftSettingBtn;

  @NonNull
  public RelativeLayout loadingView;

  @NonNull
  public FrameLayout panelContentView;

  @NonNull
  public RelativeLayout topContainer;

  /**
   * Only stores the references it is given and does no lookup or checking. The non-null guarantee
   * comes from bind, which calls this only after every lookup has succeeded.
   */
  public LiveGiftGridPanelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actionRecyclerview, @NonNull LinearLayout dialogLayout,
      @NonNull RelativeLayout dialogRootLayout, @NonNull HalfPageEmptyView emptyView,
      @NonNull ImageView giftGoldArrow, @NonNull TextView giftGoldCount,
      @NonNull ImageView giftGoldImg, @NonNull LinearLayout giftGoldInfoLayout,
      @NonNull ImageView giftSettingBtn, @NonNull RelativeLayout loadingView,
      @NonNull FrameLayout panelContentView, @NonNull RelativeLayout topContainer) {
    // The first argument is the same in every method of this class, and the short (1 to 5) picks
    // the method. A non-null redirector takes over the call with the same arguments.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1686, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, actionRecyclerview, dialogLayout,
          dialogRootLayout, emptyView, giftGoldArrow, giftGoldCount, giftGoldImg,
          giftGoldInfoLayout, giftSettingBtn, loadingView, panelContentView, topContainer);
      // Returning here skips the assignments below, so the fields hold only what the redirector
      // itself sets.
      return;
    }
    this.rootView = rootView;
    this.actionRecyclerview = actionRecyclerview;
    this.dialogLayout = dialogLayout;
    this.dialogRootLayout = dialogRootLayout;
    this.emptyView = emptyView;
    this.giftGoldArrow = giftGoldArrow;
    this.giftGoldCount = giftGoldCount;
    this.giftGoldImg = giftGoldImg;
    this.giftGoldInfoLayout = giftGoldInfoLayout;
    this.giftSettingBtn = giftSettingBtn;
    this.loadingView = loadingView;
    this.panelContentView = panelContentView;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root rather than searching again, so it reflects what bind or the
    // constructor stored.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1686, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LiveGiftGridPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1686, (short) 3);
    if (redirector != null) {
      return (LiveGiftGridPanelViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Passing a null parent and false gives a detached view. The caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftGridPanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1686, (short) 4);
    if (redirector != null) {
      return (LiveGiftGridPanelViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always inflates with attachToRoot false and adds the view by hand afterwards. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.live_gift_grid_panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so lookups cover only the new layout's views.
    return bind(root);
  }

  @NonNull
  public static LiveGiftGridPanelViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1686, (short) 5);
    if (redirector != null) {
      return (LiveGiftGridPanelViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first miss decides the error. For example, if
      // gift_gold_count and loading_view are both absent, the exception names gift_gold_count.
      id = R.id.action_recyclerview;
      RecyclerView actionRecyclerview = rootView.findViewById(id);
      if (actionRecyclerview == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      // Done with a cast rather than an id lookup, so it can never trigger the missing-view path.
      // A root of another type fails here with a ClassCastException.
      RelativeLayout dialogRootLayout = (RelativeLayout) rootView;

      id = R.id.empty_view;
      HalfPageEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gift_gold_arrow;
      ImageView giftGoldArrow = rootView.findViewById(id);
      if (giftGoldArrow == null) {
        break missingId;
      }

      id = R.id.gift_gold_count;
      TextView giftGoldCount = rootView.findViewById(id);
      if (giftGoldCount == null) {
        break missingId;
      }

      id = R.id.gift_gold_img;
      ImageView giftGoldImg = rootView.findViewById(id);
      if (giftGoldImg == null) {
        break missingId;
      }

      id = R.id.gift_gold_info_layout;
      LinearLayout giftGoldInfoLayout = rootView.findViewById(id);
      if (giftGoldInfoLayout == null) {
        break missingId;
      }

      id = R.id.gift_setting_btn;
      ImageView giftSettingBtn = rootView.findViewById(id);
      if (giftSettingBtn == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RelativeLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.panel_content_view;
      FrameLayout panelContentView = rootView.findViewById(id);
      if (panelContentView == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root is passed twice, as
      // rootView and as dialogRootLayout.
      return new LiveGiftGridPanelViewBinding((RelativeLayout) rootView, actionRecyclerview,
          dialogLayout, dialogRootLayout, emptyView, giftGoldArrow, giftGoldCount, giftGoldImg,
          giftGoldInfoLayout, giftSettingBtn, loadingView, panelContentView, topContainer);
    }
    // Converts the last id tried into its full resource name for the message. The result is the
    // package:type/entry form that Android's Resources returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
