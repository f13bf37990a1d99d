/*
 * Static helpers for the portrait live page that read a live detail response, adjust page views
 * and the ViewPager2, and forward player contexts and cast-quit requests to the host activity when
 * it is a PortraitLiveActivity. The class has no fields, so every method works only on its
 * arguments. Paging decisions share hasOverlayShowing: isFragmentBusy and canSwitchPage use it to
 * block a page switch, and handleBackPress closes some of the same overlays in a fixed order. The
 * URL helpers form a chain: parseUrlParams turns a scheme string into a map, bundleFromMap fills a
 * VideoLiveBundleBean from that map by reflection, and buildPortraitLiveUrl writes chosen bean
 * fields back into a scheme string.
 */
package app.live.comment.portrait;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveFragment;
import com.tencent.videolite.android.business.portraitlive.play.PortraitLivePlayMgr;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveDefGuideBubbleView;
import com.tencent.videolite.android.business.portraitlive.view.adapter.PortraitLivesAdapter;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.business.videolive.view.LiveLikeLottieView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.AdItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveBeforeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveOnInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveReviewInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveSellingInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftInfo;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitLiveListItem;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.impression.report.PlayerReporter2;
import app.video.client.core.business.portrait.clearscreen.ClearScreenModel;
import app.live.comment.ui.SeebackConstants;
import app.route.SchemeRouter;
import app.ui.util.UriUtils2;
import player.event.LongBox;

/**
 * 竖屏直播页业务辅助工具类。
 */
public class PortraitLiveHelper {

    public PortraitLiveHelper() {
    }

    /**
     * 上报手势切换事件。
     *
     * @param controller 播放控制器
     * @param direction 手势方向
     */
    public static void reportGesture(@Nullable PortraitLivePlayMgr controller, int direction) {
        // The reporter is read from the player context, so both must exist first; otherwise the
        // gesture is silently not reported.
        if (controller == null || controller.getPlayerContext() == null) {
            return;
        }
        PlayerReporter2 reporter = controller.getPlayerContext().getPlayerReporter();
        // The direction is boxed into the extra map, e.g. direction 1 reports
        // "gesture_player_live" with {direction=1}.
        Map<String, Object> extra = new HashMap<String, Object>();
        extra.put("direction", direction);
        reporter.reportClickWithParams("gesture_player_live", extra);
    }

    /**
     * 通知 Activity 发送退出投屏事件。
     *
     * @param activity 当前 Activity
     */
    public static void sendQuitCast(@Nullable Context activity) {
        // The instanceof test also rejects null, so any other Context or a null one is ignored
        // without error.
        if (activity instanceof PortraitLiveActivity) {
            ((PortraitLiveActivity) activity).sendQuitCastEvent();
        }
    }

    /**
     * 设置 ViewPager2 当前排列方向。
     *
     * @param container 根容器
     * @param rtlEnable true=纵向 false=横向
     */
    public static void setPagerOrientation(@Nullable View container, boolean rtlEnable) {
        if (container == null) {
            return;
        }
        // The pager is looked up by id inside the given container, so a container without
        // vp2_container makes this a no-op.
        ViewPager2 viewPager2 = container.findViewById(R.id.vp2_container);
        if (viewPager2 == null) {
            return;
        }
        // Despite the parameter name, true selects vertical paging and false selects horizontal
        // paging.
        viewPager2.setOrientation(rtlEnable ? ViewPager2.ORIENTATION_VERTICAL : ViewPager2.ORIENTATION_HORIZONTAL);
    }

    /**
     * 初始化引导气泡数据。
     *
     * @param detailBean 详情数据
     * @param clearScreenModel 清屏模型
     * @param guideBubbleView 引导气泡
     * @param context 播放上下文
     */
    public static void initGuideBubble(@Nullable LiveDetailResponse detailBean,
                                       @Nullable ClearScreenModel clearScreenModel,
                                       @Nullable PortraitLiveDefGuideBubbleView guideBubbleView,
                                       @Nullable PlayerContext context) {
        // The hasInit check makes this run once: after the bubble is initialized, later calls
        // return early. detailBean is only tested for null and is not passed on, while
        // clearScreenModel may be null and is forwarded unchecked.
        if (guideBubbleView == null || detailBean == null || guideBubbleView.hasInit() || context == null) {
            return;
        }
        guideBubbleView.setDataAndInitView(context, clearScreenModel);
    }

