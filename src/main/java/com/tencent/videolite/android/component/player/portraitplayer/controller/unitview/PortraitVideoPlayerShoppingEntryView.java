/*
 * Displays a floating entry with an image, a text and a background color for the topic item
 * attached to the current portrait video, and hides itself when there is no video info or the item
 * has no text. A click dispatches the item's action. For type 3 items it instead opens either a
 * URL or, for a wrapped H5 link, a bottom dialog sized from the screen height. Each refresh,
 * triggered by setPlayerContext or by an UpdatePortraitUIEvent, rebuilds eid and reportParams and
 * exposes the element, and the click handler reports with those same values. A gravity-control
 * observer, added in initClick and removed in release, intercepts gravity control while the dialog
 * is visible.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.unitview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videolive.bean.LiveFloatType;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitUIEvent;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitShoppingDialog;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import app.image.request.ImageRequestBuilder2;
import app.ui.util.UriUtils2;
import app.ui.util.DebounceClickListener;
import com.tencent.videolite.android.basiccomponent.utils.GravityControlManager;
import app.route2.ActionUtils;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import app.ai.digest.markdown.PageIdProvider;

/**
 * 竖屏直播等场景的悬浮购物车
 */
public class PortraitVideoPlayerShoppingEntryView extends PortraitVideoPlayerBaseUnitView {

    public static final String TAG = "PortraitUGCShoppingEntryUnit";
    /**
     * Used when content.bgColor cannot be parsed; in AARRGGBB form the alpha 0x73 is 115 of 255,
     * roughly 45 percent opaque.
     */
    public static final int DEFAULT_BG_COLOR = Color.parseColor("#73222222");

    public static final int ROUND_RADIUS = 6;
    /**
     * Share of the screen height given to the H5 dialog, for example 2000 px screen height becomes
     * 1400 px.
     */
    public static final float HEIGHT_RATIO = 0.7f;

    public static final String EID_GPAI = "act_mark"; // 高拍仪事件
    public static final String EID_SNAPSHOT = "activity_entrance"; // 快照事件
    public static final String EID_ECOMMERCE = "live_cart"; // 电商事件
    public static final String KEY_ACTIVITY_ID = "activity_id"; // 活动 id
    public static final String KEY_VIDEO_ID = "video_id"; // 视频vid
    public static final String KEY_SNAPSHOT_ID = "snapshot_id"; // 快照id
    public static final String KEY_PRODUCT_ID = "product_id"; // 商品id
    public static final String KEY_PRODUCT_URL = "product_url"; // 商品url

    public LiteImageView ivTopic;
    public TextView tvTopic;

    /**
     * Empty until setReportParams runs; it is only reassigned for known types, so an unmatched
     * type keeps the previous value.
     */
    public String eid = "";
    public PortraitShoppingDialog portraitShoppingDialog = null;
    /**
     * Entries are put but never removed, so a key set for an earlier topic item stays in later
     * reports.
     */
    public HashMap<String, Object> reportParams = new HashMap<>();

    public PortraitVideoPlayerShoppingEntryView(Context context) {
        super(context);
    }

    public PortraitVideoPlayerShoppingEntryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitVideoPlayerShoppingEntryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutInflate() {
        return R.layout.portrait_shopping_entry_view;
    }

    @Override
    public void findView() {
        ivTopic = findViewById(R.id.liv_shopping);
        tvTopic = findViewById(R.id.tv_shopping);

        // Corner radius is converted from dp so the rounding is the same on every density.
        UIHelper.setRoundCorner(this, AppUIUtils.dip2px(ROUND_RADIUS));
    }

