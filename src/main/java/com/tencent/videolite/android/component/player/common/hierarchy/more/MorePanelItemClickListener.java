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

/**
 * Dispatches taps in the more panel by item key. Each comparison calls equals on the literal, so a
 * null key matches no branch and does nothing instead of throwing.
 */
public class MorePanelItemClickListener implements IconListView.OnItemClickListener {
    final MorePanel panel;

    @Override
    public void onClick(View view, IconListView.IconItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6948, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view, item);
            return;
        }
        // These steps run for every tap before the key is checked. The more overlay is hidden even
        // when a branch below returns early or ignores the key.
        MorePanel.access$600(this.panel, item, view);
        VideoInfo mVideoInfo = MorePanel.access$700(this.panel).getVideoInfo();
        MorePanel.access$800(this.panel).getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MORE, false));
        if ("more_report".equals(item.key)) {
            // The report page opens only when report equals 1. Any other value, or a missing video
            // or report item, leaves the tap with no effect beyond hiding the overlay.
            if (mVideoInfo != null && mVideoInfo.getReportItem() != null && mVideoInfo.getReportItem().report == 1) {
                ReportActionHelper.openReportPage(MorePanel.access$1200(this.panel).getActivity(), mVideoInfo.getVid(), mVideoInfo.getReportItem().reportId);
            }
        } else if ("more_speed".equals(item.key)) {
            ElementReport.reportElementEvent(ReportCenter.CLICK_EVENT, view, "speed", ElementReport.defaultParams);
            MorePanel.access$1300(this.panel).getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_SPEED_PLAY, true));
        } else if ("more_definition".equals(item.key)) {
            // With no video info or an empty definition list, return before reporting. No click is
            // recorded and the definition overlay stays closed.
            if (MorePanel.access$1400(this.panel).getVideoInfo() == null || Utils.isEmpty(MorePanel.access$1500(this.panel).getVideoInfo().getSupportedDefinitions())) {
                return;
            }
            ElementReport.reportElementEvent(ReportCenter.CLICK_EVENT, view, "definition", ElementReport.defaultParams);
            // The controller visibility event is posted before the definition overlay is asked to
            // open.
            MorePanel.access$1600(this.panel).getGlobalEventBus().post(new MainControllerVisibilityEvent(3));
            MorePanel.access$1700(this.panel).getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_DEFINITION, true));
        } else if ("more_skip".equals(item.key)) {
            // Toggles the stored flag. The inverted value goes to the panel, back into config and
            // out as a broadcast, so all three agree. A null stored value would throw on unboxing.
            boolean isTipCloseCheck = (Boolean) KvConfig.skipVideo.get();
            MorePanel.access$1800(this.panel, view, !isTipCloseCheck);
            KvConfig.skipVideo.set(!isTipCloseCheck);
            MorePanel.access$1900(this.panel).getGlobalEventBus().post(new VisibilityHolder(!isTipCloseCheck));
        } else if ("more_favorite".equals(item.key)) {
            // A missing video info or favorite item shows a short toast naming which one was null,
            // and nothing is toggled.
            if (mVideoInfo != null) {
                FavoriteItem favoriteItem = mVideoInfo.getFavoriteItem();
                if (favoriteItem != null) {
                    MoreUtils.toggleFavorite(MorePanel.access$900(this.panel).getActivity(), favoriteItem);
                    return;
                } else {
                    ToastHelper.showShortToast(MorePanel.access$1000(this.panel).getActivity(), "\u6536\u85cf favoriteItem == null");
                    return;
                }
            } else {
                ToastHelper.showShortToast(MorePanel.access$1100(this.panel).getActivity(), "\u6536\u85cf videoInfo == null");
                return;
            }
        } else if ("more_full_screen".equals(item.key)) {
            MorePanel.access$2000(this.panel, item);
        } else if ("more_timer_stop".equals(item.key)) {
            TimerChooseDialogManager.getInstance().showDefaultTimerChooseDialog(MorePanel.access$2100(this.panel).getActivity());
        } else if ("more_pip".equals(item.key)) {
            // The entry click is reported before the null checks, so it is counted even when
            // nothing follows.
            PipReportHelper.reportEntryClick(view, MorePanel.access$2200(this.panel));
            if (MorePanel.access$2300(this.panel) != null && MorePanel.access$2400(this.panel).getGlobalEventBus() != null) {
                boolean handleOnPipOff = PipControllerUtils.handleOnPipOff(MorePanel.access$2500(this.panel), true);
                // A true result from handleOnPipOff means the tap is already handled. Otherwise
                // the route is picked in order: TV live, then the first panel flag, then the
                // second. The generic picture-in-picture event is posted only when none applies.
                if (!handleOnPipOff) {
                    if (!MorePanel.access$2600(this.panel).isTvLive()) {
                        if (!MorePanel.access$2800(this.panel)) {
                            if (!MorePanel.access$3000(this.panel)) {
                                MorePanel.access$3200(this.panel).getGlobalEventBus().post(new EnterPictureInPictureModeEvent());
                                return;
                            } else {
                                MoreUtils.enterFeedPip(MorePanel.access$3100(this.panel));
                                return;
                            }
                        } else {
                            MoreUtils.enterPipMode(MorePanel.access$2900(this.panel));
                            return;
                        }
                    } else {
                        MorePanel.access$2700(this.panel);
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } else if ("more_clear_screen".equals(item.key)) {
            // Clear mode is requested and reported only when both panel references are non-null.
            if (MorePanel.access$5000(this.panel) != null && MorePanel.access$5100(this.panel) != null) {
                MorePanel.access$5200(this.panel).post(new RequestClearModeEvent());
                ClearModeReporter.reportEnterScreenClearMode(MorePanel.access$5300(this.panel).getPlayerReporter(), false);
            }
        } else if ("more_delete_post".equals(item.key)) {
            // Deletion needs the panel, video info and delete item. postType picks the flow: 0
            // uses the login-gated delete, 6 uses the snapshot confirm dialog, and any other type
            // does nothing.
            if (MorePanel.access$3300(this.panel) == null || MorePanel.access$3400(this.panel).getVideoInfo() == null || MorePanel.access$3500(this.panel).getVideoInfo().getDeleteItem() == null) {
                return;
            }
            if (MorePanel.access$3600(this.panel).getVideoInfo().getDeleteItem().postType == 0) {
                DeletePostUtils.deletePostWithLogin(MorePanel.access$3700(this.panel).getActivity(), 0, MorePanel.access$3800(this.panel).getVideoInfo().getDeleteItem().postID, "", true, MorePanel.access$3900(this.panel).getVideoInfo().getDeleteItem().postType, new MoreUtils.FavoriteCallback() {
                    {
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
                        // Video info is read when the callback fires, not at click time, so the
                        // posted vid is whatever the panel holds then. If it has been cleared,
                        // nothing is posted.
                        if (MorePanel.access$4000(MorePanelItemClickListener.this.panel) == null || MorePanel.access$4100(MorePanelItemClickListener.this.panel).getVideoInfo() == null) {
                            return;
                        }
                        EventBus.getDefault().post(new DeletePostPortraitBackEvent(MorePanel.access$4200(MorePanelItemClickListener.this.panel).getVideoInfo().getVid()));
                    }

                    @Override // com.tencent.videolite.android.business.framework.utils.MoreUtils.FavoriteCallback
                    public void failure() {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6946, (short) 3);
                        if (redirector1 != null) {
                            // Failure has no default handling; only a redirector can act on it.
                            redirector1.redirect((short) 3, this);
                        }
                    }
                });
            } else if (MorePanel.access$4300(this.panel).getVideoInfo().getDeleteItem().postType == 6) {
                SnapShots.showDeleteConfirmDialog(MorePanel.access$4400(this.panel).getActivity(), MorePanel.access$4500(this.panel).getVideoInfo().getDeleteItem().postID, new ResultCallback() {
                    {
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
                        // Same late read as the other delete path: the vid comes from the panel's
                        // current video info, and a cleared one posts nothing.
                        if (MorePanel.access$4600(MorePanelItemClickListener.this.panel) == null || MorePanel.access$4700(MorePanelItemClickListener.this.panel).getVideoInfo() == null) {
                            return;
                        }
                        EventBus.getDefault().post(new DeletePostPortraitBackEvent(MorePanel.access$4800(MorePanelItemClickListener.this.panel).getVideoInfo().getVid()));
                    }

                    @Override // n.z.h0.a.draft.ResultCallback
                    public void onFailure() {
                        IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(6947, (short) 3);
                        if (redirector2 != null) {
                            redirector2.redirect((short) 3, this);
                        }
                    }
                });
            }
        } else if (!"sync_listen".equals(item.key)) {
            // Reached by every key other than sync_listen. Only more_dlna_mode acts here, and
            // unrecognised keys are ignored.
            if ("more_dlna_mode".equals(item.key)) {
                VideoPortraitDlnaPlayMgr.getInstance().portraitDlna(MorePanel.access$5400(this.panel));
            }
        } else if (MorePanel.access$4900(this.panel) == null) {
        } else {
            // The entrance is reported with the state from before the tap. A checked item leads to
            // the exit dialog. An unchecked one starts sync listen only when the last audio
            // position matches; otherwise an upgrade toast is shown and reported.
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
        // The field is assigned before the redirector check, so it is set even when construction
        // is redirected.
        this.panel = morePanel;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6948, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, morePanel);
        }
    }
}
