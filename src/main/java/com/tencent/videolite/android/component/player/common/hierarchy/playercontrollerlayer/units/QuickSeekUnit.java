/*
 * Drives the quick-seek overlay of the player: a time label, a 0–1000 progress bar and an optional
 * thumbnail preview that follow a drag gesture. Event-bus subscribers keep the duration, current
 * position and preview-sheet data up to date, and updateProgress moves the indicator as the drag
 * advances. In normal playback the bar maps linearly onto mTotalTimeMs and may load a sprite-sheet
 * thumbnail; in live TV mode a timestamp is moved inside a playback window captured on the first
 * drag step. hide() ends the gesture and, for a live drag, posts the chosen position as a
 * SeekForLiveRequestEvent and clears that window state.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetQuickSeekTempTvPosRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetQuickSeekTempTvPosResponseEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.mgr.ImageCacheManager;
import com.tencent.videolite.android.component.player.common.mgr.IntervalImgPreviewBean;
import com.tencent.videolite.android.component.player.common.mgr.SeekPreViewData;
import com.tencent.videolite.android.component.player.common.ui.MappedImageView;
import com.tencent.videolite.android.component.player.common.ui.PlayerJHLoadingView;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.zalrezo.event.SeekForLiveRequestEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.config.flags.KvConfig;
import app.ui.util.FileUtils2;
import app.ui.util.ServerTimeClock;
import org.greenrobot.eventbus.Subscribe;

public class QuickSeekUnit extends BaseUnit {
    /**
     * Scale of the progress bar, so a progress of 250 means a quarter of mTotalTimeMs.
     */
    public static final int PROGRESS_MAX_LENGTH = 1000;
    public ProgressBar mIndicatorBar;
    public TimeTextView mIndicatorTimeTv;
    public long mTotalTimeMs;
    /**
     * Only used to pull the local hour, minute and second out of an epoch timestamp, so the result
     * follows the device's default time zone.
     */
    public SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Live-drag window and positions in epoch milliseconds; -1 means no live drag is in progress,
     * and hide() sets all four back to -1 after posting the seek.
     */
    public long firstPressPlayBackStart = -1;
    public long firstPressPlayBackEnd = -1;
    public long firstPressTvPosMs = -1;
    public long tempTvPosMs = -1;

    public FrameLayout mPreviewRootLayout;
    public MappedImageView mSeekImg;
    public PlayerJHLoadingView mSeekLoadingView;
    // 拖动预览数据
    public SeekPreViewData mSeekPreViewData;

    /**
     * Registers on the event bus at construction, so events can reach the subscribers before
     * initView has run; release() unregisters.
     */
    public QuickSeekUnit(PlayerContext playerContext, @IdRes int... viewId) {
        super(playerContext, viewId);
        getEventBus().register(this);
    }

    @Override
    public void initView(final Panel parentPanel, int... viewId) {
        // The view ids must come in this order: time label, progress bar, preview container.
        mIndicatorTimeTv = (TimeTextView) parentPanel.getUnitView(viewId[0]);
        mIndicatorBar = (ProgressBar) parentPanel.getUnitView(viewId[1]);
        mPreviewRootLayout = (FrameLayout) parentPanel.getUnitView(viewId[2]);
        mSeekImg = mPreviewRootLayout.findViewById(R.id.quick_seek_img);
        mSeekLoadingView = mPreviewRootLayout.findViewById(R.id.quick_seek_loading);
        mIndicatorBar.setMax(PROGRESS_MAX_LENGTH);
        mIndicatorBar.setEnabled(mEnable);
        mIndicatorTimeTv.setTime(0);
    }

    /**
     * Runs on the main thread, since it touches views and is reached from the bitmap callback.
     */
    final void showPreview(long timeMs, Bitmap data) {
        if (mSeekPreViewData != null) {
            mSeekLoadingView.setVisibility(View.GONE);
            mSeekImg.setVisibility(View.VISIBLE);
            mSeekImg.setData(data, mSeekPreViewData.width, mSeekPreViewData.height);
            // Worked example: if the image period is 250 s, cd is 10 s and column is 5, then
            // 137000 ms gives 137 s, stays 137 within the sheet, tile 13, and so row 2, column 3.
            long timeSec = timeMs / 1000;
            // 已播放时长%预览图周期，以确定在哪一组预览图内
            timeSec = timeSec % mSeekPreViewData.getImagePeriod();
            // 已播放时长-组内
            int ins = (int) (timeSec / mSeekPreViewData.cd);
            mSeekImg.setOffset(ins / mSeekPreViewData.column, ins % mSeekPreViewData.column);
        }
    }

    /**
     * Loads the sprite sheet for the given time through the image cache; the callback shows a
     * loading view first, then the cropped tile or hides the preview on failure.
     */
    private void showSeekImg(long timeMs) {
        if (mSeekPreViewData == null || !mSeekPreViewData.isValid()) {
            return;
        }
        long timeSec = timeMs / 1000;
        // 已播放时长/预览图周期，以确定在哪一组预览图内
        int index = (int) (timeSec / mSeekPreViewData.getImagePeriod());
        // A time that falls in the second image period selects pictureUrls index 1, which is the
        // sheet built with suffix 2.
        String url = mSeekPreViewData.pictureUrls.get(index);
        final long finalTime = timeMs;
        ImageCacheManager.getInstance().getBitmap(FileUtils2.getImageCacheDir(), url, new ImageCacheManager.Callback() {
            @Override
            public void onSuccess(final Bitmap data) {
                // onSuccess may arrive on a worker thread, so the tile is drawn directly only on
                // the main looper and is otherwise posted.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    showPreview(finalTime, data);
                } else {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            showPreview(finalTime, data);
                        }
                    });
                }
            }

            @Override
            public void onFailed() {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        mPreviewRootLayout.setVisibility(View.GONE);
                        mSeekLoadingView.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onStart() {
                // Unlike the other two callbacks this one is not posted, so it touches the views
                // on whichever thread calls it.
                mPreviewRootLayout.setVisibility(View.VISIBLE);
                mSeekLoadingView.setVisibility(View.VISIBLE);
                mSeekImg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Derives one URL per sprite sheet from the template URL; any parse or index error is caught
     * and turns into a null result, which makes showSeekImg do nothing.
     */
    private SeekPreViewData buildSeekPreViewData(IntervalImgPreviewBean bean) {
        SeekPreViewData data = null;
        try {
            data = new SeekPreViewData();
            data.pictureUrls = new ArrayList<>();
            data.column = bean.getColumn();
            data.row = bean.getRow();
            data.cd = bean.getInterval();
            data.width = bean.getWidth();
            data.height = bean.getHeight();
            URL url = new URL(bean.getUrl());
            for (int i = 0; i < bean.getTotal(); i++) {
                // The file part must split into at least four dot-separated pieces; for example
                // "/p/v.x.y.jpg" yields "/p/v.x.1.jpg", "/p/v.x.2.jpg" and so on, replacing the
                // third piece with the 1-based sheet number.
                String[] arr = url.getFile().split("\\.");
                String path = arr[0] + "." + arr[1] + "." + (i + 1) + "." + arr[3];
                URL imgUrl = new URL(url.getProtocol(), url.getHost(), path);
                data.pictureUrls.add(imgUrl.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }

    @Override
    public void reset() {
        // Dropping the preview data stops thumbnails until a new GetVideoInfoEvent rebuilds it.
        mSeekPreViewData = null;
        mIndicatorTimeTv.setTime(0);
        mIndicatorBar.setProgress(0);
    }

    @Override
    public void release() {
        getEventBus().unregister(this);
        mIndicatorBar = null;
        super.release();
    }

    @Override
    public void setEnable(boolean enable) {
        super.setEnable(enable);
        // Null check because this can be called before initView or after release() clears the bar.
        if (mIndicatorBar != null) {
            mIndicatorBar.setEnabled(enable);
        }
    }

    @Override
    public void show() {
        long position;
        // Seeds the indicator from the cached position so the overlay opens where playback is;
        // positions outside 0..mTotalTimeMs leave the last shown values.
        if (mPlayerContext.getVideoInfo() != null) {
            position = mPlayerContext.getVideoInfo().getCurrentPosition();
        } else {
            position = 0;
        }
        if (position <= mTotalTimeMs && position >= 0) {
            mIndicatorBar.setProgress((int) (position * 1.0f / mTotalTimeMs * PROGRESS_MAX_LENGTH));
            mIndicatorTimeTv.setTime(position);
        }
        UIHelper.setViewVisibility(mParentPanel.getUnitView(R.id.quick_seek_indicator), View.VISIBLE);
        super.show();
    }

    @Override
    public void hide() {
        // Only a live drag sets tempTvPosMs, so the seek request is sent just for TV mode, with
        // every value converted to seconds.
        if (tempTvPosMs != -1) {
            mPlayerContext.getGlobalEventBus().post(new SeekForLiveRequestEvent(
                    firstPressPlayBackStart / 1000, firstPressPlayBackEnd / 1000, firstPressTvPosMs / 1000, tempTvPosMs / 1000));
            tempTvPosMs = -1;
            firstPressTvPosMs = -1;
            firstPressPlayBackStart = -1;
            firstPressPlayBackEnd = -1;
        }
        UIHelper.setViewVisibility(mPreviewRootLayout, View.GONE);
        UIHelper.setViewVisibility(mParentPanel.getUnitView(R.id.quick_seek_indicator), View.INVISIBLE);
        getEventBus().post(new MainControllerVisibilityEvent(3));
        super.hide();
    }

    /**
     * Tracks progress only while casting a non-live video; ordinary playback does not update the
     * bar from ticks here.
     */
    @Subscribe
    public void onVideoTickEvent(VideoTickEvent videoTickEvent) {
        if (!mPlayerContext.isCasting()) {
            return;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null && videoInfo.isLive()) {
            return;
        }
        if (mPlayerContext.getPlayerInfo().isOutOfStatus(1)) {
            long position = mPlayerContext.getMediaPlayerApi().getCurrentPosition();
            mTotalTimeMs = mPlayerContext.getMediaPlayerApi().getDuration();
            if (position <= mTotalTimeMs && position >= 0) {
                mIndicatorBar.setProgress((int) (position * 1.0f / mTotalTimeMs * PROGRESS_MAX_LENGTH));
                mIndicatorTimeTv.setTime(position);
                // A zero position is not cached, so a reported 0 cannot overwrite a position
                // already stored.
                if (mPlayerContext.getVideoInfo() != null && position != 0) { // 如果当前的值不为0，才缓存当前播放进度
                    mPlayerContext.getVideoInfo().setCurrentPosition(position);
                }
            }
        }
    }

    @Subscribe
    public void onGetVideoDurationEvent(GetVideoDurationEvent getVideoDurationEvent) {
        long position = 0;
        if (mPlayerContext.getVideoInfo() != null) {
            long videoSkipStart = mPlayerContext.getVideoInfo().getVideoSkipStart();
            long currentPosition = mPlayerContext.getVideoInfo().getCurrentPosition();
            // 跳过片头时间的处理，如果当前播放时间小于片头时间，则进该判断处理（即设置片头跳过后拖动快进，向前倒还是在拖动前已经设置的片头时间之后）
            position = Math.max(videoSkipStart, currentPosition);
        }
        mTotalTimeMs = getVideoDurationEvent.getDuration();
        if (position <= mTotalTimeMs && position >= 0) {
            mIndicatorBar.setProgress((int) (position * 1.0f / mTotalTimeMs * PROGRESS_MAX_LENGTH));
            mIndicatorTimeTv.setTime(position);
        }
    }

    @Subscribe
    public void onGetVideoInfoEvent(GetVideoInfoEvent getVideoInfoEvent) {
        VideoInfo videoInfo = getVideoInfoEvent.getNetVideoInfo();
        if (videoInfo == null || videoInfo.getIntervalImgPreviewBeanList() == null
                || videoInfo.getIntervalImgPreviewBeanList().isEmpty()) {
            return;
        }
        // Only the first preview bean in the list is used.
        mSeekPreViewData = buildSeekPreViewData(videoInfo.getIntervalImgPreviewBeanList().get(0));
    }

    @Subscribe
    public void onGetQuickSeekTempTvPosRequestEvent(GetQuickSeekTempTvPosRequestEvent getQuickSeekTempTvPosRequestEvent) {
        // Lets other units read the live drag position; the reply is -1 when no live drag is
        // active.
        getEventBus().post(new GetQuickSeekTempTvPosResponseEvent(tempTvPosMs));
    }


    /**
     * Returns milliseconds since local midnight, e.g. a timestamp shown as 14:05:30 gives
     * 50730000.
     */
    private long getTimeMsFromTimeStamp(long timestamp) {
        String[] timeArr = mSimpleDateFormat.format(timestamp).split(":");
        int hour = Integer.parseInt(timeArr[0]);
        int minute = Integer.parseInt(timeArr[1]);
        int second = Integer.parseInt(timeArr[2]);
        long timeMs = hour * 60 * 60 * 1000L + minute * 60 * 1000L + second * 1000L;
        return timeMs;
    }

    /**
     * progress is a fraction: in normal mode it is the bar position or, with needAcc, a delta
     * added to it; in TV mode it is a delta in hours.
     */
    public void updateProgress(float progress, boolean needAcc, boolean isTvMode) {
        if (mPlayerContext == null) {
            return;
        }
        if (isTvMode) {
            //直播模式
            if (mPlayerContext.getVideoInfo() == null || mPlayerContext.getVideoInfo().getTvCurTimeStamp() == -1
                    || mPlayerContext.getCoreNetVideoInfoWrapper() == null) {
                return;
            } else {
                // On the first step of a live drag the window is fixed once: its end is the
                // server's current time and its start is getPlayBackTime() seconds earlier.
                if (firstPressPlayBackEnd == -1 || firstPressTvPosMs == -1 || tempTvPosMs == -1) {
                    this.firstPressPlayBackEnd = ServerTimeClock.getCurrentTime();
                    this.firstPressPlayBackStart = firstPressPlayBackEnd - mPlayerContext.getCoreNetVideoInfoWrapper().getPlayBackTime() * 1000;
                    this.tempTvPosMs = firstPressTvPosMs = mPlayerContext.getVideoInfo().getTvCurTimeStamp() * 1000;
                }
                mIndicatorBar.setVisibility(View.GONE);
                //更新一下位置
                this.tempTvPosMs = this.tempTvPosMs + (long) (progress * 60 * 60 * 1000);
                // Clamps the live position inside the window captured at the first press, so it
                // can go neither past the server time nor before the start of the playback range.
                if (tempTvPosMs >= firstPressPlayBackEnd) {
                    tempTvPosMs = firstPressPlayBackEnd;
                }
                if (tempTvPosMs <= firstPressPlayBackStart) {
                    tempTvPosMs = firstPressPlayBackStart;
                }
                mIndicatorTimeTv.setTime(getTimeMsFromTimeStamp(tempTvPosMs));
            }
        } else {
            mIndicatorBar.setVisibility(View.VISIBLE);
            if (mPlayerContext.getPlayerInfo().isOutOfStatus(4)) {
                getEventBus().post(new MainControllerVisibilityEvent(1));
            } else {
                getEventBus().post(new MainControllerVisibilityEvent(4));
            }
            // 普通模式，MV 模式
            long time;
            // Example for the relative case: a delta of 0.05 adds 50 to the current progress, and
            // the Android ProgressBar clamps the result to 0..1000.
            if (needAcc) {
                // 相对时间
                mIndicatorBar.setProgress(mIndicatorBar.getProgress() + (int) (PROGRESS_MAX_LENGTH * progress));
            } else {
                // 绝对时间
                mIndicatorBar.setProgress((int) (PROGRESS_MAX_LENGTH * progress));
            }
            // The full bar maps exactly onto the duration, so float rounding cannot show a time
            // short of the end.
            if (mIndicatorBar.getProgress() == PROGRESS_MAX_LENGTH) {
                time = mTotalTimeMs;
            } else {
                // Example: progress 250 with a 200000 ms duration gives 50000 ms.
                time = (long) ((mIndicatorBar.getProgress() * 1.0f / PROGRESS_MAX_LENGTH * mTotalTimeMs));
            }
            mIndicatorTimeTv.setTime(time);
            //横屏播放器加载拖动预览图片
            if (KvConfig.isOpenSeekPreImg.get().equals("1") && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                showSeekImg(time);
            }
        }
    }
}
