/*
 * Controls which overlay views around a portrait live player are visible. It toggles a
 * clear-screen mode and reacts to orientation and picture-in-picture changes. The constructor
 * builds two lists from rootView once: hideableViews holds the top view's clear-screen views plus
 * the bottom, like, comment-panel and product views, and allControlViews holds the top, bottom,
 * like and comment-panel views. top_view must already be in rootView, because collectAllViews
 * calls into it.
 */
package app.video.client.core.business.portrait.clearscreen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import java.util.ArrayList;
import java.util.List;

public class ClearScreenModel {

  public static final String TAG = "ClearScreenModel";

  public View rootView;
  public List<View> hideableViews;
  public List<View> allControlViews;

  /**
   * True while clear-screen mode is on, and false after construction.
   */
  public boolean clearScreen;

  public ClearScreenModel(View rootView) {
    this.clearScreen = false;
    this.rootView = rootView;
    hideableViews = collectAllViews();
    allControlViews = collectBaseViews();
  }

  /**
   * 切换清屏状态
   */
  public void toggleClearScreen() {
    clearScreen = !clearScreen;
    // On every toggle, the top view receives the hideable list before those views change
    // visibility.
    syncClearScreenViews();
    if (clearScreen) {
      hideBaseViews();
    } else {
      showBaseViews();
    }
  }

  public boolean isClearScreen() {
    return clearScreen;
  }

  /**
   * 屏幕方向变化
   */
  public void onOrientationChanged(@NonNull Configuration newConfig, Activity activity) {
    if (activity != null) {
      LogTools.F(TAG,"onConfigurationChanged orientation = " + newConfig.orientation
          + ",isInPip = " + PipControllerUtils.isInPip(activity));
    }
    // Landscape or picture-in-picture hides every control view whatever clearScreen holds.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        || PipControllerUtils.isInPip(activity)) {
      // 横屏和画中画需要隐藏top底栏等其他浮层
      hideAllViews();
    } else {
      // In portrait while the activity still requests landscape, the method returns early, so
      // views stay as they are and the product view is not updated.
      if (activity != null && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
        return;
      }
      // 竖屏需要恢复状态
      if (clearScreen) {
        // Coming back in clear-screen mode shows only the top view, and the other control views
        // stay hidden.
        showTopView();
      } else {
        showAllViews();
      }
    }
    updateProductView(newConfig, activity);
  }

  /**
   * The cases are checked in order: picture-in-picture hides the product view, landscape shows it,
   * and portrait hides it only in clear-screen mode. For example, landscape with clearScreen true
   * leaves it visible.
   */
  private void updateProductView(@NonNull Configuration newConfig, Activity activity) {
    View productView = rootView.findViewById(R.id.product_view_parent);
    if (PipControllerUtils.isInPip(activity)) {
      UIHelper.G0(productView, View.GONE);
    } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      UIHelper.G0(productView, View.VISIBLE);
    } else if (clearScreen) {
      UIHelper.G0(productView, View.GONE);
    } else {
      UIHelper.G0(productView, View.VISIBLE);
    }
  }

  /**
   * Covers only the four control views, so the product view and the top view's clear-screen views
   * are left unchanged.
   */
  public void showAllViews() {
    for (View view : allControlViews) {
      UIHelper.G0(view, View.VISIBLE);
    }
  }

  private void showTopView() {
    UIHelper.G0((PortraitLiveTopView) rootView.findViewById(R.id.top_view), View.VISIBLE);
  }

  private void hideAllViews() {
    for (View view : allControlViews) {
      UIHelper.G0(view, View.GONE);
    }
  }

  // 显示基础视图
  private void showBaseViews() {
    // The top view is shown explicitly here, while hideBaseViews never touches it directly.
    UIHelper.G0((PortraitLiveTopView) rootView.findViewById(R.id.top_view), View.VISIBLE);
    for (View view : hideableViews) {
      UIHelper.G0(view, View.VISIBLE);
    }
  }

  // 隐藏基础视图
  private void hideBaseViews() {
    for (View view : hideableViews) {
      UIHelper.G0(view, View.GONE);
    }
  }

  // 同步清屏视图到顶部栏
  private void syncClearScreenViews() {
    ((PortraitLiveTopView) rootView.findViewById(R.id.top_view)).updateClearScreenViews(
        hideableViews);
  }

  private List<View> collectAllViews() {
    PortraitLiveTopView topView = rootView.findViewById(R.id.top_view);
    // The top view's list is copied into a new ArrayList, so the views added below do not change
    // the top view's own list.
    List<View> views = new ArrayList<>(topView.getClearScreenViews());
    views.add(rootView.findViewById(R.id.bottom_view_container));
    views.add(rootView.findViewById(R.id.like_lottie_view));
    views.add(rootView.findViewById(R.id.option_comment_panel_layout_parent));
    views.add(rootView.findViewById(R.id.product_view_parent));
    return views;
  }

  /**
   * These are the four fixed control views; the product view is excluded, so its visibility in
   * landscape or picture-in-picture is handled only by updateProductView.
   */
  private List<View> collectBaseViews() {
    List<View> views = new ArrayList<>();
    PortraitLiveTopView topView = rootView.findViewById(R.id.top_view);
    View bottomViews = rootView.findViewById(R.id.bottom_view_container);
    View likeView = rootView.findViewById(R.id.like_lottie_view);
    View optionCommentPanel = rootView.findViewById(R.id.option_comment_panel_layout_parent);
    views.add(topView);
    views.add(bottomViews);
    views.add(likeView);
    views.add(optionCommentPanel);
    return views;
  }

}