    @Override
    public void initClick() {
        // The debounce wrapper drops rapid repeated taps; the click is handled first and then
        // passed to EventCollector.
        setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEntryViewClick();
                EventCollector.getInstance().onViewClicked(v);
            }
        }));

        // Must stay paired with the unregister in release, otherwise the manager keeps a reference
        // to this view.
        GravityControlManager.getInstance().registerObserver(interceptGravityControlObserver);
    }

    private void onEntryViewClick() {
        // Nothing happens, and no click is reported, unless video info, the topic item and its
        // action are all present.
        if ((getVideoInfo() != null) && (getVideoInfo().getTopicPlayerItem() != null) && (getVideoInfo().getTopicPlayerItem().action != null)) {
            Action action = getVideoInfo().getTopicPlayerItem().action;
            // Type 3 is the e-commerce item, whose URL needs special handling; every other type
            // goes through the generic action dispatch.
            if (getVideoInfo().getTopicPlayerItem().type == 3) {
                onECTypeClick(action.url);
            } else {
                ActionUtils.dispatchAction(getPlayerContext().getActivity(), action);
            }
            // 此处上报点击
            getPlayerContext().getPlayerReporter().reportClickWithParams(eid, reportParams);
        }
    }

    private void onECTypeClick(String jumpUrl) {
        // H5 打开方式，使用 FloatH5InteractActivity 包裹打开
        if (jumpUrl.contains("FloatH5InteractActivity")) {
            String url = UriUtils2.getQueryParams(Uri.parse(jumpUrl)).get("url");
            if (url == null) {
                return;
            }

            openH5Dialog(url);
        } else {
            ActionUtils.openUrl(getPlayerContext().getActivity(), jumpUrl);
        }
    }

    private void openH5Dialog(String url) {
        Activity activity = getPlayerContext().getActivity();
        // The dialog needs a live activity for the screen height and the show call.
        if ((activity == null) || activity.isFinishing()) {
            return;
        }

        Fragment fragment = (Fragment) getPlayerContext().getHost().getFragment();
        // The dialog listener comes from CommonFragment, so any other host type cannot open it.
        if (!(fragment instanceof CommonFragment)) {
            return;
        }
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        // Each open creates a new dialog and replaces the reference the gravity observer checks.
        portraitShoppingDialog = new PortraitShoppingDialog();
        portraitShoppingDialog.setListener(((CommonFragment) fragment).portraitDialogViewListener);
        Bundle bundle = new Bundle();
        // Dialog height in pixels, e.g. a 2400 px screen gives 1680.
        bundle.putInt("live_ball_window", (int) (UIHelper.getScreenHeight(activity) * HEIGHT_RATIO));
        bundle.putString("ball_jump_url", url);
        bundle.putSerializable("LiveFloatType", LiveFloatType.Type.PRODUCT);
        portraitShoppingDialog.setArguments(bundle);
        portraitShoppingDialog.show(fragmentManager, TAG);
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        // Renders as soon as a context is attached, so the entry is correct before any event
        // arrives.
        super.setPlayerContext(playerContext);
        updateEntryView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePortraitUIEvent(UpdatePortraitUIEvent event) {
        // Event data only fills an empty context; if info already exists it is kept and the view
        // is simply redrawn.
        if (getVideoInfo() == null) {
            getPlayerContext().setVideoInfo(event.videoInfo);
        }

        updateEntryView();
    }

    private void updateEntryView() {
        if (getVideoInfo() == null) { // 走到这里说明播放信息已经置为空了
            UIHelper.setViewVisibility(this, View.GONE);
            return;
        }
        TopicPlayerItem topicItem = getVideoInfo().getTopicPlayerItem();
        // Text is the one required field; a missing image URL or color still shows the entry.
        if ((topicItem == null) || (topicItem.content == null) || (topicItem.content.text == null) || topicItem.content.text.isEmpty()) {
            UIHelper.setViewVisibility(this, View.GONE);
            return;
        }

        UIHelper.setViewVisibility(this, View.VISIBLE);

        // Transparent placeholder and error images mean a slow or failed load shows just the text
        // over the background.
        ImageRequestBuilder2.create().load(ivTopic, topicItem.url)
                .placeholder(R.drawable.transparent, ImageView.ScaleType.CENTER_CROP)
                .errorImage(R.drawable.transparent, ImageView.ScaleType.CENTER_CROP)
                .start();

        tvTopic.setText(topicItem.content.text);
        // An unparseable or missing color falls back to DEFAULT_BG_COLOR.
        setBackgroundColor(ColorUtils.parseColor(topicItem.content.bgColor, DEFAULT_BG_COLOR));

        setReportParams();
    }

    private void setReportParams() {
        if ((getVideoInfo() == null) || (getVideoInfo().getTopicPlayerItem() == null)) {
            return;
        }

        TopicPlayerItem topicItem = getVideoInfo().getTopicPlayerItem();

        reportParams.put("cur_pg", PageIdProvider.getCurrentPageId());
        reportParams.put(KEY_VIDEO_ID, getVideoInfo().getVid());
        // Object type 6 forces the snapshot branch regardless of item type, e.g. a type 3 item on
        // such an object reports activity_entrance with a snapshot id and no product keys.
        if (topicItem.type == 2 || getVideoInfo().getObjectType() == 6) { // 2-快照
            eid = EID_SNAPSHOT;
            reportParams.put(KEY_SNAPSHOT_ID, getVideoInfo().getObjectId());
            reportParams.put(KEY_ACTIVITY_ID, topicItem.id);
        } else if (topicItem.type == 1) { // 1-高拍仪
            eid = EID_GPAI;
        } else if (topicItem.type == 3) { // 3-电商
            eid = EID_ECOMMERCE;
            reportParams.put(KEY_PRODUCT_ID, (topicItem.id == null) ? "" : topicItem.id);

            // Same url query parameter onECTypeClick extracts, so the reported product URL matches
            // the page that opens.
            String url = UriUtils2.getQueryParams(Uri.parse(topicItem.action.url)).get("url");
            reportParams.put(KEY_PRODUCT_URL, (url == null) ? "" : url);
        }

        // Player parameters are merged in before the map is handed to the page reporter, and the
        // element is exposed again on every refresh.
        PlayerReportHelper.addPlayerOnlyParams(getPlayerContext(), reportParams);

        PageReportHelper.getInstance().setElementId(this, eid);
        PageReportHelper.getInstance().setElementParams(this, reportParams);
        PageReportHelper.getInstance().exposeElement(this);
    }

    @Override
    public boolean needRegister() {
        return true;
    }

    @Override
    public void release() {
        super.release();
        // Removes the observer registered in initClick.
        GravityControlManager.getInstance().unregisterObserver(interceptGravityControlObserver);
    }

    // 购物弹窗展示时拦截重力感应控制
    public GravityControlManager.GravityControlObserver interceptGravityControlObserver = new GravityControlManager.GravityControlObserver() {
        @Override
        public boolean onInterceptGravityControl() {
            // False before any dialog has been opened; true only while the latest dialog is
            // visible.
            return ((portraitShoppingDialog != null) && portraitShoppingDialog.isVisible());
        }
    };
}