    /**
     * 将播放上下文挂到 Activity。
     *
     * @param playerContext 播放上下文
     * @param activity 当前 Activity
     */
    public static void attachPlayerContext(@Nullable PlayerContext playerContext, @Nullable Context activity) {
        // As with detach below, only a PortraitLiveActivity receives the call, and the
        // playerContext itself is forwarded even when null.
        if (activity instanceof PortraitLiveActivity) {
            ((PortraitLiveActivity) activity).addPlayerContext(playerContext);
        }
    }

    /**
     * 从 Activity 移除播放上下文。
     *
     * @param playerContext 播放上下文
     * @param activity 当前 Activity
     */
    public static void detachPlayerContext(@Nullable PlayerContext playerContext, @Nullable Context activity) {
        if (activity instanceof PortraitLiveActivity) {
            ((PortraitLiveActivity) activity).removePlayerContext(playerContext);
        }
    }

    /**
     * 判断带货信息是否带有可跳转的链接。
     *
     * @param sellingInfo 带货信息
     * @return true=存在链接 false=不存在
     */
    public static boolean hasSellingAction(@Nullable LiveSellingInfo sellingInfo) {
        // A link counts only when the Action exists and its url is non-empty, so an Action with an
        // empty url gives false.
        if (sellingInfo != null) {
            Action action = sellingInfo.actionUrl;
            if (action != null && !TextUtils.isEmpty(action.url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 清屏模型处于激活状态时将其重置。
     *
     * @param clearScreenModel 清屏模型
     */
    public static void resetClearScreen(@Nullable ClearScreenModel clearScreenModel) {
        // The toggle runs only while clear screen is active, so afterwards the model is never in
        // clear-screen mode; toggling unconditionally would switch it on when it was off.
        if (clearScreenModel != null && clearScreenModel.isClearScreen()) {
            clearScreenModel.toggleClearScreen();
        }
    }

    /**
     * 正在播放音频时通知顶部信息区切换。
     *
     * @param topView 顶部信息区
     * @param context 播放上下文
     */
    public static void notifyAudioChange(@Nullable PortraitLiveTopView topView, @Nullable PlayerContext context) {
        // Every link of the chain is null-checked, and the top view is told to switch only while
        // the player info reports audio playing.
        if (topView != null && context != null && context.getPlayerInfo() != null
                && context.getPlayerInfo().isAudioPlaying()) {
            topView.audioChange();
        }
    }

    /**
     * 仅在状态为 3 时广播页面选中事件。
     *
     * @param state 状态值
     * @param position 当前位置
     */
    public static void postSelectedEventIfNeeded(int state, long position) {
        // Any state other than 3 drops the event; e.g. state 3 with position 4 posts a LongBox
        // holding 4.
        if (state != 3) {
            return;
        }
        postSelectedEvent(position);
    }

    /**
     * 关闭 ViewPager2 内部 RecyclerView 的缓存与预取。
     *
     * @param viewPager2 ViewPager2
     */
    public static void disableItemCache(ViewPager2 viewPager2) {
        // The first child of the ViewPager2 is taken as its inner RecyclerView. A cache size of 0
        // with prefetch disabled keeps neighbouring pages out of the view cache and stops the
        // layout manager from preparing them ahead.
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        if (recyclerView == null) {
            return;
        }
        recyclerView.setItemViewCacheSize(0);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setItemPrefetchEnabled(false);
        }
    }

    /**
     * 关闭 ViewPager2 内部 RecyclerView 的越界回弹效果。
     *
     * @param viewPager2 ViewPager2
     */
    public static void disableOverScroll(ViewPager2 viewPager2) {
        // Same first-child lookup as disableItemCache; OVER_SCROLL_NEVER removes the edge effect
        // when swiping past the first or last page.
        ViewGroup recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        if (recyclerView == null) {
            return;
        }
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 从 Fragment 的 tag 中解析位置，tag 首字符之后为数字。
     *
     * @param fragment Fragment
     * @return 位置，无法解析时返回 -1
     */
    public static long getFragmentPosition(@Nullable Fragment fragment) {
        // The first character of the tag is dropped and the rest is parsed as an int, e.g. tag
        // "f3" gives 3. A one-character tag leaves nothing to parse, and non-numeric text fails
        // too; both return -1, as does a null fragment or tag.
        if (fragment != null && fragment.getTag() != null && fragment.getTag().length() >= 1) {
            String positionText = fragment.getTag().substring(1);
            int position;
            try {
                position = Integer.parseInt(positionText);
            } catch (Exception e) {
                e.printStackTrace();
                return -1L;
            }
            // The parsed int is widened to long to match the return type.
            return position;
        }
        return -1L;
    }

    /**
     * 判断详情中类型为 "1" 的广告列表首项是否带有 id；详情为空时返回 true。
     *
     * @param detailBean 详情数据
     * @return true=存在广告 false=不存在
     */
    public static boolean hasTypeOneAd(@Nullable LiveDetailResponse detailBean) {
        // A null detail returns true, but a detail whose map lacks the "1" key returns false, so
        // the two absent cases give opposite answers.
        if (detailBean == null) {
            return true;
        }
        Map<String, ArrayList<AdItem>> type2Ads = detailBean.type2Ads;
        if (type2Ads != null && type2Ads.containsKey("1")) {
            ArrayList<AdItem> adList = detailBean.type2Ads.get("1");
            // Only the first ad is inspected; e.g. a list whose first item has an empty id gives
            // false even if a later item has an id.
            return adList != null && !adList.isEmpty() && adList.get(0) != null
                    && !TextUtils.isEmpty(adList.get(0).id);
        }
        return false;
    }

    /**
     * 判断宿主 Fragment 是否未被选中且无需展示广告。
     *
     * @param context 播放上下文
     * @return true=未选中且无广告 false=其他情况
     */
    public static boolean isIdleWithoutAd(@Nullable PlayerContext context) {
        if (context == null) {
            return false;
        }
        // A missing host or host fragment gives false, so only a fragment that is neither selected
        // nor needing an ad yields true.
        if (context.getHost() == null || !(context.getHost().getFragment() instanceof Fragment)) {
            return false;
        }
        PortraitLiveFragment fragment = (PortraitLiveFragment) context.getHost().getFragment();
        return !fragment.isSelected() && !fragment.needShowAd();
    }

    /**
     * 广播页面选中事件。
     *
     * @param position 当前位置
     */
    public static void postSelectedEvent(long position) {
        // The position is wrapped in a LongBox and posted to the default EventBus, where any
        // subscriber for LongBox receives it.
        org.greenrobot.eventbus.EventBus.getDefault().post(new LongBox(position));
    }

    /**
     * 判断某个 position 对应的 Fragment 是否存在浮层，不适合稳定切页。
     *
     * @param position 目标 position
     * @param fm Fragment 管理器
     * @param adapter 列表适配器
     * @return true=有浮层，阻止切页 false=可切页
     */
    public static boolean isFragmentBusy(int position, @Nullable FragmentManager fm, @Nullable PortraitLivesAdapter adapter) {
        // A missing manager or adapter, or a fragment at that position that is not a
        // PortraitLiveFragment, counts as not busy, so paging is allowed.
        if (fm == null || adapter == null) {
            return false;
        }
        Fragment fragment = adapter.findFragment(fm, position);
        if (!(fragment instanceof PortraitLiveFragment)) {
            return false;
        }
        PortraitLiveFragment portraitFragment = (PortraitLiveFragment) fragment;
        return hasOverlayShowing(portraitFragment);
    }

    /**
     * 判断 Fragment 当前是否存在不适合切页的浮层。
     *
     * @param fragment Fragment
     * @return true=存在浮层，阻止切页 false=可切页
     */
    public static boolean hasOverlayShowing(@NonNull PortraitLiveFragment fragment) {
        // Any one of the five overlays blocks paging. handleBackPress closes a different set: it
        // also handles the H5 multi-camera dialog but not brief content or the subscribe share
        // view.
        return fragment.isMulTabShowing()
                || fragment.isShowPublishComment()
                || fragment.isBriefContentShowing()
                || fragment.isJoinLotteryViewShowing()
                || fragment.isSubscribeShareViewShowing();
    }

    /**
     * 显示直播浮层控件。
     *
     * @param detailBean 详情数据
     * @param topView 顶部信息区
     * @param vLottery 抽奖入口
     * @param vLike 点赞区
     */
    public static void showLiveViews(@Nullable LiveDetailResponse detailBean,
                                     @Nullable PortraitLiveTopView topView,
                                     @Nullable View vLottery,
                                     @Nullable LiveLikeLottieView vLike) {
        // The top view and lottery entry are shown only once detail data exists, while the like
        // view is shown in every case.
        if (detailBean != null) {
            UIHelper.setViewVisibility(topView, View.VISIBLE);
            UIHelper.setViewVisibility(vLottery, View.VISIBLE);
        }
        UIHelper.setViewVisibility(vLike, View.VISIBLE);
    }

    /**
     * 处理 Activity 返回键分发。
     *
     * @param fragment Fragment
     * @return true=已消费返回键 false=未消费
     */
    public static boolean handleBackPress(@Nullable Fragment fragment) {
        // Only the first open overlay in this order is closed per back press; e.g. with the
        // comment input and multi-tab both open, the first press hides the comment input, the
        // second the multi-tab, and the third returns false so the activity handles back itself.
        if (!(fragment instanceof PortraitLiveFragment)) {
            return false;
        }
        PortraitLiveFragment portraitFragment = (PortraitLiveFragment) fragment;
        if (portraitFragment.isH5MultiCameraDialogShowing()) {
            portraitFragment.hideLiveStreamOverLookDialog();
            return true;
        }
        if (portraitFragment.isShowPublishComment()) {
            portraitFragment.hidePublishComment();
            return true;
        }
        if (portraitFragment.isMulTabShowing()) {
            portraitFragment.backKeyHideMulTab();
            return true;
        }
        if (portraitFragment.isJoinLotteryViewShowing()) {
            portraitFragment.hideJoinLotteryView();
            return true;
        }
        return false;
    }

    /**
     * 判断当前 Fragment 是否允许竖滑切页。
     *
     * @param fragment Fragment
     * @param verticalLiveIds 竖滑直播列表
     * @return true=允许切页 false=不允许切页
     */
    public static boolean canSwitchPage(@Nullable Fragment fragment, @NonNull List<String> verticalLiveIds) {
        // Unlike isFragmentBusy, a null or foreign fragment blocks paging here. Switching also
        // needs no overlay, a non-landscape orientation and at least two ids, since a single live
        // has nothing to switch to.
        if (!(fragment instanceof PortraitLiveFragment)) {
            return false;
        }
        PortraitLiveFragment portraitFragment = (PortraitLiveFragment) fragment;
        // orientation 2 为横屏
        return !hasOverlayShowing(portraitFragment)
                && portraitFragment.getResources().getConfiguration().orientation != 2
                && verticalLiveIds.size() > 1;
    }

    /**
     * 判断详情是否存在可播放状态。
     */
    public static boolean hasPlayableStatus(@Nullable LiveDetailResponse detailBean) {
        if (detailBean == null) {
            return false;
        }
        // The raw liveStatus is mapped first, and each mapped type checks its own sub-info: 2 the
        // live stream id, 5 the time-shift stream id, 1 the preview vid, 4 the review vid; every
        // other value counts as not playable.
        int mappedType = SeebackConstants.mapSeebackType(detailBean.liveStatus);
        switch (mappedType) {
            case 2:
                return !TextUtils.isEmpty(getOnStreamId(detailBean.liveOnInfo));
            case 5:
                return !TextUtils.isEmpty(getShiftStreamId(detailBean.liveShiftInfo));
            case 1:
                return !TextUtils.isEmpty(getBeforeVid(detailBean.liveBeforeInfo));
            case 4:
                return !TextUtils.isEmpty(getReviewVid(detailBean.liveReviewInfo));
            default:
                return false;
        }
    }

    /**
     * 读取直播预告中可播放视频 vid。
     */
    public static String getBeforeVid(@Nullable LiveBeforeInfo beforeBean) {
        // An empty string stands for a missing info or a missing nested video, so callers can test
        // the result with TextUtils.isEmpty.
        if (beforeBean == null) {
            return "";
        }
        if (beforeBean.beforeVideoInfo != null) {
            return beforeBean.beforeVideoInfo.vid;
        }
        return "";
    }

    /**
     * 读取直播中流标识。
     */
    public static String getOnStreamId(@Nullable LiveOnInfo onBean) {
        // Returns the nested stream id as stored; an empty string only marks a missing info or
        // stream.
        if (onBean == null) {
            return "";
        }
        if (onBean.streamInfo != null) {
            return onBean.streamInfo.streamId;
        }
        return "";
    }

    /**
     * 读取回看视频 vid。
     */
    public static String getReviewVid(@Nullable LiveReviewInfo reviewBean) {
        if (reviewBean == null) {
            return "";
        }
        // The nested videoInfo vid wins when non-empty; otherwise the outer vid field is used,
        // e.g. an empty nested vid with outer "v1" gives "v1".
        if (reviewBean.videoInfo != null && !TextUtils.isEmpty(reviewBean.videoInfo.vid)) {
            return reviewBean.videoInfo.vid;
        }
        return reviewBean.vid;
    }

    /**
     * 读取时移流标识。
     */
    public static String getShiftStreamId(@Nullable LiveShiftInfo shiftBean) {
        if (shiftBean == null) {
            return "";
        }
        // Same shape as getOnStreamId, reading the time-shift stream info instead.
        if (shiftBean.streamInfo != null) {
            return shiftBean.streamInfo.streamId;
        }
        return "";
    }

    /**
     * 解析参数串成 key-value 映射。
     *
     * @param param 原始参数串
     * @return 参数映射，解析失败返回空 Map
     */
    @NonNull
    public static Map<String, String> parseUrlParams(@Nullable String param) {
        if (param == null) {
            return new HashMap<>();
        }
        String[] parts = param.split("\\?");
        if (parts.length < 2) {
            return new HashMap<>();
        }
        Map<String, String> paramsMap = UriUtils2.parseUrlQuery(parts[1]);
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }
        // The whole input is stored under "originalUrl", replacing any query parameter of that
        // name.
        paramsMap.put("originalUrl", param);
        return paramsMap;
    }

    /**
     * 把参数映射转换成 Bundle 模型。
     *
     * @param paramsMap 参数映射
     * @return Bundle 模型
     */
    @NonNull
    public static VideoLiveBundleBean bundleFromMap(@Nullable Map<String, String> paramsMap) {
        VideoLiveBundleBean model = new VideoLiveBundleBean();
        if (paramsMap == null) {
            return model;
        }
        // getDeclaredFields covers only fields declared on VideoLiveBundleBean itself, not
        // inherited ones. A map key must equal a field name exactly, static fields are skipped,
        // and a field with no matching key keeps its default value.
        for (Field field : VideoLiveBundleBean.class.getDeclaredFields()) {
            field.setAccessible(true);
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String value = paramsMap.get(field.getName());
            if (value == null) {
                continue;
            }
            try {
                // SchemeRouter.parseValue converts the text to the field's type; a null result
                // leaves the field unchanged.
                Object convertedValue = SchemeRouter.parseValue(value, field.getType());
                if (convertedValue != null) {
                    field.set(model, convertedValue);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    /**
     * 从竖屏直播列表中收集 actionUrl。
     *
     * @param liveList 直播列表
     * @return actionUrl 列表
     */
    @NonNull
    public static List<String> collectActionUrls(@Nullable ArrayList<PortraitLiveListItem> liveList) {
        List<String> result = new ArrayList<>();
        if (liveList == null) {
            return result;
        }
        // Null items and items without an actionUrl are skipped, so the result can be shorter than
        // the input and its indexes need not match the list's. A present action adds its url as
        // is, even when empty.
        for (PortraitLiveListItem item : liveList) {
            if (item == null || item.actionUrl == null) {
                continue;
            }
            result.add(item.actionUrl.url);
        }
        return result;
    }

    /**
     * 构建竖屏直播页 scheme URL。
     *
     * @param model Bundle 模型
     * @return scheme 字符串
     */
    @NonNull
    public static String buildPortraitLiveUrl(@Nullable VideoLiveBundleBean model) {
        if (model == null) {
            return "";
        }
        // The five fields are appended in a fixed order using their string form, so a null object
        // field appears as the text "null". The keys equal the bean's field names, so passing this
        // string through parseUrlParams and bundleFromMap refills those five fields.
        return "zalnetia://pelvania.com/PortraitLiveActivity?pid=" + model.pid
                + "&type=" + model.type
                + "&serverFrom=" + model.serverFrom
                + "&showVoteView=" + model.showVoteView
                + "&forceFullScreen=" + model.forceFullScreen;
    }

}
