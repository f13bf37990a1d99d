/*
 * Opens a video detail page over the feed and takes over the player of the page shown before it.
 * That page's ZalreZoApi must be set before onActivityCreated. onActivityCreated then builds
 * DetailPlaySchedule around that player and adopts the page's top layout view. It also wires a
 * fold proxy, a tap listener and a height listener onto that view, and posts EnterDetailEvent. The
 * PlayerStateController built in the constructor is handed to the previous page; its pause
 * releases that page's player shortly afterwards. onDestroy removes the view listeners and starts
 * the fold proxy's fold. Methods first ask PatchRedirectCenter for a redirector and, when one is
 * returned, hand the call to it instead of running their own body.
 */
package com.tencent.videolite.android.business.videodetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.videodetail.play.DetailPlaySchedule;
import com.tencent.videolite.android.business.videodetail.tab.ui.DetailFeedBaseFragment;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.EnterDetailEvent;
import com.tencent.videolite.android.feedplayerapi.widget.TopAllFrameLayout;

import app.videodetail.holder.BareHolder;
import app.detail.fold.FoldPostureHelper;
import app.detail.fold.SmoothFoldProxy;
import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerStateController;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;

public class DetailFeedFloatFragment extends DetailFeedBaseFragment {

    /**
     * Top layout of the previous page's attach layer, set in onActivityCreated; it stays null when
     * that page or its layer is missing. Its height feeds onGlobalLayoutListener.
     */
    public View topView;
    public ZalreZoApi mFirstZalreZoApi;
    /**
     * Created only in initFoldAdaptiveProxy, from the activity, topView and the previous page's
     * player container layout.
     */
    public SmoothFoldProxy adaptiveFoldProxy;


    /**
     * Source of the reused player, top view and container. When it is null, the schedule gets no
     * player to reuse and no top view or fold proxy is set up.
     */
    public ZalreZoApi mPrePageZalreZoApi;

    private void initFoldAdaptiveProxy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Precondition: mPrePageZalreZoApi and its attach layer are non-null. onActivityCreated
        // checks both before calling this.
        adaptiveFoldProxy = new SmoothFoldProxy(getActivity(), topView, mPrePageZalreZoApi.getAttachLayer().containerLayout);
        // Called once at setup; onDestroy makes the matching onFoldStart call.
        adaptiveFoldProxy.onFoldEnd();

