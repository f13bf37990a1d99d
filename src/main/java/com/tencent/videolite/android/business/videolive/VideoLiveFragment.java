package com.tencent.videolite.android.business.videolive;

import android.view.View;
import android.view.ViewGroup;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videolive.model.LiveMultiCameraInfoModel;
import com.tencent.videolite.android.business.videolive.model.LivePollModel;
import com.tencent.videolite.android.business.videolive.view.HostTopView;
import com.tencent.videolite.android.business.videolive.view.LiveBeforeTimeView;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveOverLookJsApi;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.ProductView;
import com.tencent.videolite.android.business.videolive.view.ScreenMode;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareApi;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.datamodel.cctvjce.HostInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ScreenLiveListItem;

import java.util.ArrayList;
import java.util.List;
import lib.video.core.base.ui.feed.observe.ObserverRegistry;
import app.live.comment.portrait.ReportParamsFactory;

/**
 * Fragment whose static access$ methods each read a field, write a field or forward one call, each
 * through the same patch check: ask PatchRedirectCenter for a redirector under group 5862 and this
 * method's own short index. If one is returned, the redirector does the work and the local body
 * never runs.
 */
public class VideoLiveFragment extends CommonFragment
        implements LiveBottomView.LiveBottomListener, ObserverRegistry.Observer2, ReportParamsFactory {

    /**
     * The fields below are read and written by the accessors in this class, so renaming or
     * retyping one also means changing its accessor and any redirect target that expects the old
     * type.
     */
    public ViewGroup bannerLayout;
    public boolean liveOverLookFlag;
    public int liveStatus;
    public boolean isNeedShowToast;
    public String noticeText;
    public LiveCommentTabFragment liveCommentTabFragment;
    public LivePollModel livePollModel;
    public LivePollResponse livePollResponse;
    public LiveStreamInfo curLiveStreamInfo;
    public HostTopView hostTopView;
    public View productParentView;
    public ProductView productView;
    public String liveOverLookPageUrl;
    public HostInfo mHostInfo;
    public MultiCameraSelectView multiCameraSelectView;
    public View multiCameraSelectViewDivider;
    public LiveBeforeTimeView liveBeforeTimeView;
    public boolean isH5Tab;
    public LiveMultiCameraInfoModel liveMultiCameraInfoModel;
    public View h5MultiCameraEnterView;

    /**
     * Each accessor uses a different short index, and the index is the only thing that tells the
     * redirector which method is being called. Reusing or swapping an index would route this call
     * to another accessor's replacement.
     */
    public static String access$3700(VideoLiveFragment fragment) {
        // Indices do not follow the order of the method names (this getter uses 244, its setter
        // below uses 235), so they cannot be renumbered by sorting the methods.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 244);
        if (redirector != null) {
            // The redirect call receives the index first, then the fragment, then the original
            // arguments in their declared order. A replacement body must accept that same layout.
            return (String) redirector.redirect((short) 244, fragment);
        }
        return fragment.liveOverLookPageUrl;
    }

    /**
     * Setter: stores the value and returns it, so a caller can use the assignment as an
     * expression, as in a chained assignment.
     */
    public static String access$3702(VideoLiveFragment fragment, String liveOverLookPageUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 235);
        if (redirector != null) {
            // When redirected, the field is not written here, and the value returned is whatever
            // the redirector returns. The replacement must do the store itself if the field is to
            // change.
            return (String) redirector.redirect((short) 235, fragment, liveOverLookPageUrl);
        }
        fragment.liveOverLookPageUrl = liveOverLookPageUrl;
        return liveOverLookPageUrl;
    }

    /**
     * The redirector's result is cast and unboxed to a primitive boolean. If a redirector returns
     * null here, the unboxing throws NullPointerException instead of returning false.
     */
    public static boolean access$3800(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 245);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 245, fragment);
        }
        return fragment.liveOverLookFlag;
    }

    /**
     * Both the flag stored and the value returned come from the argument, so a caller reading the
     * return value sees the new flag, not the old one.
     */
    public static boolean access$3802(VideoLiveFragment fragment, boolean liveOverLookFlag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 236);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 236, fragment, liveOverLookFlag);
        }
        fragment.liveOverLookFlag = liveOverLookFlag;
        return liveOverLookFlag;
    }

    public static View access$3900(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 237);
        if (redirector != null) {
            return (View) redirector.redirect((short) 237, fragment);
        }
        return fragment.h5MultiCameraEnterView;
    }

    /**
     * Void forwarders return right after redirecting, so the patched path and the local call never
     * both run for one invocation.
     */
    public static void access$400(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 199);
        if (redirector != null) {
            redirector.redirect((short) 199, fragment);
            return;
        }
        fragment.updateProductParentViewVisible();
    }

    public static void access$4000(VideoLiveFragment fragment, boolean flag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 238);
        if (redirector != null) {
            redirector.redirect((short) 238, fragment, flag);
            return;
        }
        fragment.reportH5MultiCameraEnterView(flag);
    }

    public static MultiCameraSelectView access$4100(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 239);
        if (redirector != null) {
            return (MultiCameraSelectView) redirector.redirect((short) 239, fragment);
        }
        return fragment.multiCameraSelectView;
    }

    public static View access$4200(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 240);
        if (redirector != null) {
            return (View) redirector.redirect((short) 240, fragment);
        }
        return fragment.multiCameraSelectViewDivider;
    }

    public static String access$4300(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 241);
        if (redirector != null) {
            return (String) redirector.redirect((short) 241, fragment);
        }
        return fragment.createOverLookPageUrl();
    }

    public static void access$4400(VideoLiveFragment fragment, String pageUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 242);
        if (redirector != null) {
            redirector.redirect((short) 242, fragment, pageUrl);
            return;
        }
        fragment.refreshLiveOverLookPage(pageUrl);
    }

    /**
     * Takes a raw ArrayList and passes it on unchanged. Element type checks, and handling of null
     * or empty lists, are left to switchCameraIfNeed.
     */
    public static void access$4500(VideoLiveFragment fragment, ArrayList list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 243);
        if (redirector != null) {
            redirector.redirect((short) 243, fragment, list);
            return;
        }
        fragment.switchCameraIfNeed(list);
    }

    public static LivePollResponse access$4600(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 264);
        if (redirector != null) {
            return (LivePollResponse) redirector.redirect((short) 264, fragment);
        }
        return fragment.livePollResponse;
    }

    /**
     * Same store-and-return rule as the other setters. Passing null clears the stored poll
     * response.
     */
    public static LivePollResponse access$4602(VideoLiveFragment fragment, LivePollResponse livePollResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 246);
        if (redirector != null) {
            return (LivePollResponse) redirector.redirect((short) 246, fragment, livePollResponse);
        }
        fragment.livePollResponse = livePollResponse;
        return livePollResponse;
    }

    /**
     * Unboxed from the redirector's result like the boolean getters, so a redirector here must
     * return a non-null Integer.
     */
    public static int access$4700(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 247);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 247, fragment);
        }
        return fragment.liveStatus;
    }

    public static void access$4800(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 248);
        if (redirector != null) {
            redirector.redirect((short) 248, fragment);
            return;
        }
        fragment.loadDetailData();
    }

    public static LiveCommentTabFragment access$4900(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 249);
        if (redirector != null) {
            return (LiveCommentTabFragment) redirector.redirect((short) 249, fragment);
        }
        return fragment.liveCommentTabFragment;
    }

    public static View access$500(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 200);
        if (redirector != null) {
            return (View) redirector.redirect((short) 200, fragment);
        }
        return fragment.productParentView;
    }

    public static LiveBeforeTimeView access$5000(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 250);
        if (redirector != null) {
            return (LiveBeforeTimeView) redirector.redirect((short) 250, fragment);
        }
        return fragment.liveBeforeTimeView;
    }

    public static void access$5100(VideoLiveFragment fragment, LivePollResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 251);
        if (redirector != null) {
            redirector.redirect((short) 251, fragment, response);
            return;
        }
        fragment.updateOptionCommentData(response);
    }

    public static String access$5200(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 252);
        if (redirector != null) {
            return (String) redirector.redirect((short) 252, fragment);
        }
        return fragment.noticeText;
    }

    public static String access$5202(VideoLiveFragment fragment, String noticeText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 253);
        if (redirector != null) {
            return (String) redirector.redirect((short) 253, fragment, noticeText);
        }
        fragment.noticeText = noticeText;
        return noticeText;
    }

    public static void access$5300(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 254);
        if (redirector != null) {
            redirector.redirect((short) 254, fragment);
            return;
        }
        fragment.initNoticeBackground();
    }

    public static boolean access$5400(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 255);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 255, fragment);
        }
        return fragment.isH5Tab;
    }

    public static void access$5500(VideoLiveFragment fragment, boolean isH5Tab) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 256);
        if (redirector != null) {
            redirector.redirect((short) 256, fragment, isH5Tab);
            return;
        }
        fragment.noticeVisibility(isH5Tab);
    }

    public static void access$5600(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 257);
        if (redirector != null) {
            redirector.redirect((short) 257, fragment);
            return;
        }
        fragment.updateInteractive();
    }

    public static HostInfo access$5700(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 259);
        if (redirector != null) {
            return (HostInfo) redirector.redirect((short) 259, fragment);
        }
        return fragment.mHostInfo;
    }

    /**
     * This setter's index (258) is lower than its getter's (259), the reverse of most getter and
     * setter pairs here. Keep each pair's indices as they are rather than assuming a pattern.
     */
    public static HostInfo access$5702(VideoLiveFragment fragment, HostInfo mHostInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 258);
        if (redirector != null) {
            return (HostInfo) redirector.redirect((short) 258, fragment, mHostInfo);
        }
        fragment.mHostInfo = mHostInfo;
        return mHostInfo;
    }

    /**
     * The position is boxed on its way to the redirector and the boolean result is unboxed back,
     * so a null result throws NullPointerException as with the other boolean accessors.
     */
    public static boolean access$5800(VideoLiveFragment fragment, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 260);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 260, fragment, position);
        }
        return fragment.isCommentTab(position);
    }

    public static void access$5900(VideoLiveFragment fragment, boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 261);
        if (redirector != null) {
            redirector.redirect((short) 261, fragment, visible);
            return;
        }
        fragment.hostViewVisibility(visible);
    }

    public static ProductView access$600(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 201);
        if (redirector != null) {
            return (ProductView) redirector.redirect((short) 201, fragment);
        }
        return fragment.productView;
    }

    public static HostTopView access$6000(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 262);
        if (redirector != null) {
            return (HostTopView) redirector.redirect((short) 262, fragment);
        }
        return fragment.hostTopView;
    }

    public static void access$6100(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 263);
        if (redirector != null) {
            redirector.redirect((short) 263, fragment);
            return;
        }
        fragment.updateProductItem();
    }

    public static void access$6200(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 265);
        if (redirector != null) {
            redirector.redirect((short) 265, fragment);
            return;
        }
        fragment.autoShowLiveBallDialog();
    }

    public static void access$6300(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 266);
        if (redirector != null) {
            redirector.redirect((short) 266, fragment);
            return;
        }
        fragment.updateRedPacketRainItem();
    }

    /**
     * Store-and-return setter for the current stream info. When redirected, the field is left as
     * it was unless the replacement writes it.
     */
    public static LiveStreamInfo access$6402(VideoLiveFragment fragment, LiveStreamInfo curLiveStreamInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 267);
        if (redirector != null) {
            return (LiveStreamInfo) redirector.redirect((short) 267, fragment, curLiveStreamInfo);
        }
        fragment.curLiveStreamInfo = curLiveStreamInfo;
        return curLiveStreamInfo;
    }

    public static void access$6500(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 268);
        if (redirector != null) {
            redirector.redirect((short) 268, fragment);
            return;
        }
        fragment.notifySelectStreamIdChanged();
    }

    public static LiveMultiCameraInfoModel access$6600(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 269);
        if (redirector != null) {
            return (LiveMultiCameraInfoModel) redirector.redirect((short) 269, fragment);
        }
        return fragment.liveMultiCameraInfoModel;
    }

    public static void access$6700(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 270);
        if (redirector != null) {
            redirector.redirect((short) 270, fragment);
            return;
        }
        fragment.updateMultiBtnVisible();
    }

    public static void access$6800(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 271);
        if (redirector != null) {
            redirector.redirect((short) 271, fragment);
            return;
        }
        fragment.resetVisible();
    }

    public static void access$6900(VideoLiveFragment fragment, LiveStreamInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 272);
        if (redirector != null) {
            redirector.redirect((short) 272, fragment, info);
            return;
        }
        fragment.clearSwitchLiveStream(info);
    }

    /**
     * Both lists go through in the same order to the redirector and to onUpdateCameraList.
     * Swapping them at either call site changes which list is treated as the first.
     */
    public static void access$700(VideoLiveFragment fragment, List list, List otherList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 202);
        if (redirector != null) {
            redirector.redirect((short) 202, fragment, list, otherList);
            return;
        }
        fragment.onUpdateCameraList(list, otherList);
    }

    public static void access$7000(VideoLiveFragment fragment, ScreenMode mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 273);
        if (redirector != null) {
            redirector.redirect((short) 273, fragment, mode);
            return;
        }
        fragment.showMultiVideoDialog(mode);
    }

    public static void access$7100(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 275);
        if (redirector != null) {
            redirector.redirect((short) 275, fragment);
            return;
        }
        fragment.reportFreeAds();
    }

    public static boolean access$7200(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 276);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 276, fragment);
        }
        return fragment.isNeedShowToast;
    }

    public static boolean access$7202(VideoLiveFragment fragment, boolean isNeedShowToast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 277);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 277, fragment, isNeedShowToast);
        }
        fragment.isNeedShowToast = isNeedShowToast;
        return isNeedShowToast;
    }

    /**
     * Returns whatever getPlayerContext returns at call time rather than a stored field, so the
     * result can differ between calls.
     */
    public static PlayerContext access$7300(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 279);
        if (redirector != null) {
            return (PlayerContext) redirector.redirect((short) 279, fragment);
        }
        return fragment.getPlayerContext();
    }

    public static void access$7400(VideoLiveFragment fragment, SubscribeShareApi.Source source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 281);
        if (redirector != null) {
            redirector.redirect((short) 281, fragment, source);
            return;
        }
        fragment.showSharePoster(source);
    }

    public static void access$7500(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 282);
        if (redirector != null) {
            redirector.redirect((short) 282, fragment);
            return;
        }
        fragment.hideCommentDialog();
    }

    /**
     * The callback is forwarded untouched. Whether and when it fires is decided by switchLive, or
     * by the redirector when one is active.
     */
    public static void access$7600(VideoLiveFragment fragment, LiveCameraInfo info, LiveOverLookJsApi.SwitchCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 283);
        if (redirector != null) {
            redirector.redirect((short) 283, fragment, info, callback);
            return;
        }
        fragment.switchLive(info, callback);
    }

    public static void access$7700(VideoLiveFragment fragment, LiveCameraInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 284);
        if (redirector != null) {
            redirector.redirect((short) 284, fragment, info);
            return;
        }
        fragment.addCamera(info);
    }

    public static void access$7800(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 285);
        if (redirector != null) {
            redirector.redirect((short) 285, fragment);
            return;
        }
        fragment.showLiveOverLookDialog();
    }

    public static LivePollModel access$7900(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 286);
        if (redirector != null) {
            return (LivePollModel) redirector.redirect((short) 286, fragment);
        }
        return fragment.livePollModel;
    }

    public static void access$800(VideoLiveFragment fragment, String liveId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 203);
        if (redirector != null) {
            redirector.redirect((short) 203, fragment, liveId);
            return;
        }
        fragment.switchSingleLiveMode(liveId);
    }

    public static ViewGroup access$8000(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 287);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 287, fragment);
        }
        return fragment.bannerLayout;
    }

    public static void access$8100(VideoLiveFragment fragment, int position, String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 288);
        if (redirector != null) {
            redirector.redirect((short) 288, fragment, position, title);
            return;
        }
        fragment.reportMoreLive(position, title);
    }

    /**
     * Same forwarding as the camera-info switch above, but keyed by a stream id string. Null or
     * unknown ids are handled by switchLiveByStreamId, not here.
     */
    public static void access$8200(VideoLiveFragment fragment, String streamId, LiveOverLookJsApi.SwitchCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 289);
        if (redirector != null) {
            redirector.redirect((short) 289, fragment, streamId, callback);
            return;
        }
        fragment.switchLiveByStreamId(streamId, callback);
    }

    public static void access$8300(VideoLiveFragment fragment, ScreenLiveListItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 290);
        if (redirector != null) {
            redirector.redirect((short) 290, fragment, item);
            return;
        }
        fragment.addStream(item);
    }

    /**
     * The boolean decides, for the caller, whether notifyUiOnAdDismiss (forwarded by the next
     * accessor) is needed. The two are separate calls, so the fragment can change between the
     * check and the notify.
     */
    public static boolean access$8400(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 291);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 291, fragment);
        }
        return fragment.needNotifyUiOnAdDismiss();
    }

    public static void access$8500(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 292);
        if (redirector != null) {
            redirector.redirect((short) 292, fragment);
            return;
        }
        fragment.notifyUiOnAdDismiss();
    }

    /**
     * The flag is passed straight to loadVideo. When redirected, loadVideo is not called at all by
     * this method.
     */
    public static void access$8600(VideoLiveFragment fragment, boolean flag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 293);
        if (redirector != null) {
            redirector.redirect((short) 293, fragment, flag);
            return;
        }
        fragment.loadVideo(flag);
    }
}
