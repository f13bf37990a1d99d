/*
 * Shows a collection strip under a portrait video player, with an icon, a name and an arrow built
 * from the current video's CPCidData, plus an optional AI next entry. setPlayerContext runs
 * initCpCidData, which hides or fills the strip, chooses the arrow, sets report ids and params,
 * and for non-landscape streams starts a blur loop. The loop posts cpCidRlBgBlur with a 2-second
 * delay; each run snapshots the video frame, pads it with black, crops the area behind each
 * background view, blurs it and sets it as that view's image. Clicks either dispatch the
 * collection action or post an EventBus event that opens a list dialog. release cancels the
 * pending blur run.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.unitview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapBlurUtil;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowAIListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowNavPortraitVideoListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortraitVideoListAiNextEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortraitVideoListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitDataEvent;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitDialogData;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import app.route2.ActionUtils;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import app.ui.util.DebounceClickListener;

public class PortraitVideoPlayerCollectionView extends PortraitVideoPlayerBaseUnitView {

    public static final String TAG = "PortraitVideoPlayerCollectionView";
    public static final float RADIUS = 4;
    /**
     * Blur radius passed to BitmapBlurUtil.blur for every cropped background.
     */
    public static final int BLUR_RADIUS = 25;
    /**
     * Delay in milliseconds between blur runs, so the background refreshes at most once every 2000
     * ms.
     */
    public static final long BLUR_LOOP_DELAY = 2 * 1000;
    /**
     * Height of every cropped background strip: 40dp, converted to pixels once when the class
     * loads.
     */
    public static final int CP_CID_LL_HEIGHT = AppUIUtils.dip2px(40);

    public ViewGroup cpCidViewGroup;
    public ImageView cpCidRlBg;
    public LiteImageView cpCidIv;
    public TextView cpCidName;
    public ImageView cpCidArrow;
    /**
     * Report params for the strip; initCpCidData replaces this map whenever the data carries an
     * impression.
     */
    public Map<String, Object> cpCidMap = new HashMap<>();

    /**
     * Query params appended to the collection action URL before it is dispatched.
     */
    public static final String SHOW_MORE_VIDEO_LIST = "showMoreVideoList";
    public static final String NEED_SYNCHRONOUS_SEEK = "needSynchronousSeek";
    public ViewGroup cpAiNext;
    public ImageView cpAiNextBg;
    public ImageView cpAiNextArrow;

    public PortraitVideoPlayerCollectionView(Context context) {
        super(context);
    }

    public PortraitVideoPlayerCollectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitVideoPlayerCollectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutInflate() {
        return R.layout.portrait_video_player_normal_collection_view;
    }

    @Override
    public void findView() {
        cpCidViewGroup = findViewById(R.id.cp_cid_ll);
        cpCidRlBg = findViewById(R.id.cp_cid_rl_bg);
        cpCidIv = findViewById(R.id.cp_cid_iv);
        cpCidName = findViewById(R.id.cp_cid_name);
        cpCidArrow = findViewById(R.id.cp_cid_arrow);
        cpAiNext = findViewById(R.id.cp_ai_next);
        cpAiNextBg = findViewById(R.id.cp_ai_next_bg);
        cpAiNextArrow = findViewById(R.id.cp_ai_next_arrow);

        // Rounds both background containers by 4dp so the blurred images share the strip's
        // corners.
        UIHelper.setCornerRadius(cpCidRlBg, AppUIUtils.dip2px(4));
        UIHelper.setCornerRadius(cpAiNext, AppUIUtils.dip2px(4));
    }

    @Override
    public void initClick() {
        // The debounce wrapper drops rapid repeat taps so one action or dialog opens per tap.
        cpCidViewGroup.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVideoInfo() != null) {
                    CPCidData cpCidData = getVideoInfo().getCpCidData();
                    // A non-empty action URL means the tap navigates; otherwise it opens a list
                    // dialog.
                    if (isCidAction(cpCidData)) {
                        Action action = cpCidData.action;
                        if (action != null) {
                            // The params are written into the action object held by the video
                            // data, and that changed URL is what dispatchAction receives.
                            action.url = ActionUtils.createUrlBuilder(action.url).appendParam(SHOW_MORE_VIDEO_LIST, true).appendParam(NEED_SYNCHRONOUS_SEEK, 1).build();
                        }
                        ActionUtils.dispatchAction(context, action);
                        // 通知更新数据
                        if (action != null && !TextUtils.isEmpty(action.url) && action.url.startsWith("zalnetia://pelvania.com/PortraitVideoSeriesActivity")) {
                            // Posted sticky so a subscriber that registers later, such as the
                            // screen the dispatch opens, can still receive the current video info.
                            EventBus.getDefault().postSticky(new UpdatePortraitDataEvent(getVideoInfo()));
                        }
                    } else {
                        PortraitDialogData portraitDialogData = null;
                        if (getVideoInfo() != null) {
                            portraitDialogData = getVideoInfo().getPortraitDialogData();
                        }
                        // A typed dialog is chosen only when the dialog data has at least one
                        // item; otherwise the generic list dialog below is shown.
                        if (portraitDialogData != null && portraitDialogData.itemList != null && portraitDialogData.itemList.size() > 0) {
                            // 0： AI 类型数据，其他为导航类型数据
                            if (portraitDialogData.itemListType == 0) {
                                EventBus.getDefault().post(new ShowAIListDialogEvent(cpCidData, getVideoInfo().getCid(), getVideoInfo().getVid(), getVideoInfo().getmSid()));
                            } else {
                                EventBus.getDefault().post(new ShowNavPortraitVideoListDialogEvent(portraitDialogData, cpCidData, getVideoInfo().getCid(), getVideoInfo().getVid()));
                            }
                        } else {
                            // Fallback when there is no dialog data or its item list is null or
                            // empty.
                            EventBus.getDefault().post(new ShowPortraitVideoListDialogEvent(cpCidData, getVideoInfo().getCid(), getVideoInfo().getVid(), true));
                        }
                    }
                }
                // The click is reported even when no video info is present and nothing else
                // happened.
                EventCollector.getInstance().onViewClicked(v);
            }
        }));

        cpAiNext.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow view travels with the event, so the subscriber gets the view it
                // belongs to.
                EventBus.getDefault().post(new ShowPortraitVideoListAiNextEvent(cpAiNextArrow));
                EventCollector.getInstance().onViewClicked(v);
            }
        }));
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        super.setPlayerContext(playerContext);
        // Rebinds the strip each time a player context is set, since the video info comes from
        // that context.
        initCpCidData();
    }

    private void initCpCidData() {
        if (getPlayerContext() == null) {
            // A missing context, missing video info or blank name each hide the strip and skip the
            // rest, including the blur loop and reporting.
            UIHelper.setViewVisibility(cpCidViewGroup, GONE);
            return;
        }
        if (getVideoInfo() == null) {
            UIHelper.setViewVisibility(cpCidViewGroup, GONE);
            return;
        }
        final CPCidData cpCidData = getVideoInfo().getCpCidData();
        if (cpCidData == null || cpCidData.name == null || TextUtils.isEmpty(cpCidData.name.text)) {
            UIHelper.setViewVisibility(cpCidViewGroup, GONE);
            return;
        }
        UIHelper.setViewVisibility(cpCidViewGroup, View.VISIBLE);
        // cpIcon
        ImageRequestBuilder2.create().placeholder(R.drawable.transparent, ImageView.ScaleType.CENTER_CROP)
                .errorImage(R.drawable.transparent, ImageView.ScaleType.CENTER_CROP)
                .load(cpCidIv, cpCidData.leftIconUrl, ImageView.ScaleType.CENTER_CROP)
                .start();
        // cpName
        ONAViewHelper.bindTextInfo(cpCidName, cpCidData.name);
        // arrow
        if (isCidAction(cpCidData)) {// 向右箭头
            // A right arrow marks the navigate case, and the AI next entry is always hidden there.
            cpCidArrow.setImageResource(R.drawable.follow_arrow_right);
            cpAiNext.setVisibility(GONE);
        } else { // 展示向上箭头
            cpCidArrow.setImageResource(R.drawable.follow_arrow_up);
            // AI 下一集入口
            if (cpCidData.itemList != null && cpCidData.itemList.size() > 1) {
                // Shown only for more than one item: two items show it, one item hides it.
                cpAiNext.setVisibility(View.VISIBLE);
                PageReportHelper.getInstance().setElementId(cpAiNext, "next_hightlights");
                if (cpCidData.impression != null) {
                    Map<String, Object> map = ReportUtils.toReportParams(cpCidData.impression.reportParams);
                    PageReportHelper.getInstance().setElementParams(cpAiNext, map);
                }
            } else {
                cpAiNext.setVisibility(View.GONE);
            }
        }
        // background
        if (getVideoInfo() != null && !getVideoInfo().isLandscapeStreamRatio()) {
            // Starts the blur loop for non-landscape streams only; the first capture happens after
            // BLUR_LOOP_DELAY.
            BlurLoop();
        }
        // 上报
        if (cpCidData.impression != null) {
            // Rebuilt from the server report params each time, discarding the previous map.
            cpCidMap = ReportUtils.toReportParams(cpCidData.impression.reportParams);
            if (TextUtils.isEmpty(cpCidData.impression.reportKey)) {
                // The default key is written back into cpCidData, so a later call for the same
                // data finds it non-empty and builds the map from reportParams alone.
                cpCidData.impression.reportKey = "compilation";
                cpCidMap.put("item_type", "3");
                cpCidMap.put("item_id", getVideoInfo().getCid());
                // call_type is "2" when the tap navigates and "1" when it opens a dialog, matching
                // the two click paths.
                cpCidMap.put("call_type", isCidAction(cpCidData) ? "2" : "1");
            }

            PageReportHelper.getInstance().setElementId(cpCidViewGroup, cpCidData.impression.reportKey);
            PageReportHelper.getInstance().setElementParams(cpCidViewGroup, cpCidMap);
        }
    }

    private boolean isCidAction(CPCidData cpCidData) {
        // True only when the data, its action and the action URL are all present and the URL is
        // non-empty.
        return cpCidData != null && cpCidData.action != null && !TextUtils.isEmpty(cpCidData.action.url);
    }

    /**
     * One blur step; it reschedules itself through captureVideoScreenBlur, which makes the
     * repeating loop.
     */
    public Runnable cpCidRlBgBlur = new Runnable() {
        @Override
        public void run() {
            if (getVideoInfo() != null && getVideoInfo().isLandscapeStreamRatio()) {
                // When the stream turns landscape, both backgrounds are cleared and the run
                // returns without reposting, which ends the loop.
                cpCidRlBg.setImageBitmap(null);
                cpAiNextBg.setImageBitmap(null);
                // 横屏恢复
                HandlerUtils.removeCallbacks(cpCidRlBgBlur);
                return;
            }
            captureVideoScreenBlur();
        }
    };

    private void BlurLoop() {
        // Removing before posting keeps at most one blur run pending, even when initCpCidData is
        // called again.
        HandlerUtils.removeCallbacks(cpCidRlBgBlur);
        HandlerUtils.postDelayed(cpCidRlBgBlur, BLUR_LOOP_DELAY);
    }

    private void captureVideoScreenBlur() {
        if (getPlayerContext() == null
                || getPlayerContext().getVideoView() == null
                || getPlayerContext().getVideoView().getRealVideoView() == null) {
            // Returns without rescheduling, so the loop stops while there is no real video view.
            return;
        }
        if (PlayerState.isPausingState(getPlayerContext().getPlayerInfo().getState())) {//暂停状态不刷新
            // While paused, no frame is captured, but the loop keeps polling so refreshes resume
            // when playback continues.
            BlurLoop();
            return;
        }
        View displayView = getPlayerContext().getVideoView().getRealVideoView().getCurrentDisplayView();
        if (displayView instanceof TextureView) {
            try {
                // Inside try because getBitmap can fail or run out of memory; either error is
                // logged and the loop continues.
                Bitmap snapBitmap = ((TextureView) displayView).getBitmap();
                Bitmap borderBitmap = addBorder(snapBitmap);
                if (snapBitmap != null) {
                    // The raw snapshot is recycled once it has been padded; both crops below read
                    // only borderBitmap.
                    snapBitmap.recycle();
                }
                if (borderBitmap != null) {
                    cropBlurBitmap(cpCidRlBg, borderBitmap);
                    // AI 下一集入口
                    if (cpAiNext.getVisibility() == View.VISIBLE) {
                        cropBlurBitmap(cpAiNextBg, borderBitmap);
                    }
                    borderBitmap.recycle();
                }
            } catch (Exception | OutOfMemoryError e) {
                LogTools.logError(TAG, "captureVideoScreenBlur: TextureView 截图失败" + e.getMessage());
            }
            // Rescheduled whether or not the capture succeeded.
            BlurLoop();
        } else if (displayView instanceof SurfaceView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Sized to the SurfaceView; a zero width or height makes createBitmap throw, which
                // the catch logs.
                Bitmap SurfaceViewBitmap = Bitmap.createBitmap(displayView.getWidth(),
                        displayView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                // PixelCopy is asynchronous; the result arrives on the SurfaceView's handler,
                // while BlurLoop below is called right away without waiting for it.
                PixelCopy.request((SurfaceView) displayView, SurfaceViewBitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                    @Override
                    public void onPixelCopyFinished(int copyResult) {
                        // Crops and blurs only after a successful copy; other results leave both
                        // backgrounds as they were.
                        if (copyResult == PixelCopy.SUCCESS) {
                            Bitmap borderBitmap = addBorder(SurfaceViewBitmap);
                            cropBlurBitmap(cpCidRlBg, borderBitmap);
                            // AI 下一集入口
                            if (cpAiNext.getVisibility() == View.VISIBLE) {
                                cropBlurBitmap(cpAiNextBg, borderBitmap);
                            }

                            if (SurfaceViewBitmap != null && !SurfaceViewBitmap.isRecycled()) {
                                SurfaceViewBitmap.recycle();
                            }
                            if (borderBitmap != null && !borderBitmap.isRecycled()) {
                                borderBitmap.recycle();
                            }
                        }
                    }
                }, ((SurfaceView) displayView).getHandler());
            } catch (Exception | OutOfMemoryError e) {
                LogTools.logError(TAG, "captureVideoScreenBlur: SurfaceView 截图失败" + e.getMessage());
            }
            BlurLoop();
        }
    }

    private Bitmap addBorder(Bitmap snapBitmap) {
        if (snapBitmap == null) {
            return null;
        }
        // Pads with black using 0 and half the gap between screen height and frame height, so
        // screen coordinates can be read as bitmap rows; for example, screen 2400 and frame 1350
        // give (2400 - 1350) / 2 = 525. A frame taller than the screen gives a negative value.
        Bitmap borderBitmap = BitmapUtil.addBorder(snapBitmap, 0, (UIHelper.getScreenHeight() - snapBitmap.getHeight()) / 2,
                Color.BLACK);
        return borderBitmap;
    }

    private void cropBlurBitmap(ImageView imageView, Bitmap borderBitmap) {
        if (imageView == null || borderBitmap == null) {
            return;
        }
        // The view's on-screen position is used directly as the crop origin inside the padded
        // bitmap.
        int[] position = new int[2];
        imageView.getLocationOnScreen(position);
        int startX = position[0];
        int startY = position[1];
        int width = imageView.getWidth();
        // Clamps the width at the bitmap's right edge; for example, startX 900, width 300 and
        // bitmap width 1080 give 180. The height is not clamped, so a crop past the bottom makes
        // createBitmap throw, and the catch logs it.
        if (startX + width > borderBitmap.getWidth()) {
            width = borderBitmap.getWidth() - startX;
        }
        try {
            Bitmap cropBitmap = Bitmap.createBitmap(borderBitmap, startX, startY,
                    width,
                    CP_CID_LL_HEIGHT);
            // CENTER_CROP fills the view with the blurred strip even when the crop is narrower
            // after clamping.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(BitmapBlurUtil.blur(cropBitmap, BLUR_RADIUS));
            cropBitmap.recycle();
        } catch (Exception | OutOfMemoryError e) {
            LogTools.logError(TAG, "cropBlurBitmap: " + e.getMessage());
        }
    }

    @Override
    public void release() {
        super.release();
        // Cancels any pending blur run so the loop does not keep capturing after release.
        HandlerUtils.removeCallbacks(cpCidRlBgBlur);
    }
}