        // The proxy listens on the player's global event bus only when the controller and its
        // context exist and FoldPostureHelper reports an active fold session; otherwise no bus
        // listener is attached here.
        if (mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null && FoldPostureHelper.isFoldSessionActive(getActivity())) {
            adaptiveFoldProxy.attachListener(mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus());
        }
    }

    /**
     * Built in the constructor. It is added to topView only when topView is a TopAllFrameLayout,
     * and removed in onDestroy.
     */
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    /**
     * Must be called before onActivityCreated, which is the only place the previous page is read
     * for setup.
     */
    public void setPrePageZalreZoApi(ZalreZoApi zalreZoApi) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, zalreZoApi);
        } else {
            mPrePageZalreZoApi = zalreZoApi;
        }
    }

    public void setFirstZalreZoApi(ZalreZoApi zalreZoApi) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, zalreZoApi);
        } else {
            mFirstZalreZoApi = zalreZoApi;
        }
    }


    /**
     * Built in the constructor and given to the previous page twice: as its layer callback in
     * releasePlayer and as its attach-layer callback in getSmoothPlayer.
     */
    public PlayerStateController detailFragmentEventListener;

    /**
     * Reached from the delayed task in detailFragmentEventListener.pause; does nothing when there
     * is no previous page.
     */
    final void releasePlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        if (mPrePageZalreZoApi != null) {
            // 换成本页的监听器后释放上一页的播放器
            mPrePageZalreZoApi.setLayerCallback(detailFragmentEventListener);
            mPrePageZalreZoApi.onDestroy();
        }
    }


    /**
     * Returns the previous page's player, or null when there is no previous page or it has no play
     * session. It also points that page's attach-layer callback at this fragment's listener, so
     * calling it changes the previous page's state.
     */
    public Player getSmoothPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 15);
        if (redirector != null) {
            return (Player) redirector.redirect((short) 15, this);
        }
        if (mPrePageZalreZoApi != null && mPrePageZalreZoApi.getPlaySession() != null) {
            mPrePageZalreZoApi.setAttachLayerCallback(detailFragmentEventListener);
            return (Player) mPrePageZalreZoApi.getPlaySession().getPlayer();
        }
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, savedInstanceState);
        } else {
            // The schedule must be built first: initFoldAdaptiveProxy below reads
            // mDetailPlaySchedule.getPlayerController(). getSmoothPlayer() may return null here, and in
            // that case the schedule gets no player to reuse.
            mDetailPlaySchedule = new DetailPlaySchedule(this, mVideoDetailDataCenter, getSmoothPlayer(), playerReportMap);
            // The top view, fold proxy, page id and both listeners all need the previous page's
            // attach layer; without one, only the schedule, EnterDetailEvent and base-class steps
            // run.
            if (mPrePageZalreZoApi != null && mPrePageZalreZoApi.getAttachLayer() != null) {
                topView = mPrePageZalreZoApi.getAttachLayer().topLayout;
                initFoldAdaptiveProxy();
                // Tags topView with this page's id for reporting.
                ReportCenter.getReportProvider().setPageId(topView, getPageId());
                if (topView instanceof TopAllFrameLayout) {
                    // 点击播放器区域时收起评论弹窗
                    ((TopAllFrameLayout) topView).setPlayerContainerClickListener(new TopAllFrameLayout.PlayerClickListener() {
                        {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5082, (short) 1);
                            if (redirector != null) {
                                redirector.redirect((short) 1, this, DetailFeedFloatFragment.this);
                            }
                        }

                        @Override
                        public void onTouchUp() {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5082, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this);
                            } else {
                                // At most one window closes per tap. An attached comment
                                // publishing popup is dismissed and dropped first; only when there
                                // is none is a visible comment dialog hidden. The
                                // getFragmentManager check skips a popup that is not added to a
                                // manager.
                                if (publishCommentPopupWindow != null && publishCommentPopupWindow.getFragmentManager() != null) {
                                    publishCommentPopupWindow.dismissAllowingStateLoss();
                                    publishCommentPopupWindow = null;
                                } else if (videoCommentNewDialog != null && videoCommentNewDialog.isVisible()) {
                                    videoCommentNewDialog.hide();
                                }
                            }
                        }
                    });
                    // The listener is added only inside the TopAllFrameLayout branch, so height
                    // changes of other top views are not tracked.
                    topView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }

            // The event goes on the player's own global event bus. With no controller or context
            // it is only logged, and the base class call below still runs.
            if (mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null) {
                mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus().post(new EnterDetailEvent());
            } else {
                LogTools.logWarn("VideoDetailFloatFragment", "mDetailPlaySchedule.getPlayerController().getPlayerContext()==null");
            }
            super.onActivityCreated(savedInstanceState);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 3);
        if (redirector != null) {
            return (View) redirector.redirect((short) 3, this, inflater, container, savedInstanceState);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Passes the new view to FragmentCollector, the report module's fragment hook, before
        // returning it.
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, view, savedInstanceState);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // Marks the previous page's attach layer inactive once this page's view exists.
            if (mPrePageZalreZoApi != null && mPrePageZalreZoApi.getAttachLayer() != null) {
                mPrePageZalreZoApi.getAttachLayer().setActive(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        } else {
            super.onDestroy();
            // Posts a BareHolder event on the default EventBus after the base class teardown.
            EventBus.getDefault().post(new BareHolder());
            // Removes what onActivityCreated attached to topView. The anonymous listeners hold a
            // reference to this fragment, and the view belongs to the previous page.
            if (topView != null && topView.getViewTreeObserver() != null) {
                topView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
            if (topView instanceof TopAllFrameLayout) {
                ((TopAllFrameLayout) topView).setPlayerContainerClickListener(null);
            }
            adaptiveFoldProxy.onFoldStart();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, isInPictureInPictureMode);
        } else {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode);
            // Entering and leaving picture-in-picture are both reported to the fold proxy as a
            // fold change, with true on entry.
            adaptiveFoldProxy.onFoldChanged(isInPictureInPictureMode);
        }
    }

    /**
     * 让上一页的播放器 detach
     */
    public void removeDetailFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
        } else {
            // Only detaches the previous page; its player is destroyed separately, in
            // releasePlayer.
            if (mPrePageZalreZoApi != null) {
                mPrePageZalreZoApi.onDetach();
            }
        }
    }


    /**
     * 仅存在首个竖屏详情页 fragment 时返回 true
     */
    private boolean isOnlyFirstPortraitFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        } else {
            FragmentActivity at = getActivity();
            // True only when the activity exists and is not finishing, a fragment tagged
            // PORTRAIT_DETAIL_FIRST_FRAGMENT exists, and neither PORTRAIT_DETAIL_FRAGMENT nor
            // FLOAT_DETAIL_FIRST_FRAGMENT is present. For example, a first portrait fragment plus
            // a float first fragment gives false.
            boolean onlyDetailFragment = at != null && !getActivity().isFinishing() && getActivity().getSupportFragmentManager().findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT") != null && getActivity().getSupportFragmentManager().findFragmentByTag("PORTRAIT_DETAIL_FRAGMENT") == null && getActivity().getSupportFragmentManager().findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") == null;
            return onlyDetailFragment;
        }
    }

    /**
     * 刷新当前视频
     */
    @Override
    public void refreshCurrentVideo(String jsonData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, jsonData);
            return;
        }
        // Null or empty JSON is ignored. Any other string is parsed into a bundle bean and passed
        // to the bean overload.
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }
        refreshCurrentVideo(parseVideoDetailBundleBean(jsonData));
    }

    /**
     * Both listeners are built here so they exist before any lifecycle callback uses them; when a
     * redirector handles construction, neither field is set by this body.
     */
    public DetailFeedFloatFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5085, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5081, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, DetailFeedFloatFragment.this);
                }
            }

            @Override
            public void onGlobalLayout() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5081, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                } else if (playerHeight != topView.getHeight()) {
                    playerHeight = topView.getHeight();
                    onPlayerHeightChange();
                }
            }
        };
        detailFragmentEventListener = new PlayerStateController() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5084, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, DetailFeedFloatFragment.this);
                }
            }

            @Override
            public boolean isReady() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5084, (short) 2);
                // With no redirector this always reports false.
                return redirector != null ? (Boolean) redirector.redirect((short) 2, this) : false;
            }

            @Override
            public void pause() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5084, (short) 6);
                if (redirector != null) {
                    redirector.redirect((short) 6, this);
                } else {
                    // The release is not run inline: releasePlayer is posted through HandlerUtils
                    // with a delay of 10, so it runs after pause returns. stateController is
                    // captured only to pass to the redirector in the Runnable's initializer.
                    final PlayerStateController stateController = this;
                    HandlerUtils.postDelayed(new Runnable() {
                        {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5083, (short) 1);
                            if (redirector != null) {
                                redirector.redirect((short) 1, this, stateController);
                            }
                        }

                        @Override
                        public void run() {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5083, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this);
                            } else {
                                releasePlayer();
                            }
                        }
                    }, 10);
                }
            }

            @Override
            public void stop() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5084, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this);
                }
            }

            @Override
            public void start() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5084, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this);
                }
            }

            @Override
            public void resume() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5084, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, this);
                }
            }
        };
    }

}
