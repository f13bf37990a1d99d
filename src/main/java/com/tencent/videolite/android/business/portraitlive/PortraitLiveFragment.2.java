package com.tencent.videolite.android.business.portraitlive;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.play.PortraitLivePlayMgr;
import com.tencent.videolite.android.business.portraitlive.view.HeightProvider;
import com.tencent.videolite.android.business.portraitlive.view.LiveBottomPortraitView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveFloatBallViewDialog;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveGestureView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveH5VoteDetailDialog;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.business.videolive.bean.LiveFloatType;
import com.tencent.videolite.android.business.videolive.model.LiveMultiCameraInfoModel;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.RedPacketRainView;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareApi;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import com.tencent.videolite.android.livemsgtips.NewLiveMessageServer;
import java.util.Map;

import app.route.UrlBuilder;
import app.video.lite.core.business.feature.observe.LiveObservable;
import app.video.model.track.FloatLiveInfo;
import app.live.room.routing.LiveRoomRouter;
import app.live.comment.portrait.ReportParamsFactory;
import app.portrait.live.observer.LivePollListener;
import app.video.lite.core.business.portrait.listener.LiveStatusManager;
import app.portrait.live.observer.PortraitAdListener;
import app.portrait.live.observer.PortraitLiveDetailListener;
import app.portrait.live.observer.PortraitLiveHost;
import player.selection.SelectionListener;

/**
 * Portrait live room page. It implements the detail, poll, ad, bottom bar, comment, status and
 * selection callbacks itself, so those sources all act on the fields below.
 */
