/*
 * Static, scroll-linked layout state and helpers for the circle home page. onScrollChanged reads
 * the RecyclerView's vertical scroll offset and fades the toolbar by offset divided by toolbar
 * height. Past one toolbar height it computes a top margin, capped at topHeight, and applies it to
 * the swipe layout and to a playing player's view. The four static fields are shared by every
 * caller and keep their values until resetState clears them. Other helpers scale a view by a drag
 * distance, match draft cards against a list, and pull SimpleModels out of a sectioned list. Each
 * method defers to a PatchRedirectCenter redirector (id 2081) when one is present.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.qqlive.utils.ObjectAnimatorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.circlepage.ui.widget.CircleHomePageToolBar;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentLiteVideoItem;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.player.detail.ZalreZoApi;

public class CircleHomePageHelper {

  public static final String TAG = "CircleHomePageHelper";
  public ONACommunityComponentLiteVideoItem liteVideoItem;

  /**
   * Last vertical scroll offset of the list in pixels, read again by computeOffset and
   * resetToolBar.
   */
  public static float lastScrollOffset;
  /**
   * currentOffset is the top margin for the latest scroll event. previousOffset holds the value
   * from the event before, so unchanged margins are not applied twice.
   */
  public static float currentOffset;
  public static float previousOffset;
  /**
   * True once showToolBar has done its one-time setup. resetToolBar clears it so the setup runs
   * again the next time the threshold is crossed.
   */
  public static boolean isToolBarShown;

  static {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 16);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 16);
    } else {
      lastScrollOffset = 0;
      currentOffset = 0;
      previousOffset = 0;
      isToolBarShown = false;
    }
  }

  /**
   * Maps the scroll past one toolbar height onto 0..topHeight. With toolBarHeight 100 and
   * topHeight 200, an offset of 150 gives (150-100)/100*200 = 100. An offset of 250 gives 300,
   * which is capped to 200. The result is also stored in currentOffset.
   */
  public static float computeOffset(int toolBarHeight, int topHeight) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 5);
    if (iPatchRedirector != null) {
      return (float) iPatchRedirector.redirect((short) 5, new Object[]{toolBarHeight, topHeight});
    }
    // The int cast truncates the fraction, so the margin moves in whole pixels.
    currentOffset = (int) ((lastScrollOffset - toolBarHeight) / toolBarHeight * topHeight);
    if (currentOffset > topHeight) {
      currentOffset = topHeight;
    }
    return currentOffset;
  }

  public static ValueAnimator createHeightAnimator(int toopBarHeight, int topHeight,
      ValueAnimator.AnimatorUpdateListener animatorUpdateListener,
      AnimatorListenerAdapter animatorListenerAdapter) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 12);
    if (iPatchRedirector != null) {
      return (ValueAnimator) iPatchRedirector
          .redirect((short) 12, new Object[]{toopBarHeight, topHeight, animatorUpdateListener,
              animatorListenerAdapter});
    }
    // Animates between topHeight and toopBarHeight. The caller's update listener applies each
    // value and its adapter reacts to start or end events.
    ValueAnimator heightAnimator = ObjectAnimatorUtils.ofInt(topHeight, toopBarHeight);
    heightAnimator.addUpdateListener(animatorUpdateListener);
    heightAnimator.addListener(animatorListenerAdapter);
    heightAnimator.setDuration(350);
    return heightAnimator;
  }


  public static void onScrollChanged(RecyclerView recyclerView, int toolBarHeight, int topHeight,
      int displayHeight, CircleHomePageToolBar toolBar, ZalreZoApi playerApi,
      SwipeToLoadLayout swipeToLoadLayout) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 2);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 2,
          new Object[]{recyclerView, toolBarHeight, topHeight, displayHeight, toolBar, playerApi,
              swipeToLoadLayout});
      return;
    }
    // Stored statically because computeOffset and resetToolBar read it instead of taking it as a
    // parameter.
    lastScrollOffset = recyclerView.computeVerticalScrollOffset();
    // Background alpha grows linearly with scroll: an offset of 40 with toolBarHeight 100 gives
    // 0.4. Values above 1 are clamped by the toolbar helpers.
    float alpha = lastScrollOffset / toolBarHeight;
    if (lastScrollOffset >= toolBarHeight) {
      CircleHomePageHelper.computeOffset(toolBarHeight,
          topHeight);
      CircleHomePageHelper.showToolBar(topHeight, alpha, toolBar);
    } else {
      // Below the threshold the margin is zeroed, so the content and player return to the top.
      currentOffset = 0;
      CircleHomePageHelper.resetToolBar(alpha, displayHeight, toolBar);
    }
    // Must run before previousOffset is updated, because updateLayoutPadding compares
    // previousOffset with currentOffset to decide whether anything changed.
    CircleHomePageHelper.updateLayoutPadding(playerApi, swipeToLoadLayout);
    previousOffset = currentOffset;
  }

  public static void showToolBar(int topHeight, float alpha, CircleHomePageToolBar toolBar) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 7);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 7, new Object[]{topHeight, alpha, toolBar});
      return;
    }
    // Setup runs only on the transition from hidden. In this branch the offset is at least
    // toolBarHeight, so alpha is at least 1 and Math.min yields 1.
    if (!isToolBarShown) {
      toolBar.setBgAlpha(Math.min(alpha, 1));
      toolBar.updateNavigationState();
      toolBar.setTopViewHeight(topHeight);
    }
    isToolBarShown = true;
  }

  public static void resetToolBar(float alpha, int displayHeight, CircleHomePageToolBar toolBar) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 6);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 6, new Object[]{alpha, displayHeight, toolBar});
      return;
    }
    toolBar.hideJoinAndName();
    // The top view shrinks as the list scrolls: displayHeight 300 and an offset of 40 give a
    // height of 260.
    toolBar.setTopViewHeight((int) (displayHeight - lastScrollOffset));
    toolBar.setBgAlpha(Math.min(alpha, 1));
    isToolBarShown = false;
  }

  public static void updateLayoutPadding(ZalreZoApi playerApi,
      SwipeToLoadLayout swipeToLoadLayout) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 3);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 3, new Object[]{playerApi, swipeToLoadLayout});
      return;
    }
    // Margins are touched only when the offset changed since the last event, avoiding a layout
    // pass on every scroll event below the threshold or at the cap.
    if (previousOffset != currentOffset) {
      UIHelper.setMargins(swipeToLoadLayout, 0, (int) currentOffset, 0, 0);
      applyPlayerOffset(playerApi, (int) currentOffset);
    }
  }

  public static void applyPlayerOffset(ZalreZoApi playerApi, int offset) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 4);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 4, new Object[]{playerApi, offset});
      return;
    }
    // Only a playing player with an attached layer and player view is moved; otherwise the offset
    // is silently ignored.
    if (playerApi != null && playerApi.isPlaying()) {
      if (playerApi.getAttachLayer() != null && playerApi.getAttachLayer().getPlayerView() != null) {
        UIHelper.setMargins(playerApi.getAttachLayer().getPlayerView(), 0, offset, 0, 0);
      }
    }
  }

  public static void stopAndReset(int toolBarHeight, CircleHomePageToolBar toolBar,
      ZalreZoApi playerApi, SwipeToLoadLayout swipeToLoadLayout) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 8);
    if (iPatchRedirector != null) {
      iPatchRedirector
          .redirect((short) 8, new Object[]{toolBarHeight, toolBar, playerApi, swipeToLoadLayout});
      return;
    }
    if (playerApi != null && playerApi.isPlaying()) {
      playerApi.stopPlay();
    }
    // Passing toolBarHeight as the display height and zero alpha hides the join and name views,
    // makes the background transparent and clears isToolBarShown.
    CircleHomePageHelper.resetToolBar(0, toolBarHeight, toolBar);
    // Only the swipe layout margin is zeroed here; the static offsets are cleared separately by
    // resetState.
    UIHelper.setMargins(swipeToLoadLayout, 0, 0, 0, 0);
  }

  /**
   * Because the fields are static, they carry over between page instances unless this is called.
   */
  public static void resetState() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 9);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 9);
      return;
    }
    lastScrollOffset = 0;
    previousOffset = 0;
    currentOffset = 0;
    isToolBarShown = false;
  }

  public static void scaleView(int dy, View view, int originHeight) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 10);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 10, new Object[]{dy, view, originHeight});
      return;
    }
    if (view != null) {
      // Float division keeps small ratios: dy 100 with originHeight 500 gives 1 + 100/500/10 =
      // 1.02. An originHeight of 0 yields infinity, which the Math.min calls below cap to
      // Float.MAX_VALUE.
      float scale = 1 + (dy / (float) originHeight / (float) 10);
      // A failure to scale is only logged, and the height change below still happens.
      try {
        view.setScaleX(Math.min(scale, Float.MAX_VALUE));
        view.setScaleY(Math.min(scale, Float.MAX_VALUE));
      } catch (Exception e) {
        LogTools.logVerbose2(TAG, e.getMessage());
      }
      // The layout params must be MarginLayoutParams, or the cast throws.
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view
          .getLayoutParams();
      // Height grows by the raw drag distance: 500 + 100 = 600.
      layoutParams.height = originHeight + dy;
      view.setLayoutParams(layoutParams);
    }
  }

  public static void resetScale(View view) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 11);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 11, view);
      return;
    }
    if (view != null) {
      view.setScaleX(1);
      view.setScaleY(1);
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // The height is restored to MATCH_PARENT rather than to the height passed to scaleView.
      layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
      view.setLayoutParams(layoutParams);
    }
  }

  /**
   * Walks the raw list and returns true at the first image, video or mock video card whose content
   * matches the draft. Other item types and cards without origin data or content are skipped, and
   * an empty list gives false.
   */
  public static boolean containsDraftCard(List itemModels, CommunityDraft draft) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 13);
    if (iPatchRedirector != null) {
      return (boolean) iPatchRedirector.redirect((short) 13, new Object[]{itemModels, draft});
    }
    for (Object itemModel : itemModels) {
      if (itemModel instanceof CommunityCircleImageCardItemModel) {
        CommunityCircleImageCardItemModel model = (CommunityCircleImageCardItemModel) itemModel;
        Object originData = model.mOriginData;
        if (originData != null && ((ONACommunityCircleImageCardItem) originData).content != null) {
          if (removeMatchingDraft(draft, ((ONACommunityCircleImageCardItem) originData).content,
              model.getUploadId())) {
            return true;
          }
        }
      } else if (itemModel instanceof CommunityCircleVideoCardItemModel) {
        CommunityCircleVideoCardItemModel model = (CommunityCircleVideoCardItemModel) itemModel;
        Object originData = model.mOriginData;
        if (originData != null && ((ONACommunityCircleVideoCardItem) originData).content != null) {
          if (removeMatchingDraft(draft, ((ONACommunityCircleVideoCardItem) originData).content,
              model.getUploadId())) {
            return true;
          }
        }
      } else if (itemModel instanceof CommunityCircleMockVideoCardItemModel) {
        // The mock video card's origin data is read as the same video card item type as a real
        // video card.
        CommunityCircleMockVideoCardItemModel model = (CommunityCircleMockVideoCardItemModel) itemModel;
        Object originData = model.mOriginData;
        if (originData != null && ((ONACommunityCircleVideoCardItem) originData).content != null) {
          if (removeMatchingDraft(draft, ((ONACommunityCircleVideoCardItem) originData).content,
              model.getUploadId())) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Post id is checked first. A match schedules deletion of the stored draft and returns true at
   * once. Otherwise the card matches only by upload record id, and nothing is deleted.
   */
  public static boolean removeMatchingDraft(CommunityDraft draft, CommonCommunityCard content,
      String modelUploadId) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 15);
    if (iPatchRedirector != null) {
      return (boolean) iPatchRedirector
          .redirect((short) 15, new Object[]{draft, content, modelUploadId});
    }

    // the card already shows the published post, so its local draft is deleted in the background
    if (!TextUtils.isEmpty(content.postId) && content.postId.equals(draft.getPostId())) {
      // Deletion runs on the IO thread, so true is returned before the draft is actually gone from
      // the database.
      ThreadManager.getInstance().execIo(new Runnable() {
        {
          IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2080, (short) 1);
          if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, draft);
          }
        }

        @Override
        public void run() {
          IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2080, (short) 2);
          if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this);
            return;
          }
          DBManager.getInstance().delCommunityDraftByPostId(draft.getPostId());
        }
      });
      return true;
    }
    // An empty or null upload id never matches, even if the draft's upload record id is also
    // empty.
    return !TextUtils.isEmpty(modelUploadId) && modelUploadId.equals(draft.getUploadRecordId());
  }

  /**
   * Keeps, in order, only the content items whose model is a SimpleModel. Other models are
   * dropped, and an empty section gives an empty list.
   */
  public static List<SimpleModel> getSimpleModels(SectionedItemList sectionedItemList) {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 14);
    if (iPatchRedirector != null) {
      return (List<SimpleModel>) iPatchRedirector
          .redirect((short) 14, new Object[]{sectionedItemList});
    }

    List<SimpleModel> simpleModels = new ArrayList<>();
    for (SimpleItem simpleItem : sectionedItemList.getContentItems()) {
      if (simpleItem.getModel() instanceof SimpleModel) {
        simpleModels.add((SimpleModel) simpleItem.getModel());
      }
    }
    return simpleModels;
  }

  public CircleHomePageHelper() {
    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2081, (short) 1);
    if (iPatchRedirector != null) {
      iPatchRedirector.redirect((short) 1, this);
    }
  }
}
