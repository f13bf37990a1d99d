/*
 * Handles taps on the icons of the more panel's IconListView. Each tap is reported, and the
 * OVERLAY_MORE overlay is hidden by posting an OverlayVisibilityEvent on the player's global event
 * bus. The item's key string then picks one action: report page, speed or definition overlay,
 * skip-video flag, favorite, full screen, sleep timer, picture-in-picture, clear mode, post
 * deletion, DLNA or sync listen. The listener keeps only the MorePanel it was built with and reads
 * the player context from it on every click. A key that matches no branch gets only the report and
 * the hide.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.more;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.ui.list.IconListView;
import com.tencent.videolite.android.business.framework.utils.DeletePostUtils;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.component.player.VideoPortraitDlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.EnterPictureInPictureModeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.ClearModeReporter;
import com.tencent.videolite.android.component.player.portraitplayer.event.DeletePostPortraitBackEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.RequestClearModeEvent;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PipReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.snapshot.SnapShots;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import app.config.flags.KvConfig;
import app.feed.model2.VisibilityHolder;
import app.ai.digest.markdown.ReportActionHelper;
import app.welsaren.WelsaRenHelper;
import app.welsaren.WelsaRenReporter;
import n.z.h0.a.draft.ResultCallback;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ElementReport;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;

public class MorePanelItemClickListener implements IconListView.OnItemClickListener {
    /**
     * The owning panel, which supplies the player context, the activity and the reporting helpers
     * that every branch uses.
     */
    final MorePanel panel;

    @Override
    public void onClick(View view, IconListView.IconItem item) {
        // A redirector under id 6948 index 2 takes over the whole click, including the report and
        // the hide below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6948, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view, item);
            return;
        }
        // The report and the hide run before the key is checked, so the panel also closes for
        // branches that later return early, such as the definition branch when no definitions are
        // available.
        this.panel.reportMoreList(item, view);
        // This value is read once per click; some branches read getVideoInfo again from the
        // context rather than using this local.
        VideoInfo mVideoInfo = this.panel.playerContext().getVideoInfo();
        this.panel.playerContext().getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MORE, false));
        // Each key comparison puts the constant first, so a null item.key falls through every
        // branch without throwing.
        if ("more_report".equals(item.key)) {
            // The report page opens only when the video has a report item whose report field
            // equals 1; otherwise the click only closes the panel.
            if (mVideoInfo != null && mVideoInfo.getReportItem() != null && mVideoInfo.getReportItem().report == 1) {
                ReportActionHelper.openReportPage(this.panel.playerContext().getActivity(), mVideoInfo.getVid(), mVideoInfo.getReportItem().reportId);
            }
        } else if ("more_speed".equals(item.key)) {
            ElementReport.reportElementEvent(ReportCenter.CLICK_EVENT, view, "speed", ElementReport.defaultParams);
            this.panel.playerContext().getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_SPEED_PLAY, true));
        } else if ("more_definition".equals(item.key)) {
            // If there is no video info or the supported definitions are empty, the click stops
            // here: no definition report is sent, but the more overlay was already hidden above.
            if (this.panel.playerContext().getVideoInfo() == null || Utils.isEmpty(this.panel.playerContext().getVideoInfo().getSupportedDefinitions())) {
                return;
            }
            ElementReport.reportElementEvent(ReportCenter.CLICK_EVENT, view, "definition", ElementReport.defaultParams);
            this.panel.playerContext().getGlobalEventBus().post(new MainControllerVisibilityEvent(3));
            this.panel.playerContext().getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_DEFINITION, true));
        } else if ("more_skip".equals(item.key)) {
            // The stored flag is read and inverted, and the new value is reported, saved and
            // broadcast. For example, stored true gives reportSkipClick(view, false), skipVideo
            // set to false and VisibilityHolder(false). The cast unboxes, so the stored value must
            // be a non-null Boolean.
            boolean isTipCloseCheck = (Boolean) KvConfig.skipVideo.get();
            this.panel.reportSkipClick(view, !isTipCloseCheck);
            KvConfig.skipVideo.set(!isTipCloseCheck);
            this.panel.playerContext().getGlobalEventBus().post(new VisibilityHolder(!isTipCloseCheck));
        } else if ("more_favorite".equals(item.key)) {
            // When the video info or its favorite item is missing, a short toast names which one
            // is null instead of toggling the favorite.
            if (mVideoInfo != null) {
                FavoriteItem favoriteItem = mVideoInfo.getFavoriteItem();
                if (favoriteItem != null) {
                    MoreUtils.toggleFavorite(this.panel.playerContext().getActivity(), favoriteItem);
                    return;
                } else {
                    ToastHelper.showShortToast(this.panel.playerContext().getActivity(), "\u6536\u85cf favoriteItem == null");
                    return;
                }
            } else {
                ToastHelper.showShortToast(this.panel.playerContext().getActivity(), "\u6536\u85cf videoInfo == null");
                return;
            }
        } else if ("more_full_screen".equals(item.key)) {
            this.panel.isFullScreen(item);
        } else if ("more_timer_stop".equals(item.key)) {
            TimerChooseDialogManager.getInstance().showDefaultTimerChooseDialog(this.panel.playerContext().getActivity());
        } else if ("more_pip".equals(item.key)) {
            // The entry click is reported before the context and bus are checked, so it is
            // recorded even when no picture-in-picture route is tried.
            PipReportHelper.reportEntryClick(view, this.panel.playerContext());
            if (this.panel.playerContext() != null && this.panel.playerContext().getGlobalEventBus() != null) {
                // A true result means the pip-off handler took the click and nothing else happens.
                // Otherwise the route is chosen in order: TV live uses panel.tvPipEntry, portrait
                // type uses enterPipMode, detail smooth type uses enterFeedPip, and anything else
                // posts EnterPictureInPictureModeEvent on the global bus.
                boolean handleOnPipOff = PipControllerUtils.handleOnPipOff(this.panel.playerContext(), true);
                if (!handleOnPipOff) {
                    if (!this.panel.playerContext().isTvLive()) {
                        if (!this.panel.isPortraitType()) {
                            if (!this.panel.isDetailSmoothType()) {
                                this.panel.playerContext().getGlobalEventBus().post(new EnterPictureInPictureModeEvent());
                                return;
                            } else {
                                MoreUtils.enterFeedPip(this.panel.playerContext());
                                return;
                            }
                        } else {
                            MoreUtils.enterPipMode(this.panel.playerContext());
                            return;
                        }
                    } else {
                        this.panel.tvPipEntry();
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } else if ("more_clear_screen".equals(item.key)) {
            if (this.panel.playerContext() != null && this.panel.playerContext().getGlobalEventBus() != null) {
                // The clear-mode request is posted first and the entry is reported afterwards
                // through the context's player reporter.
                this.panel.playerContext().getGlobalEventBus().post(new RequestClearModeEvent());
                ClearModeReporter.reportEnterScreenClearMode(this.panel.playerContext().getPlayerReporter(), false);
            }
        } else if ("more_delete_post".equals(item.key)) {
            // Deletion needs the context, the video info and a delete item. The delete item's
            // postType picks the flow: 0 uses deletePostWithLogin, 6 uses the SnapShots confirm
            // dialog, and any other type does nothing.
            if (this.panel.playerContext() == null || this.panel.playerContext().getVideoInfo() == null || this.panel.playerContext().getVideoInfo().getDeleteItem() == null) {
                return;
            }
            if (this.panel.playerContext().getVideoInfo().getDeleteItem().postType == 0) {
                // On success the callback posts DeletePostPortraitBackEvent on the default
                // EventBus rather than the player's global bus, so subscribers outside the player
                // can react.
                DeletePostUtils.deletePostWithLogin(this.panel.playerContext().getActivity(), 0, this.panel.playerContext().getVideoInfo().getDeleteItem().postID, "", true, this.panel.playerContext().getVideoInfo().getDeleteItem().postType, new MoreUtils.FavoriteCallback() {
                    {
                        // The anonymous callback has its own redirector id, 6946. Its initializer
                        // passes the enclosing listener to index 1.
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6946, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, MorePanelItemClickListener.this);
                        }
                    }

                    @Override // com.tencent.videolite.android.business.framework.utils.MoreUtils.FavoriteCallback
                    public void success() {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6946, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, this);
                            return;
                        }
                        // The context and video info are checked again when the callback runs, so
                        // the vid that is posted is the current one at success time, not the one
                        // captured at click time.
                        if (MorePanelItemClickListener.this.panel.playerContext() == null || MorePanelItemClickListener.this.panel.playerContext().getVideoInfo() == null) {
                            return;
                        }
                        EventBus.getDefault().post(new DeletePostPortraitBackEvent(MorePanelItemClickListener.this.panel.playerContext().getVideoInfo().getVid()));
                    }

                    @Override // com.tencent.videolite.android.business.framework.utils.MoreUtils.FavoriteCallback
                    public void failure() {
                        // Failure has no default handling; only a redirector at index 3 can act on
                        // it.
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6946, (short) 3);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 3, this);
                        }
                    }
                });
            } else if (this.panel.playerContext().getVideoInfo().getDeleteItem().postType == 6) {
                SnapShots.showDeleteConfirmDialog(this.panel.playerContext().getActivity(), this.panel.playerContext().getVideoInfo().getDeleteItem().postID, new ResultCallback() {
                    {
                        // The snapshot callback follows the same pattern under redirector id 6947.
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(6947, (short) 1);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 1, this, MorePanelItemClickListener.this);
                        }
                    }

                    @Override // n.z.h0.a.draft.ResultCallback
                    public void onSuccess() {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(6947, (short) 2);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 2, this);
                            return;
                        }
                        // Same late re-check as in the other delete flow before the vid is read
                        // for the back event.
                        if (MorePanelItemClickListener.this.panel.playerContext() == null || MorePanelItemClickListener.this.panel.playerContext().getVideoInfo() == null) {
                            return;
                        }
                        EventBus.getDefault().post(new DeletePostPortraitBackEvent(MorePanelItemClickListener.this.panel.playerContext().getVideoInfo().getVid()));
                    }

                    @Override // n.z.h0.a.draft.ResultCallback
                    public void onFailure() {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(6947, (short) 3);
                        // As in the other flow, a failed snapshot deletion does nothing unless a
                        // redirector handles it.
                        if (redirector2 != null) {
                            redirector2.redirect((short) 3, this);
                        }
                    }
                });
            }
        } else if (!"sync_listen".equals(item.key)) {
            // The enclosing condition is negated: keys other than sync_listen reach this block,
            // and only more_dlna_mode acts here. The sync_listen key falls through to the branches
            // below.
            if ("more_dlna_mode".equals(item.key)) {
                VideoPortraitDlnaPlayMgr.getInstance().portraitDlna(this.panel.playerContext());
            }
        } else if (this.panel.playerContext() == null) {
        } else {
            // item.checked shows whether sync listen is already on, and it is sent with the
            // entrance report. If checked, the exit dialog is shown. If not, playback starts only
            // when the last audio position matches this video; otherwise an upgrade tip toast is
            // shown and reported.
            WelsaRenReporter.reportEntrance(mVideoInfo, item.checked, true, null);
            if (item.checked) {
                WelsaRenHelper.showExitWelsaRenDialog();
            } else if (WelsaRenHelper.isLastAudioPositionMatching(mVideoInfo)) {
                WelsaRenPlayerMgr.getInstance().startWelsaRen(mVideoInfo);
            } else {
                ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.sync_listen_upgrade_version_tips);
                WelsaRenReporter.reportUpgradeToast();
            }
        }
    }

    public MorePanelItemClickListener(MorePanel morePanel) {
        // The final field is assigned before the redirector lookup, so the panel is set even when
        // a redirector handles construction.
        this.panel = morePanel;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6948, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, morePanel);
        }
    }
}