public class PortraitLiveFragment extends CommonFragment
        implements PortraitLiveDetailListener, LivePollListener, PortraitAdListener, PortraitLiveHost,
        LiveBottomPortraitView.LiveBottomListener, LiveStatusManager.LiveStatusProvider,
        PortraitLiveMsgCommentLayout.PublishCommentCallback, PortraitLiveMsgFragment.CommentSwitchCallback,
        ReportParamsFactory, LiveObservable.Observer2, SelectionListener {

    public Map<String, String> extrasBundleMap;

    public VideoLiveBundleBean bundleBean;

    public View multiCameraContainerView;
    public MultiCameraSelectView multiCameraSelectView;
    public LiveMultiCameraInfoModel liveMultiCameraInfoModel;

    public PortraitLiveGestureView likeView;

    public PortraitLivePlayMgr livePlayerMgr;

    public LiveBottomPortraitView liveBottomPortraitView;

    public PortraitLiveMsgCommentLayout liveMsgCommentLayout;

    public PortraitLiveTopView liveTopView;

    public LiveStreamInfo curLiveStreamInfo;

    public LivePollResponse livePollResponse;

    public RedPacketRainView redPacketRainView;// 红包雨

    /**
     * Stays null until assigned elsewhere. Readers through accessLiveMessageServer must allow for
     * null.
     */
    public NewLiveMessageServer liveMessageServer = null;

    public ImageView showMultiCameraIv;
    public LinearLayout llMultiCamera;

    public PortraitLiveFloatBallViewDialog floatBallViewDialog;

    public boolean isPublishCommentVisible;
    public boolean isOptionCommentShow;

    public ImageView ivBlurBG;

    public View dlnaBackground;

    // 将高度变化转发给所在的页面
    public static class PortraitHeightListener extends HeightProvider.FragmentHeightListener {

        /**
         * Forwards the new height to the fragment only if it is still a PortraitLiveFragment.
         */
        @Override
        public void onHeightChanged(int height) {
            // When a redirector is registered for this method, it takes the call and the body
            // below is skipped. Every method here follows the same pattern.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4658, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, height);
                return;
            }
            // A cleared or foreign reference fails instanceof, which includes null, so the change
            // is dropped instead of throwing.
            if (!(plfWR.get() instanceof PortraitLiveFragment)) {
                return;
            }
            PortraitLiveFragment.accessHeightChanged((PortraitLiveFragment) plfWR.get(), height);
        }

        /**
         * The redirector runs after super(fragment), so it sees an instance whose reference is
         * already set. Nothing follows it, so the constructor body is the same either way.
         */
        public PortraitHeightListener(PortraitLiveFragment fragment) {
            super(fragment);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4658, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, fragment);
            }
        }
    }

    /**
     * Static accessors let other classes read and write this fragment's state and call its private
     * helpers. Each setter returns the value it assigned, so it can be used inside an expression.
     */
    public static LiveMultiCameraInfoModel accessLiveMultiCameraInfoModel(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 254);
        if (redirector != null) {
            return (LiveMultiCameraInfoModel) redirector.redirect((short) 254, fragment);
        }
        return fragment.liveMultiCameraInfoModel;
    }

    public static boolean accessIsShowMultiVideoBtn(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 255);
        if (redirector != null) {
            // The redirect result is cast and unboxed, so a redirector for a boolean accessor must
            // return a non-null Boolean.
            return (Boolean) redirector.redirect((short) 255, fragment);
        }
        return fragment.isShowMultiVideoBtn;
    }

    public static boolean accessSetShowMultiVideoBtn(PortraitLiveFragment fragment, boolean isShowMultiVideoBtn) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 272);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 272, fragment, isShowMultiVideoBtn);
        }
        fragment.isShowMultiVideoBtn = isShowMultiVideoBtn;
        return isShowMultiVideoBtn;
    }

    public static void accessLikeViewOnClick(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 218);
        if (redirector != null) {
            redirector.redirect((short) 218, fragment);
            return;
        }
        fragment.likeViewOnClick();
    }

    public static Map accessExtrasBundleMap(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 256);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 256, fragment);
        }
        return fragment.extrasBundleMap;
    }

    public static View accessDlnaBackground(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 257);
        if (redirector != null) {
            return (View) redirector.redirect((short) 257, fragment);
        }
        return fragment.dlnaBackground;
    }

    public static void accessUpdateBottomContainerHeight(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 258);
        if (redirector != null) {
            redirector.redirect((short) 258, fragment);
            return;
        }
        fragment.updateBottomContainerHeight();
    }

    public static void accessResetVisible(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 259);
        if (redirector != null) {
            redirector.redirect((short) 259, fragment);
            return;
        }
        fragment.resetVisible();
    }

    public static void accessClearSwitchLiveStream(PortraitLiveFragment fragment, LiveStreamInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 260);
        if (redirector != null) {
            redirector.redirect((short) 260, fragment, info);
            return;
        }
        fragment.clearSwitchLiveStream(info);
    }

    public static void accessUpdatePlayerParams(PortraitLiveFragment fragment, boolean update) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 261);
        if (redirector != null) {
            redirector.redirect((short) 261, fragment, update);
            return;
        }
        fragment.updatePlayerParams(update);
    }

    public static String accessToastContent(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 262);
        if (redirector != null) {
            return (String) redirector.redirect((short) 262, fragment);
        }
        return fragment.toastContent;
    }

    public static String accessSetToastContent(PortraitLiveFragment fragment, String toastContent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 264);
        if (redirector != null) {
            return (String) redirector.redirect((short) 264, fragment, toastContent);
        }
        fragment.toastContent = toastContent;
        return toastContent;
    }

    public static void accessReportFreeAds(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 263);
        if (redirector != null) {
            redirector.redirect((short) 263, fragment);
            return;
        }
        fragment.reportFreeAds();
    }

    public static boolean accessIsNeedShowToast(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 265);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 265, fragment);
        }
        return fragment.isNeedShowToast;
    }

    public static boolean accessSetNeedShowToast(PortraitLiveFragment fragment, boolean isNeedShowToast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 266);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 266, fragment, isNeedShowToast);
        }
        fragment.isNeedShowToast = isNeedShowToast;
        return isNeedShowToast;
    }

    public static String accessVidToast(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 267);
        if (redirector != null) {
            return (String) redirector.redirect((short) 267, fragment);
        }
        return fragment.vidToast;
    }

    public static String accessSetVidToast(PortraitLiveFragment fragment, String vidToast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 268);
        if (redirector != null) {
            return (String) redirector.redirect((short) 268, fragment, vidToast);
        }
        fragment.vidToast = vidToast;
        return vidToast;
    }

    public static boolean accessIsPublishCommentVisible(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 219);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 219, fragment);
        }
        return fragment.isPublishCommentVisible;
    }

    public static String accessDefinitionToast(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 269);
        if (redirector != null) {
            return (String) redirector.redirect((short) 269, fragment);
        }
        return fragment.definitionToast;
    }

    public static String accessSetDefinitionToast(PortraitLiveFragment fragment, String definitionToast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 270);
        if (redirector != null) {
            return (String) redirector.redirect((short) 270, fragment, definitionToast);
        }
        fragment.definitionToast = definitionToast;
        return definitionToast;
    }

    public static void accessShowSharePoster(PortraitLiveFragment fragment, SubscribeShareApi.Source source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 271);
        if (redirector != null) {
            redirector.redirect((short) 271, fragment, source);
            return;
        }
        fragment.showSharePoster(source);
    }

    public static ImageView accessIvBlurBG(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 273);
        if (redirector != null) {
            return (ImageView) redirector.redirect((short) 273, fragment);
        }
        return fragment.ivBlurBG;
    }

    public static void accessHandleAutoShowOptionComment(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 274);
        if (redirector != null) {
            redirector.redirect((short) 274, fragment);
            return;
        }
        fragment.handleAutoShowOptionComment();
    }

    public static boolean accessIsOptionCommentShow(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 275);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 275, fragment);
        }
        return fragment.isOptionCommentShow;
    }

    public static boolean accessSetOptionCommentShow(PortraitLiveFragment fragment, boolean isOptionCommentShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 276);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 276, fragment, isOptionCommentShow);
        }
        fragment.isOptionCommentShow = isOptionCommentShow;
        return isOptionCommentShow;
    }

    public static void accessShowMultiCamTip(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 277);
        if (redirector != null) {
            redirector.redirect((short) 277, fragment);
            return;
        }
        fragment.showMultiCamTip();
    }

    public static View accessMultiCameraContainerView(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 278);
        if (redirector != null) {
            return (View) redirector.redirect((short) 278, fragment);
        }
        return fragment.multiCameraContainerView;
    }

    public static LinearLayout accessLlMultiCamera(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 279);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 279, fragment);
        }
        return fragment.llMultiCamera;
    }

    public static PortraitLiveH5VoteDetailDialog accessH5VoteDetailDialog(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 282);
        if (redirector != null) {
            return (PortraitLiveH5VoteDetailDialog) redirector.redirect((short) 282, fragment);
        }
        return fragment.h5VoteDetailDialog;
    }

    public static PortraitLiveH5VoteDetailDialog accessSetH5VoteDetailDialog(PortraitLiveFragment fragment,
            PortraitLiveH5VoteDetailDialog h5VoteDetailDialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 281);
        if (redirector != null) {
            return (PortraitLiveH5VoteDetailDialog) redirector.redirect((short) 281, fragment, h5VoteDetailDialog);
        }
        fragment.h5VoteDetailDialog = h5VoteDetailDialog;
        return h5VoteDetailDialog;
    }

    public static void accessVoteSuccessShowDialog(PortraitLiveFragment fragment, String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 283);
        if (redirector != null) {
            redirector.redirect((short) 283, fragment, tag);
            return;
        }
        fragment.voteSuccessShowDialog(tag);
    }

    public static LiveBottomPortraitView accessLiveBottomPortraitView(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 220);
        if (redirector != null) {
            return (LiveBottomPortraitView) redirector.redirect((short) 220, fragment);
        }
        return fragment.liveBottomPortraitView;
    }

    public static PortraitLiveFloatBallViewDialog accessSetFloatBallViewDialog(PortraitLiveFragment fragment,
            PortraitLiveFloatBallViewDialog floatBallViewDialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 284);
        if (redirector != null) {
            return (PortraitLiveFloatBallViewDialog) redirector.redirect((short) 284, fragment, floatBallViewDialog);
        }
        fragment.floatBallViewDialog = floatBallViewDialog;
        return floatBallViewDialog;
    }

    public static NewLiveMessageServer accessLiveMessageServer(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 285);
        if (redirector != null) {
            return (NewLiveMessageServer) redirector.redirect((short) 285, fragment);
        }
        return fragment.liveMessageServer;
    }

    public static PortraitLiveGestureView accessLikeView(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 221);
        if (redirector != null) {
            return (PortraitLiveGestureView) redirector.redirect((short) 221, fragment);
        }
        return fragment.likeView;
    }

    public static PortraitLiveTopView accessLiveTopView(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 222);
        if (redirector != null) {
            return (PortraitLiveTopView) redirector.redirect((short) 222, fragment);
        }
        return fragment.liveTopView;
    }

    public static void accessLoadDetailData(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 223);
        if (redirector != null) {
            redirector.redirect((short) 223, fragment);
            return;
        }
        fragment.loadDetailData();
    }

    /**
     * Registers only when hosted by PortraitLiveActivity; under any other context the fragment
     * gets no height updates.
     */
    private void addHeightListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        if (!(getContext() instanceof PortraitLiveActivity)) {
            return;
        }
        ((PortraitLiveActivity) getContext()).getHeightProviderOld().addHeightListener(new PortraitHeightListener(this));
    }

    /**
     * The accessor pair accessToastContent and accessSetToastContent reads and writes this from
     * outside the class.
     */
    public String toastContent;//缓存的toast内容

    public boolean isShowMultiVideoRcv; //当前是否显示多机位位置
    public boolean isShowMultiVideoBtn; //多机位角标展示标志

    /**
     * Acts only on the first selection. The flag is cleared on every call, so later calls never
     * open anything.
     */
    private void autoShowLiveBallDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 200);
        if (redirector != null) {
            redirector.redirect((short) 200, this);
            return;
        }
        // isFirstSelected defaults to false, so nothing happens unless it has been set to true
        // beforehand.
        if(isFirstSelected){
            try {
                // OpenHalfUrl wins over the shopping flag; the flag is checked only when the URL
                // is empty.
                if (!TextUtils.isEmpty(bundleBean.OpenHalfUrl)) {
                    //外链打开悬浮球
                    x.d.a.a_2.f().q(new FloatLiveInfo(bundleBean.OpenHalfUrl, LiveFloatType.Type.PRODUCT));

                } else if (TextUtils.equals("1",bundleBean.OnlineShoppingHalf)) {
                    // Needs livePollResponse and its nested selling info to be present. Any
                    // missing link throws and is caught below.
                    String openUrl = this.livePollResponse.sellingInfo.actionUrl.url;
                    LiveRoomRouter.INSTANCE.openPageWithType(getContext(), openUrl, LiveFloatType.Type.PRODUCT);

                }
            }catch (NullPointerException e) {
                // A missing bundleBean or poll field ends the attempt with a logged trace, and the
                // flag is still cleared after the try.
                e.printStackTrace();
            }

        }
        isFirstSelected = false;
    }

    // 红包雨未展示时才可恢复广告
    private boolean canResumeAd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 107);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 107, this);
        }
        // No rain view at all counts as not showing.
        return redPacketRainView == null || !redPacketRainView.isShowing();
    }

    /**
     * Switches playback to another stream and syncs the camera selector, the suspender entry and
     * the overlook page with it.
     */
    private void clearSwitchLiveStream(final LiveStreamInfo newLiveStreamInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 54);
        if (redirector != null) {
            redirector.redirect((short) 54, this, newLiveStreamInfo);
            return;
        }
        // Selecting the stream that is already current returns early, so the player, selector and
        // overlook page are not touched again. newLiveStreamInfo must be non-null once a stream is
        // current, because its streamId is read here.
        if (curLiveStreamInfo != null && curLiveStreamInfo.streamId.equals(newLiveStreamInfo.streamId)) {
            return;
        }
        // curLiveStreamInfo must be updated before the calls below, since refreshLiveOverLookPage
        // builds its URL from it. For example, createOverLookPageUrl reads streamId from the new
        // stream.
        curLiveStreamInfo = newLiveStreamInfo;
        livePlayerMgr.selectStream(curLiveStreamInfo);
        multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
        // Poll data may not have arrived yet; the suspender entry is then left as it was.
        if (livePollResponse != null) {
            livePlayerMgr.setSuspenderEntry(livePollResponse.liveSuspenderEntryInfo);
        }
        refreshLiveOverLookPage();
    }

    /**
     * Hides the multi-camera entry. It closes whichever form is open: the animated list, or the
     * bottom-bar panel.
     */
    private void closeMultiCameraView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 65);
        if (redirector != null) {
            redirector.redirect((short) 65, this);
            return;
        }
        UIHelper.setViewVisibility(showMultiCameraIv, View.GONE);
        // The list is showing, so it is hidden with its animation.
        if (isShowMultiVideoRcv) {
            hideMultiCamWithAnimate();
            UIHelper.setViewVisibility(showMultiCameraIv, View.GONE);
        } else {
            //收起底部livemsg评论框
            liveMsgCommentLayout.setTranslationY(0);
            // Clicking the bottom-bar toggle only while it is shown keeps its state in step with
            // the panel. Clicking it when it is hidden would reopen the panel.
            if (liveBottomPortraitView != null && liveBottomPortraitView.isMultiCamShown()) {
                liveBottomPortraitView.performMultiCamClick();
            }
            llMultiCamera.setVisibility(View.GONE);
        }
    }

    /**
     * Base address for the overlook page. If it is null or empty, no URL is built.
     */
    public String liveOverLookPageUrl;

    /**
     * Returns null when there is no base URL. Otherwise it appends pid and then streamid, each
     * only when its source object exists. For example, with a base B, a bundle and a current
     * stream, the result is B with pid and then streamid added. With neither, it is B unchanged.
     */
    private String createOverLookPageUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 153);
        if (redirector != null) {
            return (String) redirector.redirect((short) 153, this);
        }
        if (TextUtils.isEmpty(liveOverLookPageUrl)) {
            return null;
        }
        UrlBuilder urlBuilder = new UrlBuilder(liveOverLookPageUrl);
        if (bundleBean != null) {
            // Appended raw, so the value is added as given.
            urlBuilder = urlBuilder.appendRawParam("pid", bundleBean.pid);
        }
        if (curLiveStreamInfo != null) {
            urlBuilder = urlBuilder.appendRawParam("streamid", curLiveStreamInfo.streamId);
        }
        return urlBuilder.getUrl();
    }

    /**
     * Read and replaced through accessH5VoteDetailDialog and accessSetH5VoteDetailDialog.
     */
    public PortraitLiveH5VoteDetailDialog h5VoteDetailDialog;

    public String definitionToast;
    public String vidToast;
    /**
     * Gate for autoShowLiveBallDialog; it is reset to false after the first call.
     */
    public boolean isFirstSelected;
    public boolean isNeedShowToast;

}
