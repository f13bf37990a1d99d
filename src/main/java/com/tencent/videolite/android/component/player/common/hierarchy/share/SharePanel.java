/*
 * Builds and drives the player's share panel. On show it assembles share targets from the current
 * VideoInfo and the share API flags, binds them to the IconListView and reports an impression per
 * item. A click tags the clicked view for reporting, then sends "poster" to a
 * portrait-switch-plus-poster request and any other key to ShareUtils.shareByName with the
 * forwardBean built during show, and finally posts an event hiding OVERLAY_SHARE_MORE. The panel
 * registers on the global event bus in its constructor and unregisters in release; while
 * registered, a screen-style change away from LANDSCAPE_LW hides it. Every method first checks
 * PatchRedirectCenter (class id 7185, 7184 for the click listener) and defers entirely to a
 * redirector when one exists.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.share;

import android.text.TextUtils;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.business.framework.ui.list.IconListView;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestShowSharePosterEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.forward.bean.ForwardBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.forward.builder.ForwardBeanFactory;
import app.share2.ShareManager;
import app.live.room.routing.AiShareManager;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;

public class SharePanel extends BasePanel {
  /**
   * Looked up from R.id.icon_list in the constructor; it receives the item list on every show and
   * is also the view impressions are reported against.
   */
  public IconListView iconListView;
  /**
   * Rebuilt by showAllShareList and read by the click handler, so a click shares whatever the last
   * show built; if VideoInfo is null at show time the field keeps its earlier value.
   */
  public ForwardBean forwardBean;

  public SharePanel(PlayerContext context, int viewId, Layer container) {
    super(context, viewId, container);
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(7185, (short) 1);
    // When redirected, the constructor returns before registering on the bus and wiring the list,
    // so iconListView stays null.
    if (redirector != null) {
      redirector.redirect(
          (short) 1,
          this, context, Integer.valueOf(viewId), container);
      return;
    }
    // Registering here pairs with the unregister in release; it is what lets
    // onPlayerScreenStyleChangedEvent receive events.
    mPlayerContext.getGlobalEventBus().register(this);
    iconListView = mPanelView.findViewById(R.id.icon_list);
    iconListView.setOnItemClickListener(
        new IconListView.OnItemClickListener() {
          {
            IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(7184, (short) 1);
            if (redirector != null) {
              redirector.redirect(
                  (short) 1,
                  this, SharePanel.this);
            }
          }

          @Override
          public void onClick(View clickedView, IconListView.IconItem item) {
            IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(
                    7184, (short) 2);
            if (redirector != null) {
              redirector.redirect(
                  (short) 2,
                  this, clickedView, item);
              return;
            }
            // Reporting runs before any share action, so clicks that stop early for lack of a
            // share item are still tagged.
            reportShare(item, clickedView);
            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
            if (videoInfo != null) {
              ShareItem shareItem = videoInfo.getShareItem();
              // A missing share item returns before the hide event is posted, so the overlay stays
              // visible.
              if (shareItem == null) {
                return;
              }
              if (item.key.equals("poster")) {
                sharePoster();
              } else {
                ShareUtils.shareByName(mPlayerContext.getActivity(), item.key, shareItem, true, forwardBean);
              }
            }
            // Also reached when VideoInfo is null, in which case nothing is shared but the overlay
            // is still hidden.
            mPlayerContext
                .getGlobalEventBus()
                .post(new OverlayVisibilityEvent(LayerType.OVERLAY_SHARE_MORE, false));
          }
        });
  }

  /**
   * Appends, after any forward item, in this order: friend and circle, qq, sina, poster, then
   * copy; nothing is added unless getShareSwitch passes, and copy is added whenever it does.
   */
  private void addShareList(ArrayList<IconListView.IconItem> iconList) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7185, (short)6);
    if (redirector != null) {
      redirector.redirect((short)6, this, iconList);
      return;
    }
    if (getShareSwitch() == false) {
      return;
    }
    if (ShareManager.getShareApi().isPortraitEnabled()) {
      IconListView.IconItem item1 = new IconListView.IconItem();
      item1.iconRes = R.drawable.icon_share_wx_friend;
      item1.key = "friend";
      item1.title = StringUtils.getString(R.string.share_wx);
      iconList.add(item1);

      IconListView.IconItem item2 = new IconListView.IconItem();
      item2.iconRes = R.drawable.icon_share_wx_circle;
      item2.key = "circle";
      item2.title = StringUtils.getString(R.string.share_wx_timeline);
      iconList.add(item2);
    }

    if (ShareManager.getShareApi().isShowing()) {
      IconListView.IconItem item = new IconListView.IconItem();
      item.iconRes = R.drawable.icon_share_qq;
      item.key = "qq";
      item.title = StringUtils.getString(R.string.share_qq);
      iconList.add(item);
    }

    if (ShareManager.getShareApi().isAvailable()) {
      IconListView.IconItem item = new IconListView.IconItem();
      item.iconRes = R.drawable.icon_share_sina;
      item.key = "sina";
      item.title = StringUtils.getString(R.string.share_sina_weibo);
      iconList.add(item);
    }

    addSharePoster(iconList);

    IconListView.IconItem item = new IconListView.IconItem();
    item.iconRes = R.drawable.icon_share_copy_link;
    item.key = "copy";
    item.title = StringUtils.getString(R.string.share_copylink);
    iconList.add(item);
  }

  private void addSharePoster(ArrayList<IconListView.IconItem> iconList) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7185, (short)7);
    if (redirector != null) {
      redirector.redirect((short)7, this, iconList);
      return;
    }
    // The poster entry appears only when AiShareManager has the player's pid registered.
    boolean isEnable = AiShareManager.isPidRegistered(mPlayerContext.getPid());
    if (isEnable == false) {
      return;
    }
    IconListView.IconItem item = new IconListView.IconItem();
    item.iconRes = R.drawable.icon_share_poster;
    item.key = "poster";
    item.title = StringUtils.getString(R.string.share_poster);
    iconList.add(item);
  }

  /**
   * Example: objectType 2 with shareId "abc" and canShare true returns true even when the share
   * API reports sharing disabled; any other type also needs isShareEnabled. An empty shareId or a
   * null VideoInfo or ShareItem gives false.
   */
  private boolean getShareSwitch() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7185, (short)4);
    if (redirector != null) {
      return ((Boolean)redirector.redirect((short)4, (Object)this)).booleanValue();
    }
    VideoInfo videoInfo = mPlayerContext.getVideoInfo();
    if (videoInfo == null) {
      return false;
    }
    ShareItem shareItem = videoInfo.getShareItem();
    // 分享id不为空，而且可分享，才打开分享面板
    if (isPosterType()) {
      return (shareItem != null
          && (TextUtils.isEmpty(shareItem.shareId) != true)
          && shareItem.canShare);
    } else {
      return (ShareManager.getShareApi().isShareEnabled()
          && shareItem != null
          && (TextUtils.isEmpty(shareItem.shareId) != true)
          && shareItem.canShare);
    }
  }

  private boolean isPosterType() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7185, (short)3);
    if (redirector != null) {
      return ((Boolean)redirector.redirect((short)3, (Object)this)).booleanValue();
    }
    VideoInfo videoInfo = mPlayerContext.getVideoInfo();

    // A null VideoInfo counts as not the poster type.
    return (videoInfo != null && (videoInfo.getObjectType() == 2));
  }

  private void reportShare(ArrayList<IconListView.IconItem> iconList) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7185, (short)12);
    if (redirector != null) {
      redirector.redirect((short)12, this, iconList);
      return;
    }
    // A null list is ignored; an empty one reports nothing.
    if (iconList == null) {
      return;
    }
    for (int i = 0; i < iconList.size(); i++) {
      reportShare(iconList.get(i));
    }
  }

  private void sharePoster() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7185, (short)2);
    if (redirector != null) {
      redirector.redirect((short)2, (Object)this);
      return;
    }
    {
      // Posted on the panel's own event bus, not the global one; the portrait request goes out
      // before the poster request.
      getEventBus()
          .post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
    }
    getEventBus()
          .post(new RequestShowSharePosterEvent());
  }

  private void showAllShareList() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7185, (short)5);
    if (redirector != null) {
      redirector.redirect((short)5, (Object)this);
      return;
    }
    // Rebuilt on each show, so the items reflect the current video and share flags rather than a
    // cached list.
    ArrayList<IconListView.IconItem> iconList = new ArrayList<>();
    final VideoInfo videoInfo = mPlayerContext.getVideoInfo();
    if (videoInfo != null) {
      // The VideoData wraps the video's vid, title, poster image, poster action and stream ratio
      // so ForwardBeanFactory can build the forward target from it.
      VideoData itemCover = new VideoData();
      itemCover.vid = videoInfo.getVid();
      PosterInfo posterInfo = new PosterInfo();
      // The action is copied only when the video has poster info; otherwise the new PosterInfo
      // keeps its default action.
      if (videoInfo.getPosterInfo() != null) {
        posterInfo.action = videoInfo.getPosterInfo().action;
      }
      posterInfo.firstLine = new com.tencent.videolite.android.datamodel.cctvjce.TextInfo();
      posterInfo.firstLine.text = videoInfo.getTitle();
      posterInfo.imageUrl = videoInfo.getPosterUrl();
      DecorPoster decorPoster = new DecorPoster();
      decorPoster.poster = new PosterInfo();
      decorPoster.poster = posterInfo;
      itemCover.poster = new DecorPoster();
      itemCover.poster = decorPoster;
      itemCover.streamRatio = videoInfo.getStreamRatio();
      forwardBean =
          ForwardBeanFactory.buildForwardBeanFromData(
              itemCover,
              videoInfo.getVideoTitle(),
              videoInfo.getForwardItem(),
              videoInfo.getFollowActorItem());
      // The forward item is offered only when a forwardBean could be built, and it always comes
      // first in the list.
      if (forwardBean != null) {
        // 分享转发
        IconListView.IconItem item = new IconListView.IconItem();
        item.iconRes = R.drawable.more_icon_forward;
        item.key = "share_circle";
        item.title = StringUtils.getString(R.string.share_circle);
        iconList.add(item);
      }

    }
    addShareList(iconList);

    // Items are bound before reporting, so impressions cover exactly what the list shows.
    iconListView.setIconList(iconList);

    reportShare(iconList);
  }

  @Override
  public void hide() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7185, (short)9);
    if (redirector != null) {
      redirector.redirect((short)9, (Object)this);
      return;
    }
    super.hide();
    // Posting the visibility event after super.hide tells listeners the share overlay is now
    // closed; the click handler posts the same event.
    mPlayerContext
        .getGlobalEventBus()
        .post(new OverlayVisibilityEvent(LayerType.OVERLAY_SHARE_MORE, false));
  }

  @Subscribe
  public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7185, (short)15);
    if (redirector != null) {
      redirector.redirect((short)15, this, event);
      return;
    }
    // Any style other than LANDSCAPE_LW closes the panel; for example, if the PORTRAIT_SW request
    // from sharePoster leads to a style change event, the panel hides.
    if (event.newPlayerScreenStyle != PlayerScreenStyle.LANDSCAPE_LW) {
      hide();
    }
  }

  /**
   * 销毁
   */
  @Override
  public void release() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7185, (short)11);
    if (redirector != null) {
      redirector.redirect((short)11, (Object)this);
      return;
    }
    // Unregistering before super.release stops screen-style events from reaching a released panel.
    mPlayerContext.getGlobalEventBus().unregister(this);
    super.release();
  }

  /**
   * 重置
   */
  @Override
  public void reset() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7185, (short)10);
    if (redirector != null) {
      redirector.redirect((short)10, (Object)this);
      return;
    }
    super.reset();
  }

  @Override
  public void show() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7185, (short)8);
    if (redirector != null) {
      redirector.redirect((short)8, (Object)this);
      return;
    }
    // The base show runs first, then the list is rebuilt and reported.
    super.show();
    showAllShareList();
  }

  /**
   * Sends one impression for an item: with VideoInfo present, scene is "3", item_type is "object"
   * for objectType 2, "8" for TV live, otherwise "2" for live or "1", and item_id is the pid for
   * live or the vid otherwise. Example: a non-TV live stream gives item_type "2" and item_id set
   * to its pid. A null VideoInfo sends empty params.
   */
  private void reportShare(IconListView.IconItem iconItem) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7185, (short)13);
    if (redirector != null) {
      redirector.redirect((short)13, this, iconItem);
      return;
    }
    if (iconItem == null) {
      return;
    }
    String id = iconItem.key;
    VideoInfo videoInfo = mPlayerContext.getVideoInfo();
    Map<String, Object> params = new HashMap();
    if (videoInfo != null) {
      params.put("scene", "3");
      if (videoInfo.getObjectType() == 2) {
        params.put("item_type", "object");
      } else if (videoInfo.isTvLive()) {
        // 电视台直播：8
        params.put("item_type", "8");
      } else {
        params.put("item_type", videoInfo.isLive() ? "2" : "1");
      }
      params.put("item_id", videoInfo.isLive() ? videoInfo.getPid() : videoInfo.getVid());
    }

    // The element id is set on the shared iconListView, so each item overwrites the previous id
    // just before its own event; a key not listed leaves the previous id in place.
    if ("share_circle".equals(id)) {
      // 转发
      ReportCenter.getReportProvider().setElementId(iconListView, "forward");
    } else if ("qq".equals(id)) {
      // 分享QQ
      ReportCenter.getReportProvider().setElementId(iconListView, "share_qq");
    } else if ("friend".equals(id)) {
      // 分享微信
      ReportCenter.getReportProvider().setElementId(iconListView, "share_wechat");
    } else if ("circle".equals(id)) {
      // 分享朋友圈
      ReportCenter.getReportProvider().setElementId(iconListView, "share_wechat_moments");
    } else if ("sina".equals(id)) {
      // 分享微博
      ReportCenter.getReportProvider().setElementId(iconListView, "share_weibo");
    } else if ("copy".equals(id)) {
      // 复制链接
      ReportCenter.getReportProvider().setElementId(iconListView, "url_copy");
    } else if ("more".equals(id)) {
      // 收藏
      ReportCenter.getReportProvider().setElementId(iconListView, "collection");
    } else if ("poster".equals(id)) {
      // 分享海报
      ReportCenter.getReportProvider().setElementId(iconListView, "share_poster");
    }

    ReportCenter.getReportProvider().setElementParams(iconListView, params);
    // Each call emits an "imp" event with the same params just attached to the view.
    ReportCenter.getReportProvider().reportEvent("imp", iconListView, params);
  }

  /**
   * Builds the same params and element id mapping as the impression variant but attaches them to
   * the clicked view, and emits no event itself.
   */
  private void reportShare(IconListView.IconItem iconItem, View view) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7185, (short)14);
    if (redirector != null) {
      redirector.redirect((short)14, this, iconItem, view);
      return;
    }
    if (iconItem == null) {
      return;
    }
    String id = iconItem.key;
    VideoInfo videoInfo = mPlayerContext.getVideoInfo();
    Map<String, Object> params = new HashMap();
    if (videoInfo != null) {
      params.put("scene", "3");
      if (videoInfo.getObjectType() == 2) {
        params.put("item_type", "object");
      } else if (videoInfo.isTvLive()) {
        // 电视台直播：8
        params.put("item_type", "8");
      } else {
        params.put("item_type", videoInfo.isLive() ? "2" : "1");
      }
      params.put("item_id", videoInfo.isLive() ? videoInfo.getPid() : videoInfo.getVid());
    }

    if ("share_circle".equals(id)) {
      // 转发
      ReportCenter.getReportProvider().setElementId(view, "forward");
    } else if ("qq".equals(id)) {
      // 分享QQ
      ReportCenter.getReportProvider().setElementId(view, "share_qq");
    } else if ("friend".equals(id)) {
      // 分享微信
      ReportCenter.getReportProvider().setElementId(view, "share_wechat");
    } else if ("circle".equals(id)) {
      // 分享朋友圈
      ReportCenter.getReportProvider().setElementId(view, "share_wechat_moments");
    } else if ("sina".equals(id)) {
      // 分享微博
      ReportCenter.getReportProvider().setElementId(view, "share_weibo");
    } else if ("copy".equals(id)) {
      // 复制链接
      ReportCenter.getReportProvider().setElementId(view, "url_copy");
    } else if ("more".equals(id)) {
      // 收藏
      ReportCenter.getReportProvider().setElementId(view, "collection");
    } else if ("poster".equals(id)) {
      // 分享海报
      ReportCenter.getReportProvider().setElementId(view, "share_poster");
    }

    ReportCenter.getReportProvider().setElementParams(view, params);
  }
}
